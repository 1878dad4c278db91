package com.zenlazo.learn.app.common.weight.custom

class KanaTypeface private constructor() {
    companion object {

        /**
         * 配置实例化对象
         */
        val instance: KanaTypeface by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            KanaTypeface()
        }
    }
}
