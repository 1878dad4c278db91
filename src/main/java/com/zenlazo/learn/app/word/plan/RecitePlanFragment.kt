/*
 * Shows the user's recite plans in a list backed by this fragment's view model, with a LoadSir
 * service around the recycler for the loading, empty, error and success states. initView sets up
 * the toolbar, the retry callback and the list. It also wires an add button whose balloon popup
 * offers three routes to choose a book, and hands row taps and the delete and sync buttons to
 * listener classes that receive this fragment. createObserver reacts to list loads, plan removal
 * and exit results, and the shared word model's upload and download results, mostly with toasts on
 * failure. loadData requests the list.
 */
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
import com.zenlazo.learn.app.common.ext.navToBookShare
import com.zenlazo.learn.app.common.ext.navToDictUserBook
import com.zenlazo.learn.app.common.ext.navToWordbookCategory
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.weight.custom.ColorButton
import com.zenlazo.learn.app.common.weight.recyclerview.SpacingItemDecoration
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.common.RecitePlan
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentRecitePlanBinding
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.showAlignTop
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
     * Activity-scoped, so it is shared with the activity's other fragments; the reset and sync
     * actions call it, and its upload and download results are observed below.
     */
    val wordViewModel: WordViewModel by activityViewModels()

    /**
     * Starts empty; rows arrive only through the listData observer.
     */
    val listAdapter: RecitePlanAdapter by lazy { RecitePlanAdapter(arrayListOf(), R.layout.item_recite_plan) }

    /**
     * Assigned in initView. createObserver and loadData use it, so reaching them before initView
     * would throw UninitializedPropertyAccessException.
     */
    lateinit var loadsir: LoadService<Any>

    override fun initView() {
        attachViewModel(wordViewModel)

        binding.toolbar.setTitleOnBackClick("更换词书") {
            findNavController().navigateUp()
        }
        // The retry callback runs only after registration returns, so loadsir is already assigned
        // when the lambda reads it.
        loadsir = loadSirRegister(binding.recycler) {
            loadsir.showLoadingState()
            viewModel.getListData()
        }
        binding.recycler.setup(LinearLayoutManager(context), listAdapter)
        // Converts 16 dp to pixels with the system density and rounds to nearest, e.g. density 2.0
        // gives 16 × 2 + 0.5 = 32.5, which becomes 32 px.
        binding.recycler.addItemDecoration(
            SpacingItemDecoration((16f * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false)
        )

        // Builds a fresh balloon on every click. Binding it to viewLifecycleOwner lets the library
        // dismiss it when the view is destroyed.
        binding.buttonAddPlan.setOnClick {
            val builder = Balloon.Builder(requireContext())
            builder.setLayout(2131493134)
            builder.setArrowOrientation(ArrowOrientation.BOTTOM)
            builder.setArrowPosition(0.5f)
            builder.setBackgroundColor(context!!.styledColor(android.R.attr.windowBackground))
            builder.setBalloonAnimation(BalloonAnimation.OVERSHOOT)
            builder.setLifecycleOwner(viewLifecycleOwner)
            val bookTypeBalloon = builder.build()
            val popContentView = bookTypeBalloon.getContentView()
            val btnWordBook = popContentView.findViewById<ColorButton>(R.id.button_wordbook)
            val btnUserBook = popContentView.findViewById<ColorButton>(R.id.button_userbook)
            val btnKanaBook = popContentView.findViewById<ColorButton>(R.id.button_sharebook)

            // Each button dismisses the popup before navigating, so it does not linger over the
            // next screen.
            btnWordBook.setOnClick {
                bookTypeBalloon.dismiss()
                navToWordbookCategory()
            }
            btnUserBook.setOnClick {
                bookTypeBalloon.dismiss()
                navToDictUserBook(null)
            }
            btnKanaBook.setOnClick {
                bookTypeBalloon.dismiss()
                navToBookShare()
            }

            // Anchors the popup above the add button; the bottom arrow at position 0.5 points at
            // the button's centre.
            binding.buttonAddPlan.showAlignTop(bookTypeBalloon)
        }

        // Tapping a row switches to that plan; the delete and sync buttons act on their row.
        listAdapter.setOnItemClickListener(PlanSwitchClickListener(this))
        // Only views with these ids forward their clicks to the child listener.
        listAdapter.addChildClickViewIds(R.id.button_delete, R.id.button_sync)
        listAdapter.setOnItemChildClickListener(PlanChildClickListener(this))

    }

    override fun createObserver() {
        viewModel.listData.observe(viewLifecycleOwner) {
            LogUtil.log("plan listDataState 收到值")
            // Any successful load hides the add-plan layout, whether or not the list is empty.
            if (it.isSuccess) {
                binding.layoutAddPlan.hide()
                if (it.isEmpty) {
                    loadsir.showEmptyState()
                } else {
                    listAdapter.setList(it.listData)
                    loadsir.showSuccess()
                }
            } else {
                loadsir.showErrorState(it.errMessage)
            }
        }

        // On success the fragment leaves the screen; on failure it stays and shows the error
        // message.
        viewModel.planRemoveResult.observe(viewLifecycleOwner) {
            parseState(it, {
                findNavController().navigateUp()
            }, {
                showFragmentToast(it.errorMsg)
            })
        }
        // On success, only the row whose objectId matches the returned plan is removed from the
        // adapter, without reloading the list.
        viewModel.planExitResult.observe(viewLifecycleOwner) {
            parseState(it, { plan ->
                // Remove the deleted plan from the list
                val data = listAdapter.data
                // Linear scan; the labelled return stops after the first match, so at most one row
                // is removed.
                for (i in 0 until data.size) {
                    if (data[i].objectId == plan.objectId) {
                        listAdapter.removeAt(i)
                        return@parseState
                    }
                }
            }, {
                showFragmentToast(it.errorMsg)
            })
        }

        // These results come from the shared word model, which the reset and sync actions also
        // drive.
        wordViewModel.uploadResult.observe(viewLifecycleOwner) {
            parseState(it, {
                showFragmentToast("学习记录已全部上传")
            }, {
                showFragmentToast(it.errorMsg)
            })
        }
        wordViewModel.downloadResult.observe(viewLifecycleOwner) {
            parseState(it, {
                showFragmentToast("学习记录已下载成功")
            }, {
                showFragmentToast(it.errorMsg)
            })
        }
    }

    override fun loadData() {
        // The loading state is shown only when no rows are on screen, so a reload over an existing
        // list keeps the rows visible.
        if (listAdapter.data.isEmpty()) {
            loadsir.showLoadingState()
        }
        viewModel.getListData()
    }

}
