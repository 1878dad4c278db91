/*
 * Binds the views of the fragment_kana layout resource to typed final fields, so callers can reach
 * each view without repeated ID lookups. A caller either inflates the layout through one of the
 * two inflate methods, which both end in bind, or passes an already inflated root straight to
 * bind. bind looks up each required view ID under the root in a fixed order and, when all are
 * found, passes them to the private constructor. The first ID that is not found stops the lookup
 * and raises a NullPointerException naming that ID. The finished object only stores references; it
 * does not create, change or own any view after construction.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

public final class FragmentKanaBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed only through getRoot; bind casts the
   * root it is given to LinearLayout, so a layout whose top element is any other type fails with a
   * ClassCastException before this field is ever set.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is final and marked non-null, and bind only reaches the constructor
   * after finding each of them, so code holding a binding can use any field without a null check;
   * the declared type must match the element type in the layout at the same ID.
   */
  @NonNull
  public final ColorButton buttonPlanEdit;

  @NonNull
  public final ColorButton buttonRecite;

  @NonNull
  public final ColorButton buttonReciteContinue;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; the layout may
   * use any View subclass at this ID.
   */
  @NonNull
  public final View divider;

  /**
   * ConstraintLayout Group, which applies visibility and elevation changes to the views it
   * references rather than drawing content of its own, so hiding it hides its members together.
   */
  @NonNull
  public final Group groupStudy;

  @NonNull
  public final Group groupSuccess;

  /**
   * ConstraintLayout Guideline, an invisible positioning helper that other constraints attach to;
   * it draws nothing at runtime.
   */
  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final ImageView imageCard;

  @NonNull
  public final ImageView imageChart;

  @NonNull
  public final ImageView imageQuick;

  @NonNull
  public final ImageView imageSetting;

  @NonNull
  public final ImageView imageTest;

  @NonNull
  public final ImageView imageTodayPlanSuccess;

  @NonNull
  public final RelativeLayout layoutCard;

  @NonNull
  public final RelativeLayout layoutChart;

  /**
   * Unlike most layout_ fields here, this one is a LinearLayout, so RelativeLayout-only calls or
   * layout params do not apply to it.
   */
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutHiraChoiceKata;

  @NonNull
  public final RelativeLayout layoutHiraChoiceRomaji;

  @NonNull
  public final RelativeLayout layoutHiraChoiceVoice;

  @NonNull
  public final RelativeLayout layoutHiraHwrKata;

  @NonNull
  public final RelativeLayout layoutKataChoiceHira;

  @NonNull
  public final RelativeLayout layoutKataChoiceRomaji;

  @NonNull
  public final RelativeLayout layoutKataChoiceVoice;

  @NonNull
  public final RelativeLayout layoutKataHwrHira;

  @NonNull
  public final RelativeLayout layoutQuick;

  @NonNull
  public final RelativeLayout layoutRomajiChoiceHira;

  @NonNull
  public final RelativeLayout layoutRomajiChoiceKata;

  @NonNull
  public final RelativeLayout layoutRomajiChoiceVoice;

  @NonNull
  public final RelativeLayout layoutRomajiHwrHira;

  @NonNull
  public final RelativeLayout layoutRomajiHwrKata;

  @NonNull
  public final RelativeLayout layoutTest;

  @NonNull
  public final RelativeLayout layoutVoiceChoiceHira;

  @NonNull
  public final RelativeLayout layoutVoiceChoiceKata;

  /**
   * Declared as LinearLayout while its sibling voice and choice layouts are RelativeLayout; the
   * field type has to follow the layout element, so changing one without the other makes bind fail
   * with a ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutVoiceChoiceRomaji;

  @NonNull
  public final RelativeLayout layoutVoiceHwrHira;

  @NonNull
  public final RelativeLayout layoutVoiceHwrKata;

  @NonNull
  public final TextView mineTxtNightMode;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView textChoiceTitle;

  /**
   * Although the name begins with text, the field is a ColorButton, and the same holds for the
   * other text..Num fields typed ColorButton below; the view at that ID must be a ColorButton or a
   * subclass of it.
   */
  @NonNull
  public final ColorButton textHiraChoiceKataNum;

  @NonNull
  public final ColorButton textHiraChoiceRomajiNum;

  @NonNull
  public final ColorButton textHiraChoiceVoiceNum;

  @NonNull
  public final ColorButton textHiraHwrKataNum;

  @NonNull
  public final TextView textHwrTitle;

  @NonNull
  public final ColorButton textKataChoiceHiraNum;

  @NonNull
  public final ColorButton textKataChoiceRomajiNum;

  @NonNull
  public final ColorButton textKataChoiceVoiceNum;

  @NonNull
  public final ColorButton textKataHwrHiraNum;

  @NonNull
  public final TextView textListeningTitle;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNum;

  @NonNull
  public final TextView textNumTitle;

  @NonNull
  public final TextView textPlan;

  /**
   * KanaTextView, like ColorButton and MyToolbar, is a project view type; the layout must declare
   * that exact class or a subclass at this ID for the lookup to succeed.
   */
  @NonNull
  public final KanaTextView textReciteNum;

  @NonNull
  public final KanaTextView textReviewNum;

  @NonNull
  public final TextView textReviewTitle;

  @NonNull
  public final ColorButton textRomajiChoiceHiraNum;

  @NonNull
  public final ColorButton textRomajiChoiceKataNum;

  @NonNull
  public final ColorButton textRomajiChoiceVoiceNum;

  @NonNull
  public final ColorButton textRomajiHwrHiraNum;

  @NonNull
  public final ColorButton textRomajiHwrKataNum;

  @NonNull
  public final TextView textTodayPlanSuccessTips;

  @NonNull
  public final TextView textTodayPlanTitle;

  @NonNull
  public final TextView textTodayReviewTitle;

  @NonNull
  public final TextView textTodayStudyNum;

  @NonNull
  public final TextView textTodayStudyTitle;

  @NonNull
  public final ColorButton textVoiceChoiceHiraNum;

  @NonNull
  public final ColorButton textVoiceChoiceKataNum;

  @NonNull
  public final ColorButton textVoiceChoiceRomajiNum;

  @NonNull
  public final ColorButton textVoiceHwrHiraNum;

  @NonNull
  public final ColorButton textVoiceHwrKataNum;

  /**
   * Last field in declaration order, matching the last lookup in bind and the last constructor
   * argument.
   */
  @NonNull
  public final MyToolbar toolbar;

  /**
   * Private, so instances come only from bind; every argument is positional and many share a type,
   * so swapping two ColorButton or RelativeLayout arguments still compiles but binds each field to
   * the wrong view, which makes the argument order at the call in bind a rule to keep.
   */
  private FragmentKanaBinding(@NonNull LinearLayout rootView, @NonNull ColorButton buttonPlanEdit,
      @NonNull ColorButton buttonRecite, @NonNull ColorButton buttonReciteContinue,
      @NonNull View divider, @NonNull Group groupStudy, @NonNull Group groupSuccess,
      @NonNull Guideline guideline11, @NonNull ImageView imageCard, @NonNull ImageView imageChart,
      @NonNull ImageView imageQuick, @NonNull ImageView imageSetting, @NonNull ImageView imageTest,
      @NonNull ImageView imageTodayPlanSuccess, @NonNull RelativeLayout layoutCard,
      @NonNull RelativeLayout layoutChart, @NonNull LinearLayout layoutContent,
      @NonNull RelativeLayout layoutHiraChoiceKata, @NonNull RelativeLayout layoutHiraChoiceRomaji,
      @NonNull RelativeLayout layoutHiraChoiceVoice, @NonNull RelativeLayout layoutHiraHwrKata,
      @NonNull RelativeLayout layoutKataChoiceHira, @NonNull RelativeLayout layoutKataChoiceRomaji,
      @NonNull RelativeLayout layoutKataChoiceVoice, @NonNull RelativeLayout layoutKataHwrHira,
      @NonNull RelativeLayout layoutQuick, @NonNull RelativeLayout layoutRomajiChoiceHira,
      @NonNull RelativeLayout layoutRomajiChoiceKata, @NonNull RelativeLayout layoutRomajiChoiceVoice,
      @NonNull RelativeLayout layoutRomajiHwrHira, @NonNull RelativeLayout layoutRomajiHwrKata,
      @NonNull RelativeLayout layoutTest, @NonNull RelativeLayout layoutVoiceChoiceHira,
      @NonNull RelativeLayout layoutVoiceChoiceKata, @NonNull LinearLayout layoutVoiceChoiceRomaji,
      @NonNull RelativeLayout layoutVoiceHwrHira, @NonNull RelativeLayout layoutVoiceHwrKata,
      @NonNull TextView mineTxtNightMode, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarLoading, @NonNull TextView textChoiceTitle,
      @NonNull ColorButton textHiraChoiceKataNum, @NonNull ColorButton textHiraChoiceRomajiNum,
      @NonNull ColorButton textHiraChoiceVoiceNum, @NonNull ColorButton textHiraHwrKataNum,
      @NonNull TextView textHwrTitle, @NonNull ColorButton textKataChoiceHiraNum,
      @NonNull ColorButton textKataChoiceRomajiNum, @NonNull ColorButton textKataChoiceVoiceNum,
      @NonNull ColorButton textKataHwrHiraNum, @NonNull TextView textListeningTitle,
      @NonNull TextView textName, @NonNull TextView textNum, @NonNull TextView textNumTitle,
      @NonNull TextView textPlan, @NonNull KanaTextView textReciteNum,
      @NonNull KanaTextView textReviewNum, @NonNull TextView textReviewTitle,
      @NonNull ColorButton textRomajiChoiceHiraNum, @NonNull ColorButton textRomajiChoiceKataNum,
      @NonNull ColorButton textRomajiChoiceVoiceNum, @NonNull ColorButton textRomajiHwrHiraNum,
      @NonNull ColorButton textRomajiHwrKataNum, @NonNull TextView textTodayPlanSuccessTips,
      @NonNull TextView textTodayPlanTitle, @NonNull TextView textTodayReviewTitle,
      @NonNull TextView textTodayStudyNum, @NonNull TextView textTodayStudyTitle,
      @NonNull ColorButton textVoiceChoiceHiraNum, @NonNull ColorButton textVoiceChoiceKataNum,
      @NonNull ColorButton textVoiceChoiceRomajiNum, @NonNull ColorButton textVoiceHwrHiraNum,
      @NonNull ColorButton textVoiceHwrKataNum, @NonNull MyToolbar toolbar) {
    // Plain assignments with no checks; the non-null promise rests entirely on bind having
    // rejected every missing view before calling this constructor.
    this.rootView = rootView;
    this.buttonPlanEdit = buttonPlanEdit;
    this.buttonRecite = buttonRecite;
    this.buttonReciteContinue = buttonReciteContinue;
    this.divider = divider;
    this.groupStudy = groupStudy;
    this.groupSuccess = groupSuccess;
    this.guideline11 = guideline11;
    this.imageCard = imageCard;
    this.imageChart = imageChart;
    this.imageQuick = imageQuick;
    this.imageSetting = imageSetting;
    this.imageTest = imageTest;
    this.imageTodayPlanSuccess = imageTodayPlanSuccess;
    this.layoutCard = layoutCard;
    this.layoutChart = layoutChart;
    this.layoutContent = layoutContent;
    this.layoutHiraChoiceKata = layoutHiraChoiceKata;
    this.layoutHiraChoiceRomaji = layoutHiraChoiceRomaji;
    this.layoutHiraChoiceVoice = layoutHiraChoiceVoice;
    this.layoutHiraHwrKata = layoutHiraHwrKata;
    this.layoutKataChoiceHira = layoutKataChoiceHira;
    this.layoutKataChoiceRomaji = layoutKataChoiceRomaji;
    this.layoutKataChoiceVoice = layoutKataChoiceVoice;
    this.layoutKataHwrHira = layoutKataHwrHira;
    this.layoutQuick = layoutQuick;
    this.layoutRomajiChoiceHira = layoutRomajiChoiceHira;
    this.layoutRomajiChoiceKata = layoutRomajiChoiceKata;
    this.layoutRomajiChoiceVoice = layoutRomajiChoiceVoice;
    this.layoutRomajiHwrHira = layoutRomajiHwrHira;
    this.layoutRomajiHwrKata = layoutRomajiHwrKata;
    this.layoutTest = layoutTest;
    this.layoutVoiceChoiceHira = layoutVoiceChoiceHira;
    this.layoutVoiceChoiceKata = layoutVoiceChoiceKata;
    this.layoutVoiceChoiceRomaji = layoutVoiceChoiceRomaji;
    this.layoutVoiceHwrHira = layoutVoiceHwrHira;
    this.layoutVoiceHwrKata = layoutVoiceHwrKata;
    this.mineTxtNightMode = mineTxtNightMode;
    this.progressBar = progressBar;
    this.progressBarLoading = progressBarLoading;
    this.textChoiceTitle = textChoiceTitle;
    this.textHiraChoiceKataNum = textHiraChoiceKataNum;
    this.textHiraChoiceRomajiNum = textHiraChoiceRomajiNum;
    this.textHiraChoiceVoiceNum = textHiraChoiceVoiceNum;
    this.textHiraHwrKataNum = textHiraHwrKataNum;
    this.textHwrTitle = textHwrTitle;
    this.textKataChoiceHiraNum = textKataChoiceHiraNum;
    this.textKataChoiceRomajiNum = textKataChoiceRomajiNum;
    this.textKataChoiceVoiceNum = textKataChoiceVoiceNum;
    this.textKataHwrHiraNum = textKataHwrHiraNum;
    this.textListeningTitle = textListeningTitle;
    this.textName = textName;
    this.textNum = textNum;
    this.textNumTitle = textNumTitle;
    this.textPlan = textPlan;
    this.textReciteNum = textReciteNum;
    this.textReviewNum = textReviewNum;
    this.textReviewTitle = textReviewTitle;
    this.textRomajiChoiceHiraNum = textRomajiChoiceHiraNum;
    this.textRomajiChoiceKataNum = textRomajiChoiceKataNum;
    this.textRomajiChoiceVoiceNum = textRomajiChoiceVoiceNum;
    this.textRomajiHwrHiraNum = textRomajiHwrHiraNum;
    this.textRomajiHwrKataNum = textRomajiHwrKataNum;
    this.textTodayPlanSuccessTips = textTodayPlanSuccessTips;
    this.textTodayPlanTitle = textTodayPlanTitle;
    this.textTodayReviewTitle = textTodayReviewTitle;
    this.textTodayStudyNum = textTodayStudyNum;
    this.textTodayStudyTitle = textTodayStudyTitle;
    this.textVoiceChoiceHiraNum = textVoiceChoiceHiraNum;
    this.textVoiceChoiceKataNum = textVoiceChoiceKataNum;
    this.textVoiceChoiceRomajiNum = textVoiceChoiceRomajiNum;
    this.textVoiceHwrHiraNum = textVoiceHwrHiraNum;
    this.textVoiceHwrKataNum = textVoiceHwrKataNum;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root object that was passed to bind, typed as LinearLayout instead of the
   * View declared by the ViewBinding interface, so callers can use it as a LinearLayout without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root receives no layout params from a parent
   * container; useful when the caller adds the root somewhere later.
   */
  @NonNull
  public static FragmentKanaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent.addView is called on it directly;
   * with false, parent may be null and is only used by the inflater while building the root.
   */
  @NonNull
  public static FragmentKanaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater so that it returns the layout's own root; with true the
    // inflater would return the parent instead, and bind would then search the wrong view and cast
    // the parent to LinearLayout. A non-null parent still lets the inflater create matching layout
    // params for the root.
    View root = inflater.inflate(R.layout.fragment_kana, parent, false);
    // Attaching happens here, after inflation, so the returned binding still refers to the
    // inflated root whether or not it was added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The views are looked up on the new root only after any attach, so the result is the same in
    // both cases.
    return bind(root);
  }

  /**
   * Accepts a root that was inflated elsewhere, for example by a fragment or activity, and does
   * not inflate anything itself; the root must be the top LinearLayout of fragment_kana, and each
   * required ID must appear among its descendants or the call throws.
   */
  @NonNull
  public static FragmentKanaBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its ID.
    int id;
    // The labeled block holds the happy path; each failed lookup leaves it with break, skipping
    // the return and falling through to the throw below, so no partial binding is ever built.
    missingId: {
      // id is set before each lookup so that, at the moment of any break, it still holds the ID
      // that just failed; the error message relies on this ordering.
      id = R.id.button_plan_edit;
      // ViewBindings.findChildViewById searches the views below rootView for the ID and returns
      // null when nothing matches, including when rootView is not a ViewGroup; the result is cast
      // to the declared local type at this assignment.
      ColorButton buttonPlanEdit = ViewBindings.findChildViewById(rootView, id);
      // A null result means the layout has no view with this ID under the root, so the remaining
      // lookups are skipped.
      if (buttonPlanEdit == null) {
        break missingId;
      }

      id = R.id.button_recite;
      ColorButton buttonRecite = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecite == null) {
        break missingId;
      }

      id = R.id.button_recite_continue;
      ColorButton buttonReciteContinue = ViewBindings.findChildViewById(rootView, id);
      if (buttonReciteContinue == null) {
        break missingId;
      }

      // Looked up as plain View, so any element type at this ID is accepted here.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Groups are found by ID like ordinary views; a Group missing from the layout stops binding
      // just as a missing visible view would.
      id = R.id.group_study;
      Group groupStudy = ViewBindings.findChildViewById(rootView, id);
      if (groupStudy == null) {
        break missingId;
      }

      id = R.id.group_success;
      Group groupSuccess = ViewBindings.findChildViewById(rootView, id);
      if (groupSuccess == null) {
        break missingId;
      }

      id = R.id.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.image_card;
      ImageView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.image_chart;
      ImageView imageChart = ViewBindings.findChildViewById(rootView, id);
      if (imageChart == null) {
        break missingId;
      }

      id = R.id.image_quick;
      ImageView imageQuick = ViewBindings.findChildViewById(rootView, id);
      if (imageQuick == null) {
        break missingId;
      }

      id = R.id.image_setting;
      ImageView imageSetting = ViewBindings.findChildViewById(rootView, id);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.image_test;
      ImageView imageTest = ViewBindings.findChildViewById(rootView, id);
      if (imageTest == null) {
        break missingId;
      }

      id = R.id.image_today_plan_success;
      ImageView imageTodayPlanSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imageTodayPlanSuccess == null) {
        break missingId;
      }

      id = R.id.layout_card;
      RelativeLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layout_chart;
      RelativeLayout layoutChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutChart == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_hira_choice_kata;
      RelativeLayout layoutHiraChoiceKata = ViewBindings.findChildViewById(rootView, id);
      if (layoutHiraChoiceKata == null) {
        break missingId;
      }

      id = R.id.layout_hira_choice_romaji;
      RelativeLayout layoutHiraChoiceRomaji = ViewBindings.findChildViewById(rootView, id);
      if (layoutHiraChoiceRomaji == null) {
        break missingId;
      }

      id = R.id.layout_hira_choice_voice;
      RelativeLayout layoutHiraChoiceVoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutHiraChoiceVoice == null) {
        break missingId;
      }

      id = R.id.layout_hira_hwr_kata;
      RelativeLayout layoutHiraHwrKata = ViewBindings.findChildViewById(rootView, id);
      if (layoutHiraHwrKata == null) {
        break missingId;
      }

      id = R.id.layout_kata_choice_hira;
      RelativeLayout layoutKataChoiceHira = ViewBindings.findChildViewById(rootView, id);
      if (layoutKataChoiceHira == null) {
        break missingId;
      }

      id = R.id.layout_kata_choice_romaji;
      RelativeLayout layoutKataChoiceRomaji = ViewBindings.findChildViewById(rootView, id);
      if (layoutKataChoiceRomaji == null) {
        break missingId;
      }

      id = R.id.layout_kata_choice_voice;
      RelativeLayout layoutKataChoiceVoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutKataChoiceVoice == null) {
        break missingId;
      }

      id = R.id.layout_kata_hwr_hira;
      RelativeLayout layoutKataHwrHira = ViewBindings.findChildViewById(rootView, id);
      if (layoutKataHwrHira == null) {
        break missingId;
      }

      id = R.id.layout_quick;
      RelativeLayout layoutQuick = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuick == null) {
        break missingId;
      }

      id = R.id.layout_romaji_choice_hira;
      RelativeLayout layoutRomajiChoiceHira = ViewBindings.findChildViewById(rootView, id);
      if (layoutRomajiChoiceHira == null) {
        break missingId;
      }

      id = R.id.layout_romaji_choice_kata;
      RelativeLayout layoutRomajiChoiceKata = ViewBindings.findChildViewById(rootView, id);
      if (layoutRomajiChoiceKata == null) {
        break missingId;
      }

      id = R.id.layout_romaji_choice_voice;
      RelativeLayout layoutRomajiChoiceVoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutRomajiChoiceVoice == null) {
        break missingId;
      }

      id = R.id.layout_romaji_hwr_hira;
      RelativeLayout layoutRomajiHwrHira = ViewBindings.findChildViewById(rootView, id);
      if (layoutRomajiHwrHira == null) {
        break missingId;
      }

      id = R.id.layout_romaji_hwr_kata;
      RelativeLayout layoutRomajiHwrKata = ViewBindings.findChildViewById(rootView, id);
      if (layoutRomajiHwrKata == null) {
        break missingId;
      }

      id = R.id.layout_test;
      RelativeLayout layoutTest = ViewBindings.findChildViewById(rootView, id);
      if (layoutTest == null) {
        break missingId;
      }

      id = R.id.layout_voice_choice_hira;
      RelativeLayout layoutVoiceChoiceHira = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceChoiceHira == null) {
        break missingId;
      }

      id = R.id.layout_voice_choice_kata;
      RelativeLayout layoutVoiceChoiceKata = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceChoiceKata == null) {
        break missingId;
      }

      // The local type here is LinearLayout; if the element at this ID has another type, the
      // unchecked result is cast at the assignment and throws ClassCastException instead of
      // breaking to the missing-ID path.
      id = R.id.layout_voice_choice_romaji;
      LinearLayout layoutVoiceChoiceRomaji = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceChoiceRomaji == null) {
        break missingId;
      }

      id = R.id.layout_voice_hwr_hira;
      RelativeLayout layoutVoiceHwrHira = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceHwrHira == null) {
        break missingId;
      }

      id = R.id.layout_voice_hwr_kata;
      RelativeLayout layoutVoiceHwrKata = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceHwrKata == null) {
        break missingId;
      }

      id = R.id.mine_txt_night_mode;
      TextView mineTxtNightMode = ViewBindings.findChildViewById(rootView, id);
      if (mineTxtNightMode == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_bar_loading;
      ProgressBar progressBarLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoading == null) {
        break missingId;
      }

      id = R.id.text_choice_title;
      TextView textChoiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (textChoiceTitle == null) {
        break missingId;
      }

      id = R.id.text_hira_choice_kata_num;
      ColorButton textHiraChoiceKataNum = ViewBindings.findChildViewById(rootView, id);
      if (textHiraChoiceKataNum == null) {
        break missingId;
      }

      id = R.id.text_hira_choice_romaji_num;
      ColorButton textHiraChoiceRomajiNum = ViewBindings.findChildViewById(rootView, id);
      if (textHiraChoiceRomajiNum == null) {
        break missingId;
      }

      id = R.id.text_hira_choice_voice_num;
      ColorButton textHiraChoiceVoiceNum = ViewBindings.findChildViewById(rootView, id);
      if (textHiraChoiceVoiceNum == null) {
        break missingId;
      }

      id = R.id.text_hira_hwr_kata_num;
      ColorButton textHiraHwrKataNum = ViewBindings.findChildViewById(rootView, id);
      if (textHiraHwrKataNum == null) {
        break missingId;
      }

      id = R.id.text_hwr_title;
      TextView textHwrTitle = ViewBindings.findChildViewById(rootView, id);
      if (textHwrTitle == null) {
        break missingId;
      }

      id = R.id.text_kata_choice_hira_num;
      ColorButton textKataChoiceHiraNum = ViewBindings.findChildViewById(rootView, id);
      if (textKataChoiceHiraNum == null) {
        break missingId;
      }

      id = R.id.text_kata_choice_romaji_num;
      ColorButton textKataChoiceRomajiNum = ViewBindings.findChildViewById(rootView, id);
      if (textKataChoiceRomajiNum == null) {
        break missingId;
      }

      id = R.id.text_kata_choice_voice_num;
      ColorButton textKataChoiceVoiceNum = ViewBindings.findChildViewById(rootView, id);
      if (textKataChoiceVoiceNum == null) {
        break missingId;
      }

      id = R.id.text_kata_hwr_hira_num;
      ColorButton textKataHwrHiraNum = ViewBindings.findChildViewById(rootView, id);
      if (textKataHwrHiraNum == null) {
        break missingId;
      }

      id = R.id.text_listening_title;
      TextView textListeningTitle = ViewBindings.findChildViewById(rootView, id);
      if (textListeningTitle == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_num;
      TextView textNum = ViewBindings.findChildViewById(rootView, id);
      if (textNum == null) {
        break missingId;
      }

      id = R.id.text_num_title;
      TextView textNumTitle = ViewBindings.findChildViewById(rootView, id);
      if (textNumTitle == null) {
        break missingId;
      }

      id = R.id.text_plan;
      TextView textPlan = ViewBindings.findChildViewById(rootView, id);
      if (textPlan == null) {
        break missingId;
      }

      // KanaTextView lookups behave like the others; only the cast target differs.
      id = R.id.text_recite_num;
      KanaTextView textReciteNum = ViewBindings.findChildViewById(rootView, id);
      if (textReciteNum == null) {
        break missingId;
      }

      id = R.id.text_review_num;
      KanaTextView textReviewNum = ViewBindings.findChildViewById(rootView, id);
      if (textReviewNum == null) {
        break missingId;
      }

      id = R.id.text_review_title;
      TextView textReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textReviewTitle == null) {
        break missingId;
      }

      id = R.id.text_romaji_choice_hira_num;
      ColorButton textRomajiChoiceHiraNum = ViewBindings.findChildViewById(rootView, id);
      if (textRomajiChoiceHiraNum == null) {
        break missingId;
      }

      id = R.id.text_romaji_choice_kata_num;
      ColorButton textRomajiChoiceKataNum = ViewBindings.findChildViewById(rootView, id);
      if (textRomajiChoiceKataNum == null) {
        break missingId;
      }

      id = R.id.text_romaji_choice_voice_num;
      ColorButton textRomajiChoiceVoiceNum = ViewBindings.findChildViewById(rootView, id);
      if (textRomajiChoiceVoiceNum == null) {
        break missingId;
      }

      id = R.id.text_romaji_hwr_hira_num;
      ColorButton textRomajiHwrHiraNum = ViewBindings.findChildViewById(rootView, id);
      if (textRomajiHwrHiraNum == null) {
        break missingId;
      }

      id = R.id.text_romaji_hwr_kata_num;
      ColorButton textRomajiHwrKataNum = ViewBindings.findChildViewById(rootView, id);
      if (textRomajiHwrKataNum == null) {
        break missingId;
      }

      id = R.id.text_today_plan_success_tips;
      TextView textTodayPlanSuccessTips = ViewBindings.findChildViewById(rootView, id);
      if (textTodayPlanSuccessTips == null) {
        break missingId;
      }

      id = R.id.text_today_plan_title;
      TextView textTodayPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTodayPlanTitle == null) {
        break missingId;
      }

      id = R.id.text_today_review_title;
      TextView textTodayReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTodayReviewTitle == null) {
        break missingId;
      }

      id = R.id.text_today_study_num;
      TextView textTodayStudyNum = ViewBindings.findChildViewById(rootView, id);
      if (textTodayStudyNum == null) {
        break missingId;
      }

      id = R.id.text_today_study_title;
      TextView textTodayStudyTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTodayStudyTitle == null) {
        break missingId;
      }

      id = R.id.text_voice_choice_hira_num;
      ColorButton textVoiceChoiceHiraNum = ViewBindings.findChildViewById(rootView, id);
      if (textVoiceChoiceHiraNum == null) {
        break missingId;
      }

      id = R.id.text_voice_choice_kata_num;
      ColorButton textVoiceChoiceKataNum = ViewBindings.findChildViewById(rootView, id);
      if (textVoiceChoiceKataNum == null) {
        break missingId;
      }

      id = R.id.text_voice_choice_romaji_num;
      ColorButton textVoiceChoiceRomajiNum = ViewBindings.findChildViewById(rootView, id);
      if (textVoiceChoiceRomajiNum == null) {
        break missingId;
      }

      id = R.id.text_voice_hwr_hira_num;
      ColorButton textVoiceHwrHiraNum = ViewBindings.findChildViewById(rootView, id);
      if (textVoiceHwrHiraNum == null) {
        break missingId;
      }

      id = R.id.text_voice_hwr_kata_num;
      ColorButton textVoiceHwrKataNum = ViewBindings.findChildViewById(rootView, id);
      if (textVoiceHwrKataNum == null) {
        break missingId;
      }

      // Final check; if this succeeds, every required view has been found and the constructor is
      // reached.
      id = R.id.toolbar;
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all lookups passed, so a wrong root type
      // shows up as ClassCastException rather than as a missing ID; the arguments follow the
      // constructor's parameter order exactly.
      return new FragmentKanaBinding((LinearLayout) rootView, buttonPlanEdit, buttonRecite,
          buttonReciteContinue, divider, groupStudy, groupSuccess, guideline11, imageCard,
          imageChart, imageQuick, imageSetting, imageTest, imageTodayPlanSuccess, layoutCard,
          layoutChart, layoutContent, layoutHiraChoiceKata, layoutHiraChoiceRomaji,
          layoutHiraChoiceVoice, layoutHiraHwrKata, layoutKataChoiceHira, layoutKataChoiceRomaji,
          layoutKataChoiceVoice, layoutKataHwrHira, layoutQuick, layoutRomajiChoiceHira,
          layoutRomajiChoiceKata, layoutRomajiChoiceVoice, layoutRomajiHwrHira, layoutRomajiHwrKata,
          layoutTest, layoutVoiceChoiceHira, layoutVoiceChoiceKata, layoutVoiceChoiceRomaji,
          layoutVoiceHwrHira, layoutVoiceHwrKata, mineTxtNightMode, progressBar, progressBarLoading,
          textChoiceTitle, textHiraChoiceKataNum, textHiraChoiceRomajiNum, textHiraChoiceVoiceNum,
          textHiraHwrKataNum, textHwrTitle, textKataChoiceHiraNum, textKataChoiceRomajiNum,
          textKataChoiceVoiceNum, textKataHwrHiraNum, textListeningTitle, textName, textNum,
          textNumTitle, textPlan, textReciteNum, textReviewNum, textReviewTitle,
          textRomajiChoiceHiraNum, textRomajiChoiceKataNum, textRomajiChoiceVoiceNum,
          textRomajiHwrHiraNum, textRomajiHwrKataNum, textTodayPlanSuccessTips, textTodayPlanTitle,
          textTodayReviewTitle, textTodayStudyNum, textTodayStudyTitle, textVoiceChoiceHiraNum,
          textVoiceChoiceKataNum, textVoiceChoiceRomajiNum, textVoiceHwrHiraNum,
          textVoiceHwrKataNum, toolbar);
    }
    // Reached only through a break, so id is the first ID that was not found. getResourceName
    // turns it into its full package:type/entry name for the message, for example
    // "com.zenlazo.learn:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown from bind, so both inflate overloads propagate it as well;
    // getResourceName itself throws Resources.NotFoundException if the ID has no resource entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
