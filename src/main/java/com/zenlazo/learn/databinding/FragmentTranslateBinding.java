/*
 * Holds typed references to the views of the fragment_translate layout, so callers can reach each
 * child without repeated findViewById calls. Either inflate overload inflates the layout and hands
 * the resulting root to bind. bind looks up every required child by ID and throws if any is
 * absent; otherwise it passes them all to the private constructor. Instances therefore exist only
 * fully populated, and since every field is final the references never change after bind returns.
 * The root, kept privately, is exposed through getRoot as the ConstraintLayout that bind casts it
 * to.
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
import com.zenlazo.learn.app.common.weight.custom.ClickableWordsTextView;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

/**
 * Implementing ViewBinding lets generic code ask any binding for its root through getRoot. The
 * class is final and its constructor private, which leaves bind as the only way to obtain an
 * instance.
 */
public final class FragmentTranslateBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the inflated root to it; getRoot is its only
   * accessor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and non-null: bind breaks out before construction whenever a
   * lookup returns null, so the constructor never receives a missing view.
   */
  @NonNull
  public final AppCompatImageButton buttonBack;

  /**
   * Both word-list buttons use the app's ColorButton type, and bind's lookup is typed to match, so
   * a view with this ID of another class fails at runtime.
   */
  @NonNull
  public final ColorButton buttonDstWordList;

  @NonNull
  public final ColorButton buttonSrcWordList;

  @NonNull
  public final CardView cardDst;

  @NonNull
  public final CardView cardSrc;

  @NonNull
  public final EditText editSrc;

  @NonNull
  public final ClickableWordsTextView exampleKanaDstContent;

  @NonNull
  public final ClickableWordsTextView exampleKanaSrcContent;

  /**
   * A Guideline only positions other children of a ConstraintLayout and draws nothing, yet it is
   * required like any other view, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline10;

  @NonNull
  public final AppCompatImageButton imageHistoryClear;

  @NonNull
  public final AppCompatImageButton imageLanguageSwitch;

  @NonNull
  public final AppCompatImageButton imageSetting;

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

  @NonNull
  public final ScrollView layoutSrcContent;

  @NonNull
  public final ScrollView layoutSrcContentKana;

  /**
   * Only the reference is bound; bind sets no adapter or layout manager, so the caller must supply
   * both before any rows appear.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textDstContent;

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
  public final TextView textLanguageDst;

  @NonNull
  public final TextView textLanguageSrc;

  @NonNull
  public final AppCompatImageButton textSrcClear;

  @NonNull
  public final AppCompatImageButton textSrcClose;

  @NonNull
  public final TextView textSrcContent;

  @NonNull
  public final AppCompatImageButton textSrcCopy;

  @NonNull
  public final AppCompatImageButton textSrcPlay;

  @NonNull
  public final AppCompatImageButton textSrcShare;

  @NonNull
  public final TextView textSrcTips;

  @NonNull
  public final AppCompatImageButton textSrcTranslate;

  /**
   * The parameter list mirrors the field list one to one, so adding a view means extending the
   * fields, this signature and the constructor call in bind together.
   */
  private FragmentTranslateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton buttonBack, @NonNull ColorButton buttonDstWordList,
      @NonNull ColorButton buttonSrcWordList, @NonNull CardView cardDst, @NonNull CardView cardSrc,
      @NonNull EditText editSrc, @NonNull ClickableWordsTextView exampleKanaDstContent,
      @NonNull ClickableWordsTextView exampleKanaSrcContent, @NonNull Guideline guideline10,
      @NonNull AppCompatImageButton imageHistoryClear,
      @NonNull AppCompatImageButton imageLanguageSwitch, @NonNull AppCompatImageButton imageSetting,
      @NonNull RelativeLayout layoutDstAction, @NonNull ScrollView layoutDstContent,
      @NonNull ScrollView layoutDstContentKana, @NonNull RelativeLayout layoutHistoryTitle,
      @NonNull RelativeLayout layoutSrcAction, @NonNull ScrollView layoutSrcContent,
      @NonNull ScrollView layoutSrcContentKana, @NonNull RecyclerView recycler,
      @NonNull TextView textDstContent, @NonNull AppCompatImageButton textDstCopy,
      @NonNull AppCompatImageButton textDstPlay, @NonNull AppCompatImageButton textDstShare,
      @NonNull TextView textDstTips, @NonNull TextView textDstTitle,
      @NonNull TextView textHistoryTitle, @NonNull TextView textLanguageDst,
      @NonNull TextView textLanguageSrc, @NonNull AppCompatImageButton textSrcClear,
      @NonNull AppCompatImageButton textSrcClose, @NonNull TextView textSrcContent,
      @NonNull AppCompatImageButton textSrcCopy, @NonNull AppCompatImageButton textSrcPlay,
      @NonNull AppCompatImageButton textSrcShare, @NonNull TextView textSrcTips,
      @NonNull AppCompatImageButton textSrcTranslate) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonDstWordList = buttonDstWordList;
    this.buttonSrcWordList = buttonSrcWordList;
    this.cardDst = cardDst;
    this.cardSrc = cardSrc;
    this.editSrc = editSrc;
    this.exampleKanaDstContent = exampleKanaDstContent;
    this.exampleKanaSrcContent = exampleKanaSrcContent;
    this.guideline10 = guideline10;
    this.imageHistoryClear = imageHistoryClear;
    this.imageLanguageSwitch = imageLanguageSwitch;
    this.imageSetting = imageSetting;
    this.layoutDstAction = layoutDstAction;
    this.layoutDstContent = layoutDstContent;
    this.layoutDstContentKana = layoutDstContentKana;
    this.layoutHistoryTitle = layoutHistoryTitle;
    this.layoutSrcAction = layoutSrcAction;
    this.layoutSrcContent = layoutSrcContent;
    this.layoutSrcContentKana = layoutSrcContentKana;
    this.recycler = recycler;
    this.textDstContent = textDstContent;
    this.textDstCopy = textDstCopy;
    this.textDstPlay = textDstPlay;
    this.textDstShare = textDstShare;
    this.textDstTips = textDstTips;
    this.textDstTitle = textDstTitle;
    this.textHistoryTitle = textHistoryTitle;
    this.textLanguageDst = textLanguageDst;
    this.textLanguageSrc = textLanguageSrc;
    this.textSrcClear = textSrcClear;
    this.textSrcClose = textSrcClose;
    this.textSrcContent = textSrcContent;
    this.textSrcCopy = textSrcCopy;
    this.textSrcPlay = textSrcPlay;
    this.textSrcShare = textSrcShare;
    this.textSrcTips = textSrcTips;
    this.textSrcTranslate = textSrcTranslate;
  }

  /**
   * Returns the same instance bind received, cast once; callers use it as the view to display for
   * this layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater ignores the root's layout_width and layout_height
   * attributes, and the view stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation, and attachment is a separate step; parent
   * must be non-null whenever attachToParent is true, because addView is then called on it.
   */
  @NonNull
  public static FragmentTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root; with true, LayoutInflater would
    // return the parent instead, and bind would run its cast and lookups on the wrong view.
    View root = inflater.inflate(R.layout.fragment_translate, parent, false);
    if (attachToParent) {
      // Attaching after inflation adds the root to the parent just as inflating with attach set
      // would, while the value passed to bind is still the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout, such as one a caller created itself, and
   * resolves its children in the same order the fields are declared.
   */
  @NonNull
  public static FragmentTranslateBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the labeled block with its ID left in "id".
    int id;
    // The block can only be left by a break, because its last statement is a return; every break
    // therefore falls through to the error path below.
    missingId: {
      // Lookups run in a fixed order and the first null stops the scan, so only one ID is
      // reported. For example, if editSrc and recycler were both absent, the message names
      // editSrc, checked sixth, rather than recycler, checked twentieth.
      id = R.id.buttonBack;
      // findChildViewById searches the root's descendants but not the root itself. Its generic
      // result is cast to the declared type at this assignment, so an ID on a view of another
      // class throws ClassCastException instead of yielding null.
      AppCompatImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.buttonDstWordList;
      ColorButton buttonDstWordList = ViewBindings.findChildViewById(rootView, id);
      if (buttonDstWordList == null) {
        break missingId;
      }

      id = R.id.buttonSrcWordList;
      ColorButton buttonSrcWordList = ViewBindings.findChildViewById(rootView, id);
      if (buttonSrcWordList == null) {
        break missingId;
      }

      id = R.id.cardDst;
      CardView cardDst = ViewBindings.findChildViewById(rootView, id);
      if (cardDst == null) {
        break missingId;
      }

      id = R.id.cardSrc;
      CardView cardSrc = ViewBindings.findChildViewById(rootView, id);
      if (cardSrc == null) {
        break missingId;
      }

      id = R.id.editSrc;
      EditText editSrc = ViewBindings.findChildViewById(rootView, id);
      if (editSrc == null) {
        break missingId;
      }

      id = R.id.exampleKanaDstContent;
      // Typed to the app's ClickableWordsTextView, so the view with this ID must be that class or
      // a subclass for the assignment to succeed.
      ClickableWordsTextView exampleKanaDstContent = ViewBindings.findChildViewById(rootView, id);
      if (exampleKanaDstContent == null) {
        break missingId;
      }

      id = R.id.exampleKanaSrcContent;
      ClickableWordsTextView exampleKanaSrcContent = ViewBindings.findChildViewById(rootView, id);
      if (exampleKanaSrcContent == null) {
        break missingId;
      }

      id = R.id.guideline10;
      Guideline guideline10 = ViewBindings.findChildViewById(rootView, id);
      if (guideline10 == null) {
        break missingId;
      }

      id = R.id.imageHistoryClear;
      AppCompatImageButton imageHistoryClear = ViewBindings.findChildViewById(rootView, id);
      if (imageHistoryClear == null) {
        break missingId;
      }

      id = R.id.imageLanguageSwitch;
      AppCompatImageButton imageLanguageSwitch = ViewBindings.findChildViewById(rootView, id);
      if (imageLanguageSwitch == null) {
        break missingId;
      }

      id = R.id.imageSetting;
      AppCompatImageButton imageSetting = ViewBindings.findChildViewById(rootView, id);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.layoutDstAction;
      RelativeLayout layoutDstAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutDstAction == null) {
        break missingId;
      }

      id = R.id.layoutDstContent;
      ScrollView layoutDstContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutDstContent == null) {
        break missingId;
      }

      id = R.id.layoutDstContentKana;
      ScrollView layoutDstContentKana = ViewBindings.findChildViewById(rootView, id);
      if (layoutDstContentKana == null) {
        break missingId;
      }

      id = R.id.layoutHistoryTitle;
      RelativeLayout layoutHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistoryTitle == null) {
        break missingId;
      }

      id = R.id.layoutSrcAction;
      RelativeLayout layoutSrcAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutSrcAction == null) {
        break missingId;
      }

      id = R.id.layoutSrcContent;
      ScrollView layoutSrcContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutSrcContent == null) {
        break missingId;
      }

      id = R.id.layoutSrcContentKana;
      ScrollView layoutSrcContentKana = ViewBindings.findChildViewById(rootView, id);
      if (layoutSrcContentKana == null) {
        break missingId;
      }

      id = R.id.recycler;
      // Reaching this lookup means the first nineteen views were all found; a null here reports
      // recycler even if later views are also absent.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.textDstContent;
      TextView textDstContent = ViewBindings.findChildViewById(rootView, id);
      if (textDstContent == null) {
        break missingId;
      }

      id = R.id.textDstCopy;
      AppCompatImageButton textDstCopy = ViewBindings.findChildViewById(rootView, id);
      if (textDstCopy == null) {
        break missingId;
      }

      id = R.id.textDstPlay;
      AppCompatImageButton textDstPlay = ViewBindings.findChildViewById(rootView, id);
      if (textDstPlay == null) {
        break missingId;
      }

      id = R.id.textDstShare;
      AppCompatImageButton textDstShare = ViewBindings.findChildViewById(rootView, id);
      if (textDstShare == null) {
        break missingId;
      }

      id = R.id.textDstTips;
      TextView textDstTips = ViewBindings.findChildViewById(rootView, id);
      if (textDstTips == null) {
        break missingId;
      }

      id = R.id.textDstTitle;
      TextView textDstTitle = ViewBindings.findChildViewById(rootView, id);
      if (textDstTitle == null) {
        break missingId;
      }

      id = R.id.textHistoryTitle;
      TextView textHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (textHistoryTitle == null) {
        break missingId;
      }

      id = R.id.textLanguageDst;
      TextView textLanguageDst = ViewBindings.findChildViewById(rootView, id);
      if (textLanguageDst == null) {
        break missingId;
      }

      id = R.id.textLanguageSrc;
      TextView textLanguageSrc = ViewBindings.findChildViewById(rootView, id);
      if (textLanguageSrc == null) {
        break missingId;
      }

      id = R.id.textSrcClear;
      AppCompatImageButton textSrcClear = ViewBindings.findChildViewById(rootView, id);
      if (textSrcClear == null) {
        break missingId;
      }

      id = R.id.textSrcClose;
      AppCompatImageButton textSrcClose = ViewBindings.findChildViewById(rootView, id);
      if (textSrcClose == null) {
        break missingId;
      }

      // textSrcContent is a TextView distinct from editSrc, so both IDs must exist in the layout
      // for bind to succeed.
      id = R.id.textSrcContent;
      TextView textSrcContent = ViewBindings.findChildViewById(rootView, id);
      if (textSrcContent == null) {
        break missingId;
      }

      id = R.id.textSrcCopy;
      AppCompatImageButton textSrcCopy = ViewBindings.findChildViewById(rootView, id);
      if (textSrcCopy == null) {
        break missingId;
      }

      id = R.id.textSrcPlay;
      AppCompatImageButton textSrcPlay = ViewBindings.findChildViewById(rootView, id);
      if (textSrcPlay == null) {
        break missingId;
      }

      id = R.id.textSrcShare;
      AppCompatImageButton textSrcShare = ViewBindings.findChildViewById(rootView, id);
      if (textSrcShare == null) {
        break missingId;
      }

      id = R.id.textSrcTips;
      TextView textSrcTips = ViewBindings.findChildViewById(rootView, id);
      if (textSrcTips == null) {
        break missingId;
      }

      // Last of the thirty-seven lookups; passing this check means every required view was found.
      id = R.id.textSrcTranslate;
      AppCompatImageButton textSrcTranslate = ViewBindings.findChildViewById(rootView, id);
      if (textSrcTranslate == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here, even though every child was found.
      return new FragmentTranslateBinding((ConstraintLayout) rootView, buttonBack,
          buttonDstWordList, buttonSrcWordList, cardDst, cardSrc, editSrc, exampleKanaDstContent,
          exampleKanaSrcContent, guideline10, imageHistoryClear, imageLanguageSwitch, imageSetting,
          layoutDstAction, layoutDstContent, layoutDstContentKana, layoutHistoryTitle,
          layoutSrcAction, layoutSrcContent, layoutSrcContentKana, recycler, textDstContent,
          textDstCopy, textDstPlay, textDstShare, textDstTips, textDstTitle, textHistoryTitle,
          textLanguageDst, textLanguageSrc, textSrcClear, textSrcClose, textSrcContent, textSrcCopy,
          textSrcPlay, textSrcShare, textSrcTips, textSrcTranslate);
    }
    // Reached only through a break, so id holds the lookup that failed. getResourceName formats it
    // as package:type/entry, and throws Resources.NotFoundException instead if the root's
    // resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so callers need no throws clause; when editSrc is absent,
    // for instance, the message ends with the resource name for id/editSrc.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
