/*
 * Toggles the expandable review section in the home binding, saves the new expanded state, and
 * turns the title arrow to match.
 */
package com.zenlazo.learn.app.word

import android.content.SharedPreferences
import android.view.View
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.FragmentHomeBinding

class WordInitViewClick13(
    private val thisRun: FragmentHomeBinding
) : (View) -> Unit {
    override fun invoke(it: View) {
        // 是否伸缩，修改箭头方向
        if (thisRun.expandableLayout.isExpanded) {
            thisRun.expandableLayout.setExpanded(false)
        } else {
            thisRun.expandableLayout.setExpanded(true)
        }
        // 本地持久化当前伸缩状态
        val sp: SharedPreferences =
            sp(thisRun, "shared_file_config_all")
        // The state is saved after the toggle, so key_word_review_expand in shared_file_config_all
        // holds the new state.
        sp.putBoolean("key_word_review_expand", thisRun.expandableLayout.isExpanded)
        // Expanded turns the arrow 90 degrees; collapsed resets it to 0.
        thisRun.imageReviewTitle.rotation = if (thisRun.expandableLayout.isExpanded) 90f else 0f
    }
}
