/*
 * Handles taps on rows of WordbookFragment's list and reads the tapped book from the fragment's
 * adapter data. A book that is already being learned only gets a toast. Without a plan id, the tap
 * opens the book's word list.
 */
package com.zenlazo.learn.app.word.plan.wordbook.list

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.ext.navigateIfMember
import com.zenlazo.learn.app.common.ext.navToWordbookWords
import com.zenlazo.learn.app.common.ext.showConfirmDialogWithDefaults
import com.zenlazo.learn.app.common.ext.showFragmentToast
import androidx.navigation.fragment.findNavController

class WordbookItemClickListener(
    val fragment: WordbookFragment
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = fragment.listAdapter.data[position]
        if (item.learning) {
            fragment.showFragmentToast("该单词本已添加")
            return
        }
        if (fragment.planId.isNotEmpty()) {
            // When a non-member taps a book with positive points, the tap goes through
            // navigateIfMember and ends without adding anything.
            if (item.points > 0 && !UserSession.isMember()) {
                navigateIfMember(fragment.findNavController()) {

                }
                return
            }
            // Confirming calls planAddWordbookWord; the fragment's addWordbookWordResult observer
            // then pops back or shows the error.
            fragment.showConfirmDialogWithDefaults(
                "添加后无法删除，确定添加【${item.name.replace("\n", "")}】的单词至当前学习计划吗？",
                negativeButtonText = "取消",
                positiveAction = {
                    fragment.recitePlanViewModel.planAddWordbookWord(item.objectId, fragment.planId)
                }
            )
        } else {
            fragment.navToWordbookWords(fragment.listAdapter.data[position])
        }
    }
}
