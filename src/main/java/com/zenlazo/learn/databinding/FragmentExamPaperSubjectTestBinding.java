/*
 * Holds direct references to the views of the exam-paper subject-test layout so screen code can
 * reach them without repeated lookups. Both inflate overloads build the tree from
 * R.layout.fragment_exam_paper_subject_test and pass its root to bind. bind looks up each of the
 * eleven child views by id and only then calls the private constructor. Because construction goes
 * only through bind, an instance exists only when every listed view was found. Otherwise bind
 * throws before any object is made. The references never change after bind, though the views they
 * point to stay live.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.zenlazo.learn.app.common.weight.custom.SwitchView3;

public final class FragmentExamPaperSubjectTestBinding implements ViewBinding {
  /**
   * The top-level view of the layout, kept private and exposed through getRoot with its narrower
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorButton buttonStart;

  @NonNull
  public final LinearLayout layoutHistory;

  @NonNull
  public final LinearLayout layoutSubjectTest;

  @NonNull
  public final RecyclerView recyclerExamHistory;

  @NonNull
  public final SwitchView3 switchPaperMode;

  @NonNull
  public final TextView textExamHistoryMore;

  @NonNull
  public final TextView textSubjectTest;

  @NonNull
  public final TextView textTips;

  @NonNull
  public final TextView textTotalDuration;

  @NonNull
  public final TextView textTotalScore;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * Private so that bind is the only caller; it stores the references without checking them and
   * relies on bind having already rejected any null.
   */
  private FragmentExamPaperSubjectTestBinding(@NonNull LinearLayout rootView,
      @NonNull ColorButton buttonStart, @NonNull LinearLayout layoutHistory,
      @NonNull LinearLayout layoutSubjectTest, @NonNull RecyclerView recyclerExamHistory,
      @NonNull SwitchView3 switchPaperMode, @NonNull TextView textExamHistoryMore,
      @NonNull TextView textSubjectTest, @NonNull TextView textTips,
      @NonNull TextView textTotalDuration, @NonNull TextView textTotalScore,
      @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.buttonStart = buttonStart;
    this.layoutHistory = layoutHistory;
    this.layoutSubjectTest = layoutSubjectTest;
    this.recyclerExamHistory = recyclerExamHistory;
    this.switchPaperMode = switchPaperMode;
    this.textExamHistoryMore = textExamHistoryMore;
    this.textSubjectTest = textSubjectTest;
    this.textTips = textTips;
    this.textTotalDuration = textTotalDuration;
    this.textTotalScore = textTotalScore;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamPaperSubjectTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamPaperSubjectTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when a parent is given. The parent then only
    // supplies layout params for the root. Attaching happens separately below so that inflate
    // returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_exam_paper_subject_test, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamPaperSubjectTestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this labeled block
    // leaves id naming the view that was not found. Views are checked in field order, and only the
    // first missing one is reported even if several are absent.
    missingId: {
      id = R.id.button_start;
      // The generic lookup is assigned to the declared type, so a view with this id but of another
      // class throws ClassCastException here instead of reaching the null check.
      ColorButton buttonStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonStart == null) {
        break missingId;
      }

      id = R.id.layout_history;
      LinearLayout layoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = R.id.layout_subject_test;
      LinearLayout layoutSubjectTest = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubjectTest == null) {
        break missingId;
      }

      id = R.id.recycler_exam_history;
      RecyclerView recyclerExamHistory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerExamHistory == null) {
        break missingId;
      }

      id = R.id.switch_paper_mode;
      SwitchView3 switchPaperMode = ViewBindings.findChildViewById(rootView, id);
      if (switchPaperMode == null) {
        break missingId;
      }

      id = R.id.text_exam_history_more;
      TextView textExamHistoryMore = ViewBindings.findChildViewById(rootView, id);
      if (textExamHistoryMore == null) {
        break missingId;
      }

      id = R.id.text_subject_test;
      TextView textSubjectTest = ViewBindings.findChildViewById(rootView, id);
      if (textSubjectTest == null) {
        break missingId;
      }

      id = R.id.text_tips;
      TextView textTips = ViewBindings.findChildViewById(rootView, id);
      if (textTips == null) {
        break missingId;
      }

      id = R.id.text_total_duration;
      TextView textTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (textTotalDuration == null) {
        break missingId;
      }

      id = R.id.text_total_score;
      TextView textTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (textTotalScore == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast requires the passed view to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new FragmentExamPaperSubjectTestBinding((LinearLayout) rootView, buttonStart,
          layoutHistory, layoutSubjectTest, recyclerExamHistory, switchPaperMode,
          textExamHistoryMore, textSubjectTest, textTips, textTotalDuration, textTotalScore,
          toolbar);
    }
    // Turns the failed id into its resource name for the message. For example, if button_start is
    // found but layout_history is not, id still holds R.id.layout_history and the exception names
    // that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
