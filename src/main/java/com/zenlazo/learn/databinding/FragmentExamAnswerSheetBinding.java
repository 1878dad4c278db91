/*
 * Gives typed access to the fragment_exam_answer_sheet views: the LinearLayout root and six
 * children found under it. inflate creates the tree from the layout resource and passes it to
 * bind. bind may also be called on a tree obtained elsewhere. Each lookup depends only on the
 * root, so the order matters only for which missing view the exception names.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

/**
 * Holds the views of fragment_exam_answer_sheet; all fields are non-null because bind throws
 * before construction if any view is absent.
 */
public final class FragmentExamAnswerSheetBinding implements ViewBinding {
  /**
   * The only field not found by id. It is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAnswerSheet;

  @NonNull
  public final TextView textCorrect;

  @NonNull
  public final TextView textDone;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textNotDo;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * Private, so every instance has passed all six lookups in bind.
   */
  private FragmentExamAnswerSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutAnswerSheet, @NonNull TextView textCorrect,
      @NonNull TextView textDone, @NonNull TextView textError, @NonNull TextView textNotDo,
      @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.layoutAnswerSheet = layoutAnswerSheet;
    this.textCorrect = textCorrect;
    this.textDone = textDone;
    this.textError = textError;
    this.textNotDo = textNotDo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamAnswerSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout params and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamAnswerSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's root itself, which bind then searches and
    // casts.
    View root = inflater.inflate(R.layout.fragment_exam_answer_sheet, parent, false);
    // Passing true with a null parent throws NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamAnswerSheetBinding bind(@NonNull View rootView) {
    int id;
    // Ids are checked alphabetically, layout_answer_sheet first and toolbar last. That order
    // decides which id the exception names when several views are absent.
    missingId: {
      id = R.id.layout_answer_sheet;
      LinearLayout layoutAnswerSheet = ViewBindings.findChildViewById(rootView, id);
      if (layoutAnswerSheet == null) {
        break missingId;
      }

      id = R.id.text_correct;
      TextView textCorrect = ViewBindings.findChildViewById(rootView, id);
      if (textCorrect == null) {
        break missingId;
      }

      id = R.id.text_done;
      TextView textDone = ViewBindings.findChildViewById(rootView, id);
      if (textDone == null) {
        break missingId;
      }

      id = R.id.text_error;
      TextView textError = ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.text_not_do;
      TextView textNotDo = ViewBindings.findChildViewById(rootView, id);
      if (textNotDo == null) {
        break missingId;
      }

      // The toolbar is checked last here. A tree missing both text_done and toolbar reports
      // text_done.
      id = R.id.toolbar;
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. A root that is not a LinearLayout fails the
      // cast with ClassCastException.
      return new FragmentExamAnswerSheetBinding((LinearLayout) rootView, layoutAnswerSheet,
          textCorrect, textDone, textError, textNotDo, toolbar);
    }
    // The numeric id is turned into its resource name so the message shows a readable entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
