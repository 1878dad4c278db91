package com.zenlazo.learn.app.common.weight.loading

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The spinning indicator shown while audio loads: an indeterminate progress bar that shows and hides. */
class AVLoadingIndicatorView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ProgressBar(context, attrs) {

    init {
        isIndeterminate = true
    }

    fun show() {
        visibility = VISIBLE
    }

    fun hide() {
        visibility = GONE
    }
}
