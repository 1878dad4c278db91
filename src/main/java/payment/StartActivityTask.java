/*
 * Launches the task's intent. It prefers the task's activity and falls back to the config context,
 * logging ErrActNull2, when the activity is null. If neither exists, nothing is launched and no
 * result is set. On any throwable, it logs and reports the error, then sets the result to
 * "scheme_failed" and wakes the waiting thread, the same way PayCallback hands over a result.
 */
package payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public final class StartActivityTask implements Runnable {
    public final LiveDataObserver task;
    public final Intent intent;
    public final Object lock;

    public StartActivityTask(LiveDataObserver task, Intent intent, Object lock) {
        this.task = task;
        this.intent = intent;
        this.lock = lock;
    }

    @Override
    public final void run() {
        try {
            Activity activity = this.task.activity;
            if (activity != null) {
                activity.startActivity(this.intent);
            } else {
                stat.StatLog.logEvent(task.config, "", "ErrActNull2", "");
                Context context = task.config.context;
                if (context != null) {
                    // Starting an activity from a non-Activity context can throw if the intent
                    // lacks FLAG_ACTIVITY_NEW_TASK. Any such throw is caught below.
                    context.startActivity(this.intent);
                }
            }
        } catch (Throwable ex2) {
            stat.StatLog.logException(task.config, "", "ErrActEx2", ex2);
            DictSearchLoader.reportError(task.config, this.task.activity, "startActivityEx");
            synchronized (this.lock) {
                try {
                    // The failure result is set while holding the lock and before notify, so the
                    // woken waiter sees it.
                    this.task.result = "scheme_failed";
                    this.lock.notify();
                } catch (Throwable ex) {
                    stat.StatLog.logException(this.task.config, "", "", ex);
                }
            }
        }
    }
}
