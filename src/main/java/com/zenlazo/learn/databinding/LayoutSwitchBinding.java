/*
 * Wraps the view tree of layout_switch, a FrameLayout root holding a SegmentedButtonGroup and
 * three SegmentedButton views: switch_left, switch_middle and switch_right. inflate builds the
 * tree and hands its root to bind, which finds the group first and then the three buttons by id.
 * All four are kept with the root in final public fields, and getRoot returns the FrameLayout.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.addisonelliott.segmentedbutton.SegmentedButton;
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;
import com.zenlazo.learn.R;

public final class LayoutSwitchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SegmentedButtonGroup segmentedGroundRound;

  @NonNull
  public final SegmentedButton switchLeft;

  @NonNull
  public final SegmentedButton switchMiddle;

  @NonNull
  public final SegmentedButton switchRight;

  private LayoutSwitchBinding(@NonNull FrameLayout rootView,
      @NonNull SegmentedButtonGroup segmentedGroundRound, @NonNull SegmentedButton switchLeft,
      @NonNull SegmentedButton switchMiddle, @NonNull SegmentedButton switchRight) {
    this.rootView = rootView;
    this.segmentedGroundRound = segmentedGroundRound;
    this.switchLeft = switchLeft;
    this.switchMiddle = switchMiddle;
    this.switchRight = switchRight;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root from a parent and leaves
    // it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwitchBinding bind(@NonNull View rootView) {
    int id;
    // Searches run in field order, and each failure leaves id on the view just sought. If
    // segmented_ground_round is missing, no button is searched and the message names the group.
    missingId: {
      id = R.id.segmented_ground_round;
      SegmentedButtonGroup segmentedGroundRound = ViewBindings.findChildViewById(rootView, id);
      if (segmentedGroundRound == null) {
        break missingId;
      }

      id = R.id.switch_left;
      SegmentedButton switchLeft = ViewBindings.findChildViewById(rootView, id);
      if (switchLeft == null) {
        break missingId;
      }

      id = R.id.switch_middle;
      SegmentedButton switchMiddle = ViewBindings.findChildViewById(rootView, id);
      if (switchMiddle == null) {
        break missingId;
      }

      id = R.id.switch_right;
      SegmentedButton switchRight = ViewBindings.findChildViewById(rootView, id);
      if (switchRight == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new LayoutSwitchBinding((FrameLayout) rootView, segmentedGroundRound, switchLeft,
          switchMiddle, switchRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
