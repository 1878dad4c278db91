/*
 * Click handler that hands checkData a ReciteLambda, which builds the recite task before it
 * navigates.
 */
package com.zenlazo.learn.app.word

import android.view.View
import kotlin.jvm.internal.Lambda

internal class InitViewLambda9(private val fragment: WordFragment) :
    Lambda<Unit>(1),
    (View) -> Unit {
    override fun invoke(it: View) {
        fragment.checkData(ReciteLambda(fragment))
        return Unit
    }

}
