/*
 * Wraps the views of the fragment_word_quick_voice layout, rooted at a RelativeLayout, in one
 * object with a final field per required view. inflate builds the tree and calls bind, which
 * performs seventeen id lookups in a fixed order. bind constructs the binding only if all of them
 * succeed; otherwise it throws with the name of the first absent id. Container views such as
 * layoutContent and layoutSetting are exposed as fields too, next to the leaf views, so no further
 * lookups are needed.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

public final class FragmentWordQuickVoiceBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to RelativeLayout, so passing a view of another
   * class throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColorButton buttonAction;

  /**
   * A ConstraintLayout Guideline only positions other views and draws nothing, yet bind still
   * requires it to be present.
   */
  @NonNull
  public final Guideline guideline30;

  @NonNull
  public final ImageView imageVoice;

  @NonNull
  public final ConstraintLayout layoutContent;

  @NonNull
  public final LinearLayout layoutInter;

  @NonNull
  public final LinearLayout layoutRepeatNum;

  @NonNull
  public final RelativeLayout layoutSetting;

  @NonNull
  public final LinearLayout layoutTimeInterval;

  @NonNull
  public final SwitchCompat switchLoop;

  @NonNull
  public final KanaTextView textInter;

  @NonNull
  public final TextView textLastWord;

  @NonNull
  public final TextView textPhonics;

  /**
   * Typed ColorButton despite the text prefix, as is textTimeInterval; bind assigns the found
   * views to that type, so a plain TextView with either id would fail with ClassCastException.
   */
  @NonNull
  public final ColorButton textRepeatNum;

  @NonNull
  public final TextView textReviewNum;

  @NonNull
  public final ColorButton textTimeInterval;

  @NonNull
  public final TextView textWord;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * Private, so instances come only from bind, after all eighteen views, root included, have been
   * found non-null.
   */
  private FragmentWordQuickVoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorButton buttonAction, @NonNull Guideline guideline30,
      @NonNull ImageView imageVoice, @NonNull ConstraintLayout layoutContent,
      @NonNull LinearLayout layoutInter, @NonNull LinearLayout layoutRepeatNum,
      @NonNull RelativeLayout layoutSetting, @NonNull LinearLayout layoutTimeInterval,
      @NonNull SwitchCompat switchLoop, @NonNull KanaTextView textInter,
      @NonNull TextView textLastWord, @NonNull TextView textPhonics,
      @NonNull ColorButton textRepeatNum, @NonNull TextView textReviewNum,
      @NonNull ColorButton textTimeInterval, @NonNull TextView textWord,
      @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.buttonAction = buttonAction;
    this.guideline30 = guideline30;
    this.imageVoice = imageVoice;
    this.layoutContent = layoutContent;
    this.layoutInter = layoutInter;
    this.layoutRepeatNum = layoutRepeatNum;
    this.layoutSetting = layoutSetting;
    this.layoutTimeInterval = layoutTimeInterval;
    this.switchLoop = switchLoop;
    this.textInter = textInter;
    this.textLastWord = textLastWord;
    this.textPhonics = textPhonics;
    this.textRepeatNum = textRepeatNum;
    this.textReviewNum = textReviewNum;
    this.textTimeInterval = textTimeInterval;
    this.textWord = textWord;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordQuickVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, nothing attached, and no parent LayoutParams for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordQuickVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added below, and a
    // supplied parent only lends its LayoutParams here.
    View root = inflater.inflate(R.layout.fragment_word_quick_voice, parent, false);
    // true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordQuickVoiceBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out so the first missing id is reported.
    int id;
    missingId: {
      id = R.id.button_action;
      // Seventeen lookups follow, each assigning to its declared type; a found view of the wrong
      // class throws ClassCastException at the assignment, not the missing-id exception.
      ColorButton buttonAction = ViewBindings.findChildViewById(rootView, id);
      if (buttonAction == null) {
        break missingId;
      }

      id = R.id.guideline30;
      Guideline guideline30 = ViewBindings.findChildViewById(rootView, id);
      if (guideline30 == null) {
        break missingId;
      }

      id = R.id.image_voice;
      ImageView imageVoice = ViewBindings.findChildViewById(rootView, id);
      if (imageVoice == null) {
        break missingId;
      }

      id = R.id.layout_content;
      ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_inter;
      LinearLayout layoutInter = ViewBindings.findChildViewById(rootView, id);
      if (layoutInter == null) {
        break missingId;
      }

      id = R.id.layout_repeat_num;
      LinearLayout layoutRepeatNum = ViewBindings.findChildViewById(rootView, id);
      if (layoutRepeatNum == null) {
        break missingId;
      }

      id = R.id.layout_setting;
      RelativeLayout layoutSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetting == null) {
        break missingId;
      }

      id = R.id.layout_time_interval;
      LinearLayout layoutTimeInterval = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeInterval == null) {
        break missingId;
      }

      id = R.id.switch_loop;
      SwitchCompat switchLoop = ViewBindings.findChildViewById(rootView, id);
      if (switchLoop == null) {
        break missingId;
      }

      id = R.id.text_inter;
      KanaTextView textInter = ViewBindings.findChildViewById(rootView, id);
      if (textInter == null) {
        break missingId;
      }

      id = R.id.text_last_word;
      TextView textLastWord = ViewBindings.findChildViewById(rootView, id);
      if (textLastWord == null) {
        break missingId;
      }

      id = R.id.text_phonics;
      TextView textPhonics = ViewBindings.findChildViewById(rootView, id);
      if (textPhonics == null) {
        break missingId;
      }

      id = R.id.text_repeat_num;
      ColorButton textRepeatNum = ViewBindings.findChildViewById(rootView, id);
      if (textRepeatNum == null) {
        break missingId;
      }

      id = R.id.text_review_num;
      TextView textReviewNum = ViewBindings.findChildViewById(rootView, id);
      if (textReviewNum == null) {
        break missingId;
      }

      id = R.id.text_time_interval;
      ColorButton textTimeInterval = ViewBindings.findChildViewById(rootView, id);
      if (textTimeInterval == null) {
        break missingId;
      }

      id = R.id.text_word;
      TextView textWord = ViewBindings.findChildViewById(rootView, id);
      if (textWord == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; argument order matches the constructor's
      // parameters, and the fields keep these references for the binding's whole life.
      return new FragmentWordQuickVoiceBinding((RelativeLayout) rootView, buttonAction, guideline30,
          imageVoice, layoutContent, layoutInter, layoutRepeatNum, layoutSetting,
          layoutTimeInterval, switchLoop, textInter, textLastWord, textPhonics, textRepeatNum,
          textReviewNum, textTimeInterval, textWord, toolbar);
    }
    // Example: if text_phonics is absent, the eleven earlier lookups succeed and the twelfth
    // breaks out with id equal to R.id.text_phonics. The five later ids, text_repeat_num through
    // toolbar, are never checked, and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
