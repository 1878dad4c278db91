package com.zenlazo.learn.app.common.ext

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.zenlazo.learn.app.exam.common.ExamQuestion

/**
 * One listener serves two actions, chosen by kind. target and argument are cast per kind, so a
 * mismatched pair throws ClassCastException on click.
 */
class ClickDispatcher private constructor(
    private val kind: Int,
    private val target: Any,
    private val argument: Any,
) : View.OnClickListener {

    constructor(toolbar: Toolbar, listener: (Toolbar) -> Unit) : this(0, listener, toolbar)

    constructor(fragment: Fragment, argument: Any, kind: Int) : this(kind, fragment, argument)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val listener = target as (Toolbar) -> Unit
                listener(argument as Toolbar)
            }
            1 -> (target as Fragment).navToExamQuestionCollectSheet(argument as ExamQuestion)
        }
    }
}
