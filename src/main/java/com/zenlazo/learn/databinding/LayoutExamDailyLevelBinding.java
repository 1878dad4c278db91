/*
 * Binds the layout_exam_daily_level layout, a LinearLayout root with thirteen TextViews, to final
 * fields so callers reach each view without repeating id lookups. Both inflate overloads inflate
 * the layout and pass the root to bind. bind looks up every child by id in a fixed order and
 * builds an instance only when all of them are found; otherwise it throws, naming the first id
 * that is missing. An instance holds nothing but these references, and getRoot returns the view
 * they were all found under.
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

public final class LayoutExamDailyLevelBinding implements ViewBinding {
  /**
   * Holds the view bind was given, cast to LinearLayout, so every other field is a view found
   * beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textLevelAc;

  @NonNull
  public final TextView textLevelCjt4;

  @NonNull
  public final TextView textLevelCjt6;

  @NonNull
  public final TextView textLevelDe;

  @NonNull
  public final TextView textLevelFg;

  @NonNull
  public final TextView textLevelGk;

  @NonNull
  public final TextView textLevelN1;

  @NonNull
  public final TextView textLevelN2;

  @NonNull
  public final TextView textLevelN3;

  @NonNull
  public final TextView textLevelN4;

  @NonNull
  public final TextView textLevelN5;

  @NonNull
  public final TextView textLevelNss4;

  @NonNull
  public final TextView textLevelNss8;

  private LayoutExamDailyLevelBinding(@NonNull LinearLayout rootView, @NonNull TextView textLevelAc,
      @NonNull TextView textLevelCjt4, @NonNull TextView textLevelCjt6,
      @NonNull TextView textLevelDe, @NonNull TextView textLevelFg, @NonNull TextView textLevelGk,
      @NonNull TextView textLevelN1, @NonNull TextView textLevelN2, @NonNull TextView textLevelN3,
      @NonNull TextView textLevelN4, @NonNull TextView textLevelN5, @NonNull TextView textLevelNss4,
      @NonNull TextView textLevelNss8) {
    this.rootView = rootView;
    this.textLevelAc = textLevelAc;
    this.textLevelCjt4 = textLevelCjt4;
    this.textLevelCjt6 = textLevelCjt6;
    this.textLevelDe = textLevelDe;
    this.textLevelFg = textLevelFg;
    this.textLevelGk = textLevelGk;
    this.textLevelN1 = textLevelN1;
    this.textLevelN2 = textLevelN2;
    this.textLevelN3 = textLevelN3;
    this.textLevelN4 = textLevelN4;
    this.textLevelN5 = textLevelN5;
    this.textLevelNss4 = textLevelNss4;
    this.textLevelNss8 = textLevelNss8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes get no parent to resolve against;
   * the caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static LayoutExamDailyLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExamDailyLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only supplies layout params
    // and inflate returns the inflated view rather than the parent.
    View root = inflater.inflate(R.layout.layout_exam_daily_level, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExamDailyLevelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before searching, so after a break id still names the view that was
    // not found. Only the first gap in this order is reported.
    missingId: {
      id = R.id.text_level_ac;
      TextView textLevelAc = ViewBindings.findChildViewById(rootView, id);
      if (textLevelAc == null) {
        break missingId;
      }

      id = R.id.text_level_cjt4;
      TextView textLevelCjt4 = ViewBindings.findChildViewById(rootView, id);
      if (textLevelCjt4 == null) {
        break missingId;
      }

      id = R.id.text_level_cjt6;
      TextView textLevelCjt6 = ViewBindings.findChildViewById(rootView, id);
      if (textLevelCjt6 == null) {
        break missingId;
      }

      id = R.id.text_level_de;
      TextView textLevelDe = ViewBindings.findChildViewById(rootView, id);
      if (textLevelDe == null) {
        break missingId;
      }

      id = R.id.text_level_fg;
      TextView textLevelFg = ViewBindings.findChildViewById(rootView, id);
      if (textLevelFg == null) {
        break missingId;
      }

      id = R.id.text_level_gk;
      TextView textLevelGk = ViewBindings.findChildViewById(rootView, id);
      if (textLevelGk == null) {
        break missingId;
      }

      id = R.id.text_level_n1;
      TextView textLevelN1 = ViewBindings.findChildViewById(rootView, id);
      if (textLevelN1 == null) {
        break missingId;
      }

      id = R.id.text_level_n2;
      TextView textLevelN2 = ViewBindings.findChildViewById(rootView, id);
      if (textLevelN2 == null) {
        break missingId;
      }

      id = R.id.text_level_n3;
      TextView textLevelN3 = ViewBindings.findChildViewById(rootView, id);
      if (textLevelN3 == null) {
        break missingId;
      }

      id = R.id.text_level_n4;
      TextView textLevelN4 = ViewBindings.findChildViewById(rootView, id);
      if (textLevelN4 == null) {
        break missingId;
      }

      id = R.id.text_level_n5;
      TextView textLevelN5 = ViewBindings.findChildViewById(rootView, id);
      if (textLevelN5 == null) {
        break missingId;
      }

      id = R.id.text_level_nss4;
      TextView textLevelNss4 = ViewBindings.findChildViewById(rootView, id);
      if (textLevelNss4 == null) {
        break missingId;
      }

      id = R.id.text_level_nss8;
      TextView textLevelNss8 = ViewBindings.findChildViewById(rootView, id);
      if (textLevelNss8 == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new LayoutExamDailyLevelBinding((LinearLayout) rootView, textLevelAc, textLevelCjt4,
          textLevelCjt6, textLevelDe, textLevelFg, textLevelGk, textLevelN1, textLevelN2, textLevelN3,
          textLevelN4, textLevelN5, textLevelNss4, textLevelNss8);
    }
    // Reached only through a break; getResourceName gives the package:type/entry form, so a
    // missing text_level_n3 produces a message ending in id/text_level_n3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
