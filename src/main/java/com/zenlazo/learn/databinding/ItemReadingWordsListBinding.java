/*
 * Binds the item_reading_words_list layout: a CardView holding a selection checkbox and five text
 * views for one word entry. inflate creates the tree and passes it to bind. bind resolves
 * chk_selected first and then the text views, throwing a NullPointerException with the resource
 * name of the first one absent. A returned binding has every field set, so callers can read or
 * write chkSelected and the text views without null checks.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;

public final class ItemReadingWordsListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Set once in bind, like every view field here; because the field is final, the same checkbox
   * stays with this binding for its whole life.
   */
  @NonNull
  public final AppCompatCheckBox chkSelected;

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

  private ItemReadingWordsListBinding(@NonNull CardView rootView,
      @NonNull AppCompatCheckBox chkSelected, @NonNull TextView textInter,
      @NonNull KanaTextView textKana, @NonNull KanaTextView textKanji, @NonNull TextView textTone,
      @NonNull KanaTextView textWord) {
    this.rootView = rootView;
    this.chkSelected = chkSelected;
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
  public static ItemReadingWordsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadingWordsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here; addView below does the attaching,
    // so passing true with a null parent fails with a NullPointerException.
    View root = inflater.inflate(R.layout.item_reading_words_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadingWordsListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error below.
    int id;
    missingId: {
      // chk_selected is checked first, so if it and any text view are both absent, the error names
      // chk_selected.
      id = R.id.chk_selected;
      AppCompatCheckBox chkSelected = ViewBindings.findChildViewById(rootView, id);
      if (chkSelected == null) {
        break missingId;
      }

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

      // The root must be a CardView; a root of another class throws ClassCastException even when
      // all six children are found.
      return new ItemReadingWordsListBinding((CardView) rootView, chkSelected, textInter, textKana,
          textKanji, textTone, textWord);
    }
    // For a missing text_word, for example, the five earlier lookups succeed, id ends as
    // R.id.text_word, and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
