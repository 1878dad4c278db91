/*
 * Holds four views of the reading detail layout: two ImageViews, a RecyclerView and the toolbar.
 * inflate builds the layout and passes the root to bind. bind looks up each id in order and
 * constructs the binding only when all four exist, throwing NullPointerException that names the
 * first missing id otherwise.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

/**
 * Binding for fragment_reading_detail: the toolbar with its settings and word-list buttons, and the article list.
 */
public final class FragmentReadingDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both icons are plain ImageViews; only their ids tell them apart in bind.
   */
  @NonNull
  public final ImageView imageSetting;

  @NonNull
  public final ImageView imageWordList;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * Private, so callers must go through bind, which guarantees that every argument is non-null.
   */
  private FragmentReadingDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageSetting, @NonNull ImageView imageWordList, @NonNull RecyclerView recycler, @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.imageSetting = imageSetting;
    this.imageWordList = imageWordList;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReadingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReadingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so that bind receives the layout root rather than the parent;
    // addView runs only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reading_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReadingDetailBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.image_setting;
      ImageView imageSetting = ViewBindings.findChildViewById(rootView, id);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.image_word_list;
      ImageView imageWordList = ViewBindings.findChildViewById(rootView, id);
      if (imageWordList == null) {
        break missingId;
      }

      // This is a plain RecyclerView, unlike the SwipeRecyclerView that the reading list layout
      // binds under the same id.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails at this cast even though all four
      // lookups passed.
      return new FragmentReadingDetailBinding((LinearLayout) rootView, imageSetting, imageWordList, recycler, toolbar);
    }
    // For example, with image_word_list absent, image_setting is found, id becomes
    // R.id.image_word_list, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
