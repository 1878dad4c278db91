/*
 * Callback that stores each string it receives as the line's trans, replacing the old value.
 */
package com.zenlazo.learn.app.lyrics.make

import com.zenlazo.learn.app.lyrics.common.LyricsSingle

internal class LyricsMakeAdapterConvertTransSetter(private val item: LyricsSingle): (String) -> Unit {
    override fun invoke(value: String) {
        item.trans = value
    }
}
