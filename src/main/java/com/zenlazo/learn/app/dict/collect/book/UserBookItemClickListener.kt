/*
 * Decides what tapping a wordbook row does, based on the fragment's mode. When planId is
 * non-empty, it asks for confirmation before adding the book to that plan. When isCreatePlan is
 * set, it checks the book and opens plan creation with it. Otherwise it opens the edit screen with
 * the book as an argument. planId is checked first, so it wins when both are set.
 */
package com.zenlazo.learn.app.dict.collect.book

import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.showConfirmDialogWithDefaults
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.navToPlanCreateFromUserbook
import com.zenlazo.learn.app.word.plan.wordbook.common.Wordbook
import navigation.navigateAction
import navigation.nav

class UserBookItemClickListener(val fragment: DictUserBookFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position indexes the adapter's current data, so it must match that list.
        val userBook = fragment.listAdapter.data[position]
        if (fragment.planId.isNotEmpty()) {
            //添加收藏本到当前正在学习计划中去
            if (userBook.wordNum > 0) {
                fragment.showConfirmDialogWithDefaults(
                    message = "添加后无法删除，确定添加【${userBook.name}】的单词至当前学习计划吗？",
                    negativeButtonText = "取消",
                    positiveAction = PlanAddUserBookAction(fragment, userBook)
                )
            } else {
                fragment.showFragmentToast("该收藏本没有单词，不能添加")
            }
        } else if (fragment.isCreatePlan) {
            //用收藏本创建新的学习计划
            if (userBook.wordNum > 0) {
                if (!userBook.learning) {
                    // Creating a plan needs at least 20 words: a book with 19 words gets a toast,
                    // and one with 20 proceeds.
                    if (userBook.wordNum >= 20) {
                        val wordbook = Wordbook(
                            name = userBook.name,
                            wordNum = userBook.wordNum,
                            points = 0,
                            userNum = 0,
                            learning = false,
                            cover = "/image/cover_collect_default.png"
                        ).apply {
                            // Copies the user book's id into the Wordbook, since the constructor
                            // call does not set it.
                            objectId = userBook.objectId
                        }
                        fragment.navToPlanCreateFromUserbook(wordbook)
                    } else {
                        fragment.showFragmentToast("该收藏本单词数量少于20，不能用于创建新计划")
                    }
                } else {
                    fragment.showFragmentToast("该收藏本已添加")
                }
            } else {
                fragment.showFragmentToast("该收藏本没有单词，不能用于创建新计划")
            }
        } else {
            val args = Bundle().apply {
                // The book is passed whole under bundle_key_book, which requires DUserBook to be
                // Serializable.
                putSerializable("bundle_key_book", userBook)
            }
            fragment.nav()
                .navigateAction(R.id.action_collect_book_to_edit, args)
        }
    }
}
