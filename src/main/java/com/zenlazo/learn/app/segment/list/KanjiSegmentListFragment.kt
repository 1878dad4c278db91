/*
 * Shows the words of a Segment passed in the fragment arguments as a selectable list and sends the
 * chosen word ids to DWordCollectViewModel.patchCollect. initView reads the segment and wires the
 * controls. loadData relies on that segment: it navigates back when there is nothing to show,
 * otherwise it fills the adapter. Row clicks, the select-all box and the per-row checkboxes all
 * write the `selected` flag on the adapter's own items, and the add button later reads that flag.
 * A successful patch shows a toast and leaves the screen.
 */
package com.zenlazo.learn.app.segment.list

import android.content.res.Resources
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.dict.common.DWordCollectViewModel
import com.zenlazo.learn.app.segment.Segment
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.databinding.FragmentReadingWordListBinding
import org.json.JSONArray
import viewext.setOnClick
import viewext.show

class KanjiSegmentListFragment : BaseVbFragment<DWordCollectViewModel, FragmentReadingWordListBinding>() {

    private var segment: Segment? = null

    val listAdapter by lazy {
        SegmentSingleAdapter(arrayListOf(), R.layout.item_dict_result)
    }

    override fun createObserver() {
        viewModel.patchCollectToUserBookState.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, {
                showFragmentToast("添加成功")
                findNavController().navigateUp()
            }, {
                showFragmentToast(it.errorMsg)
            })
        }
    }

    override fun initView() {
        arguments?.let {
            // A missing argument or one of another type leaves segment null, which loadData treats
            // as nothing to show.
            val serializable = it.getSerializable("bundle_key_segment")
            if (serializable is Segment) {
                segment = serializable
            }
        }
        binding.apply {
            toolbar.setNavigationOnBackClick {
                findNavController().navigateUp()
            }

            recycler.setup(LinearLayoutManager(context), listAdapter)
            recycler.addItemDecoration(
                SpacingItemDecoration(
                    (8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false
                )
            )
            swipeRefresh.setup {
                // Refreshing only stops the spinner, because the list comes solely from the
                // argument and there is nothing to reload.
                this.swipeRefresh.isRefreshing = false
            }

            listAdapter.setOnItemClickListener { _, _, position ->
                val item = listAdapter.data[position]
                // Toggles the flag on the item itself and rebinds that row, so the adapter's
                // checkbox picks up the new state.
                item.selected = !item.selected
                listAdapter.notifyItemChanged(position)
            }

            chkAll.setOnCheckedChangeListener { _, isChecked ->
                for (item in listAdapter.data) {
                    item.selected = isChecked
                }
                // Every item changes, including those whose checkbox the adapter hides, so the
                // whole list is rebound.
                listAdapter.notifyDataSetChanged()
            }

            buttonAdd.setOnClick {
                val selectedList = listAdapter.data
                // The LinkedHashSet drops repeated ids but keeps list order. selectedCount counts
                // items, so two selected items with the same id count twice but send one id.
                val selectIds: MutableSet<String> = LinkedHashSet()
                var selectedCount = 0
                for (item in selectedList) {
                    if (item.selected && !item.wordId.isNullOrEmpty()) {
                        selectedCount++
                        selectIds.add(item.wordId)
                    }
                }
                if (selectedCount <= 0) {
                    showFragmentToast("请先选择要添加的单词～")
                    return@setOnClick
                }
                // Ids go out as a JSON array string, for example ["12","34"].
                val arr = JSONArray()
                for (id in selectIds) {
                    arr.put(id)
                }
                viewModel.patchCollect(arr.toString(), "")
            }
        }
    }

    override fun loadData() {
        // An empty word list is handled the same as a missing segment.
        if (segment == null || segment!!.list.isNullOrEmpty()) {
            // 否则前一个页面
            findNavController().navigateUp()
        } else {
            binding.buttonAdd.show()
            binding.chkAll.show()
            listAdapter.setList(segment!!.list)
        }
    }
}
