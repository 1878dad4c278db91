/*
 * Runs a swipeable flash-card review of kana. It starts from the review lists in the
 * activity-scoped KanaViewModel. Cards are loaded through showCards, either directly or after the
 * view model answers a startReview request through reviewListState. The card stack listener drives
 * persistence: a card that leaves the stack forward is saved as learned, and a swiped-back card is
 * restored as unlearned. isBackNavigating is the shared flag that lets the rewind paths suppress
 * that save. Settings changes from appViewModel re-render the deck or rebuild it from cards for
 * which setContainTestType(kana, 1) is false.
 */
package com.zenlazo.learn.app.kana.card

import app.base.BaseVbFragment
import androidx.fragment.app.activityViewModels
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.CardStackListener
import com.zenlazo.learn.app.common.ext.setNavigationOnBackClick
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.kana.KanaViewModel
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.phonics.PhonicsVoicePlayer
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentKanaCardBinding
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.StackFrom
import kana.setContainTestType
import navigation.nav
import viewext.hide
import viewext.setOnClick
import viewext.show
import java.util.Collections

class KanaCardFragment : BaseVbFragment<BaseViewModel, FragmentKanaCardBinding>() {

    // 记录是否正在向后滑动
    var isBackNavigating = false

    // KanaCardAdapter类的实例
    val cardAdapter: KanaCardAdapter by lazy {
        // The adapter is lazy, so it is first built after the init block has assigned settings. It
        // starts with the same settings object that the observer later replaces.
        KanaCardAdapter(ArrayList(), R.layout.item_card).apply {
            this.settings = this@KanaCardFragment.settings
        }
    }

    // 假名读音播放器
    val player: PhonicsVoicePlayer by lazy {
        PhonicsVoicePlayer()
    }

    /**
     * This is always set in init and then replaced by each settingsLiveData emission. The
     * appearedCallback reads it to decide on auto play.
     */
    var settings: KanaCardSettings

    /**
     * The stored preferences are read once, when the fragment is created. Later changes arrive
     * through appInstance.settingsLiveData.
     */
    init {
        val autoPlay = sp("shared_file_config_all").getBoolean("key_kana_card_auto_play", true)
        val showRomaji = sp("shared_file_config_all").getBoolean("key_kana_card_show_romaji", true)
        val showType = sp("shared_file_config_all").getInt("key_kana_card_show_type", KanaCardSettingSheet.DEFAULT_INDEX)
        // The stored disorder value is read but not kept, so the initial settings always carry
        // disorder = false.
        sp("shared_file_config_all").getBoolean("key_kana_card_disorder", false)
        settings = KanaCardSettings(autoPlay, showRomaji, showType, false)
    }

    val kanaViewModel: KanaViewModel by activityViewModels()

    override fun createObserver() = with(binding) {
        appViewModel.settingsLiveData.observe(viewLifecycleOwner) {
            settings = it
            cardAdapter.settings = it
            // This is the index of the card now on top. It equals itemCount once every card has
            // been swiped away.
            val position = (cardStackView.layoutManager as CardStackLayoutManager).topPosition
            LogUtil.log("show position = $position" + "  autoPlay " + it.autoPlay
                    + "  showRomaji " + it.showRomaji + " showType " + it.showType)
            // When the deck is finished, a settings change leaves the success screen as it is.
            if (position == cardAdapter.itemCount) {
                return@observe
            }
            if (it.disorder) {
                // 打乱时只保留未掌握的假名重新显示
                val filterLearnedList = cardAdapter.data.filter { kana ->
                    !setContainTestType(kana, 1)
                }.toMutableList()
                // showCards reshuffles according to the stored preference, not according to
                // it.disorder.
                showCards(filterLearnedList)
            } else {
                cardAdapter.notifyDataSetChanged()
                // Rebinding visible cards with the new settings would otherwise leave the stack at
                // its current top. Scrolling keeps the user on the same card.
                cardStackView.scrollToPosition(position)
                LogUtil.log("scroll to position = $position")
            }
        }
        kanaViewModel.reviewListState.observe(viewLifecycleOwner) { (result, type, cards, message) ->
            buttonReset.isClickable = true
            when (type) {
                // Only review-list answers of type 1 are handled; other types are ignored.
                1 -> {
                    if (result) {
                        showCards(cards)
                    } else {
                        showFragmentToast(message)
                    }
                }
            }
        }
    }

    override fun loadData() = with(kanaViewModel) {
        // With no tuple there is nothing to review, so the screen closes.
        val tuple = kanaTuple.value
        if (tuple != null) {
            if (tuple.memoryCardTotalReviewList.isEmpty()) {
                showFragmentToast("没有可以复习的假名")
                nav().navigateUp()
            } else {
                if (tuple.memoryCardReviewList.isEmpty()) {
                    // The cards arrive asynchronously through the reviewListState observer, which
                    // then calls showCards.
                    startReview(1, tuple.memoryCardTotalReviewList, true)
                } else {
                    showCards(tuple.memoryCardReviewList)
                }
            }
        } else {
            nav().navigateUp()
        }
        Unit
    }

    override fun initView() = with(binding) {
        // Tying the player to the fragment lifecycle lets it react to lifecycle events; playback
        // itself goes through the companion PhonicsVoicePlayer.play.
        lifecycle.addObserver(player)

        toolbar.setNavigationOnBackClick {
            nav().navigateUp()
        }

        imageSetting.setOnClick {
            KanaCardSettingSheet(requireContext()).show()
        }

        val layoutManager = CardStackLayoutManager(
            cardStackView.context,
            CardStackListener(
                swipedCallback = { position ->
                    LogUtil.log("card 恢复未学至数据库" + position)
                    kanaViewModel.restoreUnlearned(cardAdapter.data[position])
                    // 显示复习剩余数量
                    showReviewCount(cardAdapter.itemCount - position)
                },
                cardStackView = cardStackView,
                appearedCallback = { position ->
                    val kana = cardAdapter.data[position]
                    if (settings.autoPlay) {
                        // 切换到下一页之后播放读音
                        PhonicsVoicePlayer.play(kana)
                    }
                },
                disappearedCallback = { position ->
                    LogUtil.log("card disappearedAction $position")
                    // 显示复习剩余数量
                    showReviewCount(cardAdapter.itemCount - position - 1)
                    if (!isBackNavigating) {
                        // Skipped when the disappearance was caused by a rewind, so a card taken
                        // back is not recorded as learned. For example, with 10 cards, card 3
                        // disappearing forward saves it and shows 10 - 3 - 1 = 6 remaining.
                        LogUtil.log("card 保存已学至数据库" + position)
                        kanaViewModel.saveLearned(cardAdapter.data[position])
                    }

                    if (position == cardAdapter.itemCount - 1) {
                        // After the final card leaves forward, a follow-up review list is
                        // requested with false as the third argument. The success panel replaces
                        // the action buttons.
                        if (!isBackNavigating) {
                            kanaViewModel.kanaTuple.value?.apply {
                                // 全部卡片滑动完毕后，显示继续
                                kanaViewModel.startReview(
                                    1, this.memoryCardTotalReviewList, false
                                )
                            }
                            layoutSuccess.show()
                            layoutAction.hide()
                        }
                    }
                    isBackNavigating = false
                }
            )
        )
        layoutManager.run {
            setStackFrom(StackFrom.Top)
            // At most three cards are drawn stacked from the top, and they can be swiped in any
            // direction.
            setVisibleCount(3)
            setDirections(Direction.FREEDOM)
        }
        cardStackView.run {
            this.layoutManager = layoutManager
            adapter = cardAdapter
        }

        // 点击回看
        cardAdapter.setOnItemClickListener { _, _, _ ->
            val layoutManager = cardStackView.layoutManager
            if (layoutManager is CardStackLayoutManager) {
                // Once all cards are gone, topPosition equals itemCount and a click does nothing.
                if (layoutManager.topPosition > cardAdapter.itemCount - 1) {
                    return@setOnItemClickListener
                }
            }
            if (layoutManager is CardStackLayoutManager) {
                // There is no previous card at index 0, so a rewind is only attempted above it.
                // The flag is set first so the resulting disappearance callback skips saving and
                // then clears the flag.
                if (layoutManager.topPosition > 0) {
                    isBackNavigating = true
                    cardStackView.rewind()
                }
            }
        }
        // Child clicks are delivered only for registered ids, so this registration is required for
        // the listener below to fire.
        cardAdapter.addChildClickViewIds(R.id.play_audio)
        cardAdapter.setOnItemChildClickListener { _, view, pos ->
            when (view.id) {
                R.id.play_audio -> {
                    PhonicsVoicePlayer.play(cardAdapter.data[pos])
                }
            }
        }

        // 滑动到下一项卡片
        buttonNext.setOnClick {
            val layoutManager = cardStackView.layoutManager as CardStackLayoutManager
            // A swipe is only triggered while a card is still on top, that is, while topPosition
            // has not reached itemCount.
            if (layoutManager.topPosition <= cardAdapter.itemCount - 1) {
                LogUtil.log("click next")
                cardStackView.swipe()
            }
        }

        // 滑动到上一项卡片
        buttonPrevious.setOnClick {
            val layoutManager = cardStackView.layoutManager as CardStackLayoutManager
            if (layoutManager.topPosition > 0) {
                LogUtil.log("click previous")
                isBackNavigating = true
                cardStackView.rewind()
            }
        }

        // 重新开始复习
        buttonReset.setOnClick {
            // This blocks repeated reset requests until reviewListState answers. If kanaTuple is
            // null, no request is sent.
            buttonReset.isClickable = false
            kanaViewModel.kanaTuple.value?.apply {
                kanaViewModel.startReview(
                    1, this.memoryCardTotalReviewList, true
                )
            }
        }
    }

    fun showCards(list: List<Kana>?) = with(binding) {
        // A null list becomes an empty deck. Copying into a mutable list lets it be shuffled or
        // sorted without touching the caller's list.
        val data = list.orEmpty().toMutableList()
        // 显示复习剩余数量
        showReviewCount(data.size)
        layoutSuccess.hide()
        layoutAction.show()
        // 判断是否需要打乱复习数据
        if (sp("shared_file_config_all").getBoolean("key_kana_card_disorder", false)) {
            // The shuffle follows the stored disorder preference, read again on every call.
            Collections.shuffle(data)
        } else if (data.size > 1) {
            // Otherwise cards are ordered by ascending no; a single card needs no sort.
            data.sortWith(NumberComparator())
        }
        // This replaces the whole adapter list.
        cardAdapter.setList(data)
    }

    /**
     * 显示复习剩余数量
     *
     * @param count 剩余数量
     */
    fun showReviewCount(count: Int) {
        val desc = "需复习 $count"
        binding.textReviewNum.text = desc
    }

    /**
     * Orders kana by their no values with compareValues.
     */
    class NumberComparator<T : Kana> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            return compareValues(o1.no, o2.no)
        }
    }
}
