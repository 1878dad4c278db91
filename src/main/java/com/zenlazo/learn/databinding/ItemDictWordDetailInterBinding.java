/*
 * Binds the layout for one interpretation entry, whose root is a LinearLayout, to its four
 * required children: a ClickableWordsTextView, a LinearLayout, a TextView and a ColorButton.
 * Inflating through either overload funnels into bind. bind checks each child in declaration order
 * and either returns a binding with every field set or throws, naming the first child it could not
 * find.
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
import com.zenlazo.learn.app.common.weight.custom.ClickableWordsTextView;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

public final class ItemDictWordDetailInterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ClickableWordsTextView exampleSent;

  @NonNull
  public final LinearLayout layoutExamples;

  @NonNull
  public final TextView textInter;

  @NonNull
  public final ColorButton textPos;

  private ItemDictWordDetailInterBinding(@NonNull LinearLayout rootView,
      @NonNull ClickableWordsTextView exampleSent, @NonNull LinearLayout layoutExamples,
      @NonNull TextView textInter, @NonNull ColorButton textPos) {
    this.rootView = rootView;
    this.exampleSent = exampleSent;
    this.layoutExamples = layoutExamples;
    this.textInter = textInter;
    this.textPos = textPos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDictWordDetailInterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent, so the view is neither attached nor
    // given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDictWordDetailInterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The view is added with addView instead,
    // which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.item_dict_word_detail_inter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDictWordDetailInterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in a fixed order and each one stores its id first, so the first failure
    // decides the message. For example, with exampleSent and layoutExamples present but textInter
    // missing, id is R.id.textInter when the break leaves this block.
    missingId: {
      id = R.id.exampleSent;
      ClickableWordsTextView exampleSent = ViewBindings.findChildViewById(rootView, id);
      if (exampleSent == null) {
        break missingId;
      }

      id = R.id.layoutExamples;
      LinearLayout layoutExamples = ViewBindings.findChildViewById(rootView, id);
      if (layoutExamples == null) {
        break missingId;
      }

      id = R.id.textInter;
      TextView textInter = ViewBindings.findChildViewById(rootView, id);
      if (textInter == null) {
        break missingId;
      }

      id = R.id.textPos;
      ColorButton textPos = ViewBindings.findChildViewById(rootView, id);
      if (textPos == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException.
      return new ItemDictWordDetailInterBinding((LinearLayout) rootView, exampleSent,
          layoutExamples, textInter, textPos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
