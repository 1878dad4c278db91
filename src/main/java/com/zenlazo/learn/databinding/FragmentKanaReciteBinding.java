/*
 * Keeps typed references to the views of the fragment_kana_recite layout so callers can reach them
 * without their own id lookups. Both inflate overloads build the tree from that layout and pass
 * its root to bind. bind looks up seven required views in a fixed order and stops at the first one
 * that is absent. It builds the object only when all seven are found, and every field is final and
 * set once.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.zenlazo.learn.app.common.weight.hwr.views.HandwritingView2;
import com.zenlazo.learn.app.common.weight.viewpager.NonSwipePager;

public final class FragmentKanaReciteBinding implements ViewBinding {
  /**
   * Root of the tree, exposed through getRoot. bind casts it to RelativeLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColorButton buttonNext;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final HandwritingView2 hwrView;

  @NonNull
  public final RelativeLayout layoutRecite;

  @NonNull
  public final TextView textReviewNum;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final NonSwipePager viewPager;

  /**
   * Private, so bind is the only way to get an instance, and every field it receives has already
   * been checked non-null.
   */
  private FragmentKanaReciteBinding(@NonNull RelativeLayout rootView, @NonNull ColorButton buttonNext,
      @NonNull FrameLayout content, @NonNull HandwritingView2 hwrView,
      @NonNull RelativeLayout layoutRecite, @NonNull TextView textReviewNum,
      @NonNull MyToolbar toolbar, @NonNull NonSwipePager viewPager) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.content = content;
    this.hwrView = hwrView;
    this.layoutRecite = layoutRecite;
    this.textReviewNum = textReviewNum;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so no container can supply layout params for the root, and nothing is
   * attached.
   */
  @NonNull
  public static FragmentKanaReciteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKanaReciteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, and attaching is done afterwards by hand, so the root is
    // handed to bind either way. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_kana_recite, parent, false);
    // With attachToParent true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKanaReciteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break leaves this labelled block before the constructor call, and id still holds the
    // lookup that failed. For example, if hwr_view is absent, button_next and content are found
    // first, id is R.id.hwr_view at the break, and the message names that resource.
    missingId: {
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

      id = R.id.hwr_view;
      HandwritingView2 hwrView = ViewBindings.findChildViewById(rootView, id);
      if (hwrView == null) {
        break missingId;
      }

      id = R.id.layout_recite;
      RelativeLayout layoutRecite = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecite == null) {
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

      return new FragmentKanaReciteBinding((RelativeLayout) rootView, buttonNext, content,
          hwrView, layoutRecite, textReviewNum, toolbar, viewPager);
    }
    // getResourceName turns the numeric id into its full resource name, and only the first missing
    // view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
