/*
 * Converts Japanese text between katakana, hiragana and romaji, keeping a history of earlier
 * conversions. The user types text, picks a source and target script from a balloon popup, and
 * taps convert. The popup stores the choice in the view model's fromScript and toScript, and the
 * transform call reads them from there. The result comes back through the transformed LiveData,
 * whose observer shows the result card and re-enables the convert button. History arrives through
 * the history LiveData after loadData requests it. It is shown in the recycler only while the
 * input is empty and the list has items.
 */
package com.zenlazo.learn.app.kana.transform

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseVbFragment
import clipboard.ClipboardUtils
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.setup
import com.zenlazo.learn.app.common.ext.showConfirmDialogWithDefaults
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.common.base.AppKtx
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.common.utils.KeyboardUtils
import com.zenlazo.learn.databinding.FragmentKanaTransformBinding
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.createBalloon
import com.skydoves.balloon.showAlignTop
import viewext.onTextChanged
import viewext.setOnClick
import viewext.hide
import viewext.textOf
import viewext.show
import app.player.service.AppHolder
import navigation.nav
import splitties.resources.styledColor

/**
 * 假名转换
 */
class KanaTransformFragment : BaseVbFragment<KanaTransformViewModel, FragmentKanaTransformBinding>() {
    /**
     * Null until the first tap on the language switch builds it. Later taps reuse the same
     * balloon, so its option click handlers are bound only once.
     */
    private var typePopup: Balloon? = null
    /**
     * Starts with an empty list and is filled by the history observer through setList.
     */
    val listAdapter: KanaTransformAdapter by lazy { KanaTransformAdapter(ArrayList(), 2131493091) }

    override fun createObserver() {
        // This observer is the only place the convert button becomes clickable again after the
        // click handler disables it. Without a result, the button stays disabled.
        viewModel.transformed.observe(viewLifecycleOwner) { transform ->
            binding.textSrcTranslate.isClickable = true
            showResult(transform)
        }
        // Replaces the adapter contents on each update. It only hides the history views when the
        // list is empty; showing them for a non-empty list is left to the input-change handler.
        viewModel.history.observe(viewLifecycleOwner) {
            LogUtil.log("转换历史收到值")
            listAdapter.setList(it)
            //当历史记录为空时，不需要显示recycler
            if (listAdapter.data.isNullOrEmpty()) {
                binding.recycler.hide()
                binding.layoutHistoryTitle.hide()
            }
        }
    }

    override fun loadData() {
        // The result is delivered asynchronously through the history observer registered in
        // createObserver.
        viewModel.getHistory()
    }

    override fun initView() {
        binding.apply {
            buttonBack.setOnClick {
                nav().navigateUp()
            }
            //点击转换
            textSrcTranslate.setOnClick {
                // Input is checked before any request. Empty input is rejected, and so is input
                // longer than 300 characters: 300 characters pass, 301 do not.
                val src = editSrc.textOf()
                if (src.isEmpty()) {
                    showFragmentToast("请输入想要转换的日语假名")
                    return@setOnClick
                }
                if (src.length > 300) {
                    showFragmentToast("输入不能超过300个字符")
                    return@setOnClick
                }
                // Disabling the button blocks repeat taps while a conversion is pending.
                textSrcTranslate.isClickable = false
                cardDst.show()
                recycler.hide()
                layoutHistoryTitle.hide()
                KeyboardUtils.hideKeyboard(requireActivity())
                // Converts using whichever fromScript/toScript pair the popup last set on the view
                // model.
                viewModel.transform(src)
            }
            //清空输入框的文字
            textSrcClear.setOnClick {
                // This fires onTextChanged with empty content, which resets the screen back to the
                // history view.
                editSrc.setText("")
            }
            //输入框内容改变
            editSrc.onTextChanged { content ->
                //如果输入框的文字为空，对应的图标不要显示出来
                if (content.isEmpty()) {
                    textSrcClear.hide()
                    AppHolder.playerControl!!.stop()
                    cardDst.hide()
                    if (listAdapter.data.isEmpty()) {
                        //当历史记录为空时，不需要显示
                        recycler.hide()
                        layoutHistoryTitle.hide()
                    } else {
                        recycler.show()
                        layoutHistoryTitle.show()
                    }
                    (AppKtx.app
                        .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.toggleSoftInput(
                        2,
                        InputMethodManager.HIDE_IMPLICIT_ONLY
                    )
                } else {
                    textSrcClear.show()
                }
            }
            //复制内容到粘贴板
            textDstCopy.setOnClick {
                // Copies an empty string when no result has been produced yet.
                ClipboardUtils.copy(viewModel.transformed.value?.dst ?: "")
                showFragmentToast("已复制到剪切板")
            }
            //分享转换结果
            textDstShare.setOnClick {
                // Shares the latest result through the system chooser, or empty text if there is
                // none.
                val text = viewModel.transformed.value?.dst ?: ""
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.putExtra(Intent.EXTRA_TEXT, text)
                intent.type = "text/plain"
                requireActivity().startActivity(Intent.createChooser(intent, "选择分享方式"))
            }
            recycler.setup(LinearLayoutManager(context), listAdapter)
            imageHistoryClear.setOnClick {
                showConfirmDialogWithDefaults("是否清空记录？", positiveAction = {
                    viewModel.clearHistory(listAdapter.data)
                }, negativeButtonText = "取消")
            }
            // Item clicks get the fragment; long clicks also get the binding so the listener can
            // update the views.
            listAdapter.setOnItemClickListener(HistoryClickListener(this@KanaTransformFragment))
            listAdapter.setOnItemLongClickListener(
                HistoryLongClickListener(this@KanaTransformFragment, binding))
            //切换翻译的语言模式
            imageLanguageSwitch.setOnClick {
                // The balloon is built lazily and bound to the view lifecycle, so it is created
                // only when first needed.
                if (typePopup == null) {
                    val balloon = createBalloon(requireContext()) {
                        setLayout(R.layout.layout_kana_type_popup)
                        setArrowSize(10)
                        setArrowOrientation(ArrowOrientation.BOTTOM)
                        setWidthRatio(0.5f)
                        setIsVisibleArrow(true)
                        setIsVisibleOverlay(false)
                        setArrowPositionRules(ArrowPositionRules.ALIGN_BALLOON)
                        setBackgroundColor(this@KanaTransformFragment.context!!.styledColor(R.attr.colorSurfacePrimary))
                        setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                        setLifecycleOwner(viewLifecycleOwner)
                    }
                    typePopup = balloon
                    balloon.getContentView().findViewById<View>(R.id.text_kana)
                        .setOnClick {
                            // Each of the four options sets a script pair and matching labels,
                            // then dismisses the popup. The pairs are katakana to hiragana,
                            // katakana to romaji, hiragana to katakana, and hiragana to romaji.
                            viewModel.fromScript = "katakana"
                            viewModel.toScript = "hiragana"
                            binding.textLanguageSrc.text = "片假名"
                            binding.textLanguageDst.text = "平假名"
                            typePopup?.dismiss()
                        }
                    balloon.getContentView().findViewById<View>(R.id.text_romaji_1)
                        .setOnClick {
                            viewModel.fromScript = "katakana"
                            viewModel.toScript = "romaji"
                            binding.textLanguageSrc.text = "片假名"
                            binding.textLanguageDst.text = "罗马字"
                            typePopup?.dismiss()
                        }
                    balloon.getContentView().findViewById<View>(R.id.text_kana_1)
                        .setOnClick {
                            viewModel.fromScript = "hiragana"
                            viewModel.toScript = "katakana"
                            binding.textLanguageSrc.text = "平假名"
                            binding.textLanguageDst.text = "片假名"
                            typePopup?.dismiss()
                        }
                    balloon.getContentView().findViewById<View>(R.id.text_romaji_2)
                        .setOnClick {
                            viewModel.fromScript = "hiragana"
                            viewModel.toScript = "romaji"
                            binding.textLanguageSrc.text = "平假名"
                            binding.textLanguageDst.text = "罗马字"
                            typePopup?.dismiss()
                        }
                }
                // The popup is non-null here because the first tap assigned it just above.
                binding.imageLanguageSwitch.showAlignTop(typePopup!!)
            }
            editSrc.requestFocus()
        }
    }

    /**
     * Switches from the history view to the result view and writes the converted text, making the
     * copy and share actions available.
     */
    fun showResult(transform: KanaTransform) {
        binding.apply {
            cardDst.show()
            recycler.hide()
            layoutHistoryTitle.hide()
            layoutDstAction.show()
            textDstContent.setText(transform.dst)
        }
    }
}
