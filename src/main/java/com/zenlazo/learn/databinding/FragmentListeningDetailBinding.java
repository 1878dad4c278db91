/*
 * Gives typed access to the fourteen child views of fragment_listening_detail and to its
 * LinearLayout root. inflate creates the tree and calls bind. bind may also be used on an existing
 * tree. bind checks the fourteen ids in alphabetical order of their names, ending with toolbar,
 * and constructs the holder only when every one is found. Every field is therefore set exactly
 * once and is never null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

/**
 * Binding for fragment_listening_detail: the toolbar, the sentence list and the audio bar with its speed row.
 */
public final class FragmentListeningDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout. It is not searched for by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagePlay;

  @NonNull
  public final ImageView imageSetting;

  @NonNull
  public final ImageView imageWordList;

  /**
   * Both containers are declared as LinearLayout. The views at these ids must be LinearLayouts or
   * subclasses, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout layoutAudio;

  @NonNull
  public final LinearLayout layoutSpeed;

  /**
   * Typed as RecyclerView here. The same-named field in FragmentListBinding is a
   * SwipeRecyclerView, and each binding casts to its own declared type.
   */
  @NonNull
  public final RecyclerView recycler;

  /**
   * If the layout puts a different view class at this id, the assignment in bind throws
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final SeekBar seekbarProgress;

  @NonNull
  public final SeekBar seekbarSpeed;

  @NonNull
  public final TextView textProgress;

  @NonNull
  public final TextView textRepeat;

  @NonNull
  public final TextView textSpeed;

  @NonNull
  public final TextView textSpeedChange;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * Private, so instances come only from bind after all fourteen lookups succeed.
   */
  private FragmentListeningDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView imagePlay, @NonNull ImageView imageSetting, @NonNull ImageView imageWordList, @NonNull LinearLayout layoutAudio, @NonNull LinearLayout layoutSpeed, @NonNull RecyclerView recycler, @NonNull SeekBar seekbarProgress, @NonNull SeekBar seekbarSpeed, @NonNull TextView textProgress, @NonNull TextView textRepeat, @NonNull TextView textSpeed, @NonNull TextView textSpeedChange, @NonNull TextView textTime, @NonNull MyToolbar toolbar) {
    this.rootView = rootView;
    this.imagePlay = imagePlay;
    this.imageSetting = imageSetting;
    this.imageWordList = imageWordList;
    this.layoutAudio = layoutAudio;
    this.layoutSpeed = layoutSpeed;
    this.recycler = recycler;
    this.seekbarProgress = seekbarProgress;
    this.seekbarSpeed = seekbarSpeed;
    this.textProgress = textProgress;
    this.textRepeat = textRepeat;
    this.textSpeed = textSpeed;
    this.textSpeedChange = textSpeedChange;
    this.textTime = textTime;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListeningDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListeningDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root, which bind casts to LinearLayout.
    // The parent, if any, only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_listening_detail, parent, false);
    // True here with a null parent throws NullPointerException at addView, before any lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListeningDetailBinding bind(@NonNull View rootView) {
    // The first view that is missing is reported by its resource name.
    int id;
    // A failed lookup breaks out with id still holding the absent view's id. The constructor call
    // at the end is then skipped.
    missingId: {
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

      id = R.id.image_word_list;
      ImageView imageWordList = ViewBindings.findChildViewById(rootView, id);
      if (imageWordList == null) {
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

      // Lookups are independent of each other, so only the order decides which missing view is
      // named first.
      id = R.id.recycler;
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

      id = R.id.text_progress;
      TextView textProgress = ViewBindings.findChildViewById(rootView, id);
      if (textProgress == null) {
        break missingId;
      }

      id = R.id.text_repeat;
      TextView textRepeat = ViewBindings.findChildViewById(rootView, id);
      if (textRepeat == null) {
        break missingId;
      }

      id = R.id.text_speed;
      TextView textSpeed = ViewBindings.findChildViewById(rootView, id);
      if (textSpeed == null) {
        break missingId;
      }

      id = R.id.text_speed_change;
      TextView textSpeedChange = ViewBindings.findChildViewById(rootView, id);
      if (textSpeedChange == null) {
        break missingId;
      }

      // A tree lacking text_time and toolbar stops here, so the exception names text_time and
      // toolbar is never checked.
      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned views. A root that is not a LinearLayout
      // fails this cast.
      return new FragmentListeningDetailBinding((LinearLayout) rootView, imagePlay, imageSetting, imageWordList, layoutAudio, layoutSpeed, recycler, seekbarProgress, seekbarSpeed, textProgress, textRepeat, textSpeed, textSpeedChange, textTime, toolbar);
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
