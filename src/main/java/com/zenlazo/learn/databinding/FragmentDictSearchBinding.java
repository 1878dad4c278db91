/*
 * Binds the fragment_dict_search layout, whose root is a RelativeLayout, to typed fields for the
 * search box, the clear buttons, the history header, the two lists and the toolbar. inflate builds
 * the tree and passes its root to bind, which resolves each child by id and either returns a
 * complete instance or throws naming the first id it could not find. getRoot returns that same
 * RelativeLayout.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaEditText;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentDictSearchBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout to match the cast in bind; getRoot narrows ViewBinding's View return
   * type to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final KanaEditText editSearch;

  @NonNull
  public final ImageView imageClear;

  @NonNull
  public final AppCompatImageButton imageHistoryClear;

  @NonNull
  public final RelativeLayout layoutHistoryTitle;

  /**
   * Bound as SwipeRecyclerView, so the view carrying R.id.recycler in this layout must be of that
   * class or a subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final SwipeRecyclerView recycler;

  @NonNull
  public final RecyclerView recyclerHistory;

  @NonNull
  public final TextView textHistoryTitle;

  @NonNull
  public final TextView textSearchLang;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * Reachable only from bind, which passes views it has already null-checked.
   */
  private FragmentDictSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull KanaEditText editSearch, @NonNull ImageView imageClear,
      @NonNull AppCompatImageButton imageHistoryClear, @NonNull RelativeLayout layoutHistoryTitle,
      @NonNull SwipeRecyclerView recycler, @NonNull RecyclerView recyclerHistory,
      @NonNull TextView textHistoryTitle, @NonNull TextView textSearchLang,
      @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.imageClear = imageClear;
    this.imageHistoryClear = imageHistoryClear;
    this.layoutHistoryTitle = layoutHistoryTitle;
    this.recycler = recycler;
    this.recyclerHistory = recyclerHistory;
    this.textHistoryTitle = textHistoryTitle;
    this.textSearchLang = textSearchLang;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDictSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no LayoutParams until the caller places
    // it in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDictSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root; the optional
    // addView below does the attaching, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dict_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDictSearchBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // A null lookup breaks out of this block to the throw, leaving id at the failed lookup; if
    // recycler and toolbar are both missing, recycler is reported because it is looked up fifth
    // and toolbar ninth.
    missingId: {
      id = R.id.editSearch;
      // Only descendants of rootView are searched, so a view with this id elsewhere in the window
      // does not satisfy the lookup.
      KanaEditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.imageClear;
      ImageView imageClear = ViewBindings.findChildViewById(rootView, id);
      if (imageClear == null) {
        break missingId;
      }

      id = R.id.imageHistoryClear;
      AppCompatImageButton imageHistoryClear = ViewBindings.findChildViewById(rootView, id);
      if (imageHistoryClear == null) {
        break missingId;
      }

      id = R.id.layoutHistoryTitle;
      RelativeLayout layoutHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistoryTitle == null) {
        break missingId;
      }

      id = R.id.recycler;
      SwipeRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recyclerHistory;
      RecyclerView recyclerHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerHistory == null) {
        break missingId;
      }

      id = R.id.textHistoryTitle;
      TextView textHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (textHistoryTitle == null) {
        break missingId;
      }

      id = R.id.textSearchLang;
      TextView textSearchLang = ViewBindings.findChildViewById(rootView, id);
      if (textSearchLang == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; this cast runs only once all nine children have been
      // found.
      return new FragmentDictSearchBinding((RelativeLayout) rootView, editSearch, imageClear,
          imageHistoryClear, layoutHistoryTitle, recycler, recyclerHistory, textHistoryTitle,
          textSearchLang, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
