package com.zenlazo.learn.app.common.weight.hwr.views

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zenlazo.learn.app.common.ext.navToGrammarCollectSheet
import com.zenlazo.learn.app.grammar.common.Grammar
import views.ViewUtils

/**
 * @Description: View点击分发器
 */
class ViewClickDispatcher(private val kind: Int, private val owner: Any?, private val arg: Any?) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Kind 0 needs a HandwritingView2 owner and a TextView arg; any other kind needs a Fragment
        // owner and a Grammar arg.
        when (kind) {
            0 -> {
                val onClickViewListener = owner as HandwritingView2
                val selectedLayout = arg as TextView
                val text = selectedLayout.text.toString()
                onClickViewListener.hwrListener?.onSelect(text)
                // Hidden only after the listener has received the selected text.
                ViewUtils.hide(onClickViewListener.binding.layoutSpecial)
            }
            else -> {
                (owner as Fragment).navToGrammarCollectSheet(arg as Grammar)
            }
        }
    }
}
