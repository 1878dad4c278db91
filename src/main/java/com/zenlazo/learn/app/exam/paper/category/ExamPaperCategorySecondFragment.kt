/*
 * Shows the exam papers of one category, taken from the fragment arguments, in a vertical list
 * with spacing between items.
 */
package com.zenlazo.learn.app.exam.paper.category

import android.content.res.Resources
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import app.ui.callbacks.TaggedListener
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.exam.common.ExamPaperCategory
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentWordbookCategorySecondBinding

class ExamPaperCategorySecondFragment : BaseVbFragment<BaseViewModel, FragmentWordbookCategorySecondBinding>() {
    /**
     * Created on first use and kept for the fragment's lifetime, so it is reused if the view is
     * rebuilt.
     */
    val listAdapter: ExamPaperAdapter by lazy { ExamPaperAdapter() }

    override fun initView() {
        arguments?.run {
            getSerializable("bundle_key_category")?.let {
                when(it) {
                    is ExamPaperCategory -> {
                        // A missing or empty list leaves the adapter with no items.
                        if (it.list?.isNotEmpty() == true) {
                            listAdapter.setList(it.list)
                        }
                    }
                }
            }
        }
        binding.apply {
            recycler.setup(LinearLayoutManager(context), listAdapter)

            // Converts 8 dp to pixels with rounding, using the system display density; for
            // example, density 2.0 gives 8*2.0+0.5 = 16.5, which is truncated to 16.
            recycler.addItemDecoration(SpacingItemDecoration((8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), true))
            listAdapter.setOnItemClickListener(TaggedListener(this@ExamPaperCategorySecondFragment, 8))
        }
    }
}
