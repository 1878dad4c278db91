/*
 * Replaces the kana view's search action with an edit dialog for one entry. The user edits the
 * word, kana and dictionary text, and the input is validated. On confirm, the code rewrites the
 * entry and its item view. When currentSingle is set, it also rewrites that line's joined word,
 * kana and dictionary strings. The owner must assign currentSingle before an edit, or only the
 * entry and view change.
 */
package com.zenlazo.learn.app.lyrics.make

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.zenlazo.learn.app.common.ext.showViewToast
import com.zenlazo.learn.app.common.weight.custom.ExampleKanaSingleView
import com.zenlazo.learn.app.common.weight.custom.ExampleKanaView
import com.zenlazo.learn.app.lyrics.common.LyricsSingle
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.DialogLyricsEditBinding
import viewext.setOnClick
import viewext.textOf

class LyricsMakeKanaEditView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : ExampleKanaView(context, attrs) {

    companion object {
        const val INITIAL_INDEX = 0
    }

    var currentSingle : LyricsSingle? = null

    override fun openSearch(kanaItemView: ExampleKanaSingleView, kanaEntity: ExampleKanaView.ExampleEntry) {
        val binding = DialogLyricsEditBinding.inflate(LayoutInflater.from(context))
        binding.editWord.setText(kanaEntity.wordText)
        binding.editKana.setText(kanaEntity.kanaText)
        binding.editKana.setSelection(binding.editKana.textOf().length) // 光标位置
        binding.editDict.setText(kanaEntity.searchWord)

        //显示Dialog
        val dialog = AlertDialog.Builder(context)
            .setTitle("编辑")
            .setCancelable(false)
            .setView(binding.root)
            .show()

        //确认编辑
        binding.buttonConfirm.setOnClick {
            val currentIndex = INITIAL_INDEX
            val tmpWordText = binding.editWord.textOf()
            val tmpKanaText = binding.editKana.textOf()
            val tmpDictText = binding.editDict.textOf()
            // Word and kana are split on "-" into per-part lists. A list is null only when its
            // text is empty, and the checks below reject that case before the lists are
            // dereferenced.
            val tmpWordList = if(TextUtils.isEmpty(tmpWordText)) null else tmpWordText.split("-")
            val tmpKanaList = if(TextUtils.isEmpty(tmpKanaText)) null else tmpKanaText.split("-")
            if(tmpWordText.isEmpty()) {
                showViewToast("单词不能为空")
                return@setOnClick
            }
            if(tmpKanaText.isEmpty()) {
                showViewToast("假名不能为空")
                return@setOnClick
            }
            if(tmpDictText.isEmpty()) {
                showViewToast("词典不能为空")
                return@setOnClick
            }
            // The ";" character separates entries in the joined strings built below, so it cannot
            // appear inside a field.
            if(tmpWordText.contains(";")) {
                showViewToast("单词不能输入[;]符号")
                return@setOnClick
            }
            if(tmpKanaText.contains(";")) {
                showViewToast("假名不能输入[;]符号")
                return@setOnClick
            }
            if(tmpDictText.contains(";")) {
                showViewToast("词典不能输入[;]符号")
                return@setOnClick
            }
            // Both fields must split into the same number of parts. For example, "a-b" with "x-y"
            // passes (2 and 2), but "a-b" with "xy" is rejected (2 and 1).
            if(tmpWordList!!.size != tmpKanaList!!.size) {
                showViewToast("单词和假名中[-]符号数量需相同且最后一个[-]后内容不能为空")
                return@setOnClick
            }
            kanaEntity.wordText = tmpWordText
            kanaEntity.kanaText = tmpKanaText
            kanaEntity.searchWord = tmpDictText
            kanaItemView.setData(tmpWordText, tmpKanaText, false)

            // 更新歌词句子的单词、假名和词典文本
            currentSingle?.apply {
                // Rebuilds the line from all entries, not only the edited one, by joining each
                // field with ";". For example, entries with words "a-b" and "c" give ssent "a-b;c"
                // and sent "abc".
                val sb = StringBuilder()
                val strengthFx = StringBuilder()
                val sDict = StringBuilder()
                entries.forEach {
                    sb.append(it.wordText).append(";")
                    strengthFx.append(it.kanaText).append(";")
                    sDict.append(it.searchWord).append(";")
                }
                // Drops the trailing ";". An empty entries list leaves all three strings empty.
                if (sb.isNotEmpty()) sb.deleteCharAt(sb.length - 1)
                if (strengthFx.isNotEmpty()) strengthFx.deleteCharAt(strengthFx.length - 1)
                if (sDict.isNotEmpty()) sDict.deleteCharAt(sDict.length - 1)
                ssent = sb.toString()
                sent = ssent.replace(";","").replace("-","") // 去掉条目分隔符 ";" 和单词内分隔符 "-"
                skana = strengthFx.toString()
                sdict = sDict.toString()
            }
            // Hides the keyboard before dismissing, so it does not stay up once the dialog's field
            // is gone.
            KeyboardUtils.hideKeyboard(binding.editKana)
            dialog.dismiss()
        }
        // 取消编辑
        binding.buttonCancel.setOnClick {
            KeyboardUtils.hideKeyboard(binding.editKana)
            dialog.dismiss()
        }
        // Focuses the kana field and raises the keyboard right after the dialog appears, so kana
        // can be edited at once.
        binding.editKana.requestFocus()
        KeyboardUtils.showKeyboard(binding.editKana)
    }
}
