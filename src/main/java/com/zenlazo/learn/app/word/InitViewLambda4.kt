/*
 * Click handler that ignores the clicked view and opens the word list; its body matches
 * InitViewLambda3.
 */
package com.zenlazo.learn.app.word

import android.view.View
import com.zenlazo.learn.app.common.ext.navToWordList
import kotlin.jvm.internal.Lambda

internal class InitViewLambda4(private val fragment: WordFragment) :
    Lambda<Unit>(1),
    (View) -> Unit {
    override fun invoke(it: View) {
        fragment.navToWordList()
        return Unit
    }

}
