/*
 * Holds typed references to the views of the fragment_grammar layout, so a caller reaches each one
 * through a field instead of doing its own lookup. Objects are made only by bind. A caller reaches
 * bind either directly with an already inflated tree, or through inflate, which inflates the
 * layout first and then hands the root to bind. bind resolves all 27 child views by ID in a fixed
 * order. If one is absent, it throws a NullPointerException naming the first missing ID rather
 * than returning a partly filled object, so every field of a returned object refers to a view
 * inside the tree returned by getRoot.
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

/**
 * Final and with a private constructor, so the only way to get an instance is through bind or the
 * inflate methods that call it.
 */
public final class FragmentGrammarBinding implements ViewBinding {
  /**
   * Kept private and handed out only by getRoot; its LinearLayout type rests on the cast in bind,
   * so the layout's top element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorButton buttonBookList;

  @NonNull
  public final ColorButton buttonStudy;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies its visibility to the views it
   * references, so setting it shows or hides that whole set together.
   */
  @NonNull
  public final Group groupAdd;

  @NonNull
  public final Group groupPlanDetail;

  /**
   * A Guideline only positions other views and is not drawn, yet bind still requires it to be
   * present.
   */
  @NonNull
  public final Guideline guideline12;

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
  public final RelativeLayout layoutDaily;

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
  public final TextView textConnection;

  @NonNull
  public final TextView textGrammar;

  @NonNull
  public final TextView textGrammarTitle;

  @NonNull
  public final TextView textInter;

  @NonNull
  public final TextView textLevel;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textNum;

  @NonNull
  public final TextView textNumTitle;

  /**
   * Typed as a plain View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View viewAddPlan;

  @NonNull
  public final View viewDivider;

  /**
   * Stores the views exactly as bind found them; it performs no checks of its own and relies on
   * bind having rejected any null.
   */
  private FragmentGrammarBinding(@NonNull LinearLayout rootView,
      @NonNull ColorButton buttonBookList, @NonNull ColorButton buttonStudy,
      @NonNull Group groupAdd, @NonNull Group groupPlanDetail, @NonNull Guideline guideline12,
      @NonNull ImageView imageCollect, @NonNull ImageView imageCover, @NonNull ImageView imageNote,
      @NonNull ImageView imagePaper, @NonNull RelativeLayout layoutBook,
      @NonNull RelativeLayout layoutCollect, @NonNull RelativeLayout layoutDaily,
      @NonNull RelativeLayout layoutNote, @NonNull RelativeLayout layoutSearch,
      @NonNull ProgressBar progressBar, @NonNull TextView textAddPlan,
      @NonNull TextView textAddTitle, @NonNull TextView textConnection,
      @NonNull TextView textGrammar, @NonNull TextView textGrammarTitle,
      @NonNull TextView textInter, @NonNull TextView textLevel, @NonNull TextView textName,
      @NonNull TextView textNum, @NonNull TextView textNumTitle, @NonNull View viewAddPlan,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.buttonBookList = buttonBookList;
    this.buttonStudy = buttonStudy;
    this.groupAdd = groupAdd;
    this.groupPlanDetail = groupPlanDetail;
    this.guideline12 = guideline12;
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
    this.textConnection = textConnection;
    this.textGrammar = textGrammar;
    this.textGrammarTitle = textGrammarTitle;
    this.textInter = textInter;
    this.textLevel = textLevel;
    this.textName = textName;
    this.textNum = textNum;
    this.textNumTitle = textNumTitle;
    this.viewAddPlan = viewAddPlan;
    this.viewDivider = viewDivider;
  }

  /**
   * Returns the very object passed to bind as rootView, so the fields all point into this same
   * tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: without one, the root's own layout_ attributes have no parent to
   * build LayoutParams from until the view is added somewhere.
   */
  @NonNull
  public static FragmentGrammarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_grammar and binds it; parent may be null only when attachToParent is false,
   * since the attach step calls parent.addView.
   */
  @NonNull
  public static FragmentGrammarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes the call return the layout's own root rather than
    // parent, while parent still supplies LayoutParams; attaching is done by hand below so bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_grammar, parent, false);
    // When true, parent must be non-null or addView throws a NullPointerException; the view joins
    // parent before bind runs, so a missing ID still leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated fragment_grammar tree; every lookup must succeed, and the first
   * that fails ends the method with an exception, so a normal return means all 27 fields are set.
   */
  @NonNull
  public static FragmentGrammarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this labeled block with break skips the constructor call and falls through to the
    // error path, with id still holding the ID of the lookup that failed.
    missingId: {
      // id is set before each lookup, not after, so that on a break it names the view that was not
      // found; this order of assignments is what makes the error message accurate.
      id = R.id.button_book_list;
      // findChildViewById searches the views below rootView, so rootView's own ID is not a match;
      // a view of another class under this ID fails the assignment with a ClassCastException
      // instead of yielding null.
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

      id = R.id.guideline12;
      Guideline guideline12 = ViewBindings.findChildViewById(rootView, id);
      if (guideline12 == null) {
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
      RelativeLayout layoutDaily = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.text_connection;
      TextView textConnection = ViewBindings.findChildViewById(rootView, id);
      if (textConnection == null) {
        break missingId;
      }

      id = R.id.text_grammar;
      TextView textGrammar = ViewBindings.findChildViewById(rootView, id);
      if (textGrammar == null) {
        break missingId;
      }

      id = R.id.text_grammar_title;
      TextView textGrammarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textGrammarTitle == null) {
        break missingId;
      }

      id = R.id.text_inter;
      TextView textInter = ViewBindings.findChildViewById(rootView, id);
      if (textInter == null) {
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

      // Reached only after all 27 lookups succeed; the cast throws ClassCastException if the root
      // passed in is not a LinearLayout.
      return new FragmentGrammarBinding((LinearLayout) rootView, buttonBookList, buttonStudy,
          groupAdd, groupPlanDetail, guideline12, imageCollect, imageCover, imageNote, imagePaper,
          layoutBook, layoutCollect, layoutDaily, layoutNote, layoutSearch, progressBar,
          textAddPlan, textAddTitle, textConnection, textGrammar, textGrammarTitle, textInter,
          textLevel, textName, textNum, textNumTitle, viewAddPlan, viewDivider);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:type/entry;
    // for example, a tree lacking layout_daily makes the message end with id/layout_daily.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the lookups stop at the first break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
