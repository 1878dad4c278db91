/*
 * Binds the item_grammar_detail_inters layout. inflate builds the view tree and passes it to bind,
 * which looks up four required children under the RelativeLayout root and stores them in public
 * final fields for direct access. Every lookup must succeed before the binding is built, and the
 * first child not found stops binding with a NullPointerException that names its resource ID.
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

public final class ItemGrammarDetailIntersBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutExamples;

  @NonNull
  public final TextView textInter;

  @NonNull
  public final TextView textInterNo;

  @NonNull
  public final TextView textNotation;

  private ItemGrammarDetailIntersBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutExamples, @NonNull TextView textInter,
      @NonNull TextView textInterNo, @NonNull TextView textNotation) {
    this.rootView = rootView;
    this.layoutExamples = layoutExamples;
    this.textInter = textInter;
    this.textInterNo = textInterNo;
    this.textNotation = textNotation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrammarDetailIntersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrammarDetailIntersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching, so the addView below adds the root exactly once; the
    // parent still supplies layout parameters during inflation.
    View root = inflater.inflate(R.layout.item_grammar_detail_inters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrammarDetailIntersBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. id always holds
    // the ID of the lookup that just ran, so the message names the view that was not found; for
    // example, if text_inter is absent, id equals R.id.text_inter at the break.
    missingId: {
      id = R.id.layout_examples;
      LinearLayout layoutExamples = ViewBindings.findChildViewById(rootView, id);
      if (layoutExamples == null) {
        break missingId;
      }

      id = R.id.text_inter;
      TextView textInter = ViewBindings.findChildViewById(rootView, id);
      if (textInter == null) {
        break missingId;
      }

      id = R.id.text_inter_no;
      TextView textInterNo = ViewBindings.findChildViewById(rootView, id);
      if (textInterNo == null) {
        break missingId;
      }

      id = R.id.text_notation;
      TextView textNotation = ViewBindings.findChildViewById(rootView, id);
      if (textNotation == null) {
        break missingId;
      }

      return new ItemGrammarDetailIntersBinding((RelativeLayout) rootView, layoutExamples,
          textInter, textInterNo, textNotation);
    }
    // Resolves the numeric id to its resource name only on failure, so the success path never
    // touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
