package com.zenlazo.learn.app.common.weight.custom

import android.graphics.Typeface

class KanaTypeface private constructor() {

    /** The serif face the kana are shown in; bold or regular. */
    fun getWSMTGJTypeface(bold: Boolean): Typeface =
        Typeface.create(Typeface.SERIF, if (bold) Typeface.BOLD else Typeface.NORMAL)

    companion object {

        /**
         * 配置实例化对象
         */
        val instance: KanaTypeface by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            KanaTypeface()
        }
    }
}
