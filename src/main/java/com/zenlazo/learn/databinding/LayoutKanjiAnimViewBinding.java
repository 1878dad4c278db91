/*
 * Gives typed, final access to the RelativeLayout root of layout_kanji_anim_view and its three
 * children: a KanaTextView, a TextView and a WebView. Both inflate overloads create the layout and
 * delegate to bind. bind requires all three ids to be found and otherwise throws, naming the first
 * id that is missing.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;

public final class LayoutKanjiAnimViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final KanaTextView kanjiAnimTxtKanji;

  @NonNull
  public final TextView kanjiAnimViewMask;

  /**
   * bind only stores this reference and applies no WebView settings, so any setup is left to the
   * code that uses the binding.
   */
  @NonNull
  public final WebView kanjiAnimViewWebview;

  private LayoutKanjiAnimViewBinding(@NonNull RelativeLayout rootView,
      @NonNull KanaTextView kanjiAnimTxtKanji, @NonNull TextView kanjiAnimViewMask,
      @NonNull WebView kanjiAnimViewWebview) {
    this.rootView = rootView;
    this.kanjiAnimTxtKanji = kanjiAnimTxtKanji;
    this.kanjiAnimViewMask = kanjiAnimViewMask;
    this.kanjiAnimViewWebview = kanjiAnimViewWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKanjiAnimViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKanjiAnimViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root rather than the parent;
    // attaching, which needs a non-null parent, is done by addView.
    View root = inflater.inflate(R.layout.layout_kanji_anim_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKanjiAnimViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // If kanjiAnim_txt_kanji is missing, the block is left at once and neither later view is
    // searched for, so the message names only that first id.
    missingId: {
      id = R.id.kanjiAnim_txt_kanji;
      KanaTextView kanjiAnimTxtKanji = ViewBindings.findChildViewById(rootView, id);
      if (kanjiAnimTxtKanji == null) {
        break missingId;
      }

      id = R.id.kanjiAnim_view_mask;
      TextView kanjiAnimViewMask = ViewBindings.findChildViewById(rootView, id);
      if (kanjiAnimViewMask == null) {
        break missingId;
      }

      id = R.id.kanjiAnim_view_webview;
      WebView kanjiAnimViewWebview = ViewBindings.findChildViewById(rootView, id);
      if (kanjiAnimViewWebview == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless rootView is a RelativeLayout.
      return new LayoutKanjiAnimViewBinding((RelativeLayout) rootView, kanjiAnimTxtKanji,
          kanjiAnimViewMask, kanjiAnimViewWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
