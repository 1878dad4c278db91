/*
 * Click handler that hands checkData an InitViewLambda8Inner callback instead of navigating by
 * itself.
 */
package com.zenlazo.learn.app.word

import android.view.View
import kotlin.jvm.internal.Lambda

internal class InitViewLambda8(private val fragment: WordFragment) :
    Lambda<Unit>(1),
    (View) -> Unit {
    override fun invoke(it: View) {
        fragment.checkData(InitViewLambda8Inner(fragment))
        return Unit
    }

}
