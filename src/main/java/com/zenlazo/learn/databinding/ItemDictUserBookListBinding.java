/*
 * Binds the item_dict_user_book_list layout's CardView root and eight children to public final
 * fields: one ImageView, three KanaTextView and four TextView instances. inflate turns the layout
 * into a tree and delegates to bind. bind can also wrap a root inflated elsewhere, such as a
 * recycled list row. bind checks ids in a fixed order and throws on the first one missing, so an
 * instance always carries eight found views.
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

public final class ItemDictUserBookListBinding implements ViewBinding {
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
  public final TextView textTone;

  @NonNull
  public final TextView textVoice;

  @NonNull
  public final KanaTextView textWord;

  private ItemDictUserBookListBinding(@NonNull CardView rootView,
      @NonNull ImageView imageCollect, @NonNull TextView textCenter, @NonNull TextView textInter,
      @NonNull KanaTextView textKana, @NonNull KanaTextView textKanji, @NonNull TextView textTone,
      @NonNull TextView textVoice, @NonNull KanaTextView textWord) {
    this.rootView = rootView;
    this.imageCollect = imageCollect;
    this.textCenter = textCenter;
    this.textInter = textInter;
    this.textKana = textKana;
    this.textKanji = textKanji;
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
  public static ItemDictUserBookListBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, giving a detached root with no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictUserBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dict_user_book_list, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it directly; the
    // inflate call itself never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictUserBookListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Eight lookups run in this order, and the first null breaks out with id set to that view.
    // With text_voice and text_word both absent, text_voice is reported. Returning from inside the
    // block is what keeps the throw below from running on success.
    missingId: {
      id = R.id.image_collect;
      ImageView imageCollect = ViewBindings.findChildViewById(rootView, id);
      if (imageCollect == null) {
        break missingId;
      }

      id = R.id.text_center;
      TextView textCenter = ViewBindings.findChildViewById(rootView, id);
      if (textCenter == null) {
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

      id = R.id.text_voice;
      TextView textVoice = ViewBindings.findChildViewById(rootView, id);
      if (textVoice == null) {
        break missingId;
      }

      id = R.id.text_word;
      KanaTextView textWord = ViewBindings.findChildViewById(rootView, id);
      if (textWord == null) {
        break missingId;
      }

      // The cast requires a CardView root; another root type throws ClassCastException.
      return new ItemDictUserBookListBinding((CardView) rootView, imageCollect, textCenter,
          textInter, textKana, textKanji, textTone, textVoice, textWord);
    }
    // getResourceName gives the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
