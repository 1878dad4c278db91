/*
 * Binds each reading sentence row. The content is shown either as furigana over the kanji or as
 * plain text, and then one selectable button is built for each translator, with the first
 * translation shown. Each translator button holds its list index as its view id. It also gets a
 * TranslationSelectListener that shares the row's layout, text view and translation list, and that
 * listener uses the id to swap the shown translation.
 */
package com.zenlazo.learn.app.reading.detail

import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.weight.custom.ColorButton
import com.zenlazo.learn.app.common.weight.custom.KanaView2
import com.zenlazo.learn.app.reading.common.ReadingSingle
import com.zenlazo.learn.app.reading.common.ReadingTranslation
import settings.DisplaySettings
import viewext.hide
import viewext.show

class ReadingDetailAdapter : BaseQuickAdapter<Any, BaseViewHolder> {

    constructor() : super(0, null) {
        throw NullPointerException()
    }

    constructor(data: MutableList<Any>?, layoutResId: Int) : super(layoutResId, data)


    /**
     * Lateinit: convert reads this on every bind, so reading it before the owner assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var displaySettings: DisplaySettings


    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items are typed as Any, so a row that is not a ReadingSingle throws ClassCastException
        // here.
        item as ReadingSingle

        val furigana = holder.getView<KanaView2>(R.id.reading_detail_furigana)
        val normal = holder.getView<TextView>(R.id.reading_detail_normal)
        // If content is empty, neither text view is changed, so a recycled holder keeps
        // its earlier state. Without kana the plain text is shown.
        if (!TextUtils.isEmpty(item.content)) {
            if (displaySettings.showKanji && !TextUtils.isEmpty(item.kana)) {
                normal.hide()
                furigana.show()
                furigana.setKanaWithHighlight(item.content, item.kana, null)
            } else {
                normal.show()
                furigana.hide()
                // Hyphens are stripped only for plain display, e.g. "a-b" shows as "ab". The
                // furigana path receives the content unchanged.
                normal.text = item.content.replace("-", "")
            }
        }
        val translations: List<ReadingTranslation>? = item.translations
        val translationTxt = holder.getView<TextView>(R.id.reading_detail_translation_text)
        val translatorLayout = holder.getView<LinearLayout>(R.id.reading_detail_translator_layout)
        if (translations.isNullOrEmpty() || !displaySettings.showTranslate) {
            translationTxt.hide()
            translatorLayout.hide()
        } else {
            translationTxt.show()
            translatorLayout.show()
            // The holder may be recycled, so old buttons are cleared first. Without this, each
            // rebind would append another full set of translator buttons.
            translatorLayout.removeAllViews()
            for (index in translations.indices) {
                val trans = translations[index]
                val view =
                    LayoutInflater.from(context).inflate(R.layout.item_reading_translator, null)
                val colorButton = view as ColorButton
                colorButton.text = trans.translator
                // The index becomes the view id so the shared listener can look up the
                // translation. Within this layout the ids run from 0 to size minus 1.
                colorButton.id = index
                colorButton.setOnClickListener(
                    TranslationSelectListener(
                        translatorLayout,
                        translationTxt,
                        translations
                    )
                )
                translatorLayout.addView(colorButton)
            }
            // The list is non-empty in this branch, so child 0 exists. The first translator starts
            // selected and its text is shown, which matches what a click on that button would set.
            translatorLayout.getChildAt(0).isSelected = true
            translationTxt.text = translations[0].translation
        }
    }

}
