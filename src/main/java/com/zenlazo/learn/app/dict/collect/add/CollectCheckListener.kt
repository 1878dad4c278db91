/*
 * Routes one checkbox's checked state to a target chosen by kind, so one listener class serves
 * several screens. The caller must pass a target whose type matches the kind, or the cast throws
 * ClassCastException. Kinds 0 and 2 set a flag on one item, kind 1 saves and broadcasts a setting,
 * and every other kind selects or clears a whole list.
 */
package com.zenlazo.learn.app.dict.collect.add

import android.widget.CompoundButton
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.grammar.common.GrammarUserBook
import com.zenlazo.learn.app.segment.list.KanjiSegmentListFragment
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictWordCollectBinding
import com.zenlazo.learn.databinding.FragmentReadingWordListBinding

class CollectCheckListener(val target: Any, val kind: Int) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (kind) {
            0 -> {//批量收藏按钮
                (target as DWordSearch).selected = isChecked
            }

            1 -> {//收藏到默认收藏本
                val binding = target as FragmentDictWordCollectBinding
                LogUtil.log("isCheck $isChecked")
                // Saves the choice so it outlives this screen, then pushes it into the shared
                // appViewModel so observers of collectToDefault see it at once.
                binding.sp("shared_file_config_all").putBoolean("key_collect_to_default", isChecked)
                appViewModel.collectToDefault.value = isChecked
            }

            2 -> {//语法收藏
                (target as GrammarUserBook).collect = isChecked
            }

            else -> {
                (target as KanjiSegmentListFragment).apply {
                    val tx = if (isChecked) "取消" else "全选"
                    (binding!! as FragmentReadingWordListBinding).chkAll.text = tx
                    // Every row's flag changes together, so the whole list is redrawn below rather
                    // than single rows.
                    listAdapter.data.forEach { bean ->
                        bean.selected = isChecked
                    }
                    listAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
