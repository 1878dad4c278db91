/*
 * Builds the footer shown at the end of an article. Its constructor inflates the word-title
 * layout. setData fills in the total word count and wires the more link. It then adds one
 * ReadingDetailWordItem row per word to layoutContainer, and each row passes its word to
 * onWordClick.
 */
package com.zenlazo.learn.app.reading.detail

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.databinding.FooterReadingDetailWordTitleBinding
import viewext.setOnClick

class ReadingDetailFooter(val context: Context) {

    val binding: FooterReadingDetailWordTitleBinding? =
        FooterReadingDetailWordTitleBinding.inflate(ContextCompat.getSystemService(context, LayoutInflater::class.java)!!)

    @SuppressLint("SetTextI18n")
    fun setData(
        wordNum: Int,
        words: List<DWordSearch>,
        moreAction: () -> Unit = {},
        onWordClick: (DWordSearch) -> Unit = {}
    ) {
        binding?.apply {
            textWordNum.text = "单词总数：$wordNum"

            textMore.setOnClick {
                moreAction()
            }
            if (words.isNotEmpty()) {
                for (item in words) {
                    val wordItem = ReadingDetailWordItem(context)
                    wordItem.binding?.apply {
                        textWord.text = item.word
                        textInter.text = item.inter
                        textKana.text = item.phAm
                        root.setOnClick {
                            onWordClick(item)
                        }
                    }
                    // Rows are only ever added here and never cleared, so each footer instance is
                    // meant to be filled once; the fragment builds a new footer for every result.
                    layoutContainer.addView(wordItem.binding!!.root)
                }
            }
        }
    }
}
