/*
 * Binds a CardView-rooted note list layout to its nine required children: an ImageView, five
 * TextViews and three KanaTextViews. Inflating through either overload ends in bind, which can
 * also be called on an existing view. bind searches for the children in a fixed order, stopping at
 * the first that is absent. It either returns a binding with all ten fields non-null or throws,
 * naming the first missing id.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;

public final class ItemDictWordNoteListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageCollect;

  @NonNull
  public final TextView textCenter;

  @NonNull
  public final TextView textInter;

  @NonNull
  public final KanaTextView textKana;

  @NonNull
  public final KanaTextView textKanji;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final TextView textTone;

  @NonNull
  public final TextView textVoice;

  @NonNull
  public final KanaTextView textWord;

  private ItemDictWordNoteListBinding(@NonNull CardView rootView,
      @NonNull ImageView imageCollect, @NonNull TextView textCenter, @NonNull TextView textInter,
      @NonNull KanaTextView textKana, @NonNull KanaTextView textKanji, @NonNull TextView textNote,
      @NonNull TextView textTone, @NonNull TextView textVoice, @NonNull KanaTextView textWord) {
    this.rootView = rootView;
    this.imageCollect = imageCollect;
    this.textCenter = textCenter;
    this.textInter = textInter;
    this.textKana = textKana;
    this.textKanji = textKanji;
    this.textNote = textNote;
    this.textTone = textTone;
    this.textVoice = textVoice;
    this.textWord = textWord;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictWordNoteListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is inflated detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictWordNoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not passed to the inflater, and the view is attached below
    // with addView instead. That call requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_dict_word_note_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictWordNoteListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The nine lookups run in this order, each first setting id. A break therefore leaves id on
    // the first missing view, and none of the later ones are searched. For example, if
    // imageCollect, textCenter and textInter are found but textKana is not, id is R.id.textKana
    // when the break leaves this block.
    missingId: {
      id = R.id.imageCollect;
      ImageView imageCollect = ViewBindings.findChildViewById(rootView, id);
      if (imageCollect == null) {
        break missingId;
      }

      id = R.id.textCenter;
      TextView textCenter = ViewBindings.findChildViewById(rootView, id);
      if (textCenter == null) {
        break missingId;
      }

      id = R.id.textInter;
      TextView textInter = ViewBindings.findChildViewById(rootView, id);
      if (textInter == null) {
        break missingId;
      }

      id = R.id.textKana;
      KanaTextView textKana = ViewBindings.findChildViewById(rootView, id);
      if (textKana == null) {
        break missingId;
      }

      id = R.id.textKanji;
      KanaTextView textKanji = ViewBindings.findChildViewById(rootView, id);
      if (textKanji == null) {
        break missingId;
      }

      id = R.id.textNote;
      TextView textNote = ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      id = R.id.textTone;
      TextView textTone = ViewBindings.findChildViewById(rootView, id);
      if (textTone == null) {
        break missingId;
      }

      id = R.id.textVoice;
      TextView textVoice = ViewBindings.findChildViewById(rootView, id);
      if (textVoice == null) {
        break missingId;
      }

      id = R.id.textWord;
      KanaTextView textWord = ViewBindings.findChildViewById(rootView, id);
      if (textWord == null) {
        break missingId;
      }

      // The root must be a CardView, otherwise this cast throws ClassCastException after all nine
      // child lookups have already succeeded.
      return new ItemDictWordNoteListBinding((CardView) rootView, imageCollect, textCenter,
          textInter, textKana, textKanji, textNote, textTone, textVoice, textWord);
    }
    // getResourceName converts the failing numeric id into its resource name, so the
    // NullPointerException message identifies which layout child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
