package control

/**
 * A change of the player's state: "PLAYING", "PAUSE", "IDLE" (ended, or stopped when [isStopped])
 * or "ERROR".
 */
data class PlaybackState(val state: String, val isStopped: Boolean = false)
