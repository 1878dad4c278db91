/*
 * Holds typed references to the views of the fragment_kanji layout so callers can reach them
 * without repeated id lookups. Callers get an instance in one of two ways: either inflate overload
 * inflates the layout and hands the root to bind, or they call bind directly on a view already
 * inflated from that layout. bind resolves every required id under the root in a fixed order. Once
 * all of them are present, it passes them to the private constructor, so every public field of a
 * returned instance refers to a found view. If any id has no matching view, bind throws instead of
 * returning a partly filled object, and getRoot exposes the LinearLayout at the top of the
 * hierarchy.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

/**
 * Satisfies the ViewBinding interface through getRoot; all state is final and set once, so an
 * instance never changes after bind returns it.
 */
public final class FragmentKanjiBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the passed root to LinearLayout, so a root of any other
   * type fails with ClassCastException, but only after every child id has been found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorButton buttonBookList;

  @NonNull
  public final ColorButton buttonStudy;

  /**
   * A ConstraintLayout Group: changing its visibility also changes the visibility of every view it
   * references, so toggling it affects more than this one object.
   */
  @NonNull
  public final Group groupAdd;

  /**
   * Another Group, with the same visibility rule for the views it lists.
   */
  @NonNull
  public final Group groupPlanDetail;

  /**
   * Guideline is a ConstraintLayout positioning helper that draws nothing, yet bind treats it as
   * required like any other id, so removing it from the layout makes bind fail.
   */
  @NonNull
  public final Guideline guideline12;

  @NonNull
  public final Guideline guideline13;

  @NonNull
  public final ImageView imageCollect;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final ImageView imageNote;

  @NonNull
  public final ImageView imagePaper;

  @NonNull
  public final RelativeLayout layoutBook;

  @NonNull
  public final RelativeLayout layoutCollect;

  @NonNull
  public final ConstraintLayout layoutDaily;

  @NonNull
  public final RelativeLayout layoutNote;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textAddPlan;

  @NonNull
  public final TextView textAddTitle;

  @NonNull
  public final TextView textHans;

  @NonNull
  public final TextView textHansTitle;

  @NonNull
  public final TextView textHant;

  @NonNull
  public final TextView textHantTitle;

  @NonNull
  public final TextView textKanji;

  @NonNull
  public final TextView textKanjiTitle;

  @NonNull
  public final TextView textLevel;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNum;

  @NonNull
  public final TextView textNumTitle;

  @NonNull
  public final TextView textTodayKanjiTitle;

  /**
   * Typed as the app's MyToolbar, so if the view under R.id.toolbar has another type, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MyToolbar toolbar;

  /**
   * Declared as plain View, so any view type found under R.id.view_add_plan satisfies bind.
   */
  @NonNull
  public final View viewAddPlan;

  @NonNull
  public final View viewDivider;

  /**
   * Private, so the only way to build an instance is bind, which passes views already checked to
   * be non-null; the constructor does no checks of its own.
   */
  private FragmentKanjiBinding(@NonNull LinearLayout rootView, @NonNull ColorButton buttonBookList,
      @NonNull ColorButton buttonStudy, @NonNull Group groupAdd, @NonNull Group groupPlanDetail,
      @NonNull Guideline guideline12, @NonNull Guideline guideline13,
      @NonNull ImageView imageCollect, @NonNull ImageView imageCover, @NonNull ImageView imageNote,
      @NonNull ImageView imagePaper, @NonNull RelativeLayout layoutBook,
      @NonNull RelativeLayout layoutCollect, @NonNull ConstraintLayout layoutDaily,
      @NonNull RelativeLayout layoutNote, @NonNull RelativeLayout layoutSearch,
      @NonNull ProgressBar progressBar, @NonNull TextView textAddPlan,
      @NonNull TextView textAddTitle, @NonNull TextView textHans, @NonNull TextView textHansTitle,
      @NonNull TextView textHant, @NonNull TextView textHantTitle, @NonNull TextView textKanji,
      @NonNull TextView textKanjiTitle, @NonNull TextView textLevel, @NonNull TextView textName,
      @NonNull TextView textNum, @NonNull TextView textNumTitle,
      @NonNull TextView textTodayKanjiTitle, @NonNull MyToolbar toolbar, @NonNull View viewAddPlan,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.buttonBookList = buttonBookList;
    this.buttonStudy = buttonStudy;
    this.groupAdd = groupAdd;
    this.groupPlanDetail = groupPlanDetail;
    this.guideline12 = guideline12;
    this.guideline13 = guideline13;
    this.imageCollect = imageCollect;
    this.imageCover = imageCover;
    this.imageNote = imageNote;
    this.imagePaper = imagePaper;
    this.layoutBook = layoutBook;
    this.layoutCollect = layoutCollect;
    this.layoutDaily = layoutDaily;
    this.layoutNote = layoutNote;
    this.layoutSearch = layoutSearch;
    this.progressBar = progressBar;
    this.textAddPlan = textAddPlan;
    this.textAddTitle = textAddTitle;
    this.textHans = textHans;
    this.textHansTitle = textHansTitle;
    this.textHant = textHant;
    this.textHantTitle = textHantTitle;
    this.textKanji = textKanji;
    this.textKanjiTitle = textKanjiTitle;
    this.textLevel = textLevel;
    this.textName = textName;
    this.textNum = textNum;
    this.textNumTitle = textNumTitle;
    this.textTodayKanjiTitle = textTodayKanjiTitle;
    this.toolbar = toolbar;
    this.viewAddPlan = viewAddPlan;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object that was passed to bind, now typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static FragmentKanjiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the XML are not resolved
    // against any container and the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKanjiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout parameters are built for that container, but always with
    // attach false; attaching happens separately below, only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.fragment_kanji, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException; the root
    // is added before bind runs, so a failed bind still leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required view surfaces here as the exception thrown by bind.
    return bind(root);
  }

  @NonNull
  public static FragmentKanjiBinding bind(@NonNull View rootView) {
    // Each step overwrites this before its lookup, so after a break it names exactly the view that
    // was missing.
    int id;
    // Labeled block used as an early exit: every null check breaks out of it, skipping the
    // constructor call and reaching the throw below.
    missingId: {
      // Lookups run in this fixed order and stop at the first missing view, so only that one id is
      // reported even when several are absent; for example, if group_add is absent, the first two
      // lookups succeed, id is left as R.id.group_add at the break, and the message names that
      // resource.
      id = R.id.button_book_list;
      // findChildViewById searches the children of rootView rather than rootView itself and
      // returns null when nothing matches; the assignment casts the result to the declared type.
      ColorButton buttonBookList = ViewBindings.findChildViewById(rootView, id);
      if (buttonBookList == null) {
        break missingId;
      }

      id = R.id.button_study;
      ColorButton buttonStudy = ViewBindings.findChildViewById(rootView, id);
      if (buttonStudy == null) {
        break missingId;
      }

      id = R.id.group_add;
      Group groupAdd = ViewBindings.findChildViewById(rootView, id);
      if (groupAdd == null) {
        break missingId;
      }

      id = R.id.group_plan_detail;
      Group groupPlanDetail = ViewBindings.findChildViewById(rootView, id);
      if (groupPlanDetail == null) {
        break missingId;
      }

      id = R.id.guideline_12;
      Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
      if (guideline12 == null) {
        break missingId;
      }

      id = R.id.guideline_13;
      Guideline guideline13 = ViewBindings.findChildViewById(rootView, id);
      if (guideline13 == null) {
        break missingId;
      }

      id = R.id.image_collect;
      ImageView imageCollect = ViewBindings.findChildViewById(rootView, id);
      if (imageCollect == null) {
        break missingId;
      }

      id = R.id.image_cover;
      ImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.image_note;
      ImageView imageNote = ViewBindings.findChildViewById(rootView, id);
      if (imageNote == null) {
        break missingId;
      }

      id = R.id.image_paper;
      ImageView imagePaper = ViewBindings.findChildViewById(rootView, id);
      if (imagePaper == null) {
        break missingId;
      }

      id = R.id.layout_book;
      RelativeLayout layoutBook = ViewBindings.findChildViewById(rootView, id);
      if (layoutBook == null) {
        break missingId;
      }

      id = R.id.layout_collect;
      RelativeLayout layoutCollect = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollect == null) {
        break missingId;
      }

      id = R.id.layout_daily;
      ConstraintLayout layoutDaily = ViewBindings.findChildViewById(rootView, id);
      if (layoutDaily == null) {
        break missingId;
      }

      id = R.id.layout_note;
      RelativeLayout layoutNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutNote == null) {
        break missingId;
      }

      id = R.id.layout_search;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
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

      id = R.id.text_hans;
      TextView textHans = ViewBindings.findChildViewById(rootView, id);
      if (textHans == null) {
        break missingId;
      }

      id = R.id.text_hans_title;
      TextView textHansTitle = ViewBindings.findChildViewById(rootView, id);
      if (textHansTitle == null) {
        break missingId;
      }

      id = R.id.text_hant;
      TextView textHant = ViewBindings.findChildViewById(rootView, id);
      if (textHant == null) {
        break missingId;
      }

      id = R.id.text_hant_title;
      TextView textHantTitle = ViewBindings.findChildViewById(rootView, id);
      if (textHantTitle == null) {
        break missingId;
      }

      id = R.id.text_kanji;
      TextView textKanji = ViewBindings.findChildViewById(rootView, id);
      if (textKanji == null) {
        break missingId;
      }

      id = R.id.text_kanji_title;
      TextView textKanjiTitle = ViewBindings.findChildViewById(rootView, id);
      if (textKanjiTitle == null) {
        break missingId;
      }

      id = R.id.text_level;
      TextView textLevel = ViewBindings.findChildViewById(rootView, id);
      if (textLevel == null) {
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

      id = R.id.text_today_kanji_title;
      TextView textTodayKanjiTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTodayKanjiTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_add_plan;
      View viewAddPlan = ViewBindings.findChildViewById(rootView, id);
      if (viewAddPlan == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null; the cast to LinearLayout is the
      // one check the labeled block does not cover.
      return new FragmentKanjiBinding((LinearLayout) rootView, buttonBookList, buttonStudy,
          groupAdd, groupPlanDetail, guideline12, guideline13, imageCollect, imageCover, imageNote,
          imagePaper, layoutBook, layoutCollect, layoutDaily, layoutNote, layoutSearch, progressBar,
          textAddPlan, textAddTitle, textHans, textHansTitle, textHant, textHantTitle, textKanji,
          textKanjiTitle, textLevel, textName, textNum, textNumTitle, textTodayKanjiTitle, toolbar,
          viewAddPlan, viewDivider);
    }
    // Turns the numeric id into its full resource name so the message identifies the view;
    // getResourceName needs the id to exist in the app's resources, which holds because it came
    // from R.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that name, such as the full name of group_add in
    // the example above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
