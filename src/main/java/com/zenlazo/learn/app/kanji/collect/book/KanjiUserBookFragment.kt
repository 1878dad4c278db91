/*
 * Shows the user's kanji collection books in a pull-to-refresh list with loading, empty and error
 * overlays. Every fetch goes through viewModel.getUserBookData, and results come back on
 * bookListState, which fills the adapter and picks the overlay. Tapping a row opens the select
 * screen, and tapping the registered child view opens a balloon popup with edit and delete. A
 * confirmed delete goes to the view model, and its success is passed on to
 * appViewModel.kanjiUserBookUpdated. A collectUiState signal only sets a flag, and the reload
 * waits for the next onResume.
 */
package com.zenlazo.learn.app.kanji.collect.book

import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.setTitleOnBackClick
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.ext.showErrorState
import com.zenlazo.learn.app.common.ext.showEmptyState
import com.zenlazo.learn.app.common.ext.navigateIfMember
import com.zenlazo.learn.app.common.ext.navToKanjiUserBookUpdateDialog2
import com.zenlazo.learn.app.common.ext.navToKanjiUserBookSelect
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.showConfirmDialogWithDefaults
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.kanji.common.KanjiUserBook
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictUserBookBinding
import com.kingja.loadsir.core.LoadService
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.createBalloon
import androidx.navigation.fragment.findNavController
import viewext.show
import viewext.clickNoRepeat

class KanjiUserBookFragment : BaseVbFragment<KanjiUserBookViewModel, FragmentDictUserBookBinding>() {

    /**
     * Assigned in initView and then read by loadData, the retry callback and the bookListState
     * observer, so those must run after initView or the lateinit access throws.
     */
    private lateinit var loadsir: LoadService<Any>

    /**
     * Set by the collectUiState observer and cleared in onResume, so a change made on another
     * screen triggers one reload when this screen comes back.
     */
    private var needRefresh: Boolean = false

    //菜单
    var editPopup: Balloon? = null

    //用户收藏本列表
    val listAdapter: KanjiUserBookAdapter by lazy { KanjiUserBookAdapter(arrayListOf(), 2131493100) }

    override fun initView() {
        binding.toolbar.setTitleOnBackClick("汉字收藏"){
            findNavController().navigateUp()
        }

        // The retry callback shows the loading overlay before refetching, so the error overlay is
        // replaced while the request runs.
        loadsir = loadSirRegister(binding.swipeRefresh) {
            //重试
            loadsir.showLoadingState()
            viewModel.getUserBookData()
        }

        //刷新
        binding.swipeRefresh.setup {
            // The spinner is turned off in the bookListState observer on both success and failure.
            viewModel.getUserBookData()
        }

        // The spacing below turns 8 dp into pixels with rounding, using system display metrics.
        // For example, at density 2.75 it computes 8 × 2.75 + 0.5 = 22.5, which truncates to 22
        // px.
        binding.recycler.setup(LinearLayoutManager(context), listAdapter)
        //设置 RecyclerView 的item 间距
        binding.recycler.addItemDecoration(
            SpacingItemDecoration((8f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false)
        )
        listAdapter.run {
            setOnItemClickListener { _, _, position ->
                //点击列表进入复习
                val book = listAdapter.data[position]
                // The position indexes the list that the last successful load passed to setList.
                navToKanjiUserBookSelect(book)
            }
            // Only views registered here fire the child click listener below.
            addChildClickViewIds(2131297063)
            setOnItemChildClickListener { _, view, position ->
                showItemEditPopup(view, listAdapter.data[position])
            }
        }

        //添加收藏本
        binding.textEdit.setText("增加")
        binding.textEdit.clickNoRepeat {

            // Members open the dialog with null, meaning no existing book, unlike the popup's edit
            // path. Non-members go through navigateIfMember with an empty action.
            if (UserSession.isMember()) {
                navToKanjiUserBookUpdateDialog2(null)
            }else{
                navigateIfMember(findNavController()) {}
            }

        }
    }

    //长按菜单：编辑、删除
    private fun showItemEditPopup(view: View, bookEntity: KanjiUserBook) {
        // Each call builds a new balloon and overwrites the field, so the dismiss calls below act
        // on the latest popup.
        editPopup = createBalloon(requireContext()) {
            setArrowSize(10)
            setWidth(BalloonSizeSpec.WRAP)
            setArrowPosition(0.5f)
            setCornerRadius(64f)
            setPadding(0)
            setMargin(0)
            setAlpha(0.9f)
            setBackgroundColor(Color.WHITE)
            setBalloonAnimation(BalloonAnimation.ELASTIC)
            setLayout(R.layout.balloon_text_layout)
            setIsVisibleOverlay(true)
            setDismissWhenTouchOutside(true)
        }
        editPopup?.run {

            //编辑
            getContentView().findViewById<TextView>(R.id.text_edit).clickNoRepeat {
                editPopup?.dismiss()
                navToKanjiUserBookUpdateDialog2(bookEntity)
            }
            //删除
            getContentView().findViewById<TextView>(R.id.text_delete).clickNoRepeat {
                editPopup?.dismiss()
                deleteUserBook(bookEntity)
            }

            // The popup is anchored below the tapped view and shifted 60 px upward.
            showAlignBottom(view, 0, -60)
        }
    }

    /** The popup's edit action: closes the popup and opens the rename dialog for the book. */
    fun editPopupEditAction(book: KanjiUserBook): (View) -> Unit = {
        editPopup?.dismiss()
        navToKanjiUserBookUpdateDialog2(book)
    }

    /** The popup's delete action: closes the popup and asks before deleting the book. */
    fun editPopupDeleteAction(book: KanjiUserBook): (View) -> Unit = {
        editPopup?.dismiss()
        deleteUserBook(book)
    }

    private fun deleteUserBook(userBook: KanjiUserBook) {
        // A book with def == 1 is refused with a toast before any confirmation dialog appears.
        if (userBook.def == 1){
            showFragmentToast("不能删除默认收藏本")
            return
        }
        //弹窗确认
        showConfirmDialogWithDefaults("是否删除该收藏本？", positiveAction = {
            //删除该收藏夹
            viewModel.deleteUserBook(userBook)
        }, negativeButtonText = "取消")
    }

    override fun createObserver() {
        viewModel.bookListState.observe(viewLifecycleOwner) {
            LogUtil.log("bookDataState 收到值")
            // Stopped first so a pull-to-refresh spinner ends whatever the outcome.
            binding.swipeRefresh.isRefreshing = false
            if (it.isSuccess){
                // The add button stays visible after any successful load, including an empty
                // one.
                binding.textEdit.show()

                if (it.isEmpty) {
                    loadsir.showEmptyState()
                }else{
                    // setList replaces the adapter's rows instead of appending to them.
                    listAdapter.setList(it.listData)
                    loadsir.showSuccess()
                }

            }else{
                // The error overlay's retry goes back through the callback registered at initView.
                loadsir.showErrorState(it.errMessage)
            }
        }

        //删除收藏本回调
        viewModel.actionResult.observe(viewLifecycleOwner) {
            // parseState sends success to the first lambda and failure, with its errorMsg, to the
            // second.
            parseState(it, {
                // The deleted result is published to the shared app view model so other screens
                // observing kanjiUserBookUpdated can react.
                appViewModel.kanjiUserBookUpdated.value = it
            }, {
                showFragmentToast(it.errorMsg)
            })
        }

        viewLifecycleOwner.userBookDataObserver(listAdapter, null)

        appViewModel.collectUiState.observe(viewLifecycleOwner) {
            //刷新收藏本列表
            LogUtil.log("语法收藏本列表需要刷新")
            // No fetch happens here; the reload waits for onResume.
            needRefresh = true
        }
    }

    override fun loadData() {
        // The loading overlay is shown only when no rows are displayed, so a reload keeps the
        // existing rows visible.
        if (listAdapter.data.isEmpty()){
            loadsir.showLoadingState()
        }
        viewModel.getUserBookData()
    }

    override fun onResume() {
        super.onResume()
        if (needRefresh){
            //设置为false，防止重复刷新
            needRefresh = false
            viewModel.getUserBookData()
        }
    }
}
