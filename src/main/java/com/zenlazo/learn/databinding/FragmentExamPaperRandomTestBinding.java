/*
 * Binds the views of the fragment_exam_paper_random_test layout, nine required children plus a
 * LinearLayout root, to typed fields. Either inflate overload inflates the layout and passes its
 * root to bind. bind looks each child up by id in order and then either builds the instance
 * through the private constructor or throws, naming the first missing id. Several fields use
 * app-specific or third-party view classes. If the layout holds a view of a different class under
 * one of these ids, bind fails at the assignment with ClassCastException rather than with the
 * missing-id error.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.zenlazo.learn.app.common.weight.custom.SwitchView2;
import com.nex3z.flowlayout.FlowLayout;

public final class FragmentExamPaperRandomTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorButton buttonStart;

  /**
   * editNum is bound as an AppCompatEditText; reading, parsing or checking its text is left to the
   * caller.
   */
  @NonNull
  public final AppCompatEditText editNum;

  @NonNull
  public final FlowLayout flowLevel;

  @NonNull
  public final FlowLayout flowType;

  @NonNull
  public final SwitchView2 switchPaperMode;

  @NonNull
  public final TextView textQuestionLevel;

  @NonNull
  public final TextView textQuestionNum;

  @NonNull
  public final TextView textQuestionType;

  @NonNull
  public final MyToolbar toolbar;

  private FragmentExamPaperRandomTestBinding(@NonNull LinearLayout rootView,
      @NonNull ColorButton buttonStart, @NonNull AppCompatEditText editNum,
      @NonNull FlowLayout flowLevel, @NonNull FlowLayout flowType,
      @NonNull SwitchView2 switchPaperMode, @NonNull TextView textQuestionLevel,
      @NonNull TextView textQuestionNum, @NonNull TextView textQuestionType,
      @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.buttonStart = buttonStart;
    this.editNum = editNum;
    this.flowLevel = flowLevel;
    this.flowType = flowType;
    this.switchPaperMode = switchPaperMode;
    this.textQuestionLevel = textQuestionLevel;
    this.textQuestionNum = textQuestionNum;
    this.textQuestionType = textQuestionType;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamPaperRandomTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must add getRoot to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamPaperRandomTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent used only to supply layout params. When
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_exam_paper_random_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamPaperRandomTestBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, the break leaves id holding that view's id; for example, it holds
    // R.id.flow_type when button_start and edit_num exist but flow_type does not.
    missingId: {
      id = R.id.button_start;
      ColorButton buttonStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonStart == null) {
        break missingId;
      }

      id = R.id.edit_num;
      AppCompatEditText editNum = ViewBindings.findChildViewById(rootView, id);
      if (editNum == null) {
        break missingId;
      }

      id = R.id.flow_level;
      FlowLayout flowLevel = ViewBindings.findChildViewById(rootView, id);
      if (flowLevel == null) {
        break missingId;
      }

      id = R.id.flow_type;
      FlowLayout flowType = ViewBindings.findChildViewById(rootView, id);
      if (flowType == null) {
        break missingId;
      }

      id = R.id.switch_paper_mode;
      SwitchView2 switchPaperMode = ViewBindings.findChildViewById(rootView, id);
      if (switchPaperMode == null) {
        break missingId;
      }

      id = R.id.text_question_level;
      TextView textQuestionLevel = ViewBindings.findChildViewById(rootView, id);
      if (textQuestionLevel == null) {
        break missingId;
      }

      id = R.id.text_question_num;
      TextView textQuestionNum = ViewBindings.findChildViewById(rootView, id);
      if (textQuestionNum == null) {
        break missingId;
      }

      id = R.id.text_question_type;
      TextView textQuestionType = ViewBindings.findChildViewById(rootView, id);
      if (textQuestionType == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order: flowLevel and flowType share
      // a type, as do the three TextViews, so swapping them would still compile.
      return new FragmentExamPaperRandomTestBinding((LinearLayout) rootView, buttonStart, editNum,
          flowLevel, flowType, switchPaperMode, textQuestionLevel, textQuestionNum,
          textQuestionType, toolbar);
    }
    // Resolves the id to its resource name for the exception message; only the first missing view
    // is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
