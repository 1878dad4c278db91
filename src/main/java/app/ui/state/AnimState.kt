/*
 * Sealed set of animation states: idle, success with a file path, error with a message, or
 * byte-count progress.
 */
package app.ui.state

sealed class AnimState {
    object Idle : AnimState()
    data class Success(val filePath: String) : AnimState()
    data class Error(val errorMsg: String) : AnimState()
    data class Progress(
        val soFarBytes: Long, val totalBytes: Long, val progress: Int
    ) : AnimState()
}
