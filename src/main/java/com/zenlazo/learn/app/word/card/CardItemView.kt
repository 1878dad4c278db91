/*
 * Hosts a DictWordDetailView, built with the argument 6, inside a FrameLayout, and adds its root
 * during construction for both constructors.
 */
package com.zenlazo.learn.app.word.card

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zenlazo.learn.app.dict.detail.DictWordDetailView

class CardItemView : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    val detailView: DictWordDetailView = DictWordDetailView(context, 6)

    init {
        addView(detailView.root)
    }
}
