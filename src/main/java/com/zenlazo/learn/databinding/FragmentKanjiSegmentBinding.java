/*
 * Gives typed access to the views of the fragment_kanji_segment layout, whose root is a
 * ConstraintLayout. Either inflate overload inflates that layout and forwards the root to bind,
 * while bind alone wraps a root that was inflated elsewhere. bind looks up each required id under
 * the root in a fixed order, breaks out at the first one with no view, and otherwise passes all
 * found views to the private constructor. It reports a missing view by throwing
 * NullPointerException carrying the resource name of the id that failed, so a returned instance
 * never holds a null field.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.zenlazo.learn.app.common.weight.custom.SegmentKanaView;

/**
 * Its only state is final view references set in the constructor, so one instance stays bound to
 * the single view tree it was built from.
 */
public final class FragmentKanjiSegmentBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the incoming view to ConstraintLayout, so any other root
   * type fails with ClassCastException after all child lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ColorButton buttonWordList;

  @NonNull
  public final CardView cardDst;

  @NonNull
  public final CardView cardSrc;

  @NonNull
  public final EditText editSrc;

  /**
   * Typed as the app's SegmentKanaView, so the view under R.id.example_kana_dst_content must be
   * that class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SegmentKanaView exampleKanaDstContent;

  /**
   * Guideline draws nothing and only positions other views, yet bind still treats it as required.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final AppCompatImageButton imageHistoryClear;

  @NonNull
  public final ImageView imageSetting;

  @NonNull
  public final RelativeLayout layoutDstAction;

  @NonNull
  public final ScrollView layoutDstContent;

  @NonNull
  public final ScrollView layoutDstContentKana;

  @NonNull
  public final RelativeLayout layoutHistoryTitle;

  @NonNull
  public final RelativeLayout layoutSrcAction;

  /**
   * Only the reference is held; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textDstContent;

  /**
   * Like imageHistoryClear, textDstCopy, textDstPlay, textDstShare, textSrcClear and
   * textSrcTranslate are AppCompatImageButton, so they expose image-button methods rather than
   * TextView ones.
   */
  @NonNull
  public final AppCompatImageButton textDstCopy;

  @NonNull
  public final AppCompatImageButton textDstPlay;

  @NonNull
  public final AppCompatImageButton textDstShare;

  @NonNull
  public final TextView textDstTips;

  @NonNull
  public final TextView textDstTitle;

  @NonNull
  public final TextView textHistoryTitle;

  @NonNull
  public final AppCompatImageButton textSrcClear;

  @NonNull
  public final AppCompatImageButton textSrcTranslate;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * Private and reached only from bind after every argument has passed its null check; it stores
   * the references without validating them.
   */
  private FragmentKanjiSegmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColorButton buttonWordList, @NonNull CardView cardDst, @NonNull CardView cardSrc,
      @NonNull EditText editSrc, @NonNull SegmentKanaView exampleKanaDstContent,
      @NonNull Guideline guideline10, @NonNull AppCompatImageButton imageHistoryClear,
      @NonNull ImageView imageSetting, @NonNull RelativeLayout layoutDstAction,
      @NonNull ScrollView layoutDstContent, @NonNull ScrollView layoutDstContentKana,
      @NonNull RelativeLayout layoutHistoryTitle, @NonNull RelativeLayout layoutSrcAction,
      @NonNull RecyclerView recycler, @NonNull TextView textDstContent,
      @NonNull AppCompatImageButton textDstCopy, @NonNull AppCompatImageButton textDstPlay,
      @NonNull AppCompatImageButton textDstShare, @NonNull TextView textDstTips,
      @NonNull TextView textDstTitle, @NonNull TextView textHistoryTitle,
      @NonNull AppCompatImageButton textSrcClear, @NonNull AppCompatImageButton textSrcTranslate,
      @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.buttonWordList = buttonWordList;
    this.cardDst = cardDst;
    this.cardSrc = cardSrc;
    this.editSrc = editSrc;
    this.exampleKanaDstContent = exampleKanaDstContent;
    this.guideline10 = guideline10;
    this.imageHistoryClear = imageHistoryClear;
    this.imageSetting = imageSetting;
    this.layoutDstAction = layoutDstAction;
    this.layoutDstContent = layoutDstContent;
    this.layoutDstContentKana = layoutDstContentKana;
    this.layoutHistoryTitle = layoutHistoryTitle;
    this.layoutSrcAction = layoutSrcAction;
    this.recycler = recycler;
    this.textDstContent = textDstContent;
    this.textDstCopy = textDstCopy;
    this.textDstPlay = textDstPlay;
    this.textDstShare = textDstShare;
    this.textDstTips = textDstTips;
    this.textDstTitle = textDstTitle;
    this.textHistoryTitle = textHistoryTitle;
    this.textSrcClear = textSrcClear;
    this.textSrcTranslate = textSrcTranslate;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object that bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentKanjiSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the root comes back detached and its XML layout parameters
    // are not applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKanjiSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, shapes the root's layout parameters, but attach is always false so
    // that only attachToParent decides whether the root is added.
    View root = inflater.inflate(R.layout.fragment_kanji_segment, parent, false);
    // A true attachToParent with a null parent throws NullPointerException on addView; the view is
    // attached before bind, so a later bind failure still leaves it in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKanjiSegmentBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup, so at any break it holds the id of the view that was not
    // found.
    int id;
    // Labeled block whose breaks skip the return and fall through to the throw; it cannot finish
    // normally because it ends in a return.
    missingId: {
      // The order matters only for error reporting, since the first absent id stops the scan; if
      // card_src and recycler are both absent, id stops at R.id.card_src after button_word_list
      // and card_dst succeed, and recycler is never checked.
      id = R.id.button_word_list;
      // findChildViewById looks among the children of rootView, not rootView itself, and null here
      // means the layout lacks this id.
      ColorButton buttonWordList = ViewBindings.findChildViewById(rootView, id);
      if (buttonWordList == null) {
        break missingId;
      }

      id = R.id.card_dst;
      CardView cardDst = ViewBindings.findChildViewById(rootView, id);
      if (cardDst == null) {
        break missingId;
      }

      id = R.id.card_src;
      CardView cardSrc = ViewBindings.findChildViewById(rootView, id);
      if (cardSrc == null) {
        break missingId;
      }

      id = R.id.edit_src;
      EditText editSrc = ViewBindings.findChildViewById(rootView, id);
      if (editSrc == null) {
        break missingId;
      }

      id = R.id.example_kana_dst_content;
      SegmentKanaView exampleKanaDstContent = ViewBindings.findChildViewById(rootView, id);
      if (exampleKanaDstContent == null) {
        break missingId;
      }

      id = R.id.guideline_10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.image_history_clear;
      AppCompatImageButton imageHistoryClear = ViewBindings.findChildViewById(rootView, id);
      if (imageHistoryClear == null) {
        break missingId;
      }

      id = R.id.image_setting;
      ImageView imageSetting = ViewBindings.findChildViewById(rootView, id);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.layout_dst_action;
      RelativeLayout layoutDstAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutDstAction == null) {
        break missingId;
      }

      id = R.id.layout_dst_content;
      ScrollView layoutDstContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutDstContent == null) {
        break missingId;
      }

      id = R.id.layout_dst_content_kana;
      ScrollView layoutDstContentKana = ViewBindings.findChildViewById(rootView, id);
      if (layoutDstContentKana == null) {
        break missingId;
      }

      id = R.id.layout_history_title;
      RelativeLayout layoutHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistoryTitle == null) {
        break missingId;
      }

      id = R.id.layout_src_action;
      RelativeLayout layoutSrcAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutSrcAction == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.text_dst_content;
      TextView textDstContent = ViewBindings.findChildViewById(rootView, id);
      if (textDstContent == null) {
        break missingId;
      }

      id = R.id.text_dst_copy;
      AppCompatImageButton textDstCopy = ViewBindings.findChildViewById(rootView, id);
      if (textDstCopy == null) {
        break missingId;
      }

      id = R.id.text_dst_play;
      AppCompatImageButton textDstPlay = ViewBindings.findChildViewById(rootView, id);
      if (textDstPlay == null) {
        break missingId;
      }

      id = R.id.text_dst_share;
      AppCompatImageButton textDstShare = ViewBindings.findChildViewById(rootView, id);
      if (textDstShare == null) {
        break missingId;
      }

      id = R.id.text_dst_tips;
      TextView textDstTips = ViewBindings.findChildViewById(rootView, id);
      if (textDstTips == null) {
        break missingId;
      }

      id = R.id.text_dst_title;
      TextView textDstTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDstTitle == null) {
        break missingId;
      }

      id = R.id.text_history_title;
      TextView textHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (textHistoryTitle == null) {
        break missingId;
      }

      id = R.id.text_src_clear;
      AppCompatImageButton textSrcClear = ViewBindings.findChildViewById(rootView, id);
      if (textSrcClear == null) {
        break missingId;
      }

      id = R.id.text_src_translate;
      AppCompatImageButton textSrcTranslate = ViewBindings.findChildViewById(rootView, id);
      if (textSrcTranslate == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only once every lookup is non-null; the ConstraintLayout cast is the last possible
      // failure.
      return new FragmentKanjiSegmentBinding((ConstraintLayout) rootView, buttonWordList, cardDst,
          cardSrc, editSrc, exampleKanaDstContent, guideline10, imageHistoryClear, imageSetting,
          layoutDstAction, layoutDstContent, layoutDstContentKana, layoutHistoryTitle,
          layoutSrcAction, recycler, textDstContent, textDstCopy, textDstPlay, textDstShare,
          textDstTips, textDstTitle, textHistoryTitle, textSrcClear, textSrcTranslate, toolbar);
    }
    // Maps the failing numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with that name, such as the full name of card_src in the example above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
