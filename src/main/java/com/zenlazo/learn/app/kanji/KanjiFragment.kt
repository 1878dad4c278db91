/*
 * Shows the kanji home screen: the daily kanji card, its level picker and the current kanji book's
 * progress, plus links to search, study, notes and the user book. The daily kanji comes first from
 * a per-user cache, then from a request for the stored level. Both arrive through kanjiLiveData.
 * The observer keeps the shown kanji in viewModel.kanji and re-caches it. The book card is redrawn
 * from appViewModel.kanjiBook, and from KanjiBookStore whenever user info changes. Picking a level
 * stores it and repeats the daily request.
 */
package com.zenlazo.learn.app.kanji

import app.base.BaseVbFragment
import android.content.res.Resources
import android.view.View
import androidx.navigation.fragment.findNavController
import coil.load
import coil.size.Scale
import coil.transform.RoundedCornersTransformation
import com.google.gson.Gson
import com.zenlazo.learn.R
import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.navToKanjiBookKanjiList
import com.zenlazo.learn.app.common.ext.navToKanjiBookCategory
import com.zenlazo.learn.app.common.ext.navToKanjiUserBook
import com.zenlazo.learn.app.common.ext.navToKanjiDetail
import com.zenlazo.learn.app.common.ext.navToKanjiNote
import com.zenlazo.learn.app.common.ext.navToKanjiSearch
import com.zenlazo.learn.app.common.ext.navToKanjiStudy
import com.zenlazo.learn.app.kanji.common.Kanji
import com.zenlazo.learn.app.kanji.common.KanjiBook
import com.zenlazo.learn.app.kanji.common.KanjiBookStore
import com.zenlazo.learn.app.kanji.common.KanjiSearch
import com.zenlazo.learn.common.ext.parseState
import com.zenlazo.learn.common.ext.putInt
import com.zenlazo.learn.common.ext.putString
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentKanjiBinding
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.skydoves.balloon.showAlignTop
import com.zenlazo.learn.common.ext.request
import viewext.clickNoRepeat
import viewext.hide
import viewext.invisible
import viewext.show
import splitties.resources.styledColor
import app.result.ResultState
/**
 * 功能描述 : 日语汉字模块首页
 */
class KanjiFragment : BaseVbFragment<KanjiViewModel, FragmentKanjiBinding>() {

    /**
     * Built on first use by showLevelPopup and reused after that, so the level click handlers are
     * attached only once.
     */
    private var balloon: Balloon? = null

    override fun initView() {
        val kanjiToolbar = binding.toolbar
        kanjiToolbar.setNavigationOnBackClick {
            findNavController().navigateUp()
        }
        //每日汉字模块
        binding.textLevel.clickNoRepeat {
            showLevelPopup()
        }
        binding.viewAddPlan.clickNoRepeat {
            navToKanjiBookCategory()
        }
        binding.layoutSearch.clickNoRepeat {
            navToKanjiSearch()
        }
        binding.layoutBook.clickNoRepeat {
            navToKanjiBookCategory()
        }
        binding.buttonBookList.clickNoRepeat {
            navToKanjiBookCategory()
        }
        binding.buttonStudy.clickNoRepeat {
            navToKanjiStudy()
        }
        binding.imageCover.clickNoRepeat {
            // Reads the book from KanjiBookStore at click time, so the list opens for the book
            // stored now, not for the one last drawn.
            navToKanjiBookKanjiList(KanjiBookStore.getKanjiBook())
        }
        binding.layoutCollect.clickNoRepeat {
            navToKanjiUserBook()
        }
        binding.layoutDaily.clickNoRepeat {
            // Does nothing until the observer has set viewModel.kanji; the detail screen gets only
            // the character, an empty second field and 0.
            viewModel.kanji?.let { dailyKanji ->
                navToKanjiDetail(KanjiSearch(dailyKanji.kanji, ""), 0)
            }
        }
        binding.layoutNote.clickNoRepeat {
            navToKanjiNote()
        }
    }

    override fun initData() {
        // 读取缓存的每日汉字，解析失败时使用空汉字
        val json = KanjiBookStore.sp("shared_file_config_other").getString(
            "key_kanji_today_kanji_2" + UserSession.getCurrentUserId(),
            "{\"objectId\":\"a45c53d5\",\"kanji\":\"\u672c\",\"hans\":\"\u672c\",\"hant\":\"\u672c\",\"level\":5,\"grade\":10,\"ranking\":10,\"stroke\":\"5\",\"jouyou\":0,\"single\":[{\"objectId\":\"b86493c3\",\"reading\":\"\u30db\u30f3\",\"examples\":[{\"objectId\":\"01903f2a\",\"word\":\"\u672c\u8cea\",\"kana\":\"\u307b\u3093\u3057\u3064\",\"ood\":false,\"sword\":\"\u672c-\u8cea\",\"skana\":\"\u307b\u3093-\u3057\u3064\"},{\"objectId\":\"5f80f9e9\",\"word\":\"\u672c\u6765\",\"kana\":\"\u307b\u3093\u3089\u3044\",\"ood\":false,\"sword\":\"\u672c-\u6765\",\"skana\":\"\u307b\u3093-\u3089\u3044\"},{\"objectId\":\"26b6a3ab\",\"word\":\"\u8cc7\u672c\",\"kana\":\"\u3057\u307b\u3093\",\"ood\":false,\"sword\":\"\u8cc7-\u672c\",\"skana\":\"\u3057-\u307b\u3093\"}]},{\"objectId\":\"802258be\",\"reading\":\"\u3082\u3068\",\"examples\":[{\"objectId\":\"e5336101\",\"word\":\"\u672c\",\"kana\":\"\u3082\u3068\",\"ood\":false,\"sword\":\"\u672c\",\"skana\":\"\u3082\u3068\"}]}]}"
        )
        // The fallback Kanji has an empty objectId, so the observer below shows it but never
        // writes it back to the cache.
        val dailyKanji = Gson().fromJson(json, Kanji::class.java)
            ?: Kanji("", "", "", 0, 0, 0, "", 0, ArrayList())
        // Setting the value directly lets the cached or default kanji show before the network
        // result replaces it through the same observer.
        viewModel.kanjiLiveData.value = ResultState.Success(dailyKanji)
        appViewModel.kanjiBook.value = KanjiBookStore.getKanjiBook()
    }

    override fun createObserver() {
        // The error branch is empty, so a failed request leaves the last shown kanji and the cache
        // unchanged.
        viewModel.kanjiLiveData.observe(viewLifecycleOwner) { resultState ->
            parseState(resultState, { dailyKanji ->
                viewModel.kanji = dailyKanji
                // Only a kanji with both an id and a character overwrites the per-user cache,
                // which keeps the empty fallback from replacing a good entry.
                if (dailyKanji.objectId.isNotEmpty() && dailyKanji.kanji.isNotEmpty()) {
                    KanjiBookStore.sp("shared_file_config_other").putString(
                        "key_kanji_today_kanji_2" + UserSession.getCurrentUserId(),
                        Gson().toJson(dailyKanji, Kanji::class.java)
                    )
                }
                binding.apply {
                    // For example, level 3 shows as "N3".
                    textLevel.text = "N${dailyKanji.level}"
                    textHans.text = dailyKanji.hans
                    textHant.text = dailyKanji.hant
                    textKanji.text = dailyKanji.kanji
                }
            }, {
            })
        }
        appViewModel.kanjiBook.observe(viewLifecycleOwner) { book ->
            bindBook(book)
        }
        // The userInfo value itself is unused; a user change only rebinds the book read fresh from
        // KanjiBookStore.
        appViewModel.userInfo.observe(viewLifecycleOwner) { userInfo ->
            LogUtil.log("kanji fragment createObserver 收到用户信息")
            bindBook(KanjiBookStore.getKanjiBook())
        }
    }

    override fun loadData() {
        // Defaults to level 5 when no level has been chosen yet.
        val level = sp("shared_file_config_all").getInt("key_kanji_daily_level", 5)
        // The result goes into kanjiLiveData, so it takes the same observer path as the cached
        // value.
        viewModel.request({ viewModel.kanjiDaily(level) }, viewModel.kanjiLiveData)
    }

    private fun showLevelPopup(){
        if (balloon == null) {
            val builder = Balloon.Builder(requireContext())
            builder.setLayout(R.layout.popup_layout_level_lists)
            builder.setArrowSize(10)
            builder.setArrowOrientation(ArrowOrientation.BOTTOM)
            builder.setArrowPosition(0.5f)
            builder.setWidth(BalloonSizeSpec.WRAP)
            builder.setHeight(BalloonSizeSpec.WRAP)
            builder.setDismissWhenTouchOutside(true)
            builder.setBackgroundColor(context!!.styledColor(android.R.attr.windowBackground))
            builder.setBalloonAnimation(BalloonAnimation.OVERSHOOT)
            // Tied to the view lifecycle, so the popup's lifecycle follows the fragment's view.
            builder.setLifecycleOwner(viewLifecycleOwner)
            balloon = builder.build().apply {
                // The five rows give levels 5 to 1; each one calls applyDailyLevel with its
                // number.
                getContentView().findViewById<View>(R.id.level_5).clickNoRepeat { applyDailyLevel(5) }
                getContentView().findViewById<View>(R.id.level_4).clickNoRepeat { applyDailyLevel(4) }
                getContentView().findViewById<View>(R.id.level_3).clickNoRepeat { applyDailyLevel(3) }
                getContentView().findViewById<View>(R.id.level_2).clickNoRepeat { applyDailyLevel(2) }
                getContentView().findViewById<View>(R.id.level_1).clickNoRepeat { applyDailyLevel(1) }
            }
        }
        // The popup sits above the level label, with its arrow pointing down at it.
        binding.textLevel.showAlignTop(balloon!!)
    }

    /**
     * Stores the level first, so loadData reads the new value when it builds the request.
     */
    private fun applyDailyLevel(level: Int){
        sp("shared_file_config_all").putInt("key_kanji_daily_level", level)
        // Updates the label at once instead of waiting for the new kanji to arrive.
        binding.textLevel.text = "N${level}"
        loadData()
        balloon?.dismiss()
    }

    companion object{

        /**
         * Written as an extension on KanjiFragment so it can use binding; every caller passes a
         * book taken from appViewModel or KanjiBookStore.
         */
        private fun KanjiFragment.bindBook(book: KanjiBook){
            // An empty objectId means no book is chosen, so only the add-plan group is shown.
            if (book.objectId.isEmpty()) {
                binding.groupAdd.show()
                binding.groupPlanDetail.hide()
            } else {
                // The add group becomes invisible rather than hidden, so it still takes up its
                // layout space under the plan details.
                binding.groupAdd.invisible()
                binding.groupPlanDetail.show()
                binding.textName.text = book.name.replace("\n", " ")
                // Turns 3dp into whole pixels, rounded to the nearest: at density 2.75 this is
                // 8.25 + 0.5 = 8.75, then 8, giving a radius of 8f.
                val radius = (3f * Resources.getSystem().displayMetrics.density + 0.5f).toInt().toFloat()
                binding.imageCover.load("https://cdn.example${book.cover}") {
                    scale(Scale.FILL)
                    transformations(RoundedCornersTransformation(radius, radius, radius, radius))
                }
                // Above zero the stored position is shown one higher; for example, 9 of 20 shows
                // as 10/20, while 0 stays 0/20.
                val current = if (book.current > 0) book.current + 1 else book.current
                binding.textNum.text = "$current/${book.num}"
                // Uses the same adjusted count as the text: 10 of 20 gives 10 / 20 * 100 = 50.
                binding.progressBar.progress = (current.toFloat() / book.num * 100).toInt()
            }
        }
    }
}
