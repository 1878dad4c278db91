/*
 * Binds the item_grammar_note layout, a ConstraintLayout with nine required children: an
 * ImageView, seven TextViews and a ColorButton. inflate creates the view tree and delegates to
 * bind, which finds each child by ID and builds the binding only if all are found. A child that is
 * not found stops binding with a NullPointerException naming its resource. As a result, a layout
 * edit that drops or renames one of these IDs surfaces at bind time rather than later, when the
 * view is used.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

public final class ItemGrammarNoteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageCollect;

  @NonNull
  public final TextView textConnection;

  @NonNull
  public final TextView textGrammar;

  @NonNull
  public final TextView textInter;

  @NonNull
  public final TextView textLevel;

  @NonNull
  public final TextView textNo;

  @NonNull
  public final TextView textNote;

  /**
   * Typed as ColorButton rather than TextView, so the view under text_note_title must be that
   * class or a subclass, or the assignment from the lookup fails with ClassCastException.
   */
  @NonNull
  public final ColorButton textNoteTitle;

  @NonNull
  public final TextView textTime;

  private ItemGrammarNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageCollect, @NonNull TextView textConnection,
      @NonNull TextView textGrammar, @NonNull TextView textInter, @NonNull TextView textLevel,
      @NonNull TextView textNo, @NonNull TextView textNote, @NonNull ColorButton textNoteTitle,
      @NonNull TextView textTime) {
    this.rootView = rootView;
    this.imageCollect = imageCollect;
    this.textConnection = textConnection;
    this.textGrammar = textGrammar;
    this.textInter = textInter;
    this.textLevel = textLevel;
    this.textNo = textNo;
    this.textNote = textNote;
    this.textNoteTitle = textNoteTitle;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrammarNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrammarNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching happens below only on request, so passing a
    // parent with attachToParent false just gives correct layout params.
    View root = inflater.inflate(R.layout.item_grammar_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrammarNoteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so when a break jumps out, id identifies the
    // failing child. For instance, if text_note_title is not found, id is left equal to
    // R.id.text_note_title and the error message names that resource.
    missingId: {
      id = R.id.image_collect;
      ImageView imageCollect = ViewBindings.findChildViewById(rootView, id);
      if (imageCollect == null) {
        break missingId;
      }

      id = R.id.text_connection;
      TextView textConnection = ViewBindings.findChildViewById(rootView, id);
      if (textConnection == null) {
        break missingId;
      }

      id = R.id.text_grammar;
      TextView textGrammar = ViewBindings.findChildViewById(rootView, id);
      if (textGrammar == null) {
        break missingId;
      }

      id = R.id.text_inter;
      TextView textInter = ViewBindings.findChildViewById(rootView, id);
      if (textInter == null) {
        break missingId;
      }

      id = R.id.text_level;
      TextView textLevel = ViewBindings.findChildViewById(rootView, id);
      if (textLevel == null) {
        break missingId;
      }

      id = R.id.text_no;
      TextView textNo = ViewBindings.findChildViewById(rootView, id);
      if (textNo == null) {
        break missingId;
      }

      id = R.id.text_note;
      TextView textNote = ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      id = R.id.text_note_title;
      ColorButton textNoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (textNoteTitle == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      return new ItemGrammarNoteBinding((ConstraintLayout) rootView, imageCollect, textConnection,
          textGrammar, textInter, textLevel, textNo, textNote, textNoteTitle, textTime);
    }
    // Reached only through a break; getResourceName turns the integer ID into its
    // package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
