/*
 * Click handler that hands checkData an InitViewLambda7Inner callback instead of navigating by
 * itself.
 */
package com.zenlazo.learn.app.word

import android.view.View
import kotlin.jvm.internal.Lambda

internal class InitViewLambda7(private val fragment: WordFragment) :
    Lambda<Unit>(1),
    (View) -> Unit {
    override fun invoke(it: View) {
        fragment.checkData(InitViewLambda7Inner(fragment))
        return Unit
    }

}
