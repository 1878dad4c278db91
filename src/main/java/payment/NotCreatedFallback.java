/*
 * Runs a check for the case where the activity was never created. If the task's config shows no
 * created activity, it logs ErrActNotCreated. When the dynamic setting allows, it also marks the
 * fallback as triggered and hands the fallback result to the callback, which stores it and wakes
 * the waiting thread.
 */
package payment;

public final class NotCreatedFallback implements Runnable {
    public final LiveDataObserver task;
    public final PayCallback callback;

    public NotCreatedFallback(LiveDataObserver task, PayCallback callback) {
        this.task = task;
        this.callback = callback;
    }

    @Override
    public final void run() {
        app.glue.PayConfig config = this.task.config;

        if (!config.activityCreated) {
            stat.StatLog.logEvent(config, "", "ErrActNotCreated", "");
            if (settings.DynamicSettings.getInstance().fallbackOnNotCreated) {
                // Setting the flag before the callback means a thread woken by the callback
                // already sees it set.
                this.task.config.fallbackTriggered = true;
                callback.a(BannerScrollConfig.fallbackResult());
            }
        }
    }
}
