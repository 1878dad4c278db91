/*
 * Adapts the card stack library's listener to plain position callbacks: appear and disappear
 * events pass the card's position through, a swipe reports the layout manager's top position, and
 * drag, rewind and cancel events do nothing.
 */
package com.zenlazo.learn.app.common.ext

import android.view.View
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackView
import com.yuyakaido.android.cardstackview.Direction

/**
 * 卡片堆叠监听器（CardStackView）
 */
class CardStackListener(
    private val swipedCallback: (Int) -> Unit,
    private val cardStackView: CardStackView,
    private val appearedCallback: (Int) -> Unit,
    private val disappearedCallback: (Int) -> Unit
) : com.yuyakaido.android.cardstackview.CardStackListener {
    override fun onCardAppeared(view: View, position: Int) = appearedCallback(position)
    override fun onCardDisappeared(view: View, position: Int) = disappearedCallback(position)
    override fun onCardDragging(direction: Direction, ratio: Float) {}
    override fun onCardRewound() {}
    override fun onCardCanceled() {}
    override fun onCardSwiped(direction: Direction) {
        // The cast throws unless the view was given a CardStackLayoutManager, and the swipe
        // direction itself is not passed on.
        val layoutManager = cardStackView.layoutManager as CardStackLayoutManager
        swipedCallback(layoutManager.topPosition)
    }
}
