/*
 * Binds the question-item layout, whose root is a LinearLayout, to typed references for its eleven
 * child views, so callers reach them without their own lookups. Either inflate overload builds the
 * view tree and hands it to bind. bind resolves every child id in a fixed order and builds an
 * instance only when all of them are found. The private constructor just stores what bind found,
 * so every public field is non-null on any returned binding. A missing child, or a root of another
 * type, makes bind throw instead of returning a partial binding.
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

public final class ItemExamQuestionDetailQuestionItemBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and handed out through getRoot with its concrete
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonNoAnswer;

  @NonNull
  public final ColorButton buttonShowAnswer;

  @NonNull
  public final View dividerAnalysis;

  @NonNull
  public final ImageView imageQuestion;

  @NonNull
  public final RelativeLayout layoutAnalysis;

  @NonNull
  public final LinearLayout layoutQuestionOption;

  @NonNull
  public final TextView textAnalysis;

  @NonNull
  public final TextView textAnalysisTag;

  @NonNull
  public final TextView textErrorTimes;

  @NonNull
  public final TextView textOriginNo;

  @NonNull
  public final KanaTextView textTitle;

  /**
   * Only bind calls this, after each lookup has succeeded, and the fields are final, so the stored
   * references cannot be swapped later.
   */
  private ItemExamQuestionDetailQuestionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonNoAnswer, @NonNull ColorButton buttonShowAnswer,
      @NonNull View dividerAnalysis, @NonNull ImageView imageQuestion,
      @NonNull RelativeLayout layoutAnalysis, @NonNull LinearLayout layoutQuestionOption,
      @NonNull TextView textAnalysis, @NonNull TextView textAnalysisTag,
      @NonNull TextView textErrorTimes, @NonNull TextView textOriginNo,
      @NonNull KanaTextView textTitle) {
    this.rootView = rootView;
    this.buttonNoAnswer = buttonNoAnswer;
    this.buttonShowAnswer = buttonShowAnswer;
    this.dividerAnalysis = dividerAnalysis;
    this.imageQuestion = imageQuestion;
    this.layoutAnalysis = layoutAnalysis;
    this.layoutQuestionOption = layoutQuestionOption;
    this.textAnalysis = textAnalysis;
    this.textAnalysisTag = textAnalysisTag;
    this.textErrorTimes = textErrorTimes;
    this.textOriginNo = textOriginNo;
    this.textTitle = textTitle;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes have no container to produce params
   * for; use the three-argument form when the item goes into a parent.
   */
  @NonNull
  public static ItemExamQuestionDetailQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamQuestionDetailQuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false because with attach true inflate would return the parent instead of the
    // new root. The root is added by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_exam_question_detail_question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child with ViewBindings.findChildViewById, which searches below
   * rootView, and stops at the first null. For example, if the layout lacks text_analysis, the six
   * earlier lookups succeed, id is left holding R.id.text_analysis, and the throw below names that
   * resource.
   */
  @NonNull
  public static ItemExamQuestionDetailQuestionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is declared outside the labelled block so its last value is still readable after a break.
    missingId: {
      id = R.id.button_no_answer;
      TextView buttonNoAnswer = ViewBindings.findChildViewById(rootView, id);
      if (buttonNoAnswer == null) {
        break missingId;
      }

      id = R.id.button_show_answer;
      ColorButton buttonShowAnswer = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowAnswer == null) {
        break missingId;
      }

      id = R.id.divider_analysis;
      View dividerAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (dividerAnalysis == null) {
        break missingId;
      }

      id = R.id.image_question;
      ImageView imageQuestion = ViewBindings.findChildViewById(rootView, id);
      if (imageQuestion == null) {
        break missingId;
      }

      id = R.id.layout_analysis;
      RelativeLayout layoutAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalysis == null) {
        break missingId;
      }

      id = R.id.layout_question_option;
      LinearLayout layoutQuestionOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionOption == null) {
        break missingId;
      }

      id = R.id.text_analysis;
      TextView textAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (textAnalysis == null) {
        break missingId;
      }

      id = R.id.text_analysis_tag;
      TextView textAnalysisTag = ViewBindings.findChildViewById(rootView, id);
      if (textAnalysisTag == null) {
        break missingId;
      }

      id = R.id.text_error_times;
      TextView textErrorTimes = ViewBindings.findChildViewById(rootView, id);
      if (textErrorTimes == null) {
        break missingId;
      }

      id = R.id.text_origin_no;
      TextView textOriginNo = ViewBindings.findChildViewById(rootView, id);
      if (textOriginNo == null) {
        break missingId;
      }

      id = R.id.text_title;
      KanaTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException even after all eleven lookups have passed.
      return new ItemExamQuestionDetailQuestionItemBinding((LinearLayout) rootView, buttonNoAnswer,
          buttonShowAnswer, dividerAnalysis, imageQuestion, layoutAnalysis, layoutQuestionOption,
          textAnalysis, textAnalysisTag, textErrorTimes, textOriginNo, textTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
