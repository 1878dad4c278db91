/*
 * A Runnable whose only action is to dismiss the given Balloon.
 */
package com.skydoves.balloon

class BalloonDismissTask(private val balloon: Balloon) : Runnable {

    override fun run() {
        balloon.dismiss()
    }
}
