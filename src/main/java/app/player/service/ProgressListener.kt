/*
 * Receives a playback position together with the total duration.
 */
package app.player.service

interface ProgressListener {
    fun onProgress(position: Long, duration: Long)
}
