/*
 * ItemTouchHelper that creates its own SwipeCallback and exposes it, so callers can toggle swipe
 * and drag after construction.
 */
package swipe;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;

public final class SwipeTouchHelper extends ItemTouchHelper {

  public final SwipeCallback callback;

  public SwipeTouchHelper() {
    this(new SwipeCallback());
  }

  private SwipeTouchHelper(@NonNull SwipeCallback callback) {
    super(callback);
    this.callback = callback;
  }

}
