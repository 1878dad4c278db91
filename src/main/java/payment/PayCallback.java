/*
 * Receives the payment result string, stores it on the shared task, then wakes one thread waiting
 * on the shared lock.
 */
package payment;

import com.alipay.sdk.app.APayEntranceActivity;

public final class PayCallback implements APayEntranceActivity.a_2 {
    public final LiveDataObserver task;
    public final Object lock;

    public PayCallback(LiveDataObserver task, Object lock) {
        this.task = task;
        this.lock = lock;
    }

    @Override
    public final void a(String result) {

        // The result is written before notify, so the woken thread reads it.
        this.task.result = result;

        // notify needs the lock's monitor to be held. Without it the call throws
        // IllegalMonitorStateException.
        synchronized (this.lock) {
            try {
                lock.notify();
            } catch (Throwable ex) {
                stat.StatLog.logException(task.config, "", "", ex);
            }
        }

    }
}
