/*
 * Wraps the view tree of layout_switch2, whose root is a RelativeLayout holding two ColorButton
 * children, switch_left and switch_right. inflate builds the tree and always ends in bind, which
 * looks both buttons up by id and keeps them with the root in final fields.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

public final class LayoutSwitch2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColorButton switchLeft;

  @NonNull
  public final ColorButton switchRight;

  private LayoutSwitch2Binding(@NonNull RelativeLayout rootView, @NonNull ColorButton switchLeft,
      @NonNull ColorButton switchRight) {
    this.rootView = rootView;
    this.switchLeft = switchLeft;
    this.switchRight = switchRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwitch2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwitch2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root without attaching it. A
    // true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_switch2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwitch2Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits on the first null lookup with id still set to that view, so the
    // exception message names it. For example, it gives the resource name of switch_right when
    // only that button is absent.
    missingId: {
      id = R.id.switch_left;
      ColorButton switchLeft = ViewBindings.findChildViewById(rootView, id);
      if (switchLeft == null) {
        break missingId;
      }

      id = R.id.switch_right;
      ColorButton switchRight = ViewBindings.findChildViewById(rootView, id);
      if (switchRight == null) {
        break missingId;
      }

      return new LayoutSwitch2Binding((RelativeLayout) rootView, switchLeft, switchRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
