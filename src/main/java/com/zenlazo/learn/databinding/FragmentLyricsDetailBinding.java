/*
 * Ties the fragment_lyrics_detail layout, whose root is a RelativeLayout, to sixteen typed child
 * fields. Control runs from either inflate overload into bind. bind checks each ID in turn and
 * stops at the first one that is absent. Only when every lookup succeeds does it call the private
 * constructor, so a returned binding holds no null field. Callers read the controls through the
 * public final fields and attach getRoot to a fragment or parent.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;

public final class FragmentLyricsDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageButton buttonBack;

  @NonNull
  public final ImageView imageCollect;

  @NonNull
  public final ImageView imagePlay;

  @NonNull
  public final ImageView imageSetting;

  @NonNull
  public final LinearLayout layoutAudio;

  @NonNull
  public final LinearLayout layoutSpeed;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SeekBar seekbarProgress;

  @NonNull
  public final SeekBar seekbarSpeed;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textProgress;

  @NonNull
  public final AppCompatTextView textRepeat;

  @NonNull
  public final TextView textSpeed;

  @NonNull
  public final AppCompatTextView textSpeedChange;

  @NonNull
  public final TextView textTime;

  /**
   * Arguments arrive in bind's lookup order and are stored as they are, with no checks of their
   * own, because bind has already rejected any null.
   */
  private FragmentLyricsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageButton buttonBack, @NonNull ImageView imageCollect,
      @NonNull ImageView imagePlay, @NonNull ImageView imageSetting,
      @NonNull LinearLayout layoutAudio, @NonNull LinearLayout layoutSpeed,
      @NonNull RelativeLayout layoutTitle, @NonNull RecyclerView recycler,
      @NonNull SeekBar seekbarProgress, @NonNull SeekBar seekbarSpeed, @NonNull TextView textName,
      @NonNull TextView textProgress, @NonNull AppCompatTextView textRepeat,
      @NonNull TextView textSpeed, @NonNull AppCompatTextView textSpeedChange,
      @NonNull TextView textTime) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.imageCollect = imageCollect;
    this.imagePlay = imagePlay;
    this.imageSetting = imageSetting;
    this.layoutAudio = layoutAudio;
    this.layoutSpeed = layoutSpeed;
    this.layoutTitle = layoutTitle;
    this.recycler = recycler;
    this.seekbarProgress = seekbarProgress;
    this.seekbarSpeed = seekbarSpeed;
    this.textName = textName;
    this.textProgress = textProgress;
    this.textRepeat = textRepeat;
    this.textSpeed = textSpeed;
    this.textSpeedChange = textSpeedChange;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container, so any layout_* attributes on
   * the root are not turned into params at this point.
   */
  @NonNull
  public static FragmentLyricsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLyricsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root itself; the parent,
    // if given, only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_lyrics_detail, parent, false);
    // Requires a non-null parent when true; a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these IDs, for example a tree already inflated elsewhere,
   * not only one built by inflate.
   */
  @NonNull
  public static FragmentLyricsDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    missingId: {
      id = R.id.button_back;
      // The result is cast to the declared field type at assignment, so a view with this ID but
      // another class throws ClassCastException rather than returning null.
      AppCompatImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.image_collect;
      ImageView imageCollect = ViewBindings.findChildViewById(rootView, id);
      if (imageCollect == null) {
        break missingId;
      }

      id = R.id.image_play;
      ImageView imagePlay = ViewBindings.findChildViewById(rootView, id);
      if (imagePlay == null) {
        break missingId;
      }

      id = R.id.image_setting;
      ImageView imageSetting = ViewBindings.findChildViewById(rootView, id);
      if (imageSetting == null) {
        break missingId;
      }

      id = R.id.layout_audio;
      LinearLayout layoutAudio = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudio == null) {
        break missingId;
      }

      id = R.id.layout_speed;
      LinearLayout layoutSpeed = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeed == null) {
        break missingId;
      }

      id = R.id.layout_title;
      RelativeLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.recycler;
      // The plain R.id.recycler name is resolved only within rootView, so the same ID in other
      // layouts does not clash.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.seekbar_progress;
      SeekBar seekbarProgress = ViewBindings.findChildViewById(rootView, id);
      if (seekbarProgress == null) {
        break missingId;
      }

      id = R.id.seekbar_speed;
      SeekBar seekbarSpeed = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSpeed == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_progress;
      TextView textProgress = ViewBindings.findChildViewById(rootView, id);
      if (textProgress == null) {
        break missingId;
      }

      id = R.id.text_repeat;
      // This view and text_speed_change are declared as AppCompatTextView, so a plain TextView
      // under either ID fails the cast.
      AppCompatTextView textRepeat = ViewBindings.findChildViewById(rootView, id);
      if (textRepeat == null) {
        break missingId;
      }

      id = R.id.text_speed;
      TextView textSpeed = ViewBindings.findChildViewById(rootView, id);
      if (textSpeed == null) {
        break missingId;
      }

      id = R.id.text_speed_change;
      AppCompatTextView textSpeedChange = ViewBindings.findChildViewById(rootView, id);
      if (textSpeedChange == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new FragmentLyricsDetailBinding((RelativeLayout) rootView, buttonBack, imageCollect,
          imagePlay, imageSetting, layoutAudio, layoutSpeed, layoutTitle, recycler, seekbarProgress,
          seekbarSpeed, textName, textProgress, textRepeat, textSpeed, textSpeedChange, textTime);
    }
    // id still holds the last ID tried, which is the missing one, because every successful lookup
    // overwrites it before the next check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
