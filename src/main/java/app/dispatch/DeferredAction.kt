/*
 * Runs a deferred step on a target chosen by kind. Kind 1 marks a KoreanSentenceView's active item
 * as pressed, kind 2 either closes or reloads a grammar detail sheet, and any other kind jumps a
 * word card pager to the fragment's position without animation.
 */
package app.dispatch

import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.weight.custom.KoreanSentenceView
import com.zenlazo.learn.app.grammar.detail.GrammarDetailSheetFragment
import com.zenlazo.learn.app.word.list.card.WordListCardFragment
import com.zenlazo.learn.databinding.FragmentWordCardBinding
import androidx.navigation.fragment.NavHostFragment

class DeferredAction(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> with(target as KoreanSentenceView) {
                // Only a press that has not moved and has a real index, not -1, becomes the
                // pressed item, and invalidate redraws the view to show it.
                if (!hasMoved && activeIndex != -1) {
                    pressedIndex = activeIndex
                    invalidate()
                }
            }
            2 -> with(target as GrammarDetailSheetFragment) {
                // Nothing loaded yet: leave the sheet, otherwise reload the detail
                if (grammarViewModel.grammarDetail == null) {
                    NavHostFragment.findNavController(this).navigateUp()
                } else {
                    // The loading state is shown before getWordDetail(0) is called.
                    loadService.showLoadingState()
                    grammarViewModel.getWordDetail(0)
                }
                // Cleared on both branches, after navigation or the reload request.
                isReadyToShow = false
            }
            else -> with(target as WordListCardFragment) {
                (binding!! as FragmentWordCardBinding).viewPager.setCurrentItem(position, false)
            }
        }
    }
}
