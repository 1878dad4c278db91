package app.result2

/** What an operation came to: pending, failed or cancelled (each a subclass in this package). */
abstract class BaseResult
