/*
 * Supplies the list that getCacheData reads, built with the same key and second argument that
 * getMainData stores into.
 */
package com.zenlazo.learn.app.lyrics

import com.zenlazo.learn.app.lyrics.common.LyricsMain
import com.zenlazo.learn.common.solify.SolifyArrayList

object LyricsMainCacheSupplier : () -> SolifyArrayList<LyricsMain> {
    override fun invoke(): SolifyArrayList<LyricsMain> {
        return SolifyArrayList<LyricsMain>("key_lyrics_main", 1)
    }
}
