/*
 * Named thread that calls SimpleCache.h on a cache while holding that cache's monitor.
 */
package media.cache;

import android.os.ConditionVariable;

import com.google.android.exoplayer2.upstream.cache.SimpleCache;

public final class CacheInitThread extends Thread {
    public final SimpleCache cache;
    public final ConditionVariable initialized;

    public CacheInitThread(final SimpleCache cache,
                    final ConditionVariable initialized) {
        super("ExoPlayer:SimpleCacheInit");
        this.cache = cache;
        this.initialized = initialized;
    }

    @Override
    public final void run() {
        synchronized (cache) {
            // The condition opens while the lock is already held, so a woken thread that then
            // synchronizes on the same cache waits until h returns.
            initialized.open();
            // Initialize the cache while holding its lock.
            SimpleCache.h(cache);
            return;
        }
    }
}
