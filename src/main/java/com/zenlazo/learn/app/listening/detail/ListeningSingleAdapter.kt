/*
 * Binds each listening sentence into a list row: a kana-annotated view or a plain text view for
 * the sentence, a translation with one tag button per translator, and a divider. The item's
 * showSource, showKanji, showTranslate and selected flags decide what each row shows, and selected
 * rows use the theme's primary color. Each translator tag carries its index in its view id, and
 * TranslationClickListener uses that id to pick the translation text.
 */
package com.zenlazo.learn.app.listening.detail

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.weight.custom.ColorButton
import com.zenlazo.learn.app.common.weight.custom.KanaView2
import com.zenlazo.learn.app.listening.common.ListeningSingle
import splitties.resources.styledColor
import viewext.hide
import viewext.show

/**
 * 听力句子列表适配器
 */
class ListeningSingleAdapter(
    data: MutableList<ListeningSingle>?,
    layoutResId: Int
) : BaseQuickAdapter<ListeningSingle, BaseViewHolder>(layoutResId, data) {

    constructor() : this(null, 0)

    /**
     * Runs on every bind, so every path sets each view's visibility and color; otherwise a
     * recycled row would keep the state of the sentence it showed before.
     */
    override fun convert(holder: BaseViewHolder, item: ListeningSingle) {
        // Colors are resolved from theme attributes on each bind.
        val foregroundColor = context.styledColor(com.zenlazo.learn.R.attr.colorPrimary)
        val unselectedColor = context.styledColor(com.zenlazo.learn.R.attr.textColorMajor)
        val subtitleColor = context.styledColor(com.zenlazo.learn.R.attr.color_text_secondary)
        val dividerColor = context.styledColor(com.zenlazo.learn.R.attr.grayLight)

        val kanaView = holder.getView<KanaView2>(R.id.content)
        val sourceView = holder.getView<TextView>(R.id.source)
        // If content or kana is empty, both views are hidden.
        if (!TextUtils.isEmpty(item.content) && !TextUtils.isEmpty(item.kana)) {
            if (item.showSource) {
                kanaView.show()
                sourceView.show()
                // With showKanji the sentence goes through KanaView2 together with its kana
                // reading and the plain source view is hidden; without it the content is shown as
                // plain text and the kana view is hidden.
                if (item.showKanji) {
                    sourceView.hide()
                    kanaView.show()
                    if (item.selected) {
                        kanaView.setWordTextColor(foregroundColor)
                        kanaView.setKanaTextColor(foregroundColor)
                    } else {
                        kanaView.setWordTextColor(unselectedColor)
                        kanaView.setKanaTextColor(subtitleColor)
                    }
                    kanaView.setKanaWithHighlight(item.content, item.kana, null)
                } else {
                    sourceView.show()
                    kanaView.hide()
                    if (item.selected) {
                        sourceView.setTextColor(foregroundColor)
                    } else {
                        sourceView.setTextColor(unselectedColor)
                    }
                    // Hyphens are stripped for the plain display, e.g. content a-b shows as ab.
                    sourceView.text = item.content.replace("-", "")
                }
            } else {
                kanaView.hide()
                sourceView.hide()
            }
        } else {
            kanaView.hide()
            sourceView.hide()
        }


        val translations = item.translations
        val translationView = holder.getView<TextView>(R.id.translation)
        if (item.selected) {
            translationView.setTextColor(foregroundColor)
        } else {
            translationView.setTextColor(subtitleColor)
        }

        val translatorLayout = holder.getView<LinearLayout>(R.id.translator_layout)
        // The tags are rebuilt only when there is at least one translation and translations are
        // switched on, which guarantees that child 0 and translations[0] exist below.
        if (!translations.isNullOrEmpty() && item.showTranslate) {
            translationView.show()
            translatorLayout.show()

            // 删除所有元素
            translatorLayout.removeAllViews()

            // 设置翻译人Tag
            for (i in translations.indices) {
                val readingTranslation = translations[i]
                // Inflated with no parent and cast to ColorButton, so the root of
                // item_reading_translator must be a ColorButton or the cast throws.
                val view = LayoutInflater.from(context).inflate(R.layout.item_reading_translator, null)
                val switchItem = view as ColorButton
                switchItem.text = readingTranslation.translator
                // The id holds the translator's index in translations, and
                // TranslationClickListener reads it back to choose the text, so tags must be added
                // in list order.
                switchItem.id = i
                // Each tag gets its own listener, but all of them share the same layout, text view
                // and list.
                switchItem.setOnClickListener(TranslationClickListener(translatorLayout,translationView, translations))
                translatorLayout.addView(switchItem)
            }
            // 默认第一个选中
            translatorLayout.getChildAt(0).isSelected = true
            // 设置翻译内容
            translationView.text = translations[0].translation
        } else {
            translationView.hide()
            translatorLayout.hide()
        }

        val dividerView = holder.getView<View>(R.id.divider)
        // The divider shows only when neither source nor translation is switched on, and then it
        // takes the selection color.
        if (item.showSource || item.showTranslate) {
            dividerView.hide()
        } else {
            dividerView.show()
            if (item.selected) {
                dividerView.setBackgroundColor(foregroundColor)
            } else {
                dividerView.setBackgroundColor(dividerColor)
            }
        }
    }
}
