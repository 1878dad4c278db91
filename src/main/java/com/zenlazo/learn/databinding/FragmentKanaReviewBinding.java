/*
 * Binds the fragment_kana_review layout to four typed view fields plus its root. The inflate
 * overloads inflate that layout and delegate to bind, which finds each required view in turn and
 * throws on the first one missing. Only a fully resolved set of views reaches the private
 * constructor.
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
import com.zenlazo.learn.app.common.weight.viewpager.NonSwipePager;

public final class FragmentKanaReviewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so any other root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textLastWord;

  @NonNull
  public final TextView textReviewNum;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final NonSwipePager viewPager;

  private FragmentKanaReviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textLastWord, @NonNull TextView textReviewNum, @NonNull MyToolbar toolbar,
      @NonNull NonSwipePager viewPager) {
    this.rootView = rootView;
    this.textLastWord = textLastWord;
    this.textReviewNum = textReviewNum;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKanaReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKanaReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here, and attaching happens below. A true
    // attachToParent with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_kana_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKanaReviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order: text_last_word, text_review_num, toolbar, view_pager. For
    // example, if toolbar is missing, the break leaves id equal to R.id.toolbar, and execution
    // skips the return and reaches the throw.
    missingId: {
      id = R.id.text_last_word;
      TextView textLastWord = ViewBindings.findChildViewById(rootView, id);
      if (textLastWord == null) {
        break missingId;
      }

      id = R.id.text_review_num;
      TextView textReviewNum = ViewBindings.findChildViewById(rootView, id);
      if (textReviewNum == null) {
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

      return new FragmentKanaReviewBinding((LinearLayout) rootView, textLastWord, textReviewNum,
          toolbar, viewPager);
    }
    // The message carries the resource name of only the first view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
