/*
 * Binds an audio player panel whose LinearLayout root contains a play image, progress and speed
 * seek bars, a speed sub-layout and several text views. bind looks up nine children by id and
 * reuses the root itself as layoutAudio, so all ten public views and rootView are set once it
 * returns. Both inflate overloads go through bind, which throws NullPointerException naming the
 * first child it cannot find.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;

public final class LayoutAudioPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagePlay;

  /**
   * The same object as rootView, so getRoot() and layoutAudio refer to one view.
   */
  @NonNull
  public final LinearLayout layoutAudio;

  @NonNull
  public final LinearLayout layoutSpeed;

  @NonNull
  public final SeekBar seekbarProgress;

  @NonNull
  public final SeekBar seekbarSpeed;

  @NonNull
  public final TextView textProgress;

  /**
   * textRepeat and textSpeedChange are typed AppCompatTextView while the other text views are
   * plain TextView; the view with each id must be of that class, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final AppCompatTextView textRepeat;

  @NonNull
  public final TextView textSpeed;

  @NonNull
  public final AppCompatTextView textSpeedChange;

  @NonNull
  public final TextView textTime;

  private LayoutAudioPlayBinding(@NonNull LinearLayout rootView, @NonNull ImageView imagePlay,
      @NonNull LinearLayout layoutAudio, @NonNull LinearLayout layoutSpeed,
      @NonNull SeekBar seekbarProgress, @NonNull SeekBar seekbarSpeed,
      @NonNull TextView textProgress, @NonNull AppCompatTextView textRepeat,
      @NonNull TextView textSpeed, @NonNull AppCompatTextView textSpeedChange,
      @NonNull TextView textTime) {
    this.rootView = rootView;
    this.imagePlay = imagePlay;
    this.layoutAudio = layoutAudio;
    this.layoutSpeed = layoutSpeed;
    this.seekbarProgress = seekbarProgress;
    this.seekbarSpeed = seekbarSpeed;
    this.textProgress = textProgress;
    this.textRepeat = textRepeat;
    this.textSpeed = textSpeed;
    this.textSpeedChange = textSpeedChange;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAudioPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the panel detached; the caller has to attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAudioPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so root is the panel's LinearLayout and not parent.
    View root = inflater.inflate(R.layout.layout_audio_play, parent, false);
    // Requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAudioPlayBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block to report its id.
    int id;
    // image_play is checked first; layoutAudio follows without a lookup, so it can never be the id
    // reported.
    missingId: {
      id = R.id.image_play;
      ImageView imagePlay = ViewBindings.findChildViewById(rootView, id);
      if (imagePlay == null) {
        break missingId;
      }

      // The root view itself is the audio layout.
      LinearLayout layoutAudio = (LinearLayout) rootView;

      // If layout_speed is missing, id was last set here, so the message names layout_speed even
      // though layoutAudio was taken between the two lookups.
      id = R.id.layout_speed;
      LinearLayout layoutSpeed = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeed == null) {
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

      id = R.id.text_progress;
      TextView textProgress = ViewBindings.findChildViewById(rootView, id);
      if (textProgress == null) {
        break missingId;
      }

      id = R.id.text_repeat;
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

      // The root is cast a second time here, and both casts need it to be a LinearLayout; if it is
      // not, the earlier cast for layoutAudio already throws ClassCastException before
      // layout_speed is looked up.
      return new LayoutAudioPlayBinding((LinearLayout) rootView, imagePlay, layoutAudio,
          layoutSpeed, seekbarProgress, seekbarSpeed, textProgress, textRepeat, textSpeed,
          textSpeedChange, textTime);
    }
    // Runs only after a break, with id naming the first missing child among the nine lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
