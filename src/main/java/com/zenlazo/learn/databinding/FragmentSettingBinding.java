/*
 * Builds a typed handle onto the settings screen's view tree, either by inflating
 * R.layout.fragment_setting or by wrapping a view that is already inflated. Both inflate overloads
 * end in bind. bind looks up every required child by id and only then calls the private
 * constructor, so an instance exists only if all 39 lookups found a view. The first id that finds
 * nothing stops binding with a NullPointerException naming that resource. All fields are final and
 * set once, so a binding always points at the same views for its whole life.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

/**
 * Holds no state beyond the root and the looked-up children. Keeping an instance reachable also
 * keeps the whole view hierarchy reachable through these references.
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts its argument to LinearLayout before building the
   * instance. It is reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is assigned exactly once in the constructor from a lookup that bind has
   * already checked for null. Callers may therefore dereference any of them without a null check.
   */
  @NonNull
  public final AppCompatCheckBox settingCheckboxAutoPlay;

  @NonNull
  public final AppCompatCheckBox settingCheckboxExampleAutoPlay;

  @NonNull
  public final AppCompatCheckBox settingCheckboxMemoryReview;

  @NonNull
  public final AppCompatCheckBox settingCheckboxMemoryStay;

  @NonNull
  public final AppCompatCheckBox settingCheckboxReciteShuffled;

  /**
   * Each field's declared class must match the class of the view with that id in the layout.
   * findChildViewById returns an unchecked generic, so a mismatch appears as a ClassCastException
   * inside bind, not here.
   */
  @NonNull
  public final RelativeLayout settingLayoutAbout;

  @NonNull
  public final RelativeLayout settingLayoutAutoPlay;

  @NonNull
  public final RelativeLayout settingLayoutBackground;

  @NonNull
  public final RelativeLayout settingLayoutClearCache;

  @NonNull
  public final RelativeLayout settingLayoutExample;

  @NonNull
  public final RelativeLayout settingLayoutExampleAutoPlay;

  @NonNull
  public final RelativeLayout settingLayoutInfoList;

  @NonNull
  public final RelativeLayout settingLayoutMemoryReview;

  @NonNull
  public final RelativeLayout settingLayoutMemoryStay;

  @NonNull
  public final RelativeLayout settingLayoutPermissionList;

  @NonNull
  public final RelativeLayout settingLayoutPrivacy;

  @NonNull
  public final RelativeLayout settingLayoutReciteShuffled;

  @NonNull
  public final RelativeLayout settingLayoutReviewRatio;

  @NonNull
  public final RelativeLayout settingLayoutSdkList;

  @NonNull
  public final RelativeLayout settingLayoutUpdate;

  @NonNull
  public final RelativeLayout settingLayoutUserAgreement;

  @NonNull
  public final RelativeLayout settingLayoutVoiceRate;

  @NonNull
  public final RelativeLayout settingLayoutVoiceSpeaker;

  @NonNull
  public final RelativeLayout settingLayoutWordReviewType;

  /**
   * Found and cast like the framework widgets, so the view carrying setting_toolbar must be a
   * MyToolbar or a subclass of it.
   */
  @NonNull
  public final MyToolbar settingToolbar;

  /**
   * The fourteen text views complete the set of children that bind requires. A layout without any
   * one of them cannot be bound at all.
   */
  @NonNull
  public final TextView settingTxtAutoPlay;

  @NonNull
  public final TextView settingTxtExample;

  @NonNull
  public final TextView settingTxtExampleAutoPlay;

  @NonNull
  public final TextView settingTxtMemoryReviewTitle;

  @NonNull
  public final TextView settingTxtMemoryStay;

  @NonNull
  public final TextView settingTxtReciteShuffled;

  @NonNull
  public final TextView settingTxtReviewRatio;

  @NonNull
  public final TextView settingTxtUpdate;

  @NonNull
  public final TextView settingTxtVersion;

  @NonNull
  public final TextView settingTxtVoiceAutoPlayTitle;

  @NonNull
  public final TextView settingTxtVoiceRateName;

  @NonNull
  public final TextView settingTxtVoiceRateTitle;

  @NonNull
  public final TextView settingTxtVoiceSpeakerName;

  @NonNull
  public final TextView settingTxtVoiceSpeakerTitle;

  /**
   * Private, so bind is the only way in and every argument has passed a null check. Many
   * neighbouring parameters share a type, so swapping two same-typed arguments in the call would
   * still compile but wire views to the wrong fields. Keep the argument order in bind identical to
   * this parameter list.
   */
  private FragmentSettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox settingCheckboxAutoPlay,
      @NonNull AppCompatCheckBox settingCheckboxExampleAutoPlay,
      @NonNull AppCompatCheckBox settingCheckboxMemoryReview,
      @NonNull AppCompatCheckBox settingCheckboxMemoryStay,
      @NonNull AppCompatCheckBox settingCheckboxReciteShuffled,
      @NonNull RelativeLayout settingLayoutAbout, @NonNull RelativeLayout settingLayoutAutoPlay,
      @NonNull RelativeLayout settingLayoutBackground,
      @NonNull RelativeLayout settingLayoutClearCache,
      @NonNull RelativeLayout settingLayoutExample,
      @NonNull RelativeLayout settingLayoutExampleAutoPlay,
      @NonNull RelativeLayout settingLayoutInfoList,
      @NonNull RelativeLayout settingLayoutMemoryReview,
      @NonNull RelativeLayout settingLayoutMemoryStay,
      @NonNull RelativeLayout settingLayoutPermissionList,
      @NonNull RelativeLayout settingLayoutPrivacy,
      @NonNull RelativeLayout settingLayoutReciteShuffled,
      @NonNull RelativeLayout settingLayoutReviewRatio, @NonNull RelativeLayout settingLayoutSdkList,
      @NonNull RelativeLayout settingLayoutUpdate, @NonNull RelativeLayout settingLayoutUserAgreement,
      @NonNull RelativeLayout settingLayoutVoiceRate,
      @NonNull RelativeLayout settingLayoutVoiceSpeaker,
      @NonNull RelativeLayout settingLayoutWordReviewType, @NonNull MyToolbar settingToolbar,
      @NonNull TextView settingTxtAutoPlay, @NonNull TextView settingTxtExample,
      @NonNull TextView settingTxtExampleAutoPlay, @NonNull TextView settingTxtMemoryReviewTitle,
      @NonNull TextView settingTxtMemoryStay, @NonNull TextView settingTxtReciteShuffled,
      @NonNull TextView settingTxtReviewRatio, @NonNull TextView settingTxtUpdate,
      @NonNull TextView settingTxtVersion, @NonNull TextView settingTxtVoiceAutoPlayTitle,
      @NonNull TextView settingTxtVoiceRateName, @NonNull TextView settingTxtVoiceRateTitle,
      @NonNull TextView settingTxtVoiceSpeakerName, @NonNull TextView settingTxtVoiceSpeakerTitle) {
    this.rootView = rootView;
    this.settingCheckboxAutoPlay = settingCheckboxAutoPlay;
    this.settingCheckboxExampleAutoPlay = settingCheckboxExampleAutoPlay;
    this.settingCheckboxMemoryReview = settingCheckboxMemoryReview;
    this.settingCheckboxMemoryStay = settingCheckboxMemoryStay;
    this.settingCheckboxReciteShuffled = settingCheckboxReciteShuffled;
    this.settingLayoutAbout = settingLayoutAbout;
    this.settingLayoutAutoPlay = settingLayoutAutoPlay;
    this.settingLayoutBackground = settingLayoutBackground;
    this.settingLayoutClearCache = settingLayoutClearCache;
    this.settingLayoutExample = settingLayoutExample;
    this.settingLayoutExampleAutoPlay = settingLayoutExampleAutoPlay;
    this.settingLayoutInfoList = settingLayoutInfoList;
    this.settingLayoutMemoryReview = settingLayoutMemoryReview;
    this.settingLayoutMemoryStay = settingLayoutMemoryStay;
    this.settingLayoutPermissionList = settingLayoutPermissionList;
    this.settingLayoutPrivacy = settingLayoutPrivacy;
    this.settingLayoutReciteShuffled = settingLayoutReciteShuffled;
    this.settingLayoutReviewRatio = settingLayoutReviewRatio;
    this.settingLayoutSdkList = settingLayoutSdkList;
    this.settingLayoutUpdate = settingLayoutUpdate;
    this.settingLayoutUserAgreement = settingLayoutUserAgreement;
    this.settingLayoutVoiceRate = settingLayoutVoiceRate;
    this.settingLayoutVoiceSpeaker = settingLayoutVoiceSpeaker;
    this.settingLayoutWordReviewType = settingLayoutWordReviewType;
    this.settingToolbar = settingToolbar;
    this.settingTxtAutoPlay = settingTxtAutoPlay;
    this.settingTxtExample = settingTxtExample;
    this.settingTxtExampleAutoPlay = settingTxtExampleAutoPlay;
    this.settingTxtMemoryReviewTitle = settingTxtMemoryReviewTitle;
    this.settingTxtMemoryStay = settingTxtMemoryStay;
    this.settingTxtReciteShuffled = settingTxtReciteShuffled;
    this.settingTxtReviewRatio = settingTxtReviewRatio;
    this.settingTxtUpdate = settingTxtUpdate;
    this.settingTxtVersion = settingTxtVersion;
    this.settingTxtVoiceAutoPlayTitle = settingTxtVoiceAutoPlayTitle;
    this.settingTxtVoiceRateName = settingTxtVoiceRateName;
    this.settingTxtVoiceRateTitle = settingTxtVoiceRateTitle;
    this.settingTxtVoiceSpeakerName = settingTxtVoiceSpeakerName;
    this.settingTxtVoiceSpeakerTitle = settingTxtVoiceSpeakerTitle;
  }

  /**
   * Narrows ViewBinding.getRoot to LinearLayout. It returns the same object that was passed to
   * bind, not a copy or a lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout's root layout_* attributes get no parent LayoutParams
   * to resolve against. The result is detached and must be added to a container by the caller.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, otherwise parent.addView
   * throws NullPointerException. With attachToParent false, parent only supplies LayoutParams.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, even when attaching is requested. Inflating with attach
    // true would return the parent instead of the layout root, and bind would then search and cast
    // the wrong view.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // The inflated root is added as the parent's last child only after inflation has produced it.
    if (attachToParent) {
      parent.addView(root);
    }
    // A failed lookup here throws after the view may already have been added to parent. In that
    // case the caller gets no binding, but the view stays attached.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, a LinearLayout, or the cast in the return throws
   * ClassCastException. That cast runs only after every lookup has succeeded. Lookups search the
   * views below rootView.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, whose id is then reported.
    int id;
    // A break out of this block skips the return and lands on the throw that follows it. Falling
    // through to the end is impossible because the block ends in a return.
    missingId: {
      // Lookups run in a fixed order and only the first missing id is reported. For example, if
      // both setting_checkbox_auto_play and setting_toolbar are absent, the message names only the
      // check box; the toolbar's absence shows up only after the check box is restored.
      id = R.id.setting_checkbox_auto_play;
      AppCompatCheckBox settingCheckboxAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (settingCheckboxAutoPlay == null) {
        break missingId;
      }

      id = R.id.setting_checkbox_example_auto_play;
      AppCompatCheckBox settingCheckboxExampleAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (settingCheckboxExampleAutoPlay == null) {
        break missingId;
      }

      id = R.id.setting_checkbox_memory_review;
      AppCompatCheckBox settingCheckboxMemoryReview = ViewBindings.findChildViewById(rootView, id);
      if (settingCheckboxMemoryReview == null) {
        break missingId;
      }

      id = R.id.setting_checkbox_memory_stay;
      AppCompatCheckBox settingCheckboxMemoryStay = ViewBindings.findChildViewById(rootView, id);
      if (settingCheckboxMemoryStay == null) {
        break missingId;
      }

      id = R.id.setting_checkbox_recite_shuffled;
      AppCompatCheckBox settingCheckboxReciteShuffled = ViewBindings.findChildViewById(rootView, id);
      if (settingCheckboxReciteShuffled == null) {
        break missingId;
      }

      // From here on the lookups target the RelativeLayout rows. They follow the same pattern:
      // assign id first so a failure reports this row.
      id = R.id.setting_layout_about;
      RelativeLayout settingLayoutAbout = ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutAbout == null) {
        break missingId;
      }

      id = R.id.setting_layout_auto_play;
      RelativeLayout settingLayoutAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutAutoPlay == null) {
        break missingId;
      }

      id = R.id.setting_layout_background;
      RelativeLayout settingLayoutBackground = ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutBackground == null) {
        break missingId;
      }

      id = R.id.setting_layout_clear_cache;
      RelativeLayout settingLayoutClearCache = ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutClearCache == null) {
        break missingId;
      }

      id = R.id.setting_layout_example;
      RelativeLayout settingLayoutExample = ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutExample == null) {
        break missingId;
      }

      id = R.id.setting_layout_example_auto_play;
      RelativeLayout settingLayoutExampleAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutExampleAutoPlay == null) {
        break missingId;
      }

      id = R.id.setting_layout_info_list;
      RelativeLayout settingLayoutInfoList = ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutInfoList == null) {
        break missingId;
      }

      id = R.id.setting_layout_memory_review;
      RelativeLayout settingLayoutMemoryReview = ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutMemoryReview == null) {
        break missingId;
      }

      id = R.id.setting_layout_memory_stay;
      RelativeLayout settingLayoutMemoryStay = ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutMemoryStay == null) {
        break missingId;
      }

      id = R.id.setting_layout_permission_list;
      RelativeLayout settingLayoutPermissionList = ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutPermissionList == null) {
        break missingId;
      }

      id = R.id.setting_layout_privacy;
      RelativeLayout settingLayoutPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutPrivacy == null) {
        break missingId;
      }

      id = R.id.setting_layout_recite_shuffled;
      RelativeLayout settingLayoutReciteShuffled = ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutReciteShuffled == null) {
        break missingId;
      }

      id = R.id.setting_layout_review_ratio;
      RelativeLayout settingLayoutReviewRatio = ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutReviewRatio == null) {
        break missingId;
      }

      id = R.id.setting_layout_sdk_list;
      RelativeLayout settingLayoutSdkList = ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutSdkList == null) {
        break missingId;
      }

      id = R.id.setting_layout_update;
      RelativeLayout settingLayoutUpdate = ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutUpdate == null) {
        break missingId;
      }

      id = R.id.setting_layout_user_agreement;
      RelativeLayout settingLayoutUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutUserAgreement == null) {
        break missingId;
      }

      id = R.id.setting_layout_voice_rate;
      RelativeLayout settingLayoutVoiceRate = ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutVoiceRate == null) {
        break missingId;
      }

      id = R.id.setting_layout_voice_speaker;
      RelativeLayout settingLayoutVoiceSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutVoiceSpeaker == null) {
        break missingId;
      }

      id = R.id.setting_layout_word_review_type;
      RelativeLayout settingLayoutWordReviewType = ViewBindings.findChildViewById(rootView, id);
      if (settingLayoutWordReviewType == null) {
        break missingId;
      }

      // The only lookup cast to an app-defined view type.
      id = R.id.setting_toolbar;
      MyToolbar settingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingToolbar == null) {
        break missingId;
      }

      // The text view lookups come last. A layout missing only these views still passes all 25
      // lookups above before failing.
      id = R.id.setting_txt_auto_play;
      TextView settingTxtAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (settingTxtAutoPlay == null) {
        break missingId;
      }

      id = R.id.setting_txt_example;
      TextView settingTxtExample = ViewBindings.findChildViewById(rootView, id);
      if (settingTxtExample == null) {
        break missingId;
      }

      id = R.id.setting_txt_example_auto_play;
      TextView settingTxtExampleAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (settingTxtExampleAutoPlay == null) {
        break missingId;
      }

      id = R.id.setting_txt_memory_review_title;
      TextView settingTxtMemoryReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTxtMemoryReviewTitle == null) {
        break missingId;
      }

      id = R.id.setting_txt_memory_stay;
      TextView settingTxtMemoryStay = ViewBindings.findChildViewById(rootView, id);
      if (settingTxtMemoryStay == null) {
        break missingId;
      }

      id = R.id.setting_txt_recite_shuffled;
      TextView settingTxtReciteShuffled = ViewBindings.findChildViewById(rootView, id);
      if (settingTxtReciteShuffled == null) {
        break missingId;
      }

      id = R.id.setting_txt_review_ratio;
      TextView settingTxtReviewRatio = ViewBindings.findChildViewById(rootView, id);
      if (settingTxtReviewRatio == null) {
        break missingId;
      }

      id = R.id.setting_txt_update;
      TextView settingTxtUpdate = ViewBindings.findChildViewById(rootView, id);
      if (settingTxtUpdate == null) {
        break missingId;
      }

      id = R.id.setting_txt_version;
      TextView settingTxtVersion = ViewBindings.findChildViewById(rootView, id);
      if (settingTxtVersion == null) {
        break missingId;
      }

      id = R.id.setting_txt_voice_auto_play_title;
      TextView settingTxtVoiceAutoPlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTxtVoiceAutoPlayTitle == null) {
        break missingId;
      }

      id = R.id.setting_txt_voice_rate_name;
      TextView settingTxtVoiceRateName = ViewBindings.findChildViewById(rootView, id);
      if (settingTxtVoiceRateName == null) {
        break missingId;
      }

      id = R.id.setting_txt_voice_rate_title;
      TextView settingTxtVoiceRateTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTxtVoiceRateTitle == null) {
        break missingId;
      }

      id = R.id.setting_txt_voice_speaker_name;
      TextView settingTxtVoiceSpeakerName = ViewBindings.findChildViewById(rootView, id);
      if (settingTxtVoiceSpeakerName == null) {
        break missingId;
      }

      id = R.id.setting_txt_voice_speaker_title;
      TextView settingTxtVoiceSpeakerTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTxtVoiceSpeakerTitle == null) {
        break missingId;
      }

      // Reached only when all 39 lookups returned non-null. The cast of rootView happens here, at
      // the very end.
      return new FragmentSettingBinding((LinearLayout) rootView, settingCheckboxAutoPlay,
          settingCheckboxExampleAutoPlay, settingCheckboxMemoryReview, settingCheckboxMemoryStay,
          settingCheckboxReciteShuffled, settingLayoutAbout, settingLayoutAutoPlay,
          settingLayoutBackground, settingLayoutClearCache, settingLayoutExample,
          settingLayoutExampleAutoPlay, settingLayoutInfoList, settingLayoutMemoryReview,
          settingLayoutMemoryStay, settingLayoutPermissionList, settingLayoutPrivacy,
          settingLayoutReciteShuffled, settingLayoutReviewRatio, settingLayoutSdkList,
          settingLayoutUpdate, settingLayoutUserAgreement, settingLayoutVoiceRate,
          settingLayoutVoiceSpeaker, settingLayoutWordReviewType, settingToolbar,
          settingTxtAutoPlay, settingTxtExample, settingTxtExampleAutoPlay,
          settingTxtMemoryReviewTitle, settingTxtMemoryStay, settingTxtReciteShuffled,
          settingTxtReviewRatio, settingTxtUpdate, settingTxtVersion, settingTxtVoiceAutoPlayTitle,
          settingTxtVoiceRateName, settingTxtVoiceRateTitle, settingTxtVoiceSpeakerName,
          settingTxtVoiceSpeakerTitle);
    }
    // getResourceName gives the full package:type/entry form, for example
    // "<package>:id/setting_toolbar". If id is not a known resource, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so neither bind nor the inflate overloads declare it. It
    // propagates straight out of whichever entry point the caller used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
