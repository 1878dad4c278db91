/*
 * Binds the views of the fragment_exam layout to typed, non-null fields so callers can reach each
 * one without their own id lookups. Creation flows one way: either inflate overload inflates the
 * layout and hands its root to bind. bind looks up each of the 39 required child views by id and
 * fails on the first one that is absent. Otherwise it passes them all to the private constructor.
 * After that, the instance only holds references and exposes the root through getRoot; none of its
 * fields change.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;

/**
 * Instances exist only through bind, because the constructor is private, so every field has
 * already passed bind's null check.
 */
public final class FragmentExamBinding implements ViewBinding {
  /**
   * The layout's top-level view is kept private and handed out only through getRoot; bind fills it
   * by casting the view it receives to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCollect;

  @NonNull
  public final ImageView imageError;

  @NonNull
  public final ImageView imageNote;

  @NonNull
  public final ImageView imagePaper;

  @NonNull
  public final ImageView imageRandom;

  @NonNull
  public final LinearLayout layoutAddExam;

  @NonNull
  public final RelativeLayout layoutAddReading;

  @NonNull
  public final RelativeLayout layoutCollect;

  @NonNull
  public final RelativeLayout layoutDaily;

  @NonNull
  public final RelativeLayout layoutError;

  @NonNull
  public final RelativeLayout layoutExamHistoryMore;

  @NonNull
  public final RelativeLayout layoutNote;

  @NonNull
  public final RelativeLayout layoutPaper;

  /**
   * The four option rows carry the digits 1 to 4 and pair with textQuestionOption1 to 4 and
   * textQuestionOptionOrder1 to 4 by that digit. bind looks each one up separately under the root,
   * so this class says nothing about how they nest inside layoutQuestionOptions.
   */
  @NonNull
  public final LinearLayout layoutQuestionOption1;

  @NonNull
  public final LinearLayout layoutQuestionOption2;

  @NonNull
  public final LinearLayout layoutQuestionOption3;

  @NonNull
  public final LinearLayout layoutQuestionOption4;

  @NonNull
  public final LinearLayout layoutQuestionOptions;

  @NonNull
  public final RelativeLayout layoutRandom;

  @NonNull
  public final RelativeLayout layoutReadingHistoryMore;

  @NonNull
  public final RelativeLayout layoutSearch;

  /**
   * Both lists are bound as bare RecyclerView instances; nothing here sets an adapter or layout
   * manager, so the caller must do that before they show items.
   */
  @NonNull
  public final RecyclerView recyclerExamHistory;

  @NonNull
  public final RecyclerView recyclerReadingHistory;

  @NonNull
  public final TextView textExamAddTitle;

  @NonNull
  public final TextView textExamHistoryMore;

  @NonNull
  public final TextView textLevel;

  @NonNull
  public final TextView textQuestionOption1;

  @NonNull
  public final TextView textQuestionOption2;

  @NonNull
  public final TextView textQuestionOption3;

  @NonNull
  public final TextView textQuestionOption4;

  /**
   * The Order views pair with the option text views by the same trailing digit, so code that fills
   * option 3 should use both of the views ending in 3.
   */
  @NonNull
  public final TextView textQuestionOptionOrder1;

  @NonNull
  public final TextView textQuestionOptionOrder2;

  @NonNull
  public final TextView textQuestionOptionOrder3;

  @NonNull
  public final TextView textQuestionOptionOrder4;

  @NonNull
  public final TextView textQuestionTitle;

  @NonNull
  public final TextView textReadingAddTitle;

  @NonNull
  public final TextView textReadingHistoryMore;

  @NonNull
  public final TextView textTitle;

  /**
   * This field is typed only as View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Stores the references exactly as given, with no checks of its own; the non-null guarantee
   * comes from bind, its only caller in this class.
   */
  private FragmentExamBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageCollect,
      @NonNull ImageView imageError, @NonNull ImageView imageNote, @NonNull ImageView imagePaper,
      @NonNull ImageView imageRandom, @NonNull LinearLayout layoutAddExam,
      @NonNull RelativeLayout layoutAddReading, @NonNull RelativeLayout layoutCollect,
      @NonNull RelativeLayout layoutDaily, @NonNull RelativeLayout layoutError,
      @NonNull RelativeLayout layoutExamHistoryMore, @NonNull RelativeLayout layoutNote,
      @NonNull RelativeLayout layoutPaper, @NonNull LinearLayout layoutQuestionOption1,
      @NonNull LinearLayout layoutQuestionOption2, @NonNull LinearLayout layoutQuestionOption3,
      @NonNull LinearLayout layoutQuestionOption4, @NonNull LinearLayout layoutQuestionOptions,
      @NonNull RelativeLayout layoutRandom, @NonNull RelativeLayout layoutReadingHistoryMore,
      @NonNull RelativeLayout layoutSearch, @NonNull RecyclerView recyclerExamHistory,
      @NonNull RecyclerView recyclerReadingHistory, @NonNull TextView textExamAddTitle,
      @NonNull TextView textExamHistoryMore, @NonNull TextView textLevel,
      @NonNull TextView textQuestionOption1, @NonNull TextView textQuestionOption2,
      @NonNull TextView textQuestionOption3, @NonNull TextView textQuestionOption4,
      @NonNull TextView textQuestionOptionOrder1, @NonNull TextView textQuestionOptionOrder2,
      @NonNull TextView textQuestionOptionOrder3, @NonNull TextView textQuestionOptionOrder4,
      @NonNull TextView textQuestionTitle, @NonNull TextView textReadingAddTitle,
      @NonNull TextView textReadingHistoryMore, @NonNull TextView textTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.imageCollect = imageCollect;
    this.imageError = imageError;
    this.imageNote = imageNote;
    this.imagePaper = imagePaper;
    this.imageRandom = imageRandom;
    this.layoutAddExam = layoutAddExam;
    this.layoutAddReading = layoutAddReading;
    this.layoutCollect = layoutCollect;
    this.layoutDaily = layoutDaily;
    this.layoutError = layoutError;
    this.layoutExamHistoryMore = layoutExamHistoryMore;
    this.layoutNote = layoutNote;
    this.layoutPaper = layoutPaper;
    this.layoutQuestionOption1 = layoutQuestionOption1;
    this.layoutQuestionOption2 = layoutQuestionOption2;
    this.layoutQuestionOption3 = layoutQuestionOption3;
    this.layoutQuestionOption4 = layoutQuestionOption4;
    this.layoutQuestionOptions = layoutQuestionOptions;
    this.layoutRandom = layoutRandom;
    this.layoutReadingHistoryMore = layoutReadingHistoryMore;
    this.layoutSearch = layoutSearch;
    this.recyclerExamHistory = recyclerExamHistory;
    this.recyclerReadingHistory = recyclerReadingHistory;
    this.textExamAddTitle = textExamAddTitle;
    this.textExamHistoryMore = textExamHistoryMore;
    this.textLevel = textLevel;
    this.textQuestionOption1 = textQuestionOption1;
    this.textQuestionOption2 = textQuestionOption2;
    this.textQuestionOption3 = textQuestionOption3;
    this.textQuestionOption4 = textQuestionOption4;
    this.textQuestionOptionOrder1 = textQuestionOptionOrder1;
    this.textQuestionOptionOrder2 = textQuestionOptionOrder2;
    this.textQuestionOptionOrder3 = textQuestionOptionOrder3;
    this.textQuestionOptionOrder4 = textQuestionOptionOrder4;
    this.textQuestionTitle = textQuestionTitle;
    this.textReadingAddTitle = textReadingAddTitle;
    this.textReadingHistoryMore = textReadingHistoryMore;
    this.textTitle = textTitle;
    this.viewDivider = viewDivider;
  }

  /**
   * Returns the same LinearLayout on every call, which is the root the ViewBinding contract asks
   * for.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent
    // and the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally attaches, then binds. If the layout lacks a required id, bind throws
   * after the root may already have been added to parent.
   */
  @NonNull
  public static FragmentExamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: parent is passed only so the inflater can build layout
    // params for the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_exam, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order and returns a binding only when all 39 are found;
   * otherwise it throws NullPointerException naming the first missing id. rootView must itself be
   * a LinearLayout, or the cast at the end throws ClassCastException.
   */
  @NonNull
  public static FragmentExamBinding bind(@NonNull View rootView) {
    // id is written before each lookup and read after the block, so after a break it holds the id
    // of the view that was just found missing.
    int id;
    // A break out of this labeled block skips the return and lands on the error path below; the
    // block cannot complete normally because it ends in a return.
    missingId: {
      id = R.id.image_collect;
      // findChildViewById searches below rootView for the id and yields null when nothing matches.
      // Its generic return type lets the result be assigned to each local's class without an
      // explicit cast.
      ImageView imageCollect = ViewBindings.findChildViewById(rootView, id);
      if (imageCollect == null) {
        break missingId;
      }

      id = R.id.image_error;
      ImageView imageError = ViewBindings.findChildViewById(rootView, id);
      if (imageError == null) {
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

      id = R.id.image_random;
      ImageView imageRandom = ViewBindings.findChildViewById(rootView, id);
      if (imageRandom == null) {
        break missingId;
      }

      id = R.id.layout_add_exam;
      LinearLayout layoutAddExam = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddExam == null) {
        break missingId;
      }

      id = R.id.layout_add_reading;
      RelativeLayout layoutAddReading = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddReading == null) {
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

      id = R.id.layout_error;
      RelativeLayout layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }

      id = R.id.layout_exam_history_more;
      RelativeLayout layoutExamHistoryMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutExamHistoryMore == null) {
        break missingId;
      }

      id = R.id.layout_note;
      RelativeLayout layoutNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutNote == null) {
        break missingId;
      }

      id = R.id.layout_paper;
      RelativeLayout layoutPaper = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaper == null) {
        break missingId;
      }

      id = R.id.layout_question_option1;
      LinearLayout layoutQuestionOption1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionOption1 == null) {
        break missingId;
      }

      id = R.id.layout_question_option2;
      LinearLayout layoutQuestionOption2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionOption2 == null) {
        break missingId;
      }

      id = R.id.layout_question_option3;
      LinearLayout layoutQuestionOption3 = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionOption3 == null) {
        break missingId;
      }

      // For example, if the rows for options 1 to 3 are present but layout_question_option4 is
      // not, the check here breaks with id set to R.id.layout_question_option4. None of the later
      // lookups run.
      id = R.id.layout_question_option4;
      LinearLayout layoutQuestionOption4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionOption4 == null) {
        break missingId;
      }

      id = R.id.layout_question_options;
      LinearLayout layoutQuestionOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionOptions == null) {
        break missingId;
      }

      id = R.id.layout_random;
      RelativeLayout layoutRandom = ViewBindings.findChildViewById(rootView, id);
      if (layoutRandom == null) {
        break missingId;
      }

      id = R.id.layout_reading_history_more;
      RelativeLayout layoutReadingHistoryMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutReadingHistoryMore == null) {
        break missingId;
      }

      id = R.id.layout_search;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      // A view found under this id that is not a RecyclerView fails at this assignment with
      // ClassCastException, not with the missing-id error below.
      id = R.id.recycler_exam_history;
      RecyclerView recyclerExamHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerExamHistory == null) {
        break missingId;
      }

      id = R.id.recycler_reading_history;
      RecyclerView recyclerReadingHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerReadingHistory == null) {
        break missingId;
      }

      id = R.id.text_exam_add_title;
      TextView textExamAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (textExamAddTitle == null) {
        break missingId;
      }

      id = R.id.text_exam_history_more;
      TextView textExamHistoryMore = ViewBindings.findChildViewById(rootView, id);
      if (textExamHistoryMore == null) {
        break missingId;
      }

      id = R.id.text_level;
      TextView textLevel = ViewBindings.findChildViewById(rootView, id);
      if (textLevel == null) {
        break missingId;
      }

      id = R.id.text_question_option1;
      TextView textQuestionOption1 = ViewBindings.findChildViewById(rootView, id);
      if (textQuestionOption1 == null) {
        break missingId;
      }

      id = R.id.text_question_option2;
      TextView textQuestionOption2 = ViewBindings.findChildViewById(rootView, id);
      if (textQuestionOption2 == null) {
        break missingId;
      }

      id = R.id.text_question_option3;
      TextView textQuestionOption3 = ViewBindings.findChildViewById(rootView, id);
      if (textQuestionOption3 == null) {
        break missingId;
      }

      id = R.id.text_question_option4;
      TextView textQuestionOption4 = ViewBindings.findChildViewById(rootView, id);
      if (textQuestionOption4 == null) {
        break missingId;
      }

      id = R.id.text_question_option_order1;
      TextView textQuestionOptionOrder1 = ViewBindings.findChildViewById(rootView, id);
      if (textQuestionOptionOrder1 == null) {
        break missingId;
      }

      id = R.id.text_question_option_order2;
      TextView textQuestionOptionOrder2 = ViewBindings.findChildViewById(rootView, id);
      if (textQuestionOptionOrder2 == null) {
        break missingId;
      }

      id = R.id.text_question_option_order3;
      TextView textQuestionOptionOrder3 = ViewBindings.findChildViewById(rootView, id);
      if (textQuestionOptionOrder3 == null) {
        break missingId;
      }

      id = R.id.text_question_option_order4;
      TextView textQuestionOptionOrder4 = ViewBindings.findChildViewById(rootView, id);
      if (textQuestionOptionOrder4 == null) {
        break missingId;
      }

      id = R.id.text_question_title;
      TextView textQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textQuestionTitle == null) {
        break missingId;
      }

      id = R.id.text_reading_add_title;
      TextView textReadingAddTitle = ViewBindings.findChildViewById(rootView, id);
      if (textReadingAddTitle == null) {
        break missingId;
      }

      id = R.id.text_reading_history_more;
      TextView textReadingHistoryMore = ViewBindings.findChildViewById(rootView, id);
      if (textReadingHistoryMore == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means all 39 references are non-null.
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. The arguments must follow
      // the constructor's parameter order exactly: many parameters share a type, so a swap would
      // still compile but bind the wrong views.
      return new FragmentExamBinding((LinearLayout) rootView, imageCollect, imageError, imageNote,
          imagePaper, imageRandom, layoutAddExam, layoutAddReading, layoutCollect, layoutDaily,
          layoutError, layoutExamHistoryMore, layoutNote, layoutPaper, layoutQuestionOption1,
          layoutQuestionOption2, layoutQuestionOption3, layoutQuestionOption4, layoutQuestionOptions,
          layoutRandom, layoutReadingHistoryMore, layoutSearch, recyclerExamHistory,
          recyclerReadingHistory, textExamAddTitle, textExamHistoryMore, textLevel,
          textQuestionOption1, textQuestionOption2, textQuestionOption3, textQuestionOption4,
          textQuestionOptionOrder1, textQuestionOptionOrder2, textQuestionOptionOrder3,
          textQuestionOptionOrder4, textQuestionTitle, textReadingAddTitle, textReadingHistoryMore,
          textTitle, viewDivider);
    }
    // getResourceName gives the full name in package:type/entry form, such as a name ending in
    // :id/text_title when text_title is the first missing view. It throws
    // Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
