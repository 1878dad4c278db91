/*
 * Binds eight views of the fragment_kana_quick_voice layout to typed public fields under a
 * RelativeLayout root, among them two KanaTextView fields, textKana and textRomaji. The inflate
 * overloads build the tree and hand its root to bind, which finds each view by id in a fixed
 * order. It builds the binding only when none is missing and reports the first missing id through
 * a NullPointerException, so no instance holds a null field.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

public final class FragmentKanaQuickVoiceBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as RelativeLayout, which bind casts the root to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColorButton buttonAction;

  @NonNull
  public final ImageView imageSetting;

  @NonNull
  public final ImageView imageVoice;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final KanaTextView textKana;

  @NonNull
  public final TextView textReviewNum;

  @NonNull
  public final KanaTextView textRomaji;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * Only bind calls this, after all eight views have been found.
   */
  private FragmentKanaQuickVoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorButton buttonAction, @NonNull ImageView imageSetting,
      @NonNull ImageView imageVoice, @NonNull LinearLayout layoutContent,
      @NonNull KanaTextView textKana, @NonNull TextView textReviewNum,
      @NonNull KanaTextView textRomaji, @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.imageSetting = imageSetting;
    this.imageVoice = imageVoice;
    this.layoutContent = layoutContent;
    this.textKana = textKana;
    this.textReviewNum = textReviewNum;
    this.textRomaji = textRomaji;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKanaQuickVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching; the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKanaQuickVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; when attachToParent is true the root is added with
    // addView, and bind then runs on it either way.
    View root = inflater.inflate(R.layout.fragment_kana_quick_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKanaQuickVoiceBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    // Example: if buttonAction and imageSetting are found but imageVoice is missing, the block is
    // left with id equal to R.id.imageVoice, and the message names that id rather than any later
    // missing view.
    missingId: {
      id = R.id.buttonAction;
      ColorButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.imageSetting;
      ImageView imageSetting = ViewBindings.findChildViewById(rootView, id);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.imageVoice;
      ImageView imageVoice = ViewBindings.findChildViewById(rootView, id);
      if (imageVoice == null) {
        break missingId;
      }

      id = R.id.layoutContent;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.textKana;
      // textKana and textRomaji share a type but are found by distinct ids; a view under either id
      // that is not a KanaTextView throws ClassCastException on assignment.
      KanaTextView textKana = ViewBindings.findChildViewById(rootView, id);
      if (textKana == null) {
        break missingId;
      }

      id = R.id.textReviewNum;
      TextView textReviewNum = ViewBindings.findChildViewById(rootView, id);
      if (textReviewNum == null) {
        break missingId;
      }

      id = R.id.textRomaji;
      KanaTextView textRomaji = ViewBindings.findChildViewById(rootView, id);
      if (textRomaji == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root requires it to be a RelativeLayout.
      return new FragmentKanaQuickVoiceBinding((RelativeLayout) rootView, buttonAction,
          imageSetting, imageVoice, layoutContent, textKana, textReviewNum, textRomaji, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
