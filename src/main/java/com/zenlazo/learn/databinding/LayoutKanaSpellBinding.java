/*
 * Gives typed, final access to the RelativeLayout root of layout_kana_spell and its thirteen child
 * views, among them nine KanaColorButton views numbered 0 to 8. Either inflate overload creates
 * the layout and passes its root to bind. bind finds each child by id and builds the binding only
 * if all are present; otherwise it throws and names the first id not found. An instance keeps no
 * state beyond these references.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaColorButton;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;

public final class LayoutKanaSpellBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a RelativeLayout; bind casts whatever view it receives to this type
   * once all child lookups have passed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout kanaSpellLayoutMiddle;

  @NonNull
  public final RelativeLayout kanaSpellLayoutWord;

  @NonNull
  public final TextView kanaSpellTxtInterpretation;

  /**
   * First of nine select buttons held as separate fields rather than an array, so code that picks
   * a button by number must map 0 through 8 to kanaSpellTxtSelect0 through kanaSpellTxtSelect8
   * itself.
   */
  @NonNull
  public final KanaColorButton kanaSpellTxtSelect0;

  @NonNull
  public final KanaColorButton kanaSpellTxtSelect1;

  @NonNull
  public final KanaColorButton kanaSpellTxtSelect2;

  @NonNull
  public final KanaColorButton kanaSpellTxtSelect3;

  @NonNull
  public final KanaColorButton kanaSpellTxtSelect4;

  @NonNull
  public final KanaColorButton kanaSpellTxtSelect5;

  @NonNull
  public final KanaColorButton kanaSpellTxtSelect6;

  @NonNull
  public final KanaColorButton kanaSpellTxtSelect7;

  @NonNull
  public final KanaColorButton kanaSpellTxtSelect8;

  @NonNull
  public final KanaTextView kanaSpellTxtWord;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private LayoutKanaSpellBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout kanaSpellLayoutMiddle, @NonNull RelativeLayout kanaSpellLayoutWord,
      @NonNull TextView kanaSpellTxtInterpretation, @NonNull KanaColorButton kanaSpellTxtSelect0,
      @NonNull KanaColorButton kanaSpellTxtSelect1, @NonNull KanaColorButton kanaSpellTxtSelect2,
      @NonNull KanaColorButton kanaSpellTxtSelect3, @NonNull KanaColorButton kanaSpellTxtSelect4,
      @NonNull KanaColorButton kanaSpellTxtSelect5, @NonNull KanaColorButton kanaSpellTxtSelect6,
      @NonNull KanaColorButton kanaSpellTxtSelect7, @NonNull KanaColorButton kanaSpellTxtSelect8,
      @NonNull KanaTextView kanaSpellTxtWord) {
    this.rootView = rootView;
    this.kanaSpellLayoutMiddle = kanaSpellLayoutMiddle;
    this.kanaSpellLayoutWord = kanaSpellLayoutWord;
    this.kanaSpellTxtInterpretation = kanaSpellTxtInterpretation;
    this.kanaSpellTxtSelect0 = kanaSpellTxtSelect0;
    this.kanaSpellTxtSelect1 = kanaSpellTxtSelect1;
    this.kanaSpellTxtSelect2 = kanaSpellTxtSelect2;
    this.kanaSpellTxtSelect3 = kanaSpellTxtSelect3;
    this.kanaSpellTxtSelect4 = kanaSpellTxtSelect4;
    this.kanaSpellTxtSelect5 = kanaSpellTxtSelect5;
    this.kanaSpellTxtSelect6 = kanaSpellTxtSelect6;
    this.kanaSpellTxtSelect7 = kanaSpellTxtSelect7;
    this.kanaSpellTxtSelect8 = kanaSpellTxtSelect8;
    this.kanaSpellTxtWord = kanaSpellTxtWord;
  }

  /**
   * Returns the concrete RelativeLayout, so callers need no cast to use methods specific to that
   * type.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKanaSpellBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the caller must place
    // getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKanaSpellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind needs;
    // with true it would return the parent instead. A given parent still supplies layout
    // parameters for the root, and addView does the attaching.
    View root = inflater.inflate(R.layout.layout_kana_spell, parent, false);
    // Attaching requires a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKanaSpellBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // The order of the lookups decides which id is reported. With kana_spell_txt_select_3 and
    // kana_spell_txt_select_7 both missing, the block is left at select_3, and select_7 is never
    // searched for.
    missingId: {
      id = R.id.kana_spell_layout_middle;
      // findChildViewById returns null when no descendant of rootView carries the id, which is
      // what each null check below tests.
      LinearLayout kanaSpellLayoutMiddle = ViewBindings.findChildViewById(rootView, id);
      if (kanaSpellLayoutMiddle == null) {
        break missingId;
      }

      id = R.id.kana_spell_layout_word;
      RelativeLayout kanaSpellLayoutWord = ViewBindings.findChildViewById(rootView, id);
      if (kanaSpellLayoutWord == null) {
        break missingId;
      }

      id = R.id.kana_spell_txt_interpretation;
      TextView kanaSpellTxtInterpretation = ViewBindings.findChildViewById(rootView, id);
      if (kanaSpellTxtInterpretation == null) {
        break missingId;
      }

      id = R.id.kana_spell_txt_select_0;
      KanaColorButton kanaSpellTxtSelect0 = ViewBindings.findChildViewById(rootView, id);
      if (kanaSpellTxtSelect0 == null) {
        break missingId;
      }

      id = R.id.kana_spell_txt_select_1;
      KanaColorButton kanaSpellTxtSelect1 = ViewBindings.findChildViewById(rootView, id);
      if (kanaSpellTxtSelect1 == null) {
        break missingId;
      }

      id = R.id.kana_spell_txt_select_2;
      KanaColorButton kanaSpellTxtSelect2 = ViewBindings.findChildViewById(rootView, id);
      if (kanaSpellTxtSelect2 == null) {
        break missingId;
      }

      id = R.id.kana_spell_txt_select_3;
      KanaColorButton kanaSpellTxtSelect3 = ViewBindings.findChildViewById(rootView, id);
      if (kanaSpellTxtSelect3 == null) {
        break missingId;
      }

      id = R.id.kana_spell_txt_select_4;
      KanaColorButton kanaSpellTxtSelect4 = ViewBindings.findChildViewById(rootView, id);
      if (kanaSpellTxtSelect4 == null) {
        break missingId;
      }

      id = R.id.kana_spell_txt_select_5;
      KanaColorButton kanaSpellTxtSelect5 = ViewBindings.findChildViewById(rootView, id);
      if (kanaSpellTxtSelect5 == null) {
        break missingId;
      }

      id = R.id.kana_spell_txt_select_6;
      KanaColorButton kanaSpellTxtSelect6 = ViewBindings.findChildViewById(rootView, id);
      if (kanaSpellTxtSelect6 == null) {
        break missingId;
      }

      id = R.id.kana_spell_txt_select_7;
      KanaColorButton kanaSpellTxtSelect7 = ViewBindings.findChildViewById(rootView, id);
      if (kanaSpellTxtSelect7 == null) {
        break missingId;
      }

      // A layout with only eight select buttons, 0 to 7, fails at this lookup, and the error names
      // kana_spell_txt_select_8.
      id = R.id.kana_spell_txt_select_8;
      KanaColorButton kanaSpellTxtSelect8 = ViewBindings.findChildViewById(rootView, id);
      if (kanaSpellTxtSelect8 == null) {
        break missingId;
      }

      id = R.id.kana_spell_txt_word;
      KanaTextView kanaSpellTxtWord = ViewBindings.findChildViewById(rootView, id);
      if (kanaSpellTxtWord == null) {
        break missingId;
      }

      // Reached only when all thirteen children were found; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new LayoutKanaSpellBinding((RelativeLayout) rootView, kanaSpellLayoutMiddle,
          kanaSpellLayoutWord, kanaSpellTxtInterpretation, kanaSpellTxtSelect0, kanaSpellTxtSelect1,
          kanaSpellTxtSelect2, kanaSpellTxtSelect3, kanaSpellTxtSelect4, kanaSpellTxtSelect5,
          kanaSpellTxtSelect6, kanaSpellTxtSelect7, kanaSpellTxtSelect8, kanaSpellTxtWord);
    }
    // id holds the value of the failed lookup; getResourceName gives its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
