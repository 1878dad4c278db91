/*
 * Binds the fragment_kana_transform layout, a ConstraintLayout holding twenty-one required views,
 * to typed final fields. The inflate overloads inflate the layout without attaching it, optionally
 * add it to a parent, and always finish in bind. bind resolves every view by id in declaration
 * order and exits through a labelled break at the first absent one, turning that id into a
 * resource name for the exception message. The constructor runs only after all lookups succeed, so
 * a returned instance never holds a null view field.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class FragmentKanaTransformBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout, so a root of another type fails
   * with a ClassCastException before any field is usable.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonBack;

  @NonNull
  public final CardView cardDst;

  @NonNull
  public final CardView cardSrc;

  @NonNull
  public final EditText editSrc;

  /**
   * A ConstraintLayout Guideline is a layout helper with nothing to draw, but it is still listed
   * as required, so bind fails if it is missing from the layout.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final AppCompatImageButton imageHistoryClear;

  @NonNull
  public final AppCompatImageButton imageLanguageSwitch;

  @NonNull
  public final RelativeLayout layoutDstAction;

  /**
   * Typed as ScrollView, which accepts at most one direct child.
   */
  @NonNull
  public final ScrollView layoutDstContent;

  @NonNull
  public final RelativeLayout layoutHistoryTitle;

  @NonNull
  public final RelativeLayout layoutSrcAction;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textDstContent;

  /**
   * Despite the text prefix, this field and textDstShare below hold AppCompatImageButton
   * instances, not TextViews.
   */
  @NonNull
  public final AppCompatImageButton textDstCopy;

  @NonNull
  public final AppCompatImageButton textDstShare;

  @NonNull
  public final TextView textDstTitle;

  @NonNull
  public final TextView textHistoryTitle;

  @NonNull
  public final TextView textLanguageDst;

  @NonNull
  public final TextView textLanguageSrc;

  /**
   * Like textDstCopy, this field and textSrcTranslate hold AppCompatImageButton instances despite
   * the text prefix.
   */
  @NonNull
  public final AppCompatImageButton textSrcClear;

  @NonNull
  public final AppCompatImageButton textSrcTranslate;

  /**
   * Private, and called only from bind with every argument already checked non-null. Parameter
   * order must match the argument list in bind, since many parameters share a type and a swap
   * would still compile.
   */
  private FragmentKanaTransformBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton buttonBack, @NonNull CardView cardDst,
      @NonNull CardView cardSrc, @NonNull EditText editSrc, @NonNull Guideline guideline10,
      @NonNull AppCompatImageButton imageHistoryClear,
      @NonNull AppCompatImageButton imageLanguageSwitch,
      @NonNull RelativeLayout layoutDstAction, @NonNull ScrollView layoutDstContent,
      @NonNull RelativeLayout layoutHistoryTitle, @NonNull RelativeLayout layoutSrcAction,
      @NonNull RecyclerView recycler, @NonNull TextView textDstContent,
      @NonNull AppCompatImageButton textDstCopy, @NonNull AppCompatImageButton textDstShare,
      @NonNull TextView textDstTitle, @NonNull TextView textHistoryTitle,
      @NonNull TextView textLanguageDst, @NonNull TextView textLanguageSrc,
      @NonNull AppCompatImageButton textSrcClear,
      @NonNull AppCompatImageButton textSrcTranslate) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.cardDst = cardDst;
    this.cardSrc = cardSrc;
    this.editSrc = editSrc;
    this.guideline10 = guideline10;
    this.imageHistoryClear = imageHistoryClear;
    this.imageLanguageSwitch = imageLanguageSwitch;
    this.layoutDstAction = layoutDstAction;
    this.layoutDstContent = layoutDstContent;
    this.layoutHistoryTitle = layoutHistoryTitle;
    this.layoutSrcAction = layoutSrcAction;
    this.recycler = recycler;
    this.textDstContent = textDstContent;
    this.textDstCopy = textDstCopy;
    this.textDstShare = textDstShare;
    this.textDstTitle = textDstTitle;
    this.textHistoryTitle = textHistoryTitle;
    this.textLanguageDst = textLanguageDst;
    this.textLanguageSrc = textLanguageSrc;
    this.textSrcClear = textSrcClear;
    this.textSrcTranslate = textSrcTranslate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentKanaTransformBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKanaTransformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off during inflation and is done by hand afterwards, so bind receives
    // the same root whether or not the view was added.
    View root = inflater.inflate(R.layout.fragment_kana_transform, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKanaTransformBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every lookup first stores its id and then tests the result, so a break leaves id naming the
    // view that failed. For example, if recycler is missing, the twelve earlier lookups succeed,
    // id is R.id.recycler at the break, and execution skips the constructor call and goes to the
    // throw.
    missingId: {
      id = R.id.button_back;
      AppCompatImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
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

      // The Guideline is resolved like any other view, through findChildViewById under rootView.
      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.image_history_clear;
      AppCompatImageButton imageHistoryClear = ViewBindings.findChildViewById(rootView, id);
      if (imageHistoryClear == null) {
        break missingId;
      }

      id = R.id.image_language_switch;
      AppCompatImageButton imageLanguageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imageLanguageSwitch == null) {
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

      id = R.id.text_dst_share;
      AppCompatImageButton textDstShare = ViewBindings.findChildViewById(rootView, id);
      if (textDstShare == null) {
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

      id = R.id.text_language_dst;
      TextView textLanguageDst = ViewBindings.findChildViewById(rootView, id);
      if (textLanguageDst == null) {
        break missingId;
      }

      id = R.id.text_language_src;
      TextView textLanguageSrc = ViewBindings.findChildViewById(rootView, id);
      if (textLanguageSrc == null) {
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

      // Reached only when all twenty-one lookups returned non-null. The positional arguments here
      // must stay in step with the constructor's parameter list.
      return new FragmentKanaTransformBinding((ConstraintLayout) rootView, buttonBack, cardDst,
          cardSrc, editSrc, guideline10, imageHistoryClear, imageLanguageSwitch, layoutDstAction,
          layoutDstContent, layoutHistoryTitle, layoutSrcAction, recycler, textDstContent,
          textDstCopy, textDstShare, textDstTitle, textHistoryTitle, textLanguageDst,
          textLanguageSrc, textSrcClear, textSrcTranslate);
    }
    // getResourceName converts the numeric id into a readable resource name. Only the first
    // missing view in lookup order appears in the message, so fixing it may reveal another.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
