package com.zenlazo.learn.app.common.weight.hwr.views

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zenlazo.learn.app.common.ext.navToGrammarCollectSheet
import com.zenlazo.learn.app.grammar.common.Grammar
import viewext.hide

/**
 * @Description: View点击分发器
 */
class ViewClickDispatcher(private val kind: Int, private val owner: Any?, private val arg: Any?) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Kind 0 needs owner to be a HandwritingView; any other kind needs a Fragment owner and a
        // Grammar arg, else a ClassCastException.
        when (kind) {
            0 -> {
                val textView = arg as TextView
                val tag = owner as HandwritingView
                textView.text.toString()
                tag.binding.layoutSpecial.hide()
            }
            else -> {
                (owner as Fragment).navToGrammarCollectSheet(arg as Grammar)
            }
        }
    }
}
