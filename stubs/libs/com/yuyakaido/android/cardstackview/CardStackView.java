// Stand-in for the CardStackView library (com.yuyakaido), which the registry does not serve: only
// the members the app calls, and the listener its layout manager takes.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView laid out by a CardStackLayoutManager. */
public class CardStackView extends RecyclerView {

    public CardStackView(Context context) {
        super(context);
    }

    public CardStackView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Swipes the top card away. */
    public void swipe() {
        ((CardStackLayoutManager) getLayoutManager()).swipe();
    }

    /** Brings back the card swiped last. */
    public void rewind() {
        ((CardStackLayoutManager) getLayoutManager()).rewind();
    }
}
