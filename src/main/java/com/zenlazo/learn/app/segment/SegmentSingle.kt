/*
 * Mutable data holder for one token's strings, the oov and ood flags, a wordId and the mark and
 * selected toggles; extends BaseEntity.
 */
package com.zenlazo.learn.app.segment

import com.zenlazo.learn.app.common.base.BaseEntity

data class SegmentSingle (
    var surface: String,
    var pos: String,
    var normal: String,
    var dict: String,
    var reading: String,
    var romaji: String,
    var oov: Boolean,
    var ood: Boolean,
    var wordId: String,
    var mark: Boolean,
    var selected: Boolean
): BaseEntity()
