/*
 * Connects the views of the fragment_home layout resource to typed fields, so callers reach each
 * child through one object instead of doing their own id lookups. Either inflate overload has
 * LayoutInflater build the tree from R.layout.fragment_home, optionally adds it to a parent, and
 * then hands the root to bind. bind looks up every required child by id in a fixed order and stops
 * at the first one that is absent. If all are present, it builds the holder, with the root cast to
 * LinearLayout. Otherwise it throws a NullPointerException naming the missing id. The instance
 * keeps no state beyond these final references, which point at the live views in the inflated
 * tree.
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

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Holds one final reference per required child of the layout, plus the root. The constructor is
 * private, so instances come only from bind, which calls it after every lookup has returned
 * non-null. Because of that, every field of an existing instance refers to a real view.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed LinearLayout because bind casts whatever
   * root it receives to that class before constructing the holder.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final, so it cannot be pointed at another view. The view it refers to
   * stays mutable: changing text, visibility or listeners through the field changes what the
   * inflated tree shows.
   */
  @NonNull
  public final ColorButton buttonErrorChangePlan;

  @NonNull
  public final ColorButton buttonPlanEdit;

  @NonNull
  public final ColorButton buttonPlanList;

  @NonNull
  public final ColorButton buttonPunch;

  @NonNull
  public final ColorButton buttonRecite;

  @NonNull
  public final ColorButton buttonReciteContinue;

  /**
   * Typed as plain View, so only View methods are reachable without a cast. The lookup in bind
   * accepts any View subclass for this id.
   */
  @NonNull
  public final View divider;

  /**
   * Comes from the net.cachapa expandablelayout library. If the element carrying this id in the
   * layout is of another class, bind fails with ClassCastException when it assigns the lookup
   * result.
   */
  @NonNull
  public final ExpandableLayout expandableLayout;

  /**
   * A ConstraintLayout Group draws nothing itself. Setting visibility on it applies to the views
   * it references. The five group fields therefore let a caller show or hide whole sections with
   * one call each.
   */
  @NonNull
  public final Group groupEmpty;

  @NonNull
  public final Group groupError;

  @NonNull
  public final Group groupPlan;

  @NonNull
  public final Group groupStudy;

  @NonNull
  public final Group groupSuccess;

  /**
   * A Guideline is a zero-size ConstraintLayout helper used only for positioning. Exposing it lets
   * a caller move it at run time, for example with setGuidelinePercent.
   */
  @NonNull
  public final Guideline guideline11;

  @NonNull
  public final Guideline guideline27;

  @NonNull
  public final ImageView imageCalendar;

  @NonNull
  public final ImageView imageCard;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final ImageView imageLoadError;

  @NonNull
  public final ImageView imageQuick;

  @NonNull
  public final ImageView imageReviewTitle;

  @NonNull
  public final ImageView imageTest;

  @NonNull
  public final ImageView imageTodayPlanSuccess;

  @NonNull
  public final ImageView imageWordList;

  @NonNull
  public final RelativeLayout layoutBlankRead;

  @NonNull
  public final RelativeLayout layoutBlankSpell;

  @NonNull
  public final RelativeLayout layoutCalendar;

  @NonNull
  public final RelativeLayout layoutCard;

  @NonNull
  public final RelativeLayout layoutChineseXuanci;

  @NonNull
  public final RelativeLayout layoutEnglishXuanyi;

  @NonNull
  public final RelativeLayout layoutQuick;

  /**
   * Typed LinearLayout, while the other layout-prefixed fields are RelativeLayout. Changing the
   * element in the layout needs the same type change here, in the constructor and in bind, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutReciteContinue;

  @NonNull
  public final RelativeLayout layoutReserveOne;

  @NonNull
  public final RelativeLayout layoutReserveTwo;

  @NonNull
  public final RelativeLayout layoutReviewTitle;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final RelativeLayout layoutTest;

  @NonNull
  public final RelativeLayout layoutVoiceXuanyi;

  @NonNull
  public final RelativeLayout layoutWordCheck;

  @NonNull
  public final RelativeLayout layoutWordCombine;

  @NonNull
  public final RelativeLayout layoutWordList;

  @NonNull
  public final RelativeLayout layoutWordSpell;

  @NonNull
  public final TextView mineTxtNightMode;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarLoading;

  @NonNull
  public final TextView textAddPlan;

  @NonNull
  public final TextView textAddTitle;

  /**
   * Typed ColorButton despite the text prefix. Ten of the Num fields share this type, while
   * textReciteNum and textReviewNum are KanaTextView and textNum and textTodayStudyNum are
   * TextView. Code that calls TextView-only methods should check which type a field has.
   */
  @NonNull
  public final ColorButton textBlankReadNum;

  @NonNull
  public final ColorButton textBlankSpellNum;

  @NonNull
  public final ColorButton textChineseXuanciNum;

  @NonNull
  public final ColorButton textEnglishXuanyiNum;

  @NonNull
  public final TextView textLoadErrorTips;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNum;

  @NonNull
  public final TextView textNumTitle;

  @NonNull
  public final TextView textPlan;

  /**
   * One of two KanaTextView fields; the other is textReviewNum. Both come from the app's custom
   * widget package.
   */
  @NonNull
  public final KanaTextView textReciteNum;

  @NonNull
  public final TextView textReload;

  @NonNull
  public final ColorButton textReserveOneNum;

  @NonNull
  public final ColorButton textReserveTwoNum;

  @NonNull
  public final KanaTextView textReviewNum;

  @NonNull
  public final TextView textReviewTitle;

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
  public final ColorButton textVoiceXuanyiNum;

  @NonNull
  public final ColorButton textWordCheckNum;

  @NonNull
  public final ColorButton textWordCombineNum;

  @NonNull
  public final TextView textWordList;

  @NonNull
  public final ColorButton textWordSpellNum;

  /**
   * Typed as plain View, like divider, so any View subclass in the layout binds here.
   */
  @NonNull
  public final View viewAddPlan;

  /**
   * Takes the root plus one argument per public field, in the same order the fields are declared.
   * Many neighbouring parameters share a type, such as ColorButton or RelativeLayout. Swapping two
   * of them here or at the call in bind still compiles, but binds the wrong view to a field.
   */
  private FragmentHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ColorButton buttonErrorChangePlan, @NonNull ColorButton buttonPlanEdit,
      @NonNull ColorButton buttonPlanList, @NonNull ColorButton buttonPunch,
      @NonNull ColorButton buttonRecite, @NonNull ColorButton buttonReciteContinue,
      @NonNull View divider, @NonNull ExpandableLayout expandableLayout,
      @NonNull Group groupEmpty, @NonNull Group groupError, @NonNull Group groupPlan,
      @NonNull Group groupStudy, @NonNull Group groupSuccess, @NonNull Guideline guideline11,
      @NonNull Guideline guideline27, @NonNull ImageView imageCalendar,
      @NonNull ImageView imageCard, @NonNull ImageView imageCover,
      @NonNull ImageView imageLoadError, @NonNull ImageView imageQuick,
      @NonNull ImageView imageReviewTitle, @NonNull ImageView imageTest,
      @NonNull ImageView imageTodayPlanSuccess, @NonNull ImageView imageWordList,
      @NonNull RelativeLayout layoutBlankRead, @NonNull RelativeLayout layoutBlankSpell,
      @NonNull RelativeLayout layoutCalendar, @NonNull RelativeLayout layoutCard,
      @NonNull RelativeLayout layoutChineseXuanci, @NonNull RelativeLayout layoutEnglishXuanyi,
      @NonNull RelativeLayout layoutQuick, @NonNull LinearLayout layoutReciteContinue,
      @NonNull RelativeLayout layoutReserveOne, @NonNull RelativeLayout layoutReserveTwo,
      @NonNull RelativeLayout layoutReviewTitle, @NonNull RelativeLayout layoutSearch,
      @NonNull RelativeLayout layoutTest, @NonNull RelativeLayout layoutVoiceXuanyi,
      @NonNull RelativeLayout layoutWordCheck, @NonNull RelativeLayout layoutWordCombine,
      @NonNull RelativeLayout layoutWordList, @NonNull RelativeLayout layoutWordSpell,
      @NonNull TextView mineTxtNightMode, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarLoading, @NonNull TextView textAddPlan,
      @NonNull TextView textAddTitle, @NonNull ColorButton textBlankReadNum,
      @NonNull ColorButton textBlankSpellNum, @NonNull ColorButton textChineseXuanciNum,
      @NonNull ColorButton textEnglishXuanyiNum, @NonNull TextView textLoadErrorTips,
      @NonNull TextView textName, @NonNull TextView textNum, @NonNull TextView textNumTitle,
      @NonNull TextView textPlan, @NonNull KanaTextView textReciteNum,
      @NonNull TextView textReload, @NonNull ColorButton textReserveOneNum,
      @NonNull ColorButton textReserveTwoNum, @NonNull KanaTextView textReviewNum,
      @NonNull TextView textReviewTitle, @NonNull TextView textTodayPlanSuccessTips,
      @NonNull TextView textTodayPlanTitle, @NonNull TextView textTodayReviewTitle,
      @NonNull TextView textTodayStudyNum, @NonNull TextView textTodayStudyTitle,
      @NonNull ColorButton textVoiceXuanyiNum, @NonNull ColorButton textWordCheckNum,
      @NonNull ColorButton textWordCombineNum, @NonNull TextView textWordList,
      @NonNull ColorButton textWordSpellNum, @NonNull View viewAddPlan) {
    // The assignments only store references. Nothing here touches the views, so constructing the
    // holder has no effect on the tree.
    this.rootView = rootView;
    this.buttonErrorChangePlan = buttonErrorChangePlan;
    this.buttonPlanEdit = buttonPlanEdit;
    this.buttonPlanList = buttonPlanList;
    this.buttonPunch = buttonPunch;
    this.buttonRecite = buttonRecite;
    this.buttonReciteContinue = buttonReciteContinue;
    this.divider = divider;
    this.expandableLayout = expandableLayout;
    this.groupEmpty = groupEmpty;
    this.groupError = groupError;
    this.groupPlan = groupPlan;
    this.groupStudy = groupStudy;
    this.groupSuccess = groupSuccess;
    this.guideline11 = guideline11;
    this.guideline27 = guideline27;
    this.imageCalendar = imageCalendar;
    this.imageCard = imageCard;
    this.imageCover = imageCover;
    this.imageLoadError = imageLoadError;
    this.imageQuick = imageQuick;
    this.imageReviewTitle = imageReviewTitle;
    this.imageTest = imageTest;
    this.imageTodayPlanSuccess = imageTodayPlanSuccess;
    this.imageWordList = imageWordList;
    this.layoutBlankRead = layoutBlankRead;
    this.layoutBlankSpell = layoutBlankSpell;
    this.layoutCalendar = layoutCalendar;
    this.layoutCard = layoutCard;
    this.layoutChineseXuanci = layoutChineseXuanci;
    this.layoutEnglishXuanyi = layoutEnglishXuanyi;
    this.layoutQuick = layoutQuick;
    this.layoutReciteContinue = layoutReciteContinue;
    this.layoutReserveOne = layoutReserveOne;
    this.layoutReserveTwo = layoutReserveTwo;
    this.layoutReviewTitle = layoutReviewTitle;
    this.layoutSearch = layoutSearch;
    this.layoutTest = layoutTest;
    this.layoutVoiceXuanyi = layoutVoiceXuanyi;
    this.layoutWordCheck = layoutWordCheck;
    this.layoutWordCombine = layoutWordCombine;
    this.layoutWordList = layoutWordList;
    this.layoutWordSpell = layoutWordSpell;
    this.mineTxtNightMode = mineTxtNightMode;
    this.progressBar = progressBar;
    this.progressBarLoading = progressBarLoading;
    this.textAddPlan = textAddPlan;
    this.textAddTitle = textAddTitle;
    this.textBlankReadNum = textBlankReadNum;
    this.textBlankSpellNum = textBlankSpellNum;
    this.textChineseXuanciNum = textChineseXuanciNum;
    this.textEnglishXuanyiNum = textEnglishXuanyiNum;
    this.textLoadErrorTips = textLoadErrorTips;
    this.textName = textName;
    this.textNum = textNum;
    this.textNumTitle = textNumTitle;
    this.textPlan = textPlan;
    this.textReciteNum = textReciteNum;
    this.textReload = textReload;
    this.textReserveOneNum = textReserveOneNum;
    this.textReserveTwoNum = textReserveTwoNum;
    this.textReviewNum = textReviewNum;
    this.textReviewTitle = textReviewTitle;
    this.textTodayPlanSuccessTips = textTodayPlanSuccessTips;
    this.textTodayPlanTitle = textTodayPlanTitle;
    this.textTodayReviewTitle = textTodayReviewTitle;
    this.textTodayStudyNum = textTodayStudyNum;
    this.textTodayStudyTitle = textTodayStudyTitle;
    this.textVoiceXuanyiNum = textVoiceXuanyiNum;
    this.textWordCheckNum = textWordCheckNum;
    this.textWordCombineNum = textWordCombineNum;
    this.textWordList = textWordList;
    this.textWordSpellNum = textWordSpellNum;
    this.viewAddPlan = viewAddPlan;
  }

  /**
   * Narrows the View return type of the ViewBinding interface to LinearLayout through a covariant
   * override. It returns the same root object bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). With no parent, LayoutInflater does not create
   * layout params from the attributes on the XML root. The caller that later adds getRoot() to a
   * container supplies the params.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent serves two jobs: it lets the inflater build layout params for the root, and it
   * receives the root when attachToParent is true. If attachToParent is true, parent must be
   * non-null, or parent.addView throws NullPointerException before bind runs.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout's own root. With true, LayoutInflater
    // would return the parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // addView with a single argument appends the root as the last child. This happens before
      // bind. If a required child is missing, bind throws while the root is already attached to
      // parent.
      parent.addView(root);
    }
    // The result is the same as calling bind on a root the caller inflated by hand; only the
    // lookup and cast below decide success.
    return bind(root);
  }

  /**
   * Does no inflation. It works on any view whose subtree holds every required id, such as a root
   * obtained elsewhere. The root must also be a LinearLayout, but that cast happens only after all
   * lookups succeed. A root missing an id fails with NullPointerException first, while a complete
   * subtree under a non-LinearLayout root fails with ClassCastException.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // break missingId jumps past the return to the error path below. id is declared outside the
    // block, so its last value survives the jump and identifies the absent view. The label and the
    // String missingId after the block live in different Java namespaces, so they do not clash.
    missingId: {
      // Each step assigns id before its lookup. When a lookup fails, id therefore holds exactly
      // that view's id and none other.
      id = R.id.button_error_change_plan;
      // findChildViewById is generic, and its result is cast implicitly to the declared type. It
      // returns null when no view under rootView has this id. An element of an incompatible class
      // instead throws ClassCastException right here.
      ColorButton buttonErrorChangePlan = ViewBindings.findChildViewById(rootView, id);
      // A null aborts the whole block, and later lookups never run. If several views are absent,
      // only the first in this order is reported; here, for example, a missing
      // button_error_change_plan hides any later gap.
      if (buttonErrorChangePlan == null) {
        break missingId;
      }

      id = R.id.button_plan_edit;
      ColorButton buttonPlanEdit = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlanEdit == null) {
        break missingId;
      }

      id = R.id.button_plan_list;
      ColorButton buttonPlanList = ViewBindings.findChildViewById(rootView, id);
      if (buttonPlanList == null) {
        break missingId;
      }

      id = R.id.button_punch;
      ColorButton buttonPunch = ViewBindings.findChildViewById(rootView, id);
      if (buttonPunch == null) {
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

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expandable_layout;
      ExpandableLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      // Group lookups fail like the others if the layout drops the element. A Group present in the
      // layout but referencing no views still binds, since only its own id is checked.
      id = R.id.group_empty;
      Group groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.group_error;
      Group groupError = ViewBindings.findChildViewById(rootView, id);
      if (groupError == null) {
        break missingId;
      }

      id = R.id.group_plan;
      Group groupPlan = ViewBindings.findChildViewById(rootView, id);
      if (groupPlan == null) {
        break missingId;
      }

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

      // Guidelines are required too. Removing one from the layout makes every bind call throw,
      // even though nothing visible depends on the field.
      id = R.id.guideline11;
      Guideline guideline11 = ViewBindings.findChildViewById(rootView, id);
      if (guideline11 == null) {
        break missingId;
      }

      id = R.id.guideline27;
      Guideline guideline27 = ViewBindings.findChildViewById(rootView, id);
      if (guideline27 == null) {
        break missingId;
      }

      id = R.id.image_calendar;
      ImageView imageCalendar = ViewBindings.findChildViewById(rootView, id);
      if (imageCalendar == null) {
        break missingId;
      }

      id = R.id.image_card;
      ImageView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.image_cover;
      ImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.image_load_error;
      ImageView imageLoadError = ViewBindings.findChildViewById(rootView, id);
      if (imageLoadError == null) {
        break missingId;
      }

      id = R.id.image_quick;
      ImageView imageQuick = ViewBindings.findChildViewById(rootView, id);
      if (imageQuick == null) {
        break missingId;
      }

      id = R.id.image_review_title;
      ImageView imageReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageReviewTitle == null) {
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

      id = R.id.image_word_list;
      ImageView imageWordList = ViewBindings.findChildViewById(rootView, id);
      if (imageWordList == null) {
        break missingId;
      }

      id = R.id.layout_blank_read;
      RelativeLayout layoutBlankRead = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlankRead == null) {
        break missingId;
      }

      id = R.id.layout_blank_spell;
      RelativeLayout layoutBlankSpell = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlankSpell == null) {
        break missingId;
      }

      id = R.id.layout_calendar;
      RelativeLayout layoutCalendar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCalendar == null) {
        break missingId;
      }

      id = R.id.layout_card;
      RelativeLayout layoutCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutCard == null) {
        break missingId;
      }

      id = R.id.layout_chinese_xuanci;
      RelativeLayout layoutChineseXuanci = ViewBindings.findChildViewById(rootView, id);
      if (layoutChineseXuanci == null) {
        break missingId;
      }

      id = R.id.layout_english_xuanyi;
      RelativeLayout layoutEnglishXuanyi = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnglishXuanyi == null) {
        break missingId;
      }

      id = R.id.layout_quick;
      RelativeLayout layoutQuick = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuick == null) {
        break missingId;
      }

      // Its declared type is LinearLayout, so an element of another class with this id fails here
      // with ClassCastException rather than with the missing-view exception.
      id = R.id.layout_recite_continue;
      LinearLayout layoutReciteContinue = ViewBindings.findChildViewById(rootView, id);
      if (layoutReciteContinue == null) {
        break missingId;
      }

      id = R.id.layout_reserve_one;
      RelativeLayout layoutReserveOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutReserveOne == null) {
        break missingId;
      }

      id = R.id.layout_reserve_two;
      RelativeLayout layoutReserveTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutReserveTwo == null) {
        break missingId;
      }

      id = R.id.layout_review_title;
      RelativeLayout layoutReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutReviewTitle == null) {
        break missingId;
      }

      id = R.id.layout_search;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layout_test;
      RelativeLayout layoutTest = ViewBindings.findChildViewById(rootView, id);
      if (layoutTest == null) {
        break missingId;
      }

      id = R.id.layout_voice_xuanyi;
      RelativeLayout layoutVoiceXuanyi = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoiceXuanyi == null) {
        break missingId;
      }

      id = R.id.layout_word_check;
      RelativeLayout layoutWordCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutWordCheck == null) {
        break missingId;
      }

      id = R.id.layout_word_combine;
      RelativeLayout layoutWordCombine = ViewBindings.findChildViewById(rootView, id);
      if (layoutWordCombine == null) {
        break missingId;
      }

      id = R.id.layout_word_list;
      RelativeLayout layoutWordList = ViewBindings.findChildViewById(rootView, id);
      if (layoutWordList == null) {
        break missingId;
      }

      id = R.id.layout_word_spell;
      RelativeLayout layoutWordSpell = ViewBindings.findChildViewById(rootView, id);
      if (layoutWordSpell == null) {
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

      id = R.id.text_add_plan;
      TextView textAddPlan = ViewBindings.findChildViewById(rootView, id);
      if (textAddPlan == null) {
        break missingId;
      }

      id = R.id.text_add_title;
      TextView textAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAddTitle == null) {
        break missingId;
      }

      // The id is named like a text view, but the assignment requires a ColorButton, so the
      // element in the layout must be that class or a subclass.
      id = R.id.text_blank_read_num;
      ColorButton textBlankReadNum = ViewBindings.findChildViewById(rootView, id);
      if (textBlankReadNum == null) {
        break missingId;
      }

      id = R.id.text_blank_spell_num;
      ColorButton textBlankSpellNum = ViewBindings.findChildViewById(rootView, id);
      if (textBlankSpellNum == null) {
        break missingId;
      }

      id = R.id.text_chinese_xuanci_num;
      ColorButton textChineseXuanciNum = ViewBindings.findChildViewById(rootView, id);
      if (textChineseXuanciNum == null) {
        break missingId;
      }

      id = R.id.text_english_xuanyi_num;
      ColorButton textEnglishXuanyiNum = ViewBindings.findChildViewById(rootView, id);
      if (textEnglishXuanyiNum == null) {
        break missingId;
      }

      id = R.id.text_load_error_tips;
      TextView textLoadErrorTips = ViewBindings.findChildViewById(rootView, id);
      if (textLoadErrorTips == null) {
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

      // Assigned as KanaTextView. A plain TextView with this id fails the implicit cast in this
      // step.
      id = R.id.text_recite_num;
      KanaTextView textReciteNum = ViewBindings.findChildViewById(rootView, id);
      if (textReciteNum == null) {
        break missingId;
      }

      id = R.id.text_reload;
      TextView textReload = ViewBindings.findChildViewById(rootView, id);
      if (textReload == null) {
        break missingId;
      }

      id = R.id.text_reserve_one_num;
      ColorButton textReserveOneNum = ViewBindings.findChildViewById(rootView, id);
      if (textReserveOneNum == null) {
        break missingId;
      }

      id = R.id.text_reserve_two_num;
      ColorButton textReserveTwoNum = ViewBindings.findChildViewById(rootView, id);
      if (textReserveTwoNum == null) {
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

      id = R.id.text_voice_xuanyi_num;
      ColorButton textVoiceXuanyiNum = ViewBindings.findChildViewById(rootView, id);
      if (textVoiceXuanyiNum == null) {
        break missingId;
      }

      id = R.id.text_word_check_num;
      ColorButton textWordCheckNum = ViewBindings.findChildViewById(rootView, id);
      if (textWordCheckNum == null) {
        break missingId;
      }

      id = R.id.text_word_combine_num;
      ColorButton textWordCombineNum = ViewBindings.findChildViewById(rootView, id);
      if (textWordCombineNum == null) {
        break missingId;
      }

      id = R.id.text_word_list;
      TextView textWordList = ViewBindings.findChildViewById(rootView, id);
      if (textWordList == null) {
        break missingId;
      }

      id = R.id.text_word_spell_num;
      ColorButton textWordSpellNum = ViewBindings.findChildViewById(rootView, id);
      if (textWordSpellNum == null) {
        break missingId;
      }

      // This is the last required lookup. Adding a new required view means adding a step in this
      // block, a field, a constructor parameter and a matching argument below, all in the same
      // relative position.
      id = R.id.view_add_plan;
      View viewAddPlan = ViewBindings.findChildViewById(rootView, id);
      if (viewAddPlan == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so each @NonNull field gets a real
      // view. The explicit cast of rootView happens here, after the lookups, which is why a wrong
      // root type surfaces only when all ids are present.
      return new FragmentHomeBinding((LinearLayout) rootView, buttonErrorChangePlan,
          buttonPlanEdit, buttonPlanList, buttonPunch, buttonRecite, buttonReciteContinue, divider,
          expandableLayout, groupEmpty, groupError, groupPlan, groupStudy, groupSuccess, guideline11,
          guideline27, imageCalendar, imageCard, imageCover, imageLoadError, imageQuick,
          imageReviewTitle, imageTest, imageTodayPlanSuccess, imageWordList, layoutBlankRead,
          layoutBlankSpell, layoutCalendar, layoutCard, layoutChineseXuanci, layoutEnglishXuanyi,
          layoutQuick, layoutReciteContinue, layoutReserveOne, layoutReserveTwo, layoutReviewTitle,
          layoutSearch, layoutTest, layoutVoiceXuanyi, layoutWordCheck, layoutWordCombine,
          layoutWordList, layoutWordSpell, mineTxtNightMode, progressBar, progressBarLoading,
          textAddPlan, textAddTitle, textBlankReadNum, textBlankSpellNum, textChineseXuanciNum,
          textEnglishXuanyiNum, textLoadErrorTips, textName, textNum, textNumTitle, textPlan,
          textReciteNum, textReload, textReserveOneNum, textReserveTwoNum, textReviewNum,
          textReviewTitle, textTodayPlanSuccessTips, textTodayPlanTitle, textTodayReviewTitle,
          textTodayStudyNum, textTodayStudyTitle, textVoiceXuanyiNum, textWordCheckNum,
          textWordCombineNum, textWordList, textWordSpellNum, viewAddPlan);
    }
    // Reached only through a break, so id is the id whose lookup returned null. getResourceName
    // turns it into the form package:type/entry; for a missing group_error, the entry part reads
    // id/group_error.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the method ends in this throw, bind either returns a complete binding or raises an
    // exception; it never returns null. The message is the fixed prefix followed by the resource
    // name, for example ending in :id/group_error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
