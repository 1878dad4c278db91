/*
 * Gives typed access to the five editable fields of the lyrics make header, for artist, composer,
 * lyricist, name and song, under a LinearLayout root. Each inflate overload hands the inflated
 * tree to bind, which looks the fields up by id in that order and only then builds the binding. A
 * missing field stops the lookups at once and raises an exception that names its id.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;

public final class HeaderLyricsMakeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText editArtist;

  @NonNull
  public final AppCompatEditText editComposer;

  @NonNull
  public final AppCompatEditText editLyricist;

  @NonNull
  public final AppCompatEditText editName;

  @NonNull
  public final AppCompatEditText editSong;

  private HeaderLyricsMakeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText editArtist, @NonNull AppCompatEditText editComposer,
      @NonNull AppCompatEditText editLyricist, @NonNull AppCompatEditText editName,
      @NonNull AppCompatEditText editSong) {
    this.rootView = rootView;
    this.editArtist = editArtist;
    this.editComposer = editComposer;
    this.editLyricist = editLyricist;
    this.editName = editName;
    this.editSong = editSong;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderLyricsMakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the header detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLyricsMakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the root is added to parent by hand, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.header_lyrics_make, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLyricsMakeBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null; with edit_name absent, artist,
    // composer and lyricist are found, edit_song is never searched, and the error names edit_name.
    missingId: {
      id = R.id.edit_artist;
      AppCompatEditText editArtist = ViewBindings.findChildViewById(rootView, id);
      if (editArtist == null) {
        break missingId;
      }

      id = R.id.edit_composer;
      AppCompatEditText editComposer = ViewBindings.findChildViewById(rootView, id);
      if (editComposer == null) {
        break missingId;
      }

      id = R.id.edit_lyricist;
      AppCompatEditText editLyricist = ViewBindings.findChildViewById(rootView, id);
      if (editLyricist == null) {
        break missingId;
      }

      id = R.id.edit_name;
      AppCompatEditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_song;
      AppCompatEditText editSong = ViewBindings.findChildViewById(rootView, id);
      if (editSong == null) {
        break missingId;
      }

      // All five lookups succeeded; the cast requires a LinearLayout root.
      return new HeaderLyricsMakeBinding((LinearLayout) rootView, editArtist, editComposer,
          editLyricist, editName, editSong);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
