/*
 * Holds typed references to the views of the fragment_word_recite layout, whose root is a
 * RelativeLayout. The inflate overloads create the tree and pass it to bind, which checks
 * twenty-two ids in a fixed order. bind builds the binding only when all of them resolve; the
 * first absent id ends the search and is reported by name. Besides ordinary views, the binding
 * exposes ConstraintLayout helpers, two Groups and three Guidelines, which have ids and are found
 * the same way. The fields are final, so the binding keeps the views it found at bind time.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.zenlazo.learn.app.common.weight.viewpager.NonSwipePager;

public final class FragmentWordReciteBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to RelativeLayout, so a root of another
   * class throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColorButton buttonEasy;

  @NonNull
  public final ColorButton buttonNext;

  @NonNull
  public final FrameLayout content;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references, so changing this one
   * affects several views at once; groupWordStudy behaves the same way.
   */
  @NonNull
  public final Group groupWordDetail;

  @NonNull
  public final Group groupWordStudy;

  /**
   * Guidelines position other views and draw nothing, yet bind still requires all three to exist.
   */
  @NonNull
  public final Guideline guideline31;

  @NonNull
  public final Guideline guideline32;

  @NonNull
  public final Guideline guideline35;

  @NonNull
  public final ImageView imageSearch;

  @NonNull
  public final ImageView imageSetting;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageVoice;

  @NonNull
  public final ConstraintLayout layoutRecite;

  /**
   * Declared as a plain View, so only View methods are available without a cast; viewTouch is
   * typed the same way.
   */
  @NonNull
  public final View layoutVoice;

  @NonNull
  public final TextView textLastWord;

  @NonNull
  public final TextView textPhonics;

  @NonNull
  public final TextView textReviewNum;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textWord;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * Must be a NonSwipePager or subclass; a view of another class with the view_pager id throws
   * ClassCastException in bind.
   */
  @NonNull
  public final NonSwipePager viewPager;

  @NonNull
  public final View viewTouch;

  /**
   * Private, so instances exist only after bind has found all twenty-two children non-null, plus
   * the root as the first argument.
   */
  private FragmentWordReciteBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorButton buttonEasy, @NonNull ColorButton buttonNext,
      @NonNull FrameLayout content, @NonNull Group groupWordDetail, @NonNull Group groupWordStudy,
      @NonNull Guideline guideline31, @NonNull Guideline guideline32, @NonNull Guideline guideline35,
      @NonNull ImageView imageSearch, @NonNull ImageView imageSetting, @NonNull ImageView imageView,
      @NonNull ImageView imageVoice, @NonNull ConstraintLayout layoutRecite,
      @NonNull View layoutVoice, @NonNull TextView textLastWord, @NonNull TextView textPhonics,
      @NonNull TextView textReviewNum, @NonNull TextView textView8, @NonNull TextView textWord,
      @NonNull MyToolbar toolbar, @NonNull NonSwipePager viewPager, @NonNull View viewTouch) {
    this.rootView = rootView;
    this.buttonEasy = buttonEasy;
    this.buttonNext = buttonNext;
    this.content = content;
    this.groupWordDetail = groupWordDetail;
    this.groupWordStudy = groupWordStudy;
    this.guideline31 = guideline31;
    this.guideline32 = guideline32;
    this.guideline35 = guideline35;
    this.imageSearch = imageSearch;
    this.imageSetting = imageSetting;
    this.imageView = imageView;
    this.imageVoice = imageVoice;
    this.layoutRecite = layoutRecite;
    this.layoutVoice = layoutVoice;
    this.textLastWord = textLastWord;
    this.textPhonics = textPhonics;
    this.textReviewNum = textReviewNum;
    this.textView8 = textView8;
    this.textWord = textWord;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
    this.viewTouch = viewTouch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordReciteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: nothing is attached and the root's layout_ attributes get no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordReciteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false always goes to the inflater; attaching, when asked, happens on the next lines, and a
    // non-null parent only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.fragment_word_recite, parent, false);
    // true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordReciteBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out so the first missing id is reported.
    int id;
    missingId: {
      // Each lookup assigns to its declared type, so a view found with the wrong class throws
      // ClassCastException at that line rather than ending in the missing-id exception.
      id = R.id.button_easy;
      ColorButton buttonEasy = ViewBindings.findChildViewById(rootView, id);
      if (buttonEasy == null) {
        break missingId;
      }

      id = R.id.button_next;
      ColorButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.group_word_detail;
      Group groupWordDetail = ViewBindings.findChildViewById(rootView, id);
      if (groupWordDetail == null) {
        break missingId;
      }

      id = R.id.group_word_study;
      Group groupWordStudy = ViewBindings.findChildViewById(rootView, id);
      if (groupWordStudy == null) {
        break missingId;
      }

      id = R.id.guideline31;
      Guideline guideline31 = ViewBindings.findChildViewById(rootView, id);
      if (guideline31 == null) {
        break missingId;
      }

      id = R.id.guideline32;
      Guideline guideline32 = ViewBindings.findChildViewById(rootView, id);
      if (guideline32 == null) {
        break missingId;
      }

      id = R.id.guideline35;
      Guideline guideline35 = ViewBindings.findChildViewById(rootView, id);
      if (guideline35 == null) {
        break missingId;
      }

      id = R.id.image_search;
      ImageView imageSearch = ViewBindings.findChildViewById(rootView, id);
      if (imageSearch == null) {
        break missingId;
      }

      id = R.id.image_setting;
      ImageView imageSetting = ViewBindings.findChildViewById(rootView, id);
      if (imageSetting == null) {
        break missingId;
      }

      // The ids imageView and textView8 are written in camelCase, unlike the rest; R.id fields
      // carry the resource names exactly as written, so renaming them in the layout breaks these
      // lines.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.image_voice;
      ImageView imageVoice = ViewBindings.findChildViewById(rootView, id);
      if (imageVoice == null) {
        break missingId;
      }

      id = R.id.layout_recite;
      ConstraintLayout layoutRecite = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecite == null) {
        break missingId;
      }

      id = R.id.layout_voice;
      View layoutVoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoice == null) {
        break missingId;
      }

      id = R.id.text_last_word;
      TextView textLastWord = ViewBindings.findChildViewById(rootView, id);
      if (textLastWord == null) {
        break missingId;
      }

      id = R.id.text_phonics;
      TextView textPhonics = ViewBindings.findChildViewById(rootView, id);
      if (textPhonics == null) {
        break missingId;
      }

      id = R.id.text_review_num;
      TextView textReviewNum = ViewBindings.findChildViewById(rootView, id);
      if (textReviewNum == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.text_word;
      TextView textWord = ViewBindings.findChildViewById(rootView, id);
      if (textWord == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NonSwipePager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_touch;
      View viewTouch = ViewBindings.findChildViewById(rootView, id);
      if (viewTouch == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; argument order must match the constructor's
      // parameter list, since several neighbors share a type and a swap would still compile.
      return new FragmentWordReciteBinding((RelativeLayout) rootView, buttonEasy, buttonNext,
          content, groupWordDetail, groupWordStudy, guideline31, guideline32, guideline35,
          imageSearch, imageSetting, imageView, imageVoice, layoutRecite, layoutVoice, textLastWord,
          textPhonics, textReviewNum, textView8, textWord, toolbar, viewPager, viewTouch);
    }
    // Example: if group_word_study is absent, the four earlier lookups succeed and the fifth exits
    // with id equal to R.id.group_word_study. The guidelines and later views are never looked up,
    // and getResourceName gives that id's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
