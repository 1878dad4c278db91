/*
 * Binds the views of the fragment_kana_card layout to typed public fields so callers can reach
 * them directly. Either inflate overload builds the view tree and passes its root to bind. bind
 * looks up ten child views by id in a fixed order and calls the private constructor only once all
 * are found, so every instance holds all ten. A tree lacking any of them ends in a
 * NullPointerException rather than a partly filled binding.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.yuyakaido.android.cardstackview.CardStackView;

public final class FragmentKanaCardBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, which returns it typed as a LinearLayout rather
   * than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton buttonNext;

  @NonNull
  public final FloatingActionButton buttonPrevious;

  @NonNull
  public final TextView buttonReset;

  @NonNull
  public final CardStackView cardStackView;

  @NonNull
  public final ImageView imageSetting;

  @NonNull
  public final RelativeLayout layoutAction;

  @NonNull
  public final LinearLayout layoutSuccess;

  @NonNull
  public final TextView textReviewNum;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final View viewCenter;

  private FragmentKanaCardBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton buttonNext, @NonNull FloatingActionButton buttonPrevious,
      @NonNull TextView buttonReset, @NonNull CardStackView cardStackView,
      @NonNull ImageView imageSetting, @NonNull RelativeLayout layoutAction,
      @NonNull LinearLayout layoutSuccess, @NonNull TextView textReviewNum,
      @NonNull MyToolbar toolbar, @NonNull View viewCenter) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.buttonPrevious = buttonPrevious;
    this.buttonReset = buttonReset;
    this.cardStackView = cardStackView;
    this.imageSetting = imageSetting;
    this.layoutAction = layoutAction;
    this.layoutSuccess = layoutSuccess;
    this.textReviewNum = textReviewNum;
    this.toolbar = toolbar;
    this.viewCenter = viewCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentKanaCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params for the root, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKanaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching the view itself, while a non-null parent still
    // supplies layout params for the root; when asked, attaching happens through addView instead.
    View root = inflater.inflate(R.layout.fragment_kana_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKanaCardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its id for the error message.
    int id;
    // Example: if buttonNext is found but buttonPrevious is not, the block is left with id set to
    // R.id.buttonPrevious. The found buttonNext is dropped and the eight later ids are never
    // checked, so the message names only the first gap.
    missingId: {
      id = R.id.buttonNext;
      FloatingActionButton buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.buttonPrevious;
      FloatingActionButton buttonPrevious = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrevious == null) {
        break missingId;
      }

      id = R.id.buttonReset;
      TextView buttonReset = ViewBindings.findChildViewById(rootView, id);
      if (buttonReset == null) {
        break missingId;
      }

      id = R.id.cardStackView;
      CardStackView cardStackView = ViewBindings.findChildViewById(rootView, id);
      if (cardStackView == null) {
        break missingId;
      }

      id = R.id.imageSetting;
      ImageView imageSetting = ViewBindings.findChildViewById(rootView, id);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.layoutAction;
      RelativeLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.layoutSuccess;
      LinearLayout layoutSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuccess == null) {
        break missingId;
      }

      id = R.id.textReviewNum;
      TextView textReviewNum = ViewBindings.findChildViewById(rootView, id);
      if (textReviewNum == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewCenter;
      View viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException even after every lookup succeeds.
      return new FragmentKanaCardBinding((LinearLayout) rootView, buttonNext, buttonPrevious,
          buttonReset, cardStackView, imageSetting, layoutAction, layoutSuccess, textReviewNum,
          toolbar, viewCenter);
    }
    // getResourceName turns the int id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
