/*
 * Gives typed, final access to the four TextView children of layout_kana_transform_type and to its
 * LinearLayout root. The inflate overloads create the layout and pass its root to bind. bind finds
 * the four views by id in turn and builds the binding only when all exist; otherwise it throws
 * with the resource name of the first missing id.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;

public final class LayoutKanaTransformTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textHiraganaKatakana;

  @NonNull
  public final TextView textHiraganaRomaji;

  @NonNull
  public final TextView textKatakanaHiragana;

  @NonNull
  public final TextView textKatakanaRomaji;

  private LayoutKanaTransformTypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textHiraganaKatakana, @NonNull TextView textHiraganaRomaji,
      @NonNull TextView textKatakanaHiragana, @NonNull TextView textKatakanaRomaji) {
    this.rootView = rootView;
    this.textHiraganaKatakana = textHiraganaKatakana;
    this.textHiraganaRomaji = textHiraganaRomaji;
    this.textKatakanaHiragana = textKatakanaHiragana;
    this.textKatakanaRomaji = textKatakanaRomaji;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKanaTransformTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKanaTransformTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout root bind expects;
    // a given parent only supplies layout parameters before addView attaches the root.
    View root = inflater.inflate(R.layout.layout_kana_transform_type, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKanaTransformTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Stops at the first missing id. If text_hiragana_romaji and text_katakana_romaji are both
    // absent, only text_hiragana_romaji is reported.
    missingId: {
      id = R.id.text_hiragana_katakana;
      TextView textHiraganaKatakana = ViewBindings.findChildViewById(rootView, id);
      if (textHiraganaKatakana == null) {
        break missingId;
      }

      id = R.id.text_hiragana_romaji;
      TextView textHiraganaRomaji = ViewBindings.findChildViewById(rootView, id);
      if (textHiraganaRomaji == null) {
        break missingId;
      }

      id = R.id.text_katakana_hiragana;
      TextView textKatakanaHiragana = ViewBindings.findChildViewById(rootView, id);
      if (textKatakanaHiragana == null) {
        break missingId;
      }

      id = R.id.text_katakana_romaji;
      TextView textKatakanaRomaji = ViewBindings.findChildViewById(rootView, id);
      if (textKatakanaRomaji == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout and throws ClassCastException otherwise.
      return new LayoutKanaTransformTypeBinding((LinearLayout) rootView, textHiraganaKatakana,
          textHiraganaRomaji, textKatakanaHiragana, textKatakanaRomaji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
