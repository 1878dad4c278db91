/*
 * Binds a note-item layout rooted at a RelativeLayout to its four children: an image view and
 * three text views. Both inflate overloads end in bind, which finds the children in a fixed order.
 * bind returns a binding only if all four exist, so no field of a returned instance is null.
 * Otherwise it throws, naming the first id it could not find.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;

public final class ItemExamQuestionNoteBinding implements ViewBinding {
  /**
   * Root of the layout, private so it is reached only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageCollect;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final TextView textSource;

  @NonNull
  public final TextView textTitle;

  /**
   * Called only from bind with references it has already checked for null.
   */
  private ItemExamQuestionNoteBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageCollect, @NonNull TextView textNote, @NonNull TextView textSource,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageCollect = imageCollect;
    this.textNote = textNote;
    this.textSource = textSource;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment.
   */
  @NonNull
  public static ItemExamQuestionNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamQuestionNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand, not by inflate, so root is always the inflated RelativeLayout and
    // never the parent. attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_exam_question_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Order is image_collect, text_note, text_source, text_title. If text_source is missing, the
   * first two succeed and the break leaves id at R.id.text_source.
   */
  @NonNull
  public static ItemExamQuestionNoteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image_collect;
      ImageView imageCollect = ViewBindings.findChildViewById(rootView, id);
      if (imageCollect == null) {
        break missingId;
      }

      id = R.id.text_note;
      TextView textNote = ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      id = R.id.text_source;
      TextView textSource = ViewBindings.findChildViewById(rootView, id);
      if (textSource == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Cast happens last; a root of any type other than RelativeLayout throws ClassCastException
      // here.
      return new ItemExamQuestionNoteBinding((RelativeLayout) rootView, imageCollect, textNote,
          textSource, textTitle);
    }
    // Only reached through break, so id names the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
