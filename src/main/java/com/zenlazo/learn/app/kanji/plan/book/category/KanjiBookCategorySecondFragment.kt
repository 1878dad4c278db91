/*
 * Lists the second-level entries of a single KanjiBookCategory. initView reads the category stored
 * under "bundle_key_category" by KanjiBookCategoryFragment and loads its list into the adapter. It
 * then attaches the adapter to the recycler with a vertical LinearLayoutManager and spacing
 * between items. Item clicks go to a TaggedListener.
 */
package com.zenlazo.learn.app.kanji.plan.book.category

import app.ui.callbacks.TaggedListener
import app.base.BaseVbFragment
import android.content.res.Resources
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.kanji.common.KanjiBookCategory
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentWordbookCategorySecondBinding
import androidx.navigation.fragment.findNavController

class KanjiBookCategorySecondFragment : BaseVbFragment<BaseViewModel, FragmentWordbookCategorySecondBinding>() {

    /**
     * This starts with an empty list and receives entries only through setList in initView.
     */
    val listAdapter: KanjiBookCategorySecondAdapter by lazy {
        KanjiBookCategorySecondAdapter(ArrayList(), R.layout.item_kanjibook_category_second)
    }

    override fun initView() {
        arguments?.apply {
            (getSerializable("bundle_key_category") as? KanjiBookCategory)?.also {
                // A missing argument, an argument of another type, or a null or empty list all
                // leave the adapter empty.
                if (!it.list.isNullOrEmpty()) {
                    listAdapter.setList(it.list)
                }
            }
        }

        val recycler = binding.recycler
        // With a display density of 2.75, the spacing below is 16 × 2.75 + 0.5 = 44.5, which
        // truncates to 44 px.
        recycler.setup(LinearLayoutManager(context), listAdapter)
        // 16dp spacing, converted to pixels with rounding
        recycler.addItemDecoration(
            SpacingItemDecoration((16f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), true)
        )

        listAdapter.setOnItemClickListener(TaggedListener(this, 16))
    }
}
