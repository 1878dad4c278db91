/*
 * Gives typed access to the fragment_logoff views: a LinearLayout root holding a toolbar, a
 * checkbox and a ColorButton. inflate builds the tree and calls bind. bind checks the three ids in
 * order and throws naming the first one missing. The holder is created only when all three are
 * found.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

/**
 * Binds the views of the fragment_logoff layout (account removal).
 */
public final class FragmentLogoffBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.my_toolbar, not R.id.toolbar as in the other bindings here. That is why the
   * field is named myToolbar.
   */
  @NonNull
  public final MyToolbar myToolbar;

  /**
   * Uses the same checkbox_privacy id as FragmentLoginBinding. Each binding searches only under
   * the root passed to its own bind, so the two never collide.
   */
  @NonNull
  public final AppCompatCheckBox checkboxPrivacy;

  @NonNull
  public final ColorButton colorButtonLogoff;

  /**
   * Private, so only bind creates instances, after all three lookups succeed.
   */
  private FragmentLogoffBinding(@NonNull LinearLayout rootView, @NonNull MyToolbar myToolbar, @NonNull AppCompatCheckBox checkboxPrivacy, @NonNull ColorButton colorButtonLogoff) {
    this.rootView = rootView;
    this.myToolbar = myToolbar;
    this.checkboxPrivacy = checkboxPrivacy;
    this.colorButtonLogoff = colorButtonLogoff;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogoffBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogoffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root itself is returned and then cast by bind.
    View root = inflater.inflate(R.layout.fragment_logoff, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent. The add happens before bind's lookups.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogoffBinding bind(@NonNull View rootView) {
    int id;
    // A tree lacking my_toolbar reports it first, even if the other two views are also absent.
    missingId: {
      id = R.id.my_toolbar;
      MyToolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.checkbox_privacy;
      AppCompatCheckBox checkboxPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (checkboxPrivacy == null) {
        break missingId;
      }

      id = R.id.color_button_logoff;
      ColorButton colorButtonLogoff = ViewBindings.findChildViewById(rootView, id);
      if (colorButtonLogoff == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException, even after all
      // lookups succeed.
      return new FragmentLogoffBinding((LinearLayout) rootView, myToolbar, checkboxPrivacy, colorButtonLogoff);
    }
    // The missing id is reported by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
