/*
 * Creates threads that all share one name and the same daemon setting.
 */
package app.task2

import java.util.concurrent.ThreadFactory

class NamedThreadFactory(
    val threadName: String,
    private val daemon: Boolean
) : ThreadFactory {
    override fun newThread(run: Runnable): Thread {
        val thread = Thread(run, threadName)
        thread.isDaemon = daemon
        return thread
    }
}
