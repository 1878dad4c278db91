/*
 * Callback passed to checkData; when invoked it opens word review with a new
 * WordCheckEnterStrategy, matching InitViewLambda7Inner.
 */
package com.zenlazo.learn.app.word

import com.zenlazo.learn.app.common.ext.navToWordReview
import com.zenlazo.learn.app.word.review.strategy.enter.WordCheckEnterStrategy
import kotlin.jvm.internal.Lambda

internal class InitViewLambda8Inner(private val fragment: WordFragment) :
    Lambda<Unit>(0),
    () -> Unit {
    override fun invoke() {
        fragment.navToWordReview(WordCheckEnterStrategy())
    }

}
