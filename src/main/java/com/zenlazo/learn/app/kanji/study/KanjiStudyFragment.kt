/*
 * Steps through a stored kanji book one entry at a time. initView copies the book from
 * KanjiBookStore into the view model, wraps the content container in a load-state service, adds a
 * KanjiDetailView to it and wires the next and previous buttons. loadData then requests the
 * current entry. Each button click moves the book's current index, saves the book back to the
 * store and requests the detail again. The observer re-enables and shows or hides the buttons,
 * then binds the result.
 */
package com.zenlazo.learn.app.kanji.study

import app.base.BaseVbFragment
import com.google.android.material.snackbar.Snackbar
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.ext.showErrorState
import com.zenlazo.learn.app.kanji.common.KanjiBookStore
import com.zenlazo.learn.app.kanji.detail.KanjiDetailObserver
import com.zenlazo.learn.app.kanji.detail.KanjiDetailView
import com.zenlazo.learn.app.kanji.detail.KanjiDetailViewModel
import com.zenlazo.learn.app.kanji.detail.createBinder
import com.zenlazo.learn.app.kanji.detail.showSnackbar
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentGrammarStudyBinding
import com.kingja.loadsir.core.LoadService
import navigation.nav
import viewext.hide
import viewext.setOnClick
import viewext.show

class KanjiStudyFragment : BaseVbFragment<KanjiDetailViewModel, FragmentGrammarStudyBinding>() {

   /**
    * Assigned in initView; it switches binding.content between loading, error and success states,
    * and its retry callback fetches the current entry again.
    */
   lateinit var loadsir: LoadService<Any>
   lateinit var detailView: KanjiDetailView
   /**
    * Last snackbar from the detail observer, kept so onDestroy can dismiss it.
    */
   var snackbar: Snackbar? = null

   override fun createObserver() {
      viewModel.kanjiDetail.observe(viewLifecycleOwner) { state ->
         LogUtil.log("Kanji Study 收到值")
         parseState(state, {
            val kanjiBook = viewModel.kanjiBook
            if(kanjiBook != null){
               LogUtil.log("current = ${kanjiBook.current}")
               // Re-enables the clicks that both button handlers turn off while a request is in
               // flight.
               binding.buttonPrevious.isClickable = true
               binding.buttonNext.isClickable = true
               binding.layoutAction.show()
               // no previous button on the first kanji, no next button on the last one
               if (kanjiBook.current == 0) {
                  binding.buttonPrevious.hide()
               } else {
                  binding.buttonPrevious.show()
               }
               // Example: with num = 10, index 9 is the last entry, so next hides.
               if (kanjiBook.current == kanjiBook.num - 1) {
                  binding.buttonNext.hide()
               } else {
                  binding.buttonNext.show()
               }
            }
            // Runs even when kanjiBook is null, so the detail is still bound.
            detailView.bindKanji(it)

            loadsir.showSuccess()
         }, {
            // A failed load shows the error message in the load-state area instead of the detail.
            loadsir.showErrorState(it.errorMsg)
         })
      }

      KanjiDetailObserver.createObserver(viewLifecycleOwner, detailView, viewModel) {
         snackbar = showSnackbar(binding.content, it)
      }
   }

   override fun initView() {
      // Null when the store holds no book; loadData then leaves the screen.
      viewModel.kanjiBook = KanjiBookStore.getKanjiBook()
      // The layout is the grammar study screen's, titled for grammar.
      binding.toolbar.setTitle("汉字学习")
      binding.toolbar.setNavigationOnBackClick {
         nav().navigateUp()
      }

      loadsir = loadSirRegister(binding.content) {
         loadsir.showLoadingState()
         viewModel.getKanjiDetailByBookId()
      }

      detailView = KanjiDetailView(requireContext(), true)
      detailView.host = createBinder(viewModel, detailView)
      binding.content.addView(detailView.rootView)

      binding.buttonNext.setOnClick {
         val kanjiBook = viewModel.kanjiBook
         // Returns without any change when no book is loaded.
         if(kanjiBook == null || kanjiBook.current >= kanjiBook.num) return@setOnClick
         // Both buttons stay unclickable until the next result arrives, so rapid taps cannot move
         // the index more than once per load.
         binding.buttonNext.isClickable = false
         binding.buttonPrevious.isClickable = false
         kanjiBook.current += 1
         // Saving before fetching keeps the new position in the store, where initView reads it on
         // the next visit.
         KanjiBookStore.saveKanjiBook(kanjiBook)
         loadsir.showLoadingState()
         viewModel.getKanjiDetailByBookId()
      }

      binding.buttonPrevious.setOnClick {
         val kanjiBook = viewModel.kanjiBook
         if(kanjiBook == null || kanjiBook.current <= 0) return@setOnClick
         binding.buttonNext.isClickable = false
         binding.buttonPrevious.isClickable = false
         kanjiBook.current -= 1
         KanjiBookStore.saveKanjiBook(kanjiBook)
         loadsir.showLoadingState()
         viewModel.getKanjiDetailByBookId()
      }
   }

   override fun loadData() {
      // Without a book there is no entry to fetch, so the screen navigates back.
      if(viewModel.kanjiBook == null) {
         nav().navigateUp()
         return
      }
      loadsir.showLoadingState()
      viewModel.getKanjiDetailByBookId()
   }

   override fun onDestroy() {
      super.onDestroy()
      // Dismissed here so a snackbar cannot outlive the fragment.
      snackbar?.dismiss()
   }
}
