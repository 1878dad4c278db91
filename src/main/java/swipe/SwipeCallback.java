/*
 * Configures ItemTouchHelper gestures for RecyclerViews with linear or grid layouts. Swiping and
 * long-press dragging stay off until swipeEnabled or dragEnabled is set. Swipes fade the item as
 * it moves. onMove and onSwiped only consume the events: onMove never reorders and onSwiped
 * changes no data.
 */
package swipe;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class SwipeCallback extends ItemTouchHelper.Callback {

  public boolean swipeEnabled = false;
  public boolean dragEnabled = false;

  @Override
  public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    // GridLayoutManager must be checked first because it extends LinearLayoutManager; a grid drags
    // in all four directions and swipes across its scroll axis.
    if (layoutManager instanceof GridLayoutManager) {
      int orientation = ((LinearLayoutManager) layoutManager).getOrientation();

      if (orientation == RecyclerView.HORIZONTAL)
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT,
            ItemTouchHelper.UP | ItemTouchHelper.DOWN);
      else
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT,
            ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    } else if (layoutManager instanceof LinearLayoutManager) {
      int orientation = ((LinearLayoutManager) layoutManager).getOrientation();
      // A linear list drags along its scroll axis and swipes across it; other layout managers
      // allow no movement.
      if (orientation == RecyclerView.HORIZONTAL)
        return makeMovementFlags(ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT,
            ItemTouchHelper.UP | ItemTouchHelper.DOWN);
      else
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN,
            ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    } else
      return makeMovementFlags(0, 0);
  }

  @Override
  public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) { return false; }

  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) { }

  @Override
  public boolean isItemViewSwipeEnabled() {
    return swipeEnabled;
  }

  @Override
  public boolean isLongPressDragEnabled() {
    return dragEnabled;
  }

  @Override
  public void onChildDraw(Canvas canvas, RecyclerView recyclerView,
                          RecyclerView.ViewHolder viewHolder,
                          float dX, float dY, int actionState, boolean isCurrentlyActive) {
    if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
      RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

      float alpha = 1.0f;

      if (layoutManager instanceof LinearLayoutManager) {

        int orientation = ((LinearLayoutManager) layoutManager).getOrientation();

        // Example: in a vertical list a 150 px swipe on a 600 px wide item gives alpha 1 - 150/600
        // = 0.75.
        if (orientation == RecyclerView.VERTICAL)
          alpha = 1 - Math.abs(dX) / (float) viewHolder.itemView.getWidth();
        else if (orientation == RecyclerView.HORIZONTAL)
          alpha = 1 - Math.abs(dY) / (float) viewHolder.itemView.getHeight();
      }

      viewHolder.itemView.setAlpha(alpha);
    }

    // The super call still runs after the alpha is set, for every action state.
    super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
  }

}
