/*
 * Switches the shown translation when a translator tag is tapped: it clears the selection on every
 * tag in the layout, selects the tapped one and shows that tag's translation text.
 */
package com.zenlazo.learn.app.listening.detail

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zenlazo.learn.app.reading.common.ReadingTranslation

/**
 * 翻译器切换点击
 *
 * @property translatorLayout LinearLayout
 * @property translationText TextView
 * @property translations List<ReadingTranslation>
 */
class TranslationClickListener(
    val translatorLayout: LinearLayout,
    val translationText: TextView,
    val translations: List<ReadingTranslation>
) : View.OnClickListener {

    override fun onClick(view: View) {
        // 遍历所有Tag, 设置为未选中
        (0..<translatorLayout.childCount).forEach {
            translatorLayout.getChildAt(it).isSelected = false
        }

        // 设置选中的Tag, 设置为选中
        view.isSelected = true

        // 设置翻译文本
        translationText.text = translations[view.id].translation
    }

}
