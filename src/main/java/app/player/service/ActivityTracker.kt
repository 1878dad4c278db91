/*
 * Keeps a list of live activities. When one is destroyed, it drops that activity's progress
 * listener and resets the player's router source to the registered interceptors.
 */
package app.player.service

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Must be assigned before registration; AppHolder sets an empty list.
     */
    lateinit var activities: ArrayList<Activity>

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
        // Listeners are keyed by the activity's toString; this requires AppHolder.playerControl to
        // be set.
        AppHolder.playerControl!!.progressListeners.remove(activity.toString())
        AppHolder.playerControl!!.interceptorHolder.run {
            (router.source as ArrayList<Any?>).run { clear(); addAll(interceptors) }
        }

    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
