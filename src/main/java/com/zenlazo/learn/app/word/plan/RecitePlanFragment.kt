package com.zenlazo.learn.app.word.plan

import android.content.res.Resources
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.loadSirRegister
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.setTitleOnBackClick
import com.zenlazo.learn.app.common.ext.showLoadingState
import com.zenlazo.learn.app.common.ext.showErrorState
import com.zenlazo.learn.app.common.ext.showEmptyState
import com.zenlazo.learn.app.common.ext.navigateToKanaBook
import com.zenlazo.learn.app.common.ext.navigateToUserBook
import com.zenlazo.learn.app.common.ext.navigateToWordBook
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.weight.custom.ColorButton
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.kana.review.KanaReviewObserver
import com.zenlazo.learn.app.kana.review.ReviewObserver
import com.zenlazo.learn.app.kanji.collect.list.TaggedObserver
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.list.not.ChangeObserver
import com.zenlazo.learn.app.word.common.RecitePlan
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentRecitePlanBinding
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.kingja.loadsir.core.LoadService
import androidx.navigation.fragment.findNavController
import splitties.resources.styledColor
import viewext.hide
import viewext.setOnClick

/**
 *
 * 描述 计划
 */
class RecitePlanFragment : BaseVbFragment<RecitePlanViewModel, FragmentRecitePlanBinding>() {

    /**
     * Scoped to the activity, so upload, download, sync and reset results are shared with other
     * screens using the same activity.
     */
    val wordViewModel: WordViewModel by activityViewModels()

    private val listAdapter: RecitePlanAdapter by lazy { RecitePlanAdapter(arrayListOf(), R.layout.item_recite_plan) }

    /**
     * Assigned in initView; createObserver and loadData both use it, so they must run only after
     * initView has finished.
     */
    lateinit var loadsir: LoadService<Any>

    override fun initView() {
        initSharedViewModel(wordViewModel)

        mBind.toolbar.setTitleOnBackClick("更换词书") {
            findNavController().navigateUp()
        }
        // Retry callback for the load service: it shows loading again and re-requests the whole
        // list.
        loadsir = loadSirRegister(mBind.recycler) {
            loadsir.showLoadingState()
            viewModel.getListData()
        }
        mBind.recycler.setup(LinearLayoutManager(context), listAdapter)
        // Converts 16dp to pixels with rounding. For example, at density 2.75 this is 44 + 0.5,
        // which truncates to 44 px. It uses the system display metrics, not the fragment's
        // resources.
        mBind.recycler.addItemDecoration(
            SpacingItemDecoration((16f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false)
        )

        mBind.buttonAddPlan.setOnClick {
            val builder = Balloon.Builder(requireContext())
            builder.y = 2131493134
            builder.c()
            builder.setArrowOrientation(ArrowOrientation.BOTTOM)
            builder.g = 0.5f
            builder.e = context!!.getColor(2131099689)
            builder.f()
            builder.g()
            builder.e()
            builder.l = context!!.styledColor(android.R.attr.windowBackground)
            builder.setBalloonAnimation(BalloonAnimation.OVERSHOOT)
            builder.lifecycleOwner = viewLifecycleOwner
            val bookTypeBalloon = builder.build()
            val popContentView = bookTypeBalloon.getContentView()
            val btnWordBook = popContentView.findViewById<ColorButton>(R.id.btnWordBook)
            val btnUserBook = popContentView.findViewById<ColorButton>(R.id.btnUserBook)
            val btnKanaBook = popContentView.findViewById<ColorButton>(R.id.btnKanaBook)

            btnWordBook.setOnClick {
                // Each choice closes the popup before navigating, so it does not stay over the
                // next screen.
                bookTypeBalloon.dismiss()
                navigateToWordBook()
            }
            btnUserBook.setOnClick {
                bookTypeBalloon.dismiss()
                navigateToUserBook()
            }
            btnKanaBook.setOnClick {
                bookTypeBalloon.dismiss()
                navigateToKanaBook()
            }

            com.afollestad.materialdialogs.utils.a_2.F(mBind.buttonAddPlan, bookTypeBalloon)
        }

        // Tapping a row opens plan setup with that plan's chapter, date and daily new and review
        // counts.
        listAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as RecitePlan

            PlanInitExtra(item.wordChapter, item.date, item.newNum, item.reviewNum)
                .navigateToPlanInit()
        }
        // The child click listener fires only for these registered ids.
        listAdapter.addChildClickViewIds(R.id.btnSwitchPlan, R.id.btnDeletePlan)
        listAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as RecitePlan

            when (view.id) {
                R.id.btnSwitchPlan -> {
                    Dialog {
                        setTitle("提示")
                        setMessage("确定要更改计划吗?")
                        // The dialog cannot be dismissed by tapping outside or pressing back, so
                        // the user must choose confirm or cancel.
                        setCancelable(false)
                        setPositive(
                            positiveText = "确认",
                            textColorRes = R.color.purple_500,
                            onClick = SwitchPlanTipsAction(
                                this@RecitePlanFragment,
                                item
                            )
                        )
                        setNegative("取消")
                    }
                }

                R.id.btnDeletePlan -> {
                    Dialog {
                        setTitle("提示")
                        setMessage("确定要删除计划吗?")
                        setCancelable(false)
                        setPositive(
                            positiveText = "确认",
                            textColorRes = R.color.purple_500,
                            onClick = DeletePlanTipsAction(
                                this@RecitePlanFragment,
                                item
                            )
                        )
                        setNegative("取消")
                    }
                }
            }
        }

    }

    override fun createObserver() {
        viewModel.listData.observe(viewLifecycleOwner, FunctionObserver {
            LogUtil.log("plan listDataState 收到值")
            if (it.isSuccess) {
                // The add-plan layout is hidden on every successful load, including an empty one,
                // where the load service shows the empty state instead.
                mBind.layoutAddPlan.hide()
                if (it.isEmpty) {
                    loadsir.showEmptyState()
                } else {
                    // Replaces the whole adapter list, so rows removed earlier are not kept.
                    listAdapter.setList(it.listData)
                    loadsir.showSuccess()
                }
            } else {
                loadsir.showErrorState(it.errMessage)
            }
        })

        viewModel.planRemoveResult.observe(viewLifecycleOwner, TaggedObserver(16) {
            parseState(it, {
                // A successful removal leaves this screen instead of refreshing the list.
                findNavController().navigateUp()
            }, {
                showFragmentToast(it.errorMsg)
            })
        })
        viewModel.planExitResult.observe(viewLifecycleOwner, ReviewObserver(29) {
            // On success, only the first row whose objectId matches the returned plan is removed.
            // If no row matches, the list stays unchanged.
            parseState(it, { plan ->
                // Remove the deleted plan from the list
                val data = listAdapter.data
                for (i in 0 until data.size) {
                    if (data[i].objectId == plan.objectId) {
                        listAdapter.removeAt(i)
                        // Stops after one removal, because removeAt shifts later indices and the
                        // loop bound was taken from the old size.
                        return@parseState
                    }
                }
            }, {
                showFragmentToast(it.errorMsg)
            })
        })

        wordViewModel.uploadResult.observe(viewLifecycleOwner, KanaReviewObserver(21) {
            parseState(it, {
                showFragmentToast("学习记录已全部上传")
            }, {
                showFragmentToast(it.errorMsg)
            })
        })
        wordViewModel.downloadResult.observe(viewLifecycleOwner, ChangeObserver(1) {
            parseState(it, {
                showFragmentToast("学习记录已下载成功")
            }, {
                showFragmentToast(it.errorMsg)
            })
        })
    }

    override fun loadData() {
        // The loading state is shown only on the first load, so a refresh with existing rows keeps
        // them visible until new data arrives.
        if (listAdapter.data.isEmpty()) {
            loadsir.showLoadingState()
        }
        viewModel.getListData()
    }

}
