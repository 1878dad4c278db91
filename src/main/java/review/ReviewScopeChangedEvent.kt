package review

/**
 * Posted when the kana review scope switch changes; the new scope is read from preferences.
 */
class ReviewScopeChangedEvent
