/*
 * Binds each LyricsSingle to one editable row. A row whose sent is exactly "\n" shows only the
 * empty-line marker and hides both editors. Other rows always show the translation editor, and
 * show the kana editor only when both ssent and skana are non-empty. Text typed into the
 * translation field is written straight back into item.trans, so the adapter's data list holds the
 * user's edits.
 */
package com.zenlazo.learn.app.lyrics.make

import android.text.TextUtils
import androidx.appcompat.widget.AppCompatEditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.lyrics.common.LyricsSingle
import views.ViewUtils
import viewext.onTextChanged

class LyricsMakeAdapter : BaseQuickAdapter<LyricsSingle, BaseViewHolder> {

    constructor() : super(0, null)

    /**
     * The parameters are given in the opposite order from the parent constructor, which takes the
     * layout id first.
     */
    constructor(data: MutableList<LyricsSingle>?, layoutResId: Int) : super(layoutResId, data)


    override fun convert(holder: BaseViewHolder, item: LyricsSingle) {
        // Holders are not recycled, so a row's views are never rebound to another item.
        holder.setIsRecyclable(false);
        val makeView = holder.getView<LyricsMakeKanaEditView>(R.id.EditKana)
        val transEdit = holder.getView<AppCompatEditText>(R.id.edit_trans)


        // The translation text is set before the change listener is attached at the end of
        // convert.
        holder.setText(R.id.edit_trans, item.trans)
        //空行
        if (item.sent == "\n") {
            holder.setGone(R.id.line_empty, false)

            ViewUtils.hide(makeView)
            ViewUtils.hide(transEdit)

        } else {

            holder.setGone(R.id.line_empty, true)
            //有日文且字词不为空的话显示
            if (TextUtils.isEmpty(item.ssent) || TextUtils.isEmpty(item.skana)) {
                ViewUtils.hide(makeView)
            } else {
                ViewUtils.show(makeView)
                makeView.currentSingle = item;
                // The kana editor keeps a reference to this same item, so its edits also land in
                // the shared list.
                makeView.setExamples(item.ssent, item.skana, item.sdict)
            }

            ViewUtils.show(transEdit)

        }

        //输入变更
        transEdit.onTextChanged { item.trans = it }

    }



}
