/*
 * Wraps the view tree of layout_wordbook_type, a LinearLayout root with three ColorButton
 * children: button_sharebook, button_userbook and button_wordbook. inflate builds the tree and
 * passes its root to bind. bind looks the buttons up in that order and returns them with the root
 * in a new instance with final fields.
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

public final class LayoutWordbookTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorButton buttonSharebook;

  @NonNull
  public final ColorButton buttonUserbook;

  @NonNull
  public final ColorButton buttonWordbook;

  private LayoutWordbookTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ColorButton buttonSharebook, @NonNull ColorButton buttonUserbook,
      @NonNull ColorButton buttonWordbook) {
    this.rootView = rootView;
    this.buttonSharebook = buttonSharebook;
    this.buttonUserbook = buttonUserbook;
    this.buttonWordbook = buttonWordbook;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWordbookTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWordbookTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params for the root. attachToParent true with a
    // null parent throws in addView.
    View root = inflater.inflate(R.layout.layout_wordbook_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWordbookTypeBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup ends the block with id still holding the missing view's id. That id is turned
    // into a resource name of the form package:id/name for the NullPointerException message, e.g.
    // com.zenlazo.learn:id/button_userbook when that button is absent.
    missingId: {
      id = R.id.button_sharebook;
      ColorButton buttonSharebook = ViewBindings.findChildViewById(rootView, id);
      if (buttonSharebook == null) {
        break missingId;
      }

      id = R.id.button_userbook;
      ColorButton buttonUserbook = ViewBindings.findChildViewById(rootView, id);
      if (buttonUserbook == null) {
        break missingId;
      }

      id = R.id.button_wordbook;
      ColorButton buttonWordbook = ViewBindings.findChildViewById(rootView, id);
      if (buttonWordbook == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new LayoutWordbookTypeBinding((LinearLayout) rootView, buttonSharebook, buttonUserbook,
          buttonWordbook);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
