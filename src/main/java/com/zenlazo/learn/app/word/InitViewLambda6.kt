/*
 * Click handler that hands checkData an InitViewLambda6Inner callback instead of navigating by
 * itself.
 */
package com.zenlazo.learn.app.word

import android.view.View
import kotlin.jvm.internal.Lambda

internal class InitViewLambda6(private val fragment: WordFragment) :
    Lambda<Unit>(1),
    (View) -> Unit {
    override fun invoke(it: View) {
        fragment.checkData(InitViewLambda6Inner(fragment))
        return Unit
    }

}
