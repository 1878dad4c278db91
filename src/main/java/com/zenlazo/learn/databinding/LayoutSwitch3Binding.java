/*
 * Wraps the view tree of layout_switch3, a LinearLayout root with three ColorButton children:
 * switch_left, switch_middle and switch_right. Each inflate overload inflates the layout and
 * passes its root to bind. bind resolves the three buttons by id in that order and returns them
 * with the root in a new instance whose fields never change.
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

public final class LayoutSwitch3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorButton switchLeft;

  @NonNull
  public final ColorButton switchMiddle;

  @NonNull
  public final ColorButton switchRight;

  private LayoutSwitch3Binding(@NonNull LinearLayout rootView, @NonNull ColorButton switchLeft,
      @NonNull ColorButton switchMiddle, @NonNull ColorButton switchRight) {
    this.rootView = rootView;
    this.switchLeft = switchLeft;
    this.switchMiddle = switchMiddle;
    this.switchRight = switchRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwitch3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwitch3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens through addView rather than the inflater, so attachToParent true with a
    // null parent throws.
    View root = inflater.inflate(R.layout.layout_switch3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwitch3Binding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, and since id holds that view's id the message names it. With
    // switch_middle absent, switch_right is never searched and the message names switch_middle.
    missingId: {
      id = R.id.switch_left;
      ColorButton switchLeft = ViewBindings.findChildViewById(rootView, id);
      if (switchLeft == null) {
        break missingId;
      }

      id = R.id.switch_middle;
      ColorButton switchMiddle = ViewBindings.findChildViewById(rootView, id);
      if (switchMiddle == null) {
        break missingId;
      }

      id = R.id.switch_right;
      ColorButton switchRight = ViewBindings.findChildViewById(rootView, id);
      if (switchRight == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new LayoutSwitch3Binding((LinearLayout) rootView, switchLeft, switchMiddle,
          switchRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
