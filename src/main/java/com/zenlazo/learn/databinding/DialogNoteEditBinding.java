/*
 * Binds the dialog_note_edit layout: a LinearLayout root with a default checkbox and its row
 * layout, a note input, and text views for the title, cancel and submit. The inflate overloads end
 * in bind, which requires all six children and throws with the resource name of the first one not
 * found. The binding only keeps references and sets no listeners or text.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;

public final class DialogNoteEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkboxDefault;

  @NonNull
  public final EditText editNote;

  /**
   * This row is found beneath the root, so it is a different object from rootView even though both
   * are LinearLayouts.
   */
  @NonNull
  public final LinearLayout layoutDefault;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textSubmit;

  @NonNull
  public final TextView textTitle;

  private DialogNoteEditBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkboxDefault, @NonNull EditText editNote,
      @NonNull LinearLayout layoutDefault, @NonNull TextView textCancel,
      @NonNull TextView textSubmit, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.checkboxDefault = checkboxDefault;
    this.editNote = editNote;
    this.layoutDefault = layoutDefault;
    this.textCancel = textCancel;
    this.textSubmit = textSubmit;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNoteEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNoteEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the layout's own root comes back. The manual addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_note_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNoteEditBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run checkbox_default, edit_note, layout_default, text_cancel, text_submit,
    // text_title, and the first null breaks out with id still set. For example, a layout lacking
    // both text_cancel and text_title reports text_cancel.
    missingId: {
      id = R.id.checkbox_default;
      AppCompatCheckBox checkboxDefault = ViewBindings.findChildViewById(rootView, id);
      if (checkboxDefault == null) {
        break missingId;
      }

      id = R.id.edit_note;
      EditText editNote = ViewBindings.findChildViewById(rootView, id);
      if (editNote == null) {
        break missingId;
      }

      id = R.id.layout_default;
      LinearLayout layoutDefault = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefault == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_submit;
      TextView textSubmit = ViewBindings.findChildViewById(rootView, id);
      if (textSubmit == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is not looked up by ID. It is only cast, after all six children are present.
      return new DialogNoteEditBinding((LinearLayout) rootView, checkboxDefault, editNote,
          layoutDefault, textCancel, textSubmit, textTitle);
    }
    // This line is reached only through a break, since the block ends in a return. getResourceName
    // gives the full resource name of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
