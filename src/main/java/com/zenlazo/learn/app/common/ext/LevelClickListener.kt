/*
 * Handles taps in one of two modes, fixed by the constructor used: passing a Toolbar to a
 * callback, or toggling a level in a random-test setup. In level mode, the tapped view's id picks
 * the entry in levels, and the view's new selection flag is copied onto that entry. The entry is
 * then moved to the end of the fragment view model's levels list, the list is re-sorted, and the
 * start button is refreshed.
 */
package com.zenlazo.learn.app.common.ext

import android.view.View
import androidx.appcompat.widget.Toolbar
import com.zenlazo.learn.app.exam.common.ExamRandomTest
import com.zenlazo.learn.app.exam.paper.random.ExamPaperRandomTestFragment
import com.zenlazo.learn.app.exam.paper.random.RandomKanaErrorComparator

class LevelClickListener private constructor(
    private val kind: Int,
    private val levels: Any,
    private val fragment: Any,
) : View.OnClickListener {

    constructor(toolbar: Toolbar, listener: (Toolbar) -> Unit) : this(0, listener, toolbar)

    constructor(levels: ArrayList<ExamRandomTest>, fragment: ExamPaperRandomTestFragment) : this(1, levels, fragment)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val listener = levels as (Toolbar) -> Unit
                listener(fragment as Toolbar)
                return
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val levelTests = levels as ArrayList<ExamRandomTest>
                val f = fragment as ExamPaperRandomTestFragment
                // view.id is used as the position in levelTests, so level views need ids 0 to
                // size-1; any other id throws IndexOutOfBoundsException.
                val clickPosition = view.id
                view.isSelected = !view.isSelected
                levelTests[clickPosition].selected = view.isSelected
                // 每次添加一个
                val vm = f.viewModel
                val element = levelTests[clickPosition]
                element.id
                element.title
                val list = vm.levels
                // Removing before adding means repeated taps on one level do not add a second
                // copy, judged by equals.
                if (list.contains(element)) {
                    list.remove(element)
                }
                list.add(element)
                // 排序
                if (vm.levels.size > 1) {
                    // Sorting only runs with two or more entries; the comparator decides the final
                    // order.
                    vm.levels.sortWith(RandomKanaErrorComparator(0))
                }
                // Called last so the button is updated against the already changed list.
                f.updateStartButton()
            }
        }
    }
}
