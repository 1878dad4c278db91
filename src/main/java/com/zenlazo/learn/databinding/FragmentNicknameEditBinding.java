/*
 * Binds the fragment_nickname_edit layout. inflate builds the tree, and bind finds eight children
 * by id and passes them, with a ConstraintLayout root, to the private constructor; callers then
 * use the public fields. Three of those fields are Guideline views, which bind requires just like
 * the visible widgets, so the layout must keep the ids guideline2, guideline3 and guideline6. The
 * first id that is not found ends bind with an exception naming it.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

/**
 * Instances come only from bind, so every field below is set once and is non-null.
 */
public final class FragmentNicknameEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorButton btnSave;

  @NonNull
  public final AppCompatEditText editNickname;

  /**
   * Guidelines only position other views, yet removing one from the XML still makes bind throw,
   * because each is looked up as a required child.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final ImageView imageClear;

  @NonNull
  public final TextView textTips;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * Called only from bind. The parameters are in the same order as the arguments at the end of
   * bind, so a new view must be added in matching positions in both places.
   */
  private FragmentNicknameEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorButton btnSave, @NonNull AppCompatEditText editNickname,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull Guideline guideline6,
      @NonNull ImageView imageClear, @NonNull TextView textTips, @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.editNickname = editNickname;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline6 = guideline6;
    this.imageClear = imageClear;
    this.textTips = textTips;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNicknameEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false, so the result is the inflated root and not parent; parent only
   * supplies layout params. parent must be non-null when attachToParent is true, since addView is
   * then called on it.
   */
  @NonNull
  public static FragmentNicknameEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_nickname_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNicknameEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so a break leaves id on the missing view. For example,
    // with btn_save and edit_nickname present but guideline2 absent, the message names guideline2.
    missingId: {
      id = R.id.btn_save;
      ColorButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edit_nickname;
      AppCompatEditText editNickname = ViewBindings.findChildViewById(rootView, id);
      if (editNickname == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.image_clear;
      ImageView imageClear = ViewBindings.findChildViewById(rootView, id);
      if (imageClear == null) {
        break missingId;
      }

      id = R.id.text_tips;
      TextView textTips = ViewBindings.findChildViewById(rootView, id);
      if (textTips == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root throws
      // ClassCastException after all the lookups have passed.
      return new FragmentNicknameEditBinding((ConstraintLayout) rootView, btnSave, editNickname,
          guideline2, guideline3, guideline6, imageClear, textTips, toolbar);
    }
    // Runs only after a break from the block above; getResourceName turns the stored id into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
