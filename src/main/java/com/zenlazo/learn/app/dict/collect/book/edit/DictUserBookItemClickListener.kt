/*
 * Routes clicks on the edit, delete and set-default buttons in a collection-book row to actions on
 * the owning edit fragment, reading the book from the fragment's list adapter at the clicked
 * position. Delete and set-default are refused with a toast when the book is already the default
 * (def == 1). Otherwise a confirmation dialog runs the matching action object only on the positive
 * choice.
 */
package com.zenlazo.learn.app.dict.collect.book.edit

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToDictUserBookUpdateDialog2
import com.zenlazo.learn.app.common.ext.showConfirmDialogWithDefaults
import com.zenlazo.learn.app.common.ext.showFragmentToast

class DictUserBookItemClickListener(val fragment: DictUserBookEditFragment) : OnItemChildClickListener {
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {


        when (view.id) {
            // 编辑笔记本
            R.id.ib__edit -> {
                // Opens the rename dialog for the clicked book.
                fragment.navToDictUserBookUpdateDialog2(fragment.listAdapter.data[position])
            }

            // 删除笔记本
            R.id.ib_delete -> {
                // The position indexes listAdapter.data, so it must match the list the fragment's
                // adapter currently shows.
                val book = fragment.listAdapter.data[position]
                if (book.def == 1){
                    fragment.showFragmentToast("不能删除默认收藏本")
                }
                else{
                    fragment.showConfirmDialogWithDefaults(
                        "是否删除该收藏本？",
                        positiveAction = {
                            DictUserBookEditFragmentDeleteUserBook1(fragment, book)()
                        },
                        negativeButtonText = "取消"
                    )
                }
            }
            //设置默认收藏本
            R.id.ib_default -> {
                val book = fragment.listAdapter.data[position]
                if (book.def == 1){
                    fragment.showFragmentToast("已经是默认收藏本了")
                }
                else{
                    // The action object is built and invoked inside positiveAction, so cancelling
                    // the dialog leaves the book unchanged.
                    fragment.showConfirmDialogWithDefaults(
                        "是否设置该收藏本为默认？",
                        positiveAction = {
                               DictUserBookEditFragmentSetDefaultUserBook1(fragment, book)()

                        },
                        negativeButtonText = "取消"
                    )
                }

            }

        }
    }

}
