package com.zenlazo.learn.app.kana.transform

/**
 * Does nothing; it serves as the success callback for a transform.
 */
internal object TransformIgnored : (Unit) -> Unit {

    override fun invoke(it: Unit) {
    }

}
