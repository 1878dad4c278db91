/*
 * Gives typed access to the six child views of the fragment_grammar_study layout under a
 * RelativeLayout root. inflate creates the tree and passes its root to bind. bind finds each view
 * by ID in the order buttonNext through toolbar; when several are absent, the earliest in that
 * order is the one named in the exception. No instance exists unless all six were found.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

public final class FragmentGrammarStudyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColorButton buttonNext;

  @NonNull
  public final ColorButton buttonPrevious;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final ImageView imageSetting;

  @NonNull
  public final LinearLayout layoutAction;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * Private; reached only from bind after every lookup returned non-null.
   */
  private FragmentGrammarStudyBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorButton buttonNext, @NonNull ColorButton buttonPrevious,
      @NonNull FrameLayout content, @NonNull ImageView imageSetting,
      @NonNull LinearLayout layoutAction, @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.buttonPrevious = buttonPrevious;
    this.content = content;
    this.imageSetting = imageSetting;
    this.layoutAction = layoutAction;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGrammarStudyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGrammarStudyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root itself because attachToRoot is false; parent, if given, still
    // shapes its LayoutParams.
    View root = inflater.inflate(R.layout.fragment_grammar_study, parent, false);
    // parent must be non-null here; the view is added before bind runs, so it stays in parent even
    // if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGrammarStudyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this labeled block jumps straight to the error path below, with id set to the
    // failed lookup's ID.
    missingId: {
      id = R.id.button_next;
      ColorButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.button_previous;
      ColorButton buttonPrevious = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrevious == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.image_setting;
      ImageView imageSetting = ViewBindings.findChildViewById(rootView, id);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.layout_action;
      LinearLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      // toolbar is looked up last, so it is reported only when the five earlier views all exist.
      id = R.id.toolbar;
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentGrammarStudyBinding((RelativeLayout) rootView, buttonNext, buttonPrevious,
          content, imageSetting, layoutAction, toolbar);
    }
    // For example, with image_setting missing, id holds R.id.image_setting and the message ends
    // with id/image_setting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
