/*
 * Shows a bottom sheet where the user picks which of their collection books an exam question
 * belongs to, then saves only what changed. The question arrives in the arguments, and
 * onDelayedShow asks the view model for the user's books. When the list arrives, each book's
 * collect flag is copied into originCollects so the adapter's later edits can be compared against
 * it. Save sends the added and removed book ids to the network and closes the sheet once
 * userBookCollectState reports success. Books created elsewhere arrive through the app-wide update
 * event and are put at the top of the list.
 */
package com.zenlazo.learn.app.exam.detail

import android.content.res.Resources
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVmBindingFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.account.info.CallbackObserver
import com.zenlazo.learn.app.account.info.CheckChangeHandler
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.navToExamQuestionUserBookUpdateDialog
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.setTitleOnBackClick
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.ext.showErrorState
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.network.state.CollectUiState2
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.exam.common.ExamQuestion
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.request
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentDictWordCollectBinding
import com.kingja.loadsir.core.LoadService
import org.json.JSONArray
import viewext.hide
import viewext.setOnClick
import viewext.show

class ExamQuestionCollectSheetFragment :
    BaseVmBindingFragment<ExamQuestionDetailViewModel, FragmentDictWordCollectBinding>() {

    /**
     * Read from the arguments in initData; when it is null, onDelayedShow closes the sheet before
     * any loading starts.
     */
    var question: ExamQuestion? = null
    val listAdapter by lazy {
        ExamQuestionBookAdapter(arrayListOf(), R.layout.item_dict_word_collect_book)
    }

    /**
     * Index-aligned with listAdapter.data and holding each book's collect flag as it was when
     * loaded. Save compares the two, so both must change together whenever rows are added.
     */
    lateinit var originCollects: BooleanArray
    lateinit var loadsir: LoadService<Any>
    override fun createObserver() {
        // On success this rebuilds the snapshot before handing the same list to the adapter, so
        // the indices match. On failure the load service shows the error message instead.
        mViewModel.userBookList.observe(viewLifecycleOwner, CallbackObserver(14,{ result ->
            LogUtil.log("ExamQuestionCollectSheetFragment 收到值")
            parseState(result, { list ->
                originCollects = BooleanArray(list.size)
                for (item in list.indices) {
                    originCollects[item] = list[item].collect
                }
                listAdapter.setList(list)
                loadsir.showSuccess()
            }, {
                loadsir.showErrorState(it.errorMsg)
            })
        }))

        appViewModel.examUserBookUpdateEvent.observe(viewLifecycleOwner, CallbackObserver(13,{ book ->
            LogUtil.log("Collect Sheet收到新增收藏本")
            // A new book marked as default takes that role from every existing book, so at most
            // one row keeps def set.
            if (book.def == 1) {
                listAdapter.data.forEach { it.def = 0 }
            }
            // The new book goes in at index 0, so the snapshot is shifted right by one to keep
            // indices aligned. For example, [true, false] becomes [false, true, false], and the
            // new book counts as not collected before.
            listAdapter.data.add(0, book)
            listAdapter.notifyDataSetChanged()

            // 添加一条数据
            val newArray = BooleanArray(originCollects.size + 1)

            // 复制旧数组到新数组中
            for (i in originCollects.indices) {
                newArray[i + 1] = originCollects[i]
            }

            // 设置新的 index 为 false
            newArray[0] = false
            originCollects = newArray

        }))

        mViewModel.userBookCollectState.observe(viewLifecycleOwner,
            CallbackObserver(14,{
                // On success a toast appears only when the result's collect value is positive. The
                // result is then published on the app-wide collectUiState and the sheet closes.
                if (it.isSuccess) {
                    if (it.collect > 0) {
                        showFragmentToast( "收藏成功")
                    }
                    appViewModel.collectUiState.value = it
                    findNavController().navigateUp()
                } else {
                    // On failure the save button is restored from its busy state so the user can
                    // try again.
                    binding!!.progressBar.hide()
                    binding!!.btnSave.text = "确定"
                    binding!!.btnSave.isClickable = true
                    showFragmentToast(it.errorMsg)
                }
            }))

    }

    override fun initData() {
        arguments?.let {
            question = it.getSerializable("bundle_key_id") as ExamQuestion?
        }

    }

    override fun initView() {
        binding!!.apply {
            toolbar.setTitleOnBackClick("选择收藏本") {
                findNavController().navigateUp()
            }
            // The retry callback repeats the load in onDelayedShow: it shows the loading state and
            // asks for the books again for this question.
            loadsir = loadSirRegister(scrollContent) {
                loadsir.showLoadingState()
                mViewModel.checkUserBook(question?.objectId ?: "")
            }
            recycler.setup(LinearLayoutManager(context), listAdapter)
            // Spacing is 1dp turned into pixels and rounded by adding 0.5. At a density of 2.75,
            // this gives 3.25, which truncates to 3.
            recycler.addItemDecoration(
                SpacingItemDecoration(
                    (1f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(),
                    true
                )
            )

            // Clicking a row clears def on every book before the adapter marks the clicked
            // position.
            listAdapter.setOnItemClickListener { adapter, view, position ->
                listAdapter.data.forEach {
                    it.def = 0
                }
                listAdapter.setOnCheckPosition(position)
            }
            textAdd.text = "添加收藏本"
            textAdd.setOnClick {
                // An empty list is treated as still loading, and only members may open the dialog
                // to create a new book.
                if (listAdapter.data.isEmpty()) {
                    showFragmentToast("正在加载中")
                } else if (UserSession.isMember()) {
                    navToExamQuestionUserBookUpdateDialog(null)
                } else {
                    showFragmentToast("添加收藏本是会员功能哦")
                }
            }
            layoutDefault.hide()
            textDefault.text="收藏至默认收藏本后不再提示更换收藏本"
            // The checkbox starts from a saved preference that defaults to false, although its
            // surrounding layout is hidden.
            checkboxDefault.isChecked = sp("shared_file_config_all").getBoolean("key_exam_question_collect_show_change_book",false)

            checkboxDefault.setOnCheckedChangeListener(CheckChangeHandler(this,2))

            btnSave.setOnClick {
                if (listAdapter.data.isNotEmpty()) {
                    // The button is disabled and replaced by a progress bar until the
                    // userBookCollectState observer either closes the sheet or restores it.
                    btnSave.isClickable = false
                    btnSave.text = ""
                    progressBar.show()
                    question?.let {question->
                        val b = listAdapter.data
                        val s = originCollects

                        val add = JSONArray()
                        val delete = JSONArray()
                        for (index in b.indices){
                            val item = b[index]
                            // originCollects holds each book's collect flag as first loaded, and
                            // it is index-aligned with listAdapter.data. A book that was
                            // collected but is now unchecked goes to delete, and one now checked
                            // but not collected before goes to add, so only the changes are sent.
                            if (s[index]&&!item.collect){
                                delete.put(item.objectId)
                            }
                            if (!s[index]&&item.collect){
                                add.put(item.objectId)
                            }
                        }
                        // With nothing added or removed, no request is sent. A success state built
                        // from the question's current values is posted directly, so the observer
                        // above closes the sheet as if a save had happened.
                        if (add.length() == 0 && delete.length() == 0){
                            mViewModel.userBookCollectState.value = CollectUiState2(true, question.collect, question.collectDef, question.objectId)
                            return@let
                        }
                        LogUtil.log("收藏请求网络")
                        // The request carries the question id plus the added and deleted ids as
                        // JSON array strings. Both callbacks get the view model and the question
                        // to report the outcome.
                        mViewModel.request(
                            ExamQuestionCollectToUserbookCall(hashMapOf("questionId" to question.objectId,"s" to add.toString(), "d" to delete.toString())),
                            ExamQuestionCollectToUserbookSuccess(
                                question,
                                add,
                                delete,
                                mViewModel
                            ),
                            ExamQuestionCollectToUserbookFailure(mViewModel, question)
                        )
                    }

                } else {
                    showFragmentToast("正在加载中")
                }
            }
        }
    }

        override fun onDelayedShow() {
        if (question == null) {
            findNavController().navigateUp()
            return
        }
        // The same loading step as the retry callback, run once the sheet is shown and the
        // question is known to be present.
        loadsir.showLoadingState()
        mViewModel.checkUserBook(question?.objectId ?: "")
    }

}
