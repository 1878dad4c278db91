/*
 * Ties the fragment_lyrics_make layout to six typed fields, including the project's own
 * ColorButton, KanaEditText and MyToolbar and a SwipeRecyclerView. inflate builds the tree and
 * hands it to bind. bind finds each child by ID in a fixed order and only then calls the private
 * constructor. A missing view stops bind with a NullPointerException that names the first absent
 * ID, so a returned binding never holds a null field.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.KanaEditText;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentLyricsMakeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColorButton buttonSubmit;

  @NonNull
  public final KanaEditText editLyrics;

  @NonNull
  public final SwipeRecyclerView recycler;

  @NonNull
  public final TextView textStep;

  @NonNull
  public final MyToolbar toolbar;

  /**
   * Declared as plain View, so any widget class under view_input matches and no cast can fail for
   * it.
   */
  @NonNull
  public final View viewInput;

  private FragmentLyricsMakeBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorButton buttonSubmit, @NonNull KanaEditText editLyrics,
      @NonNull SwipeRecyclerView recycler, @NonNull TextView textStep, @NonNull MyToolbar toolbar,
      @NonNull View viewInput) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.editLyrics = editLyrics;
    this.recycler = recycler;
    this.textStep = textStep;
    this.toolbar = toolbar;
    this.viewInput = viewInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLyricsMakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLyricsMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind expects; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.fragment_lyrics_make, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLyricsMakeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names it.
    int id;
    missingId: {
      id = R.id.button_submit;
      ColorButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.edit_lyrics;
      KanaEditText editLyrics = ViewBindings.findChildViewById(rootView, id);
      if (editLyrics == null) {
        break missingId;
      }

      id = R.id.recycler;
      // The view under R.id.recycler must be a SwipeRecyclerView or a subclass of it; a plain
      // RecyclerView with that ID throws ClassCastException at this assignment.
      SwipeRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.text_step;
      TextView textStep = ViewBindings.findChildViewById(rootView, id);
      if (textStep == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_input;
      View viewInput = ViewBindings.findChildViewById(rootView, id);
      if (viewInput == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new FragmentLyricsMakeBinding((RelativeLayout) rootView, buttonSubmit, editLyrics,
          recycler, textStep, toolbar, viewInput);
    }
    // Suppose edit_lyrics is absent: the block exits with id set to that ID, and getResourceName
    // turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
