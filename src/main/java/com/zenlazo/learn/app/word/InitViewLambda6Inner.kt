package com.zenlazo.learn.app.word

import com.zenlazo.learn.app.common.ext.navToWordRecite
import kotlin.jvm.internal.Lambda

/**
 * Callback handed to checkData; opens word study when invoked, as InitViewLambda5Inner does.
 */
internal class InitViewLambda6Inner(private val fragment: WordFragment) :
    Lambda<Unit>(0),
    () -> Unit {
    override fun invoke() {
        fragment.navToWordRecite()
    }

}
