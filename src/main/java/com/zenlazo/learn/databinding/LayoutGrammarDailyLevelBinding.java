/*
 * Gives typed access to the five level labels, N1 to N5, of the layout_grammar_daily_level layout,
 * under a LinearLayout root. Either inflate method builds the tree and hands its root to bind.
 * bind finds each label by id in order from n1 to n5. It builds the binding only when all five are
 * present, and otherwise throws with the name of the first id it could not find.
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

/**
 * Instances hold only references to existing views; they own no other state, and every field is
 * non-null once construction succeeds.
 */
public final class LayoutGrammarDailyLevelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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

  private LayoutGrammarDailyLevelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textLevelN1, @NonNull TextView textLevelN2, @NonNull TextView textLevelN3,
      @NonNull TextView textLevelN4, @NonNull TextView textLevelN5) {
    this.rootView = rootView;
    this.textLevelN1 = textLevelN1;
    this.textLevelN2 = textLevelN2;
    this.textLevelN3 = textLevelN3;
    this.textLevelN4 = textLevelN4;
    this.textLevelN5 = textLevelN5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGrammarDailyLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attaching, so the returned
    // root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGrammarDailyLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the root returned is the layout's own LinearLayout; the
    // caller's flag is applied by hand just below.
    View root = inflater.inflate(R.layout.layout_grammar_daily_level, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGrammarDailyLevelBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // For example, if text_level_n3 is absent, the lookups for n1 and n2 succeed, id is left at
    // text_level_n3 when the block is exited, and the error names that id; the two views already
    // found are discarded.
    missingId: {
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

      // The cast needs the root to be a LinearLayout; any other root passes every lookup and then
      // fails here with ClassCastException.
      return new LayoutGrammarDailyLevelBinding((LinearLayout) rootView, textLevelN1, textLevelN2,
          textLevelN3, textLevelN4, textLevelN5);
    }
    // Runs only after a break, so id is always the resource id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
