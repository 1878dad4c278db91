/*
 * Binds the item_dict_search layout's CardView root and five child views to public final fields:
 * three KanaTextView and two plain TextView. inflate builds the tree from the layout and hands the
 * root to bind, and bind may also be given a root inflated elsewhere. bind looks up each id in a
 * fixed order and throws on the first one absent, naming it. The constructor is therefore reached
 * only when all five views are found.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;

public final class ItemDictSearchBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView textInter;

  @NonNull
  public final KanaTextView textKana;

  @NonNull
  public final KanaTextView textKanji;

  @NonNull
  public final TextView textTone;

  @NonNull
  public final KanaTextView textWord;

  private ItemDictSearchBinding(@NonNull CardView rootView, @NonNull TextView textInter,
      @NonNull KanaTextView textKana, @NonNull KanaTextView textKanji,
      @NonNull TextView textTone, @NonNull KanaTextView textWord) {
    this.rootView = rootView;
    this.textInter = textInter;
    this.textKana = textKana;
    this.textKanji = textKanji;
    this.textTone = textTone;
    this.textWord = textWord;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to derive layout params from, so the root
    // has none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dict_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictSearchBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the missing view's id.
    // If text_kana and text_tone were both absent, text_kana would be reported.
    missingId: {
      id = R.id.text_inter;
      TextView textInter = ViewBindings.findChildViewById(rootView, id);
      if (textInter == null) {
        break missingId;
      }

      id = R.id.text_kana;
      KanaTextView textKana = ViewBindings.findChildViewById(rootView, id);
      if (textKana == null) {
        break missingId;
      }

      id = R.id.text_kanji;
      KanaTextView textKanji = ViewBindings.findChildViewById(rootView, id);
      if (textKanji == null) {
        break missingId;
      }

      id = R.id.text_tone;
      TextView textTone = ViewBindings.findChildViewById(rootView, id);
      if (textTone == null) {
        break missingId;
      }

      id = R.id.text_word;
      KanaTextView textWord = ViewBindings.findChildViewById(rootView, id);
      if (textWord == null) {
        break missingId;
      }

      return new ItemDictSearchBinding((CardView) rootView, textInter, textKana, textKanji,
          textTone, textWord);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
