/*
 * Binds the layout_exam_question_detail layout, a RelativeLayout root with thirty child views, to
 * public final fields so code showing a question can reach them without repeated lookups. Both
 * inflate overloads inflate the layout and pass the root to bind. bind searches for each child by
 * id in the order of the checks and constructs the binding only when all thirty are present; the
 * first id not found is turned into its resource name and thrown. The instance keeps no other
 * state, and every field refers to a view under the root returned by getRoot.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;
import com.zenlazo.learn.app.common.weight.viewpager.WrapContentViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class LayoutExamQuestionDetailBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to RelativeLayout; all other fields were found beneath it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView buttonErrorReport;

  /**
   * The four divider fields are typed as plain View, so any view class with the matching id
   * satisfies them. Typed fields such as ImageView throw ClassCastException in bind when the found
   * view has another class.
   */
  @NonNull
  public final View dividerCollect;

  @NonNull
  public final View dividerImage;

  @NonNull
  public final View dividerNote;

  @NonNull
  public final View dividerTitle;

  @NonNull
  public final ImageView imageCollect;

  @NonNull
  public final ImageView imageNoteDelete;

  @NonNull
  public final ImageView imageNoteEdit;

  @NonNull
  public final ImageView imageQuestion;

  @NonNull
  public final FrameLayout layoutAudioPlayer;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutErrorTimes;

  @NonNull
  public final RelativeLayout layoutNote;

  @NonNull
  public final FrameLayout layoutQuestionItem;

  @NonNull
  public final LinearLayout layoutSource;

  @NonNull
  public final LinearLayout layoutSubject;

  @NonNull
  public final RelativeLayout layoutTranslate;

  /**
   * The binding only stores this reference and configures nothing on it, so any indicator setup is
   * up to the code holding the binding.
   */
  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Lookups cover the whole subtree under the root, so bind finds each view at any nesting depth,
   * whether or not it sits inside this scroll view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textErrorTimes;

  @NonNull
  public final TextView textListeningScriptTag;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final TextView textNoteAdd;

  @NonNull
  public final TextView textNoteTag;

  /**
   * The KanaTextView fields are textSType, textSubject and textTitle. If their ids resolve to a
   * view of another class, bind fails with ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final KanaTextView textSType;

  @NonNull
  public final TextView textShowTranslate;

  @NonNull
  public final TextView textSource;

  @NonNull
  public final KanaTextView textSubject;

  @NonNull
  public final KanaTextView textTitle;

  /**
   * The last view bind looks up, so a layout that lacks several ids reports an earlier one, not
   * this one.
   */
  @NonNull
  public final WrapContentViewPager viewPager;

  /**
   * Private, so the only way to get an instance is through bind, after every argument has been
   * checked for null.
   */
  private LayoutExamQuestionDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView buttonErrorReport, @NonNull View dividerCollect,
      @NonNull View dividerImage, @NonNull View dividerNote, @NonNull View dividerTitle,
      @NonNull ImageView imageCollect, @NonNull ImageView imageNoteDelete,
      @NonNull ImageView imageNoteEdit, @NonNull ImageView imageQuestion,
      @NonNull FrameLayout layoutAudioPlayer, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutErrorTimes, @NonNull RelativeLayout layoutNote,
      @NonNull FrameLayout layoutQuestionItem, @NonNull LinearLayout layoutSource,
      @NonNull LinearLayout layoutSubject, @NonNull RelativeLayout layoutTranslate,
      @NonNull MagicIndicator magicIndicator, @NonNull NestedScrollView scrollView,
      @NonNull TextView textErrorTimes, @NonNull TextView textListeningScriptTag,
      @NonNull TextView textNote, @NonNull TextView textNoteAdd, @NonNull TextView textNoteTag,
      @NonNull KanaTextView textSType, @NonNull TextView textShowTranslate,
      @NonNull TextView textSource, @NonNull KanaTextView textSubject,
      @NonNull KanaTextView textTitle, @NonNull WrapContentViewPager viewPager) {
    this.rootView = rootView;
    this.buttonErrorReport = buttonErrorReport;
    this.dividerCollect = dividerCollect;
    this.dividerImage = dividerImage;
    this.dividerNote = dividerNote;
    this.dividerTitle = dividerTitle;
    this.imageCollect = imageCollect;
    this.imageNoteDelete = imageNoteDelete;
    this.imageNoteEdit = imageNoteEdit;
    this.imageQuestion = imageQuestion;
    this.layoutAudioPlayer = layoutAudioPlayer;
    this.layoutContent = layoutContent;
    this.layoutErrorTimes = layoutErrorTimes;
    this.layoutNote = layoutNote;
    this.layoutQuestionItem = layoutQuestionItem;
    this.layoutSource = layoutSource;
    this.layoutSubject = layoutSubject;
    this.layoutTranslate = layoutTranslate;
    this.magicIndicator = magicIndicator;
    this.scrollView = scrollView;
    this.textErrorTimes = textErrorTimes;
    this.textListeningScriptTag = textListeningScriptTag;
    this.textNote = textNote;
    this.textNoteAdd = textNoteAdd;
    this.textNoteTag = textNoteTag;
    this.textSType = textSType;
    this.textShowTranslate = textShowTranslate;
    this.textSource = textSource;
    this.textSubject = textSubject;
    this.textTitle = textTitle;
    this.viewPager = viewPager;
  }

  /**
   * Returns the RelativeLayout itself, not a parent it was attached to, so callers can add it to
   * or remove it from a hierarchy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attach; the root's layout_* attributes are then not resolved against a
   * parent until a caller adds the root somewhere.
   */
  @NonNull
  public static LayoutExamQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExamQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but never lets inflate attach, because inflate with attachToRoot true
    // returns the parent rather than the inflated layout, and bind needs the layout root.
    View root = inflater.inflate(R.layout.layout_exam_question_detail, parent, false);
    // Attaching happens here instead; a true flag with a null parent fails with
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree has all thirty ids and whose own class is RelativeLayout, not
   * only on a view inflated by this class.
   */
  @NonNull
  public static LayoutExamQuestionDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so when a lookup returns null the break leaves id
    // holding exactly the view that is missing.
    missingId: {
      // The check order decides which id gets reported: with both button_error_report and
      // view_pager absent, the error names button_error_report.
      id = R.id.button_error_report;
      ImageView buttonErrorReport = ViewBindings.findChildViewById(rootView, id);
      if (buttonErrorReport == null) {
        break missingId;
      }

      id = R.id.divider_collect;
      View dividerCollect = ViewBindings.findChildViewById(rootView, id);
      if (dividerCollect == null) {
        break missingId;
      }

      id = R.id.divider_image;
      View dividerImage = ViewBindings.findChildViewById(rootView, id);
      if (dividerImage == null) {
        break missingId;
      }

      id = R.id.divider_note;
      View dividerNote = ViewBindings.findChildViewById(rootView, id);
      if (dividerNote == null) {
        break missingId;
      }

      id = R.id.divider_title;
      View dividerTitle = ViewBindings.findChildViewById(rootView, id);
      if (dividerTitle == null) {
        break missingId;
      }

      id = R.id.image_collect;
      ImageView imageCollect = ViewBindings.findChildViewById(rootView, id);
      if (imageCollect == null) {
        break missingId;
      }

      id = R.id.image_note_delete;
      ImageView imageNoteDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageNoteDelete == null) {
        break missingId;
      }

      id = R.id.image_note_edit;
      ImageView imageNoteEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageNoteEdit == null) {
        break missingId;
      }

      id = R.id.image_question;
      ImageView imageQuestion = ViewBindings.findChildViewById(rootView, id);
      if (imageQuestion == null) {
        break missingId;
      }

      id = R.id.layout_audio_player;
      FrameLayout layoutAudioPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudioPlayer == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_error_times;
      LinearLayout layoutErrorTimes = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrorTimes == null) {
        break missingId;
      }

      id = R.id.layout_note;
      RelativeLayout layoutNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutNote == null) {
        break missingId;
      }

      id = R.id.layout_question_item;
      FrameLayout layoutQuestionItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuestionItem == null) {
        break missingId;
      }

      id = R.id.layout_source;
      LinearLayout layoutSource = ViewBindings.findChildViewById(rootView, id);
      if (layoutSource == null) {
        break missingId;
      }

      id = R.id.layout_subject;
      LinearLayout layoutSubject = ViewBindings.findChildViewById(rootView, id);
      if (layoutSubject == null) {
        break missingId;
      }

      id = R.id.layout_translate;
      RelativeLayout layoutTranslate = ViewBindings.findChildViewById(rootView, id);
      if (layoutTranslate == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.text_error_times;
      TextView textErrorTimes = ViewBindings.findChildViewById(rootView, id);
      if (textErrorTimes == null) {
        break missingId;
      }

      id = R.id.text_listening_script_tag;
      TextView textListeningScriptTag = ViewBindings.findChildViewById(rootView, id);
      if (textListeningScriptTag == null) {
        break missingId;
      }

      id = R.id.text_note;
      TextView textNote = ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      id = R.id.text_note_add;
      TextView textNoteAdd = ViewBindings.findChildViewById(rootView, id);
      if (textNoteAdd == null) {
        break missingId;
      }

      id = R.id.text_note_tag;
      TextView textNoteTag = ViewBindings.findChildViewById(rootView, id);
      if (textNoteTag == null) {
        break missingId;
      }

      id = R.id.text_s_type;
      KanaTextView textSType = ViewBindings.findChildViewById(rootView, id);
      if (textSType == null) {
        break missingId;
      }

      id = R.id.text_show_translate;
      TextView textShowTranslate = ViewBindings.findChildViewById(rootView, id);
      if (textShowTranslate == null) {
        break missingId;
      }

      id = R.id.text_source;
      TextView textSource = ViewBindings.findChildViewById(rootView, id);
      if (textSource == null) {
        break missingId;
      }

      id = R.id.text_subject;
      KanaTextView textSubject = ViewBindings.findChildViewById(rootView, id);
      if (textSubject == null) {
        break missingId;
      }

      id = R.id.text_title;
      KanaTextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      WrapContentViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even after all
      // thirty children were found.
      return new LayoutExamQuestionDetailBinding((RelativeLayout) rootView, buttonErrorReport,
          dividerCollect, dividerImage, dividerNote, dividerTitle, imageCollect, imageNoteDelete,
          imageNoteEdit, imageQuestion, layoutAudioPlayer, layoutContent, layoutErrorTimes, layoutNote,
          layoutQuestionItem, layoutSource, layoutSubject, layoutTranslate, magicIndicator, scrollView,
          textErrorTimes, textListeningScriptTag, textNote, textNoteAdd, textNoteTag, textSType,
          textShowTranslate, textSource, textSubject, textTitle, viewPager);
    }
    // Runs only after a break. getResourceName turns the stored id into package:type/entry text,
    // for example a name ending in id/text_note for a missing note view. The local variable can
    // reuse the label's name because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
