/*
 * Lets one checked-change listener type serve several screens by using bindId to decide what
 * binding really is and what a check change does to it. Ids 0 and 1 toggle password visibility on
 * an edit field, and 2 saves a show-change-book preference and mirrors it into appViewModel. Every
 * other id sets a flag on a KanjiUserBook. The caller must pair each bindId with the matching
 * object, because the cast happens only when the box is toggled.
 */
package com.zenlazo.learn.app.account.info

import android.widget.CompoundButton
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.kanji.common.KanjiUserBook
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictWordCollectBinding
import com.zenlazo.learn.databinding.FragmentEmailUpdateBinding
import com.zenlazo.learn.databinding.FragmentPhoneBindBinding
import viewext.setPasswordVisible

class CheckChangeHandler(@JvmField val binding: Any, @JvmField val bindId: Int) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // A mismatched bindId and binding throw ClassCastException on the first toggle, not at
        // construction, and any id other than 0, 1 or 2 is treated as a KanjiUserBook.
        when (bindId) {
            1 -> {
                (binding as FragmentPhoneBindBinding).editPassword.setPasswordVisible(isChecked)
            }

            0 -> {
                (binding as FragmentEmailUpdateBinding).editPassword.setPasswordVisible(isChecked)
            }

            2 -> {
                (binding as FragmentDictWordCollectBinding).let {
                    LogUtil.log("isCheck $isChecked")
                    // The stored preference and appViewModel's live value are both set from the
                    // same isChecked, so the saved setting and current observers stay in step.
                    it.sp("shared_file_config_all").putBoolean("key_exam_question_collect_show_change_book", isChecked)
                    appViewModel.examCollectShowChangeBook.value = isChecked
                }
            }

            else -> {
                val bin = binding as KanjiUserBook
                // This branch only sets the collect property on the book object.
                bin.collect = isChecked
            }
        }
    }
}
