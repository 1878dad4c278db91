package app.update

/** Process-wide state of the update check. */
object UpdateState {
    /** Whether the last finished check found a newer version. */
    @JvmField
    var hasUpdate = false

    /** Logs each check under the tag "ezy.update". */
    @JvmField
    var loggingEnabled = false
}
