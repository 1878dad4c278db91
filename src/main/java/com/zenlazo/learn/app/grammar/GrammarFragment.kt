/*
 * Runs the grammar home screen, which shows a daily grammar card and the user's chosen grammar
 * book with its progress. initData restores the per-user cached daily grammar and the stored book
 * into observable state, and loadData asks the view model for a fresh daily item at
 * viewModel.dailyLevel. The observers in createObserver render whatever arrives, re-cache a valid
 * daily item and keep it in currentGrammar for the card's tap. The level label opens a popup whose
 * choices save a level and request a new daily item.
 */
package com.zenlazo.learn.app.grammar

import app.base.BaseVbFragment
import android.content.res.Resources
import android.view.View
import coil.load
import coil.transform.RoundedCornersTransformation
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.navToGrammarBookGrammarList
import com.zenlazo.learn.app.common.ext.navToGrammarBookCategory
import com.zenlazo.learn.app.common.ext.navToGrammarUserBook
import com.zenlazo.learn.app.common.ext.navToGrammarDetail
import com.zenlazo.learn.app.common.ext.navToGrammarNote
import com.zenlazo.learn.app.common.ext.navToGrammarSearch
import com.zenlazo.learn.app.common.ext.navToGrammarStudy
import com.zenlazo.learn.app.grammar.common.GrammarBook
import com.zenlazo.learn.app.grammar.common.GrammarBookStore
import com.zenlazo.learn.app.grammar.common.GrammarSearch
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.putInt
import com.zenlazo.learn.common.ext.putString
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentGrammarBinding
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.showAlignBottom
import app.result.ResultState
import splitties.resources.styledColor
import viewext.setOnClick
import viewext.hide
import viewext.invisible
import viewext.show
import com.zenlazo.learn.app.common.network.mediaUrl

class GrammarFragment : BaseVbFragment<GrammarViewModel, FragmentGrammarBinding>() {

    /**
     * Built on the first tap of the level label, then reused on later taps; it is bound to
     * viewLifecycleOwner.
     */
    private var levelPopup: Balloon? = null

    override fun createObserver() {
        viewModel.dailyGrammar.observe(viewLifecycleOwner) {
            parseState(it, {
                // Stored before rendering so the daily card's click handler can open this item;
                // until the first success it stays null and that tap does nothing.
                viewModel.currentGrammar = it
                // Remember today's grammar per user as a tab-separated record
                if (it.objectId.isNotEmpty() && it.grammar.isNotEmpty()) {
                    val userId = UserSession.getCurrentUserId()
                    // The user id is appended to the key so each account keeps its own daily
                    // record.
                    GrammarBookStore.sp("shared_file_config_other").putString(
                        "key_grammar_today_grammar_2$userId",
                        "${it.objectId}\t${it.no}\t${it.grammar}\t${it.connection}\t${it.inter}\t${it.level}\t${it.time}"
                    )
                }
                binding.textLevel.text = "N${it.level}"
                binding.textGrammar.text = it.grammar
                // connection may be null; invisible rather than gone keeps the card's layout fixed
                // when it is missing.
                if (it.connection?.isNotEmpty() == true) {
                    binding.textConnection.show()
                    binding.textConnection.text = it.connection
                } else {
                    binding.textConnection.invisible()
                }
                if (it.inter?.isNotEmpty() == true) {
                    binding.textInter.show()
                    binding.textInter.text = it.inter
                } else {
                    binding.textInter.invisible()
                }
            }, {
            })
        }
        appViewModel.grammarBook.observe(viewLifecycleOwner) {
            this@GrammarFragment.showBook(it)
        }
        // Any change to user info, such as a different account, re-reads the stored book so the
        // plan card matches that user.
        appViewModel.userInfo.observe(viewLifecycleOwner) {
            LogUtil.log("grammar fragment createObserver 收到用户信息")
            this@GrammarFragment.showBook(GrammarBookStore.loadBook())
        }
    }

    override fun initData() {
        val userId = UserSession.getCurrentUserId()
        // The default is a well-formed seven-field record, so the non-null assertion holds when
        // nothing has been cached yet.
        val daily = GrammarBookStore.sp("shared_file_config_other").getString(
            "key_grammar_today_grammar_2$userId",
            "17274c9a\t1\t\uff5e\u306f\uff5e\u3067\u3059\t\u63a5\u7eed\uff1a\u540d\u8bcd1+\u306f\u3001\u540d\u8bcd2+\u3067\u3059\t\u610f\u601d\uff1a...\u662f...\t5\t2020-12-1"
        )!!
        val parts = daily.split("\t")
        // A record that does not split into exactly seven parts is replaced by the same built-in
        // item the default encodes. For example, a six-field record gives the fallback.
        val grammar = if (parts.size != 7) {
            GrammarSearch(
                "1",
                "\uff5e\u306f\uff5e\u3067\u3059",
                "\u63a5\u7eed\uff1a\u540d\u8bcd1+\u306f\u3001\u540d\u8bcd2+\u3067\u3059",
                "\u610f\u601d\uff1a...\u662f...",
                5,
                "2020-12-1"
            ).apply { objectId = "17274c9a" }
        } else {
            GrammarSearch(parts[1], parts[2], parts[3], parts[4], parts[5].toInt(), parts[6]).apply {
                objectId = parts[0]
            }
        }
        // Wrapping the cached item in Success sends it through the same observer path as a network
        // result.
        viewModel.dailyGrammar.value = ResultState.Success(grammar)
        // Pushing the stored book makes the grammarBook observer draw the plan card before any
        // other update.
        appViewModel.grammarBook.value = GrammarBookStore.loadBook()
    }

    override fun initView() {
        binding.textLevel.setOnClick {
            if (levelPopup == null) {
                levelPopup = Balloon.Builder(requireContext()).apply {
                    setHeight(15)
                    setLayout(R.layout.layout_grammar_daily_level)
                    setArrowSize(10)
                    setArrowPosition(0.5f)
                    setPadding(10)
                    setCornerRadius(8f)
                    setArrowOrientation(ArrowOrientation.BOTTOM)
                    // Takes the popup background from the theme's window background so it matches
                    // the screen.
                    setBackgroundColor(this@GrammarFragment.context!!.styledColor(android.R.attr.windowBackground))
                    setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                    setLifecycleOwner(viewLifecycleOwner)
                }.build().apply {
                    // Each option saves its level, refreshes the daily item and closes the popup
                    // through setDailyLevel.
                    getContentView().findViewById<View>(R.id.text_level_n5).setOnClick { setDailyLevel(5) }
                    getContentView().findViewById<View>(R.id.text_level_n4).setOnClick { setDailyLevel(4) }
                    getContentView().findViewById<View>(R.id.text_level_n3).setOnClick { setDailyLevel(3) }
                    getContentView().findViewById<View>(R.id.text_level_n2).setOnClick { setDailyLevel(2) }
                    getContentView().findViewById<View>(R.id.text_level_n1).setOnClick { setDailyLevel(1) }
                }
            }
            binding.textLevel.showAlignBottom(levelPopup!!)
        }
        binding.viewAddPlan.setOnClick {
            navToGrammarBookCategory()
        }
        binding.layoutSearch.setOnClick {
            navToGrammarSearch()
        }
        binding.layoutBook.setOnClick {
            navToGrammarBookCategory()
        }
        binding.buttonBookList.setOnClick {
            navToGrammarBookCategory()
        }
        binding.buttonStudy.setOnClick {
            navToGrammarStudy()
        }
        binding.imageCover.setOnClick {
            navToGrammarBookGrammarList(GrammarBookStore.loadBook())
        }
        binding.layoutCollect.setOnClick {
            navToGrammarUserBook()
        }
        binding.layoutDaily.setOnClick {
             viewModel.currentGrammar?.let { navToGrammarDetail(it, 0) }
        }
        binding.layoutNote.setOnClick {
            navToGrammarNote()
        }
    }

    override fun loadData() {
        // The daily request is driven by viewModel.dailyLevel. Its result reaches the dailyGrammar
        // observer, which overwrites the cached card.
        viewModel.grammarDaily(viewModel.dailyLevel)
    }

    /**
     * An empty objectId means no book is chosen, so the add-plan group is shown instead of the
     * plan details.
     */
    private fun showBook(book: GrammarBook) {
        book.apply {
            if (objectId.isEmpty()){
                binding.groupAdd.show()
                binding.groupPlanDetail.hide()
            } else {
                binding.groupAdd.invisible()
                binding.groupPlanDetail.show()
                binding.textName.text = name.replace("\n", " ")
                binding.imageCover.load(mediaUrl("https://cdn.example" + cover)) {
                    crossfade(true)
                    // Corner radius is 3dp converted to pixels and rounded. At density 2.0 it is
                    // 3*2+0.5 = 6.5, giving 6px.
                    transformations(
                        RoundedCornersTransformation(
                            (3 * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat()
                        )
                    )
                }
                // A positive current is shown one higher, and zero stays zero. For example,
                // current 4 displays 5.
                val count = if (current > 0) current + 1 else current

                binding.textNum.text = "$count/$grammarNum"
                // The float division keeps the fraction before scaling. With count 5 and
                // grammarNum 20 the bar shows 25.
                binding.progressBar.progress = ((count.toFloat() / grammarNum) * 100).toInt()
            }
        }
    }

    /**
     * The label changes at once from level, while the reload passes viewModel.dailyLevel. When the
     * result arrives, its own level replaces the label text.
     */
    private fun setDailyLevel(level: Int) {
        sp("shared_file_config_all").putInt("key_grammar_daily_level", level)
        binding.textLevel.text = "N$level"
        viewModel.grammarDaily(viewModel.dailyLevel)
        levelPopup?.dismiss()
    }
}
