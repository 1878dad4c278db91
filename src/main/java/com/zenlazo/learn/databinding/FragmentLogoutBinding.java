/*
 * Ties the fragment_logout layout to typed fields. inflate builds the view tree from the layout,
 * then bind looks up each required child by ID in a fixed order, and the private constructor only
 * stores what bind found. The root must be a CardView and all five child IDs must be present below
 * it, otherwise bind throws before any binding object exists. Callers then use the public final
 * fields and host the tree through getRoot.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

public final class FragmentLogoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ColorButton colorButtonExit;

  @NonNull
  public final ColorButton colorButtonLogin;

  @NonNull
  public final Guideline guideline8;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textView5;

  /**
   * Called only from bind after every lookup returned non-null, so no field of a built binding is
   * null.
   */
  private FragmentLogoutBinding(@NonNull CardView rootView, @NonNull ColorButton colorButtonExit,
      @NonNull ColorButton colorButtonLogin, @NonNull Guideline guideline8,
      @NonNull TextView textMessage, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.colorButtonExit = colorButtonExit;
    this.colorButtonLogin = colorButtonLogin;
    this.guideline8 = guideline8;
    this.textMessage = textMessage;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than the parent, which
    // bind needs; the parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    missingId: {
      id = R.id.color_button_exit;
      ColorButton colorButtonExit = ViewBindings.findChildViewById(rootView, id);
      if (colorButtonExit == null) {
        break missingId;
      }

      id = R.id.color_button_login;
      ColorButton colorButtonLogin = ViewBindings.findChildViewById(rootView, id);
      if (colorButtonLogin == null) {
        break missingId;
      }

      id = R.id.guideline8;
      Guideline guideline8 = ViewBindings.findChildViewById(rootView, id);
      if (guideline8 == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Throws ClassCastException if bind is given a view that is not a CardView, for example a
      // child of another layout.
      return new FragmentLogoutBinding((CardView) rootView, colorButtonExit, colorButtonLogin,
          guideline8, textMessage, textView5);
    }
    // Only the first missing view in lookup order is reported: with both text_message and
    // textView5 absent, the message names text_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
