/*
 * Keeps cache spans in a TreeSet ordered by SpanComparator and sums their lengths in currentSize.
 * Whenever an addition or a planned write would push the total past maxSize, it hands the first
 * span in sort order to cache.o while holding the cache's lock.
 */
package media.cache;

import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.util.TreeSet;

public final class LruCacheEvictor implements Cache.a_2 {
    public final long maxSize;
    public long currentSize;
    public final TreeSet<KanjiSegmentViewModel> sortedSpans;

    public LruCacheEvictor(long maxSize) {
        this.maxSize = maxSize;
        this.sortedSpans = new TreeSet<>(new SpanComparator());
    }

    @Override
    public final void a(KanjiSegmentViewModel span) {
        sortedSpans.remove(span);
        currentSize -= span.length;
    }

    @Override
    public final void b(SimpleCache cache, CacheSpan span) {
        sortedSpans.add(span);
        currentSize += span.length;

        // Evict spans in sort order while the size limit is exceeded.
        while (currentSize > maxSize && !sortedSpans.isEmpty()) {
            KanjiSegmentViewModel first = sortedSpans.first();
            synchronized (cache) {
                cache.o(first);
            }
        }
    }

    @Override
    public final void c(SimpleCache cache, CacheSpan oldSpan, CacheSpan newSpan) {
        // A TreeSet does not reorder an element in place, so the old span is removed and the new
        // one inserted.
        a(oldSpan); // Remove old span to update its index in TreeSet
        b(cache, newSpan);
    }

    public final void ensureSpaceFor(SimpleCache cache, long length) {
        // Passing -1 skips eviction completely.
        if (length == -1L) {
            return; // No need to free space.
        }
        // Same loop as above, but it counts the incoming length before that data is added.
        while (currentSize + length > maxSize && !sortedSpans.isEmpty()) {
            KanjiSegmentViewModel first = sortedSpans.first();
            synchronized (cache) {
                cache.o(first);
            }
        }
    }
}
