package com.zenlazo.learn.app.common.ext

import cardstack.CardStackEvents
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackView

/**
 * 卡片堆叠监听器（CardStackView）
 */
class CardStackListener(
    private val swipedCallback: (Int) -> Unit,
    private val cardStackView: CardStackView,
    private val appearedCallback: (Int) -> Unit,
    private val disappearedCallback: (Int) -> Unit
) : CardStackEvents {
    override fun onCardAppeared(position: Int) = appearedCallback(position)
    override fun onCardDisappeared(position: Int) = disappearedCallback(position)
    override fun onCardSwiped() {
        // The cast throws unless the view's layout manager is a CardStackLayoutManager.
        val layoutManager = cardStackView.layoutManager as CardStackLayoutManager
        // Reports the manager's topPosition at swipe time, since the swipe event itself carries no
        // position.
        swipedCallback(layoutManager.topPosition)
    }
}
