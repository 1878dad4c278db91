// Stand-in for the CardStackView library (com.yuyakaido), which the registry does not serve: only
// the members the app calls, and the listener its layout manager takes.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Lays out the cards from topPosition on as a stack: the top card drawn last, each card under it
 * a little smaller and shifted towards stackFrom. Swiping moves topPosition on; rewinding back.
 * The card that comes on top is announced to the listener once it is laid out.
 */
public class CardStackLayoutManager extends RecyclerView.LayoutManager {

    private static final float SCALE_STEP = 0.05f;
    private static final float SHIFT_DP = 8f;

    private final Context context;
    private final CardStackListener listener;
    private StackFrom stackFrom = StackFrom.None;
    private int visibleCount = 3;
    private List<Direction> directions = Direction.FREEDOM;
    private int topPosition;
    private boolean announceTop = true;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setStackFrom(StackFrom stackFrom) {
        this.stackFrom = stackFrom;
    }

    public void setVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
    }

    /** The directions a card may be swiped in; swipe() uses the first. */
    public void setDirections(List<Direction> directions) {
        this.directions = directions;
    }

    public int getTopPosition() {
        return topPosition;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        float shift = SHIFT_DP * context.getResources().getDisplayMetrics().density;
        int last = Math.min(topPosition + visibleCount, state.getItemCount()) - 1;
        for (int position = last; position >= topPosition; position--) {
            View card = recycler.getViewForPosition(position);
            addView(card);
            measureChildWithMargins(card, 0, 0);
            layoutDecoratedWithMargins(card, getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            int depth = position - topPosition;
            card.setScaleX(1f - SCALE_STEP * depth);
            card.setScaleY(1f - SCALE_STEP * depth);
            card.setTranslationY(stackFrom == StackFrom.Top ? -shift * depth : stackFrom == StackFrom.Bottom ? shift * depth : 0f);
        }
        if (announceTop && topPosition < state.getItemCount()) {
            announceTop = false;
            listener.onCardAppeared(findViewByPosition(topPosition), topPosition);
        }
    }

    @Override
    public void scrollToPosition(int position) {
        topPosition = position;
        announceTop = true;
        requestLayout();
    }

    /**
     * There is no swipe animation and no touch dragging, so onCardDragging and onCardCanceled are
     * never called, unlike the library.
     */
    void swipe() {
        if (topPosition >= getItemCount()) {
            return;
        }
        listener.onCardDisappeared(findViewByPosition(topPosition), topPosition);
        topPosition++;
        announceTop = true;
        requestLayout();
        // The first allowed direction is reported, whereas the library reports the direction the
        // card actually left in.
        listener.onCardSwiped(directions.get(0));
    }

    void rewind() {
        if (topPosition == 0) {
            return;
        }
        topPosition--;
        announceTop = true;
        requestLayout();
        listener.onCardRewound();
    }
}
