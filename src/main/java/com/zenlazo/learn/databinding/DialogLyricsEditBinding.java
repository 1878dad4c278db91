/*
 * Binds the dialog_lyrics_edit layout: a LinearLayout root with three text inputs and two buttons.
 * Inflation routes through bind, which resolves the five children in the order cancel, confirm,
 * edit_dict, edit_kana, edit_word. It throws at the first missing one, so a returned binding has
 * every field non-null.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;

public final class DialogLyricsEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final AppCompatEditText editDict;

  @NonNull
  public final AppCompatEditText editKana;

  @NonNull
  public final AppCompatEditText editWord;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every argument was found.
   */
  private DialogLyricsEditBinding(@NonNull LinearLayout rootView, @NonNull Button buttonCancel,
      @NonNull Button buttonConfirm, @NonNull AppCompatEditText editDict,
      @NonNull AppCompatEditText editKana, @NonNull AppCompatEditText editWord) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.editDict = editDict;
    this.editKana = editKana;
    this.editWord = editWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLyricsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLyricsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the call returns the dialog's own root.
    // Attaching afterwards by hand requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_lyrics_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLyricsEditBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labeled block skips construction and falls through to the error path,
    // with id set to the lookup that failed. For example, a layout missing edit_kana throws naming
    // edit_kana after the two buttons and edit_dict have been found.
    missingId: {
      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonConfirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.edit_dict;
      AppCompatEditText editDict = ViewBindings.findChildViewById(rootView, id);
      if (editDict == null) {
        break missingId;
      }

      id = R.id.edit_kana;
      AppCompatEditText editKana = ViewBindings.findChildViewById(rootView, id);
      if (editKana == null) {
        break missingId;
      }

      id = R.id.edit_word;
      AppCompatEditText editWord = ViewBindings.findChildViewById(rootView, id);
      if (editWord == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout fails with
      // ClassCastException even when all children exist.
      return new DialogLyricsEditBinding((LinearLayout) rootView, buttonCancel, buttonConfirm,
          editDict, editKana, editWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
