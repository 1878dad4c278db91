/*
 * A history entry; data-class equality over all seven fields decides which entries removeAll and
 * remove match.
 */
package com.zenlazo.learn.app.segment

import com.zenlazo.learn.app.common.base.BaseEntity

data class Segment(
    var src: String,
    var dst: String,
    var ssent: String,
    var skana: String,
    var sdict: String,
    var spos: String,
    var list: List<SegmentSingle>,
) : BaseEntity()
