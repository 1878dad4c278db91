/*
 * Lets the user pick a daily word count for a wordbook passed in the arguments and create a recite
 * plan from it. initView reads the wordbook and the userbook flag, then fills in the cover, name
 * and word count. It wires the wheel picker so that each pick goes through updateDailySummary,
 * which stores dailyWordCount. The confirm button sends that count to one of two view-model calls,
 * chosen by userbook. createObserver watches their results, returning to the home destination on
 * success and showing a toast on error; other observers update the cover and name on the shared
 * wordbook field.
 */
package com.zenlazo.learn.app.word.plan.create

import android.content.res.Resources
import android.os.Bundle
import androidx.lifecycle.Observer
import app.base.BaseVbFragment
import coil.load
import coil.transform.RoundedCornersTransformation
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.setTitleOnBackClick
import com.zenlazo.learn.app.common.ext.setupWheelView
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.dict.common.DUserBook
import com.zenlazo.learn.app.word.plan.RecitePlanViewModel
import com.zenlazo.learn.app.word.plan.wordbook.common.Wordbook
import com.zenlazo.learn.app.word.utils.PlanDayCalculator
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.putBoolean
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.FragmentRecitePlanCreateBinding
import androidx.navigation.fragment.findNavController
import navigation.navigateAction
import viewext.hide
import viewext.clickNoRepeat
import com.zenlazo.learn.app.common.network.mediaUrl

/**
 * 制定计划页
 */
class RecitePlanCreateFragment : BaseVbFragment<RecitePlanViewModel, FragmentRecitePlanCreateBinding>() {

    /**
     * 单词本
     */
    var wordbook: Wordbook? = null

    /**
     * 是否用户单词本
     */
    var userbook = false

    /**
     * 每日单词数量
     */
    var dailyWordCount = 5

    override fun createObserver() {
        // On success the back stack is popped down to home_navigation, which stays on the stack,
        // so this page and everything above home are removed.
        viewModel.addPlanResult.observe(viewLifecycleOwner, Observer{ resultState->
            parseState(resultState, {
                findNavController().popBackStack(R.id.home_navigation,false)
            }, {
                showFragmentToast(it.errorMsg)
            })
        })

        // The success value is a new cover path. It is written into the wordbook before the reload
        // so that a later confirm sends the updated cover. With a null wordbook nothing happens.
        viewModel.stringResult.observe(viewLifecycleOwner, Observer{ resultState->
            parseState(resultState, {
                wordbook?.cover = it
                wordbook?.let { wordbook -> loadCover(wordbook) }
            }, {
                showFragmentToast(it.errorMsg)
            })
        })

        //未关联计划时更新单词本名称
        appViewModel.planNameResult.observe(viewLifecycleOwner) {
            // Only an event with an empty id renames the book; an event carrying an id is ignored.
            if (it.id.isEmpty()){
                wordbook?.let { wordbook ->
                    wordbook.name = it.name
                    binding.textName.setText(wordbook.name)
                }
            }
        }

        viewModel.addPlanFromUserbookResult.observe(viewLifecycleOwner, Observer{ resultState->
            parseState(resultState, {
                findNavController().popBackStack(R.id.home_navigation,false)
            }, {
                showFragmentToast(it.errorMsg)
            })
        })
    }

    override fun initView() {
        // A missing or non-Wordbook value leaves wordbook null, which triggers the run branch
        // below. A missing flag makes userbook false.
        arguments?.apply {
            val book = getSerializable("bundle_key_wordbook")
            if (book is Wordbook){
                wordbook = book
            }
            userbook = getBoolean("bundle_key_is_userbook")
        }

        wordbook?.apply {
            val book = this
            binding.apply {
                toolbar.setTitleOnBackClick("制定计划") {
                    findNavController().navigateUp()
                }

                //预览
                buttonPreview.hide()

                buttonPreview.clickNoRepeat {
                    if (userbook) {
                        wordbook?.let {
                            // A user wordbook is rebuilt as a DUserBook from its name, word count
                            // and objectId, and its detail page is opened with editing off.
                            val wordbookEntity = DUserBook(it.name, it.wordNum, 0, false, false)
                            wordbookEntity.objectId = it.objectId
                            findNavController().navigateAction(
                                R.id.wordbook_detail_fragment,
                                Bundle().apply {
                                    putSerializable("bundle_key_book", wordbookEntity)
                                    putBoolean("bundle_key_editable", false)
                                }
                            )
                        }
                    } else {
                        findNavController().navigateAction(R.id.book_word_fragment, Bundle().apply {
                            putSerializable("bundle_key_wordbook", wordbook)
                        })
                    }
                }

                loadCover(book)

                // Line breaks in the name are shown as spaces.
                textName.setText(name.replace("\n", " "))
                textWordNum.text = "${wordNum}词"

                //默认数量
                val defaultNum = if (wordNum >= 100) 25 else 5

                // The default selection is 25 words a day for books of 100 or more words, and 5
                // otherwise. The callback passes a word count and a day count to the summary.
                wheelPlan.setupWheelView(wordNum, 0, defaultNum) { wordCount, dayCount ->
                    updateDailySummary(wordCount, dayCount)
                }

                buttonConfirm.clickNoRepeat {
                    wordbook?.let { wordbook ->
                        if (userbook){
                            // dailyWordCount holds whatever updateDailySummary stored last,
                            // starting with the default set below.
                            viewModel.addRecitePlanFromUserbook(wordbook.objectId, wordbook.name, wordbook.cover, dailyWordCount)
                        }else{
                            viewModel.addRecitePlan(wordbook.objectId, wordbook.name, wordbook.cover, dailyWordCount)
                        }
                    }
                }

                // The summary is filled once here for the default count. With the division rounded
                // up, 120 words at 25 a day give 5 days.
                val remainingDays = PlanDayCalculator.divideRoundUp(wordNum, defaultNum)
                updateDailySummary(defaultNum, remainingDays)

                // The shuffle choice lives in shared preferences, so it carries over to later
                // plans.
                checkboxReciteShuffled.isChecked = sp("shared_file_config_all").getBoolean("key_recite_shuffled", false)

                layoutReciteShuffled.clickNoRepeat {
                    // Tapping anywhere on the row toggles the checkbox and saves the new state at
                    // once.
                    checkboxReciteShuffled.toggle()
                    sp("shared_file_config_all").putBoolean("key_recite_shuffled", checkboxReciteShuffled.isChecked)
                }
            }
        } ?: run {
            // Without a wordbook there is nothing to plan, so the page closes.
            findNavController().navigateUp()
        }
    }

    fun loadCover(wordbook: Wordbook) {
        // The cover is a path appended to a fixed host, then passed through mediaUrl.
        val url =  mediaUrl("https://assets.example" + wordbook.cover)
        binding.imageCover.load(url){
            crossfade(true)
            //圆角半径 3dp
            val radius = (3f * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat()
            transformations(RoundedCornersTransformation(radius, radius, radius, radius))
        }
    }

    fun updateDailySummary(dailyCount: Int, remainingDays: Int) {
        // The count is stored so that the confirm button sends the latest choice.
        dailyWordCount = dailyCount
        binding.apply {
            textDaily.text = "每日${dailyCount}词，剩余${remainingDays}天"
            // The end date is the day remainingDays from the current date, formatted by
            // PlanDayCalculator.
            val endDate = PlanDayCalculator.formatDateOffset(remainingDays)
            textEndDay.text = "完成日期：$endDate"
        }
    }
}
