/*
 * Creates a SolifyArrayList of transforms under a fixed key, which getHistory uses to load the
 * history.
 */
package com.zenlazo.learn.app.kana.transform

import com.zenlazo.learn.common.solify.SolifyArrayList

internal object GetHistoryAction : () -> SolifyArrayList<KanaTransform> {

    override fun invoke(): SolifyArrayList<KanaTransform> {
        return SolifyArrayList("key_kana_transform_history", 20)
    }

}
