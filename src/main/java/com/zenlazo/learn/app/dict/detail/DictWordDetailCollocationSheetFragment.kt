/*
 * Shows a sheet listing a word's phrase collocations with their translations. initData reads the
 * DWord from the arguments, initView turns every word in every collocation group into an inflated
 * row appended to layoutInter, and onDelayedShow leaves the sheet when no word arrived. Tapping a
 * row opens the word detail sheet for that phrase.
 */
package com.zenlazo.learn.app.dict.detail

import android.view.LayoutInflater
import androidx.navigation.fragment.findNavController
import app.base.BaseVmBindingFragment
import com.zenlazo.learn.app.common.ext.navToDictWordDetailSheet
import com.zenlazo.learn.app.common.ext.setTitleOnBackClick
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentDictWordDetailInterBinding
import com.zenlazo.learn.databinding.ItemDictWordDetailCollationBinding
import viewext.setOnClick

class DictWordDetailCollocationSheetFragment : BaseVmBindingFragment<BaseViewModel, FragmentDictWordDetailInterBinding>() {

    /**
     * Filled only by initData; while it stays null, initView adds no rows and onDelayedShow
     * navigates up.
     */
    var word: DWord? = null

    override fun initListener(){}

    override fun isCollocationSheet() = true

    override fun initData() {
        arguments?.let {
            // A missing key yields null here, which then leads to the navigate-up path in
            // onDelayedShow.
            word = it.getSerializable("bundle_key_id") as DWord?
        }
    }

    override fun initView() {
        binding!!.run {

            toolbar.setTitleOnBackClick("短语搭配"){
                findNavController().navigateUp()
            }

            // The groups are flattened in order, so two groups holding 3 and 1 words add 4 rows; a
            // null collocation or words list adds none.
            word?.collocation?.forEach { first ->
                first.words?.forEach { second ->
                    ItemDictWordDetailCollationBinding.inflate(LayoutInflater.from(layoutInter.context),layoutInter,false).run {
                        root.setOnClick{
                            // A row whose word is null still shows but does nothing on tap.
                            second.word?.let {
                                navToDictWordDetailSheet(DWordSearch(it))
                            }
                        }
                        textWord.text = second.word
                        textInter.text = second.trans
                        layoutInter.addView(root)
                    }
                }
            }
        }
    }

    override fun onDelayedShow() {
        // Without a word there is nothing to show, so leave the sheet
        word ?: run {
            findNavController().navigateUp()
            return
        }
    }

}
