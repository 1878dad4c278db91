/*
 * Binds the item_listening layout: a RelativeLayout root with five TextViews for duration, tag,
 * time, title and word number. The inflate overloads inflate that layout without letting the
 * inflater attach it, optionally add it to a parent, and pass the root to bind. bind resolves the
 * five views in order and builds an immutable holder. If any view is absent, bind throws a
 * NullPointerException naming it, and no binding is created.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;

public final class ItemListeningBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The ID names carry an item_article prefix even though the layout is item_listening; bind looks
   * them up under those exact names.
   */
  @NonNull
  public final TextView itemArticleTxtDuration;

  @NonNull
  public final TextView itemArticleTxtTag;

  @NonNull
  public final TextView itemArticleTxtTime;

  @NonNull
  public final TextView itemArticleTxtTitle;

  @NonNull
  public final TextView itemArticleTxtWordNum;

  private ItemListeningBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemArticleTxtDuration, @NonNull TextView itemArticleTxtTag,
      @NonNull TextView itemArticleTxtTime, @NonNull TextView itemArticleTxtTitle,
      @NonNull TextView itemArticleTxtWordNum) {
    this.rootView = rootView;
    this.itemArticleTxtDuration = itemArticleTxtDuration;
    this.itemArticleTxtTag = itemArticleTxtTag;
    this.itemArticleTxtTime = itemArticleTxtTime;
    this.itemArticleTxtTitle = itemArticleTxtTitle;
    this.itemArticleTxtWordNum = itemArticleTxtWordNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListeningBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching; the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListeningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the layout's root, which is what bind expects
    // to receive.
    View root = inflater.inflate(R.layout.item_listening, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListeningBinding bind(@NonNull View rootView) {
    int id;
    // The lookups share one exit: any null result breaks out with id still set to that lookup's
    // ID. For example, a missing title view leaves id at R.id.item_article_txt_title after
    // duration, tag and time were found.
    missingId: {
      id = R.id.item_article_txt_duration;
      // The generic return type is inferred from the TextView variable, so a view with this ID of
      // an unrelated class throws ClassCastException rather than returning null.
      TextView itemArticleTxtDuration = ViewBindings.findChildViewById(rootView, id);
      if (itemArticleTxtDuration == null) {
        break missingId;
      }

      id = R.id.item_article_txt_tag;
      TextView itemArticleTxtTag = ViewBindings.findChildViewById(rootView, id);
      if (itemArticleTxtTag == null) {
        break missingId;
      }

      id = R.id.item_article_txt_time;
      TextView itemArticleTxtTime = ViewBindings.findChildViewById(rootView, id);
      if (itemArticleTxtTime == null) {
        break missingId;
      }

      id = R.id.item_article_txt_title;
      TextView itemArticleTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemArticleTxtTitle == null) {
        break missingId;
      }

      id = R.id.item_article_txt_word_num;
      TextView itemArticleTxtWordNum = ViewBindings.findChildViewById(rootView, id);
      if (itemArticleTxtWordNum == null) {
        break missingId;
      }

      // Only reached when all five lookups succeed; the root cast fails with ClassCastException if
      // the root is not a RelativeLayout.
      return new ItemListeningBinding((RelativeLayout) rootView, itemArticleTxtDuration,
          itemArticleTxtTag, itemArticleTxtTime, itemArticleTxtTitle, itemArticleTxtWordNum);
    }
    // getResourceName maps the integer ID back to its package:type/entry name so the message
    // identifies which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
