/*
 * Gives typed access to the three views of the translation layout: a RecyclerView, an AppCompat
 * switch and an AppCompat Toolbar, all under a LinearLayout root. Both inflate overloads end in
 * bind, which finds each view by id and throws if one is absent. As a result, the private
 * constructor only ever receives non-null views.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;

public final class FragmentExamQuestionTranslationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwitchCompat switchTranslate;

  @NonNull
  public final Toolbar toolbar;

  private FragmentExamQuestionTranslationBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycler, @NonNull SwitchCompat switchTranslate,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.switchTranslate = switchTranslate;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamQuestionTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamQuestionTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled after inflation so that the returned root is always the layout's own
    // view and not the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_exam_question_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamQuestionTranslationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The one id variable carries each lookup's target, so on a break it holds the missing one.
    // The checks run in the order recycler, switchTranslate, toolbar, and the first absent view in
    // that order is the one reported.
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.switchTranslate;
      SwitchCompat switchTranslate = ViewBindings.findChildViewById(rootView, id);
      if (switchTranslate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new FragmentExamQuestionTranslationBinding((LinearLayout) rootView, recycler,
          switchTranslate, toolbar);
    }
    // A missing view is reported as a NullPointerException whose message ends with that view's
    // full resource name. For example, a layout without switchTranslate is reported under that
    // id's entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
