/*
 * Routes taps on second-level wordbook category rows. Rows without a book id open the wordbook
 * list, and books already being learned only show a toast. Any other row becomes a Wordbook. When
 * a plan id is set, that Wordbook goes through a member check for books with points and then a
 * confirm dialog. Otherwise it starts plan creation.
 */
package com.zenlazo.learn.app.word.plan.wordbook.category

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.common.ext.navigateIfMember
import com.zenlazo.learn.app.common.ext.showConfirmDialogWithDefaults
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.navToPlanCreate
import com.zenlazo.learn.app.common.ext.navToWordbookList
import com.zenlazo.learn.app.word.plan.wordbook.common.WordbookCategorySecond
import com.zenlazo.learn.app.word.plan.wordbook.common.Wordbook
import navigation.nav

class WordbookCategorySecondClickListener(val fragment: WordbookCategorySecondFragment) :
    OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads the fragment's adapter data rather than the adapter argument, and assumes every
        // row is a WordbookCategorySecond.
        val item = fragment.listAdapter.data[position] as WordbookCategorySecond
        if (item.bookId.isNullOrEmpty()) {
            fragment.navToWordbookList(item,fragment.planId)
        } else {
            if (item.learning) {
                fragment.showFragmentToast("该单词本已添加")
                return
            }
            // Uses wdNum, not the String wordNum, while userNum and learning start at 0 and false.
            val book = Wordbook(item.name, item.wdNum,item.points, 0, false,item.cover)
            book.objectId = item.bookId ?: ""
            if (fragment.planId.isNotEmpty()) {
                // Points above zero, e.g. 5, send non-members to CheckVipAction, and 0 skips the
                // check.
                if(book.points > 0 && !UserSession.isMember()){
                    navigateIfMember(fragment.nav(),CheckVipAction)
                    return
                }
                fragment.showConfirmDialogWithDefaults(
                    "添加后无法删除，确定添加【${book.name.replace("\n","")}】的单词至当前学习计划吗？",
                    positiveAction = ConfirmDeleteAction(fragment, book),
                    negativeButtonText = "取消",
                )
            } else {
                fragment.navToPlanCreate(book)
            }
        }
    }
}
