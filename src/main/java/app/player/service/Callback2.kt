/*
 * Single no-argument callback with no result, run by the caller.
 */
package app.player.service

interface Callback2 {
    fun run()
}
