/*
 * Ties the fragment_lyrics_search layout to twelve typed fields: a search input and clear image, a
 * handwriting view and its button, a radio group and four material radio buttons, a
 * SwipeRecyclerView and a toolbar. Either inflate overload builds the tree and passes it to bind.
 * bind resolves each ID in a fixed order and leaves at the first miss with a NullPointerException.
 * The private constructor runs only when all twelve lookups succeed, so a returned binding holds
 * no null field.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaEditText;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.zenlazo.learn.app.common.weight.hwr.views.HandwritingView2;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentLyricsSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonHwr;

  @NonNull
  public final KanaEditText editSearch;

  @NonNull
  public final RadioGroup groupType;

  @NonNull
  public final HandwritingView2 hwrView;

  @NonNull
  public final ImageView imageClear;

  @NonNull
  public final FrameLayout layoutAction;

  @NonNull
  public final MaterialRadioButton radioArtist;

  @NonNull
  public final MaterialRadioButton radioComposer;

  @NonNull
  public final MaterialRadioButton radioLyricist;

  @NonNull
  public final MaterialRadioButton radioName;

  @NonNull
  public final SwipeRecyclerView recycler;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * Stores the views exactly as bind passes them, in bind's lookup order, with no checks of its
   * own.
   */
  private FragmentLyricsSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton buttonHwr, @NonNull KanaEditText editSearch,
      @NonNull RadioGroup groupType, @NonNull HandwritingView2 hwrView,
      @NonNull ImageView imageClear, @NonNull FrameLayout layoutAction,
      @NonNull MaterialRadioButton radioArtist, @NonNull MaterialRadioButton radioComposer,
      @NonNull MaterialRadioButton radioLyricist, @NonNull MaterialRadioButton radioName,
      @NonNull SwipeRecyclerView recycler, @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.buttonHwr = buttonHwr;
    this.editSearch = editSearch;
    this.groupType = groupType;
    this.hwrView = hwrView;
    this.imageClear = imageClear;
    this.layoutAction = layoutAction;
    this.radioArtist = radioArtist;
    this.radioComposer = radioComposer;
    this.radioLyricist = radioLyricist;
    this.radioName = radioName;
    this.recycler = recycler;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLyricsSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLyricsSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root itself, which bind then casts; the
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_lyrics_search, parent, false);
    // A null parent with this flag set throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLyricsSearchBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    missingId: {
      id = R.id.button_hwr;
      AppCompatImageButton buttonHwr = ViewBindings.findChildViewById(rootView, id);
      if (buttonHwr == null) {
        break missingId;
      }

      id = R.id.edit_search;
      KanaEditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.group_type;
      // groupType and the four radio fields are looked up and checked one by one, each on its own
      // ID.
      RadioGroup groupType = ViewBindings.findChildViewById(rootView, id);
      if (groupType == null) {
        break missingId;
      }

      id = R.id.hwr_view;
      // HandwritingView2 is the declared type, so a view of another class under hwr_view fails the
      // cast here rather than yielding null.
      HandwritingView2 hwrView = ViewBindings.findChildViewById(rootView, id);
      if (hwrView == null) {
        break missingId;
      }

      id = R.id.image_clear;
      ImageView imageClear = ViewBindings.findChildViewById(rootView, id);
      if (imageClear == null) {
        break missingId;
      }

      id = R.id.layout_action;
      FrameLayout layoutAction = ViewBindings.findChildViewById(rootView, id);
      if (layoutAction == null) {
        break missingId;
      }

      id = R.id.radio_artist;
      // The four radio lookups run in the order artist, composer, lyricist, name. If two of them
      // are missing, the error names the earlier one, for example radio_composer before
      // radio_name.
      MaterialRadioButton radioArtist = ViewBindings.findChildViewById(rootView, id);
      if (radioArtist == null) {
        break missingId;
      }

      id = R.id.radio_composer;
      MaterialRadioButton radioComposer = ViewBindings.findChildViewById(rootView, id);
      if (radioComposer == null) {
        break missingId;
      }

      id = R.id.radio_lyricist;
      MaterialRadioButton radioLyricist = ViewBindings.findChildViewById(rootView, id);
      if (radioLyricist == null) {
        break missingId;
      }

      id = R.id.radio_name;
      MaterialRadioButton radioName = ViewBindings.findChildViewById(rootView, id);
      if (radioName == null) {
        break missingId;
      }

      id = R.id.recycler;
      SwipeRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a RelativeLayout, for example when bind is
      // handed a child view instead of the layout root.
      return new FragmentLyricsSearchBinding((RelativeLayout) rootView, buttonHwr, editSearch,
          groupType, hwrView, imageClear, layoutAction, radioArtist, radioComposer, radioLyricist,
          radioName, recycler, toolbar);
    }
    // id still holds the ID of the failed lookup, because each step sets id before searching and
    // the block is left as soon as that search returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
