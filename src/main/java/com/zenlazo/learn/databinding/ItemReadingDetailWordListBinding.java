/*
 * Wraps the item_reading_detail_word_list layout so callers reach its five child views through
 * typed fields instead of repeated id lookups. Either inflate overload builds the view tree and
 * hands it to bind. bind resolves each required child in a fixed order and either returns a
 * binding or throws an error naming the first id it could not find. bind can also be called on a
 * tree inflated elsewhere, and because the private constructor sets every field once, a returned
 * binding never holds a null view.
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
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;

public final class ItemReadingDetailWordListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  private ItemReadingDetailWordListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textInter, @NonNull KanaTextView textKana, @NonNull KanaTextView textKanji,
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadingDetailWordListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container, and the
    // root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadingDetailWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only to build layout parameters; attaching
    // happens separately below, so a true attachToParent needs a non-null parent or addView
    // throws.
    View root = inflater.inflate(R.layout.item_reading_detail_word_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadingDetailWordListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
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

      // The cast assumes the layout's root is a RelativeLayout; any other root type fails here
      // with ClassCastException instead of the missing-view error.
      return new ItemReadingDetailWordListBinding((RelativeLayout) rootView, textInter, textKana,
          textKanji, textTone, textWord);
    }
    // id still holds the last id tried, so if text_kanji is absent the message ends in the
    // resource name id/text_kanji.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
