/*
 * Wraps the view tree of layout_recite_more: both inflate overloads inflate it and pass the root
 * to bind. bind finds three ColorButton children by id and stores them, with the root, in final
 * fields of a new instance. The buttons are reached through those public fields and the root
 * through getRoot.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

public final class LayoutReciteMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorButton textReciteMoreFirst;

  @NonNull
  public final ColorButton textReciteMoreSecond;

  @NonNull
  public final ColorButton textReciteMoreThird;

  private LayoutReciteMoreBinding(@NonNull LinearLayout rootView,
      @NonNull ColorButton textReciteMoreFirst, @NonNull ColorButton textReciteMoreSecond,
      @NonNull ColorButton textReciteMoreThird) {
    this.rootView = rootView;
    this.textReciteMoreFirst = textReciteMoreFirst;
    this.textReciteMoreSecond = textReciteMoreSecond;
    this.textReciteMoreThird = textReciteMoreThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReciteMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReciteMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it, and attaching is done
    // by hand below. So attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.layout_recite_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReciteMoreBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a null result breaks out with id naming the first view not
    // found. For example, if only text_recite_more_third is absent, the message names it after
    // both other buttons were found.
    missingId: {
      id = R.id.text_recite_more_first;
      ColorButton textReciteMoreFirst = ViewBindings.findChildViewById(rootView, id);
      if (textReciteMoreFirst == null) {
        break missingId;
      }

      id = R.id.text_recite_more_second;
      ColorButton textReciteMoreSecond = ViewBindings.findChildViewById(rootView, id);
      if (textReciteMoreSecond == null) {
        break missingId;
      }

      id = R.id.text_recite_more_third;
      ColorButton textReciteMoreThird = ViewBindings.findChildViewById(rootView, id);
      if (textReciteMoreThird == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new LayoutReciteMoreBinding((LinearLayout) rootView, textReciteMoreFirst,
          textReciteMoreSecond, textReciteMoreThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
