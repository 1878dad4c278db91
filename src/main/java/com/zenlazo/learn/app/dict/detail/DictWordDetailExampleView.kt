/*
 * Builds one example-sentence row. Its init inflates the layout and highlights the marked span of
 * the sentence. It shows the translation only when one exists and the app settings allow it, and
 * sets the divider from isLast. Clicks play the sound, taps on a word search for it, and long
 * presses report the example id, all through listener.
 */
package com.zenlazo.learn.app.dict.detail

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.weight.custom.ClickableWordsTextView
import com.zenlazo.learn.app.dict.common.DExample
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.databinding.ItemDictWordDetailExampleBinding
import viewext.hide
import viewext.setOnClick
import viewext.show

class DictWordDetailExampleView(context: Context, example: DExample, isLast: Boolean) {

    /**
     * Inflated without a parent, so the caller must add it to a container itself.
     */
    val root: RelativeLayout
    /**
     * Read only when an event fires, so it can be assigned after construction; while it is null,
     * events are ignored.
     */
    var listener: ExampleActionListener? = null

    interface ExampleActionListener{
        fun playSound(sound: Int, objectId: String?)
        fun onWordSearch(wordSearch: DWordSearch)
        fun onExampleLongClick(exId: String)
    }

    init {
        val binding = ItemDictWordDetailExampleBinding.inflate(LayoutInflater.from(context),null,false)
        root = binding.root
        binding.run {

            //初始化例句是否显示中文翻译
            val isDisplayZh = appViewModel.segmentSettings.value?.interEnabled ?: true

            val mark = example.mark
            var start = -1
            var end = -1
            mark?.let {
                if (mark.isNullOrEmpty()) {
                    return@let
                }
                // For example, "3,8" gives start 3 and end 8; any other count of parts leaves both
                // at -1, and a non-numeric part makes toInt throw.
                val marks = mark.split(",")
                if (marks.size == 2) {
                    start = marks[0].toInt()
                    end = marks[1].toInt()
                }
            }

            // Receives -1 and -1 when the mark is absent or malformed.
            exampleSent.setSelection(start,end,example.sent)
            exampleSent.setOnWordClickListener(object : ClickableWordsTextView.OnWordClickListener{
                override fun onWordClick(word: String) {
                    listener?.onWordSearch(DWordSearch(word))
                }
            })

            // 判断是否显示到例句中文，当前例句是否有中文翻译
            if (!example.inter.isNullOrEmpty() && isDisplayZh) {
                textInter.show()
                textInter.text = example.inter
            } else {
                textInter.hide()
            }

            // 控制分页线显示或隐藏
            if(isLast){
                viewDivider.show()
            }else{
                viewDivider.hide()
            }

            root.setOnClick {
                listener?.playSound(example.sound, example.objectId)
            }

            root.setOnLongClickListener {
                listener?.onExampleLongClick(example.exId)
                // Returning true consumes the long press, so the click handler above does not also
                // fire.
                true
            }
        }
    }

}
