/*
 * Resolves the twenty-four child views of fragment_exam_result beneath a RelativeLayout root and
 * keeps them in public final fields for screen code. Control runs from either inflate overload
 * into bind. bind checks each id in a fixed alphabetical order and constructs the binding only
 * after every lookup returns a view. A single absent view aborts the whole bind with a
 * NullPointerException naming it, so a partially filled binding is never produced.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class FragmentExamResultBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, which returns it typed as a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColorButton buttonAnswer;

  @NonNull
  public final ColorButton buttonWrong;

  /**
   * A ConstraintLayout Guideline, which draws nothing itself; the binding still requires it to be
   * present like any other view.
   */
  @NonNull
  public final Guideline guideline36;

  @NonNull
  public final ImageView imagePassFail;

  @NonNull
  public final LinearLayout layoutAnalysis;

  @NonNull
  public final LinearLayout layoutHistoryItem;

  /**
   * The two progress views come from the circular progress bar library; this binding only holds
   * them and sets no progress value.
   */
  @NonNull
  public final CircularProgressBar progressAccuracy;

  @NonNull
  public final CircularProgressBar progressScore;

  @NonNull
  public final TextView textAccuracy;

  @NonNull
  public final TextView textCorrectNum;

  @NonNull
  public final TextView textEndTime;

  @NonNull
  public final TextView textErrorNum;

  @NonNull
  public final TextView textRealTime;

  @NonNull
  public final TextView textScore;

  @NonNull
  public final TextView textSubtitle;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textTotalNum;

  @NonNull
  public final TextView textTotalScore;

  /**
   * Fields follow alphabetical name order, so textView9 comes after textView12 here, in the
   * constructor and in the lookup order.
   */
  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View view4;

  /**
   * Takes twenty-five positional arguments in the order bind passes them. Many share the TextView
   * type, so swapping two would still compile. Any change to the field list must keep this
   * parameter order and the call in bind aligned.
   */
  private FragmentExamResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorButton buttonAnswer, @NonNull ColorButton buttonWrong,
      @NonNull Guideline guideline36, @NonNull ImageView imagePassFail,
      @NonNull LinearLayout layoutAnalysis, @NonNull LinearLayout layoutHistoryItem,
      @NonNull CircularProgressBar progressAccuracy, @NonNull CircularProgressBar progressScore,
      @NonNull TextView textAccuracy, @NonNull TextView textCorrectNum,
      @NonNull TextView textEndTime, @NonNull TextView textErrorNum, @NonNull TextView textRealTime,
      @NonNull TextView textScore, @NonNull TextView textSubtitle, @NonNull TextView textTitle,
      @NonNull TextView textTotalNum, @NonNull TextView textTotalScore, @NonNull TextView textView10,
      @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView9,
      @NonNull MyToolbar toolbar, @NonNull View view4) {
    this.rootView = rootView;
    this.buttonAnswer = buttonAnswer;
    this.buttonWrong = buttonWrong;
    this.guideline36 = guideline36;
    this.imagePassFail = imagePassFail;
    this.layoutAnalysis = layoutAnalysis;
    this.layoutHistoryItem = layoutHistoryItem;
    this.progressAccuracy = progressAccuracy;
    this.progressScore = progressScore;
    this.textAccuracy = textAccuracy;
    this.textCorrectNum = textCorrectNum;
    this.textEndTime = textEndTime;
    this.textErrorNum = textErrorNum;
    this.textRealTime = textRealTime;
    this.textScore = textScore;
    this.textSubtitle = textSubtitle;
    this.textTitle = textTitle;
    this.textTotalNum = textTotalNum;
    this.textTotalScore = textTotalScore;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView9 = textView9;
    this.toolbar = toolbar;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. A non-null parent still
    // lends layout params, and addView below performs the attach, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_exam_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamResultBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so a break leaves it on the failing view. With
    // twenty-four checks in alphabetical order, a layout missing both text_title and toolbar
    // reports only text_title, because it is checked first.
    missingId: {
      id = R.id.button_answer;
      ColorButton buttonAnswer = ViewBindings.findChildViewById(rootView, id);
      if (buttonAnswer == null) {
        break missingId;
      }

      id = R.id.button_wrong;
      ColorButton buttonWrong = ViewBindings.findChildViewById(rootView, id);
      if (buttonWrong == null) {
        break missingId;
      }

      id = R.id.guideline36;
      // Guideline is a View subclass, so it is found the same way. If the view with this id is of
      // another class, the assignment throws ClassCastException instead of reaching the null
      // check.
      Guideline guideline36 = ViewBindings.findChildViewById(rootView, id);
      if (guideline36 == null) {
        break missingId;
      }

      id = R.id.image_pass_fail;
      ImageView imagePassFail = ViewBindings.findChildViewById(rootView, id);
      if (imagePassFail == null) {
        break missingId;
      }

      id = R.id.layout_analysis;
      LinearLayout layoutAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnalysis == null) {
        break missingId;
      }

      id = R.id.layout_history_item;
      LinearLayout layoutHistoryItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistoryItem == null) {
        break missingId;
      }

      id = R.id.progress_accuracy;
      // Both progress bars are matched by id and assigned to the library type; the lookup itself
      // does not check that type.
      CircularProgressBar progressAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (progressAccuracy == null) {
        break missingId;
      }

      id = R.id.progress_score;
      CircularProgressBar progressScore = ViewBindings.findChildViewById(rootView, id);
      if (progressScore == null) {
        break missingId;
      }

      id = R.id.text_accuracy;
      TextView textAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (textAccuracy == null) {
        break missingId;
      }

      id = R.id.text_correct_num;
      TextView textCorrectNum = ViewBindings.findChildViewById(rootView, id);
      if (textCorrectNum == null) {
        break missingId;
      }

      id = R.id.text_end_time;
      TextView textEndTime = ViewBindings.findChildViewById(rootView, id);
      if (textEndTime == null) {
        break missingId;
      }

      id = R.id.text_error_num;
      TextView textErrorNum = ViewBindings.findChildViewById(rootView, id);
      if (textErrorNum == null) {
        break missingId;
      }

      id = R.id.text_real_time;
      TextView textRealTime = ViewBindings.findChildViewById(rootView, id);
      if (textRealTime == null) {
        break missingId;
      }

      id = R.id.text_score;
      TextView textScore = ViewBindings.findChildViewById(rootView, id);
      if (textScore == null) {
        break missingId;
      }

      id = R.id.text_subtitle;
      TextView textSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textSubtitle == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.text_total_num;
      TextView textTotalNum = ViewBindings.findChildViewById(rootView, id);
      if (textTotalNum == null) {
        break missingId;
      }

      id = R.id.text_total_score;
      TextView textTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (textTotalScore == null) {
        break missingId;
      }

      // The numbered ids are matched exactly as written, in camel case, unlike the underscored ids
      // above.
      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The last check; reaching the return below means every one of the twenty-four views was
      // found.
      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout. A root of another type throws
      // ClassCastException here even when all children exist.
      return new FragmentExamResultBinding((RelativeLayout) rootView, buttonAnswer, buttonWrong,
          guideline36, imagePassFail, layoutAnalysis, layoutHistoryItem, progressAccuracy,
          progressScore, textAccuracy, textCorrectNum, textEndTime, textErrorNum, textRealTime,
          textScore, textSubtitle, textTitle, textTotalNum, textTotalScore, textView10, textView11,
          textView12, textView9, toolbar, view4);
    }
    // getResourceName yields the package:type/entry form, so the message identifies the missing id
    // exactly. For example, a missing view4 is reported with its full resource name after the
    // fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
