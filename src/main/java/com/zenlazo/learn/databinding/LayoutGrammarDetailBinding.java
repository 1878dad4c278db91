/*
 * Gives typed access to the grammar detail screen: heading and level, connection views,
 * explanation, notation and inter sections, note controls and an error-report button, all under a
 * NestedScrollView root. Either inflate method builds the tree and passes its root to bind. bind
 * checks twenty-six child ids one by one in a fixed order. It takes the scroll view from the root
 * itself, with no lookup, and calls the private constructor only when every check passes. A
 * missing id ends in a NullPointerException naming it, and a root of the wrong type ends in a
 * ClassCastException.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;
import com.zenlazo.learn.app.grammar.detail.GrammarConnectionView;
import com.nex3z.flowlayout.FlowLayout;

/**
 * Holds twenty-seven view references plus the root; none are reassigned after construction.
 */
public final class LayoutGrammarDetailBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a NestedScrollView, so callers can scroll it without a cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ColorButton buttonErrorReport;

  @NonNull
  public final GrammarConnectionView connectionView;

  /**
   * Typed as plain View, so only general View operations such as visibility work on it without a
   * cast.
   */
  @NonNull
  public final View dividerErrorReport;

  @NonNull
  public final View dividerNote;

  @NonNull
  public final FlowLayout flowConnection;

  @NonNull
  public final ImageView imageCollect;

  @NonNull
  public final ImageView imageNoteDelete;

  @NonNull
  public final ImageView imageNoteEdit;

  @NonNull
  public final KanaTextView kanaGrammar;

  @NonNull
  public final LinearLayout layoutConnection;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutExplication;

  @NonNull
  public final LinearLayout layoutInter;

  @NonNull
  public final LinearLayout layoutNotation;

  @NonNull
  public final RelativeLayout layoutNote;

  /**
   * The same object as rootView, because bind builds it from the root and does not look it up;
   * changes made through either field affect one view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textConnectionTag;

  @NonNull
  public final TextView textExplication;

  @NonNull
  public final TextView textExplicationTag;

  @NonNull
  public final TextView textInterTag;

  @NonNull
  public final TextView textLevel;

  @NonNull
  public final TextView textNotation;

  @NonNull
  public final TextView textNotationTag;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final TextView textNoteAdd;

  @NonNull
  public final TextView textNoteTag;

  @NonNull
  public final View viewDividerInter;

  /**
   * Private, so bind is the only caller and all arguments are already checked for null.
   */
  private LayoutGrammarDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ColorButton buttonErrorReport, @NonNull GrammarConnectionView connectionView,
      @NonNull View dividerErrorReport, @NonNull View dividerNote, @NonNull FlowLayout flowConnection,
      @NonNull ImageView imageCollect, @NonNull ImageView imageNoteDelete,
      @NonNull ImageView imageNoteEdit, @NonNull KanaTextView kanaGrammar,
      @NonNull LinearLayout layoutConnection, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutExplication, @NonNull LinearLayout layoutInter,
      @NonNull LinearLayout layoutNotation, @NonNull RelativeLayout layoutNote,
      @NonNull NestedScrollView scrollView, @NonNull TextView textConnectionTag,
      @NonNull TextView textExplication, @NonNull TextView textExplicationTag,
      @NonNull TextView textInterTag, @NonNull TextView textLevel, @NonNull TextView textNotation,
      @NonNull TextView textNotationTag, @NonNull TextView textNote, @NonNull TextView textNoteAdd,
      @NonNull TextView textNoteTag, @NonNull View viewDividerInter) {
    this.rootView = rootView;
    this.buttonErrorReport = buttonErrorReport;
    this.connectionView = connectionView;
    this.dividerErrorReport = dividerErrorReport;
    this.dividerNote = dividerNote;
    this.flowConnection = flowConnection;
    this.imageCollect = imageCollect;
    this.imageNoteDelete = imageNoteDelete;
    this.imageNoteEdit = imageNoteEdit;
    this.kanaGrammar = kanaGrammar;
    this.layoutConnection = layoutConnection;
    this.layoutContent = layoutContent;
    this.layoutExplication = layoutExplication;
    this.layoutInter = layoutInter;
    this.layoutNotation = layoutNotation;
    this.layoutNote = layoutNote;
    this.scrollView = scrollView;
    this.textConnectionTag = textConnectionTag;
    this.textExplication = textExplication;
    this.textExplicationTag = textExplicationTag;
    this.textInterTag = textInterTag;
    this.textLevel = textLevel;
    this.textNotation = textNotation;
    this.textNotationTag = textNotationTag;
    this.textNote = textNote;
    this.textNoteAdd = textNoteAdd;
    this.textNoteTag = textNoteTag;
    this.viewDividerInter = viewDividerInter;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGrammarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root comes back detached, with no parent to
    // resolve its layout attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGrammarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the NestedScrollView root, which bind
    // needs for its casts.
    View root = inflater.inflate(R.layout.layout_grammar_detail, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent, since the root is added here by hand.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGrammarDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup records its id before searching, so a break leaves id on the first view not
    // found; with divider_note and text_level both absent, divider_note is reported because it is
    // checked earlier.
    missingId: {
      id = R.id.button_error_report;
      ColorButton buttonErrorReport = ViewBindings.findChildViewById(rootView, id);
      if (buttonErrorReport == null) {
        break missingId;
      }

      id = R.id.connection_view;
      // The generic result is cast to GrammarConnectionView on assignment, so a view with this id
      // but of another class throws ClassCastException here instead of breaking out.
      GrammarConnectionView connectionView = ViewBindings.findChildViewById(rootView, id);
      if (connectionView == null) {
        break missingId;
      }

      id = R.id.divider_error_report;
      View dividerErrorReport = ViewBindings.findChildViewById(rootView, id);
      if (dividerErrorReport == null) {
        break missingId;
      }

      id = R.id.divider_note;
      View dividerNote = ViewBindings.findChildViewById(rootView, id);
      if (dividerNote == null) {
        break missingId;
      }

      id = R.id.flow_connection;
      FlowLayout flowConnection = ViewBindings.findChildViewById(rootView, id);
      if (flowConnection == null) {
        break missingId;
      }

      id = R.id.image_collect;
      ImageView imageCollect = ViewBindings.findChildViewById(rootView, id);
      if (imageCollect == null) {
        break missingId;
      }

      id = R.id.image_note_delete;
      ImageView imageNoteDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageNoteDelete == null) {
        break missingId;
      }

      id = R.id.image_note_edit;
      ImageView imageNoteEdit = ViewBindings.findChildViewById(rootView, id);
      if (imageNoteEdit == null) {
        break missingId;
      }

      id = R.id.kana_grammar;
      KanaTextView kanaGrammar = ViewBindings.findChildViewById(rootView, id);
      if (kanaGrammar == null) {
        break missingId;
      }

      id = R.id.layout_connection;
      LinearLayout layoutConnection = ViewBindings.findChildViewById(rootView, id);
      if (layoutConnection == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_explication;
      LinearLayout layoutExplication = ViewBindings.findChildViewById(rootView, id);
      if (layoutExplication == null) {
        break missingId;
      }

      id = R.id.layout_inter;
      LinearLayout layoutInter = ViewBindings.findChildViewById(rootView, id);
      if (layoutInter == null) {
        break missingId;
      }

      id = R.id.layout_notation;
      LinearLayout layoutNotation = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotation == null) {
        break missingId;
      }

      id = R.id.layout_note;
      RelativeLayout layoutNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutNote == null) {
        break missingId;
      }

      // Comes from the root by cast, with no lookup, so id is not updated. A root that is not a
      // NestedScrollView throws ClassCastException at this point, after the layout_note check and
      // before any of the text lookups.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.text_connection_tag;
      TextView textConnectionTag = ViewBindings.findChildViewById(rootView, id);
      if (textConnectionTag == null) {
        break missingId;
      }

      id = R.id.text_explication;
      TextView textExplication = ViewBindings.findChildViewById(rootView, id);
      if (textExplication == null) {
        break missingId;
      }

      id = R.id.text_explication_tag;
      TextView textExplicationTag = ViewBindings.findChildViewById(rootView, id);
      if (textExplicationTag == null) {
        break missingId;
      }

      id = R.id.text_inter_tag;
      TextView textInterTag = ViewBindings.findChildViewById(rootView, id);
      if (textInterTag == null) {
        break missingId;
      }

      id = R.id.text_level;
      TextView textLevel = ViewBindings.findChildViewById(rootView, id);
      if (textLevel == null) {
        break missingId;
      }

      id = R.id.text_notation;
      TextView textNotation = ViewBindings.findChildViewById(rootView, id);
      if (textNotation == null) {
        break missingId;
      }

      id = R.id.text_notation_tag;
      TextView textNotationTag = ViewBindings.findChildViewById(rootView, id);
      if (textNotationTag == null) {
        break missingId;
      }

      id = R.id.text_note;
      TextView textNote = ViewBindings.findChildViewById(rootView, id);
      if (textNote == null) {
        break missingId;
      }

      id = R.id.text_note_add;
      TextView textNoteAdd = ViewBindings.findChildViewById(rootView, id);
      if (textNoteAdd == null) {
        break missingId;
      }

      id = R.id.text_note_tag;
      TextView textNoteTag = ViewBindings.findChildViewById(rootView, id);
      if (textNoteTag == null) {
        break missingId;
      }

      id = R.id.view_divider_inter;
      View viewDividerInter = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerInter == null) {
        break missingId;
      }

      // By this point rootView has already been cast once for scrollView, so this cast cannot fail
      // and both references point to the same view.
      return new LayoutGrammarDetailBinding((NestedScrollView) rootView, buttonErrorReport,
          connectionView, dividerErrorReport, dividerNote, flowConnection, imageCollect,
          imageNoteDelete, imageNoteEdit, kanaGrammar, layoutConnection, layoutContent,
          layoutExplication, layoutInter, layoutNotation, layoutNote, scrollView, textConnectionTag,
          textExplication, textExplicationTag, textInterTag, textLevel, textNotation,
          textNotationTag, textNote, textNoteAdd, textNoteTag, viewDividerInter);
    }
    // Reached only by a break from the block above, so id always holds a real resource id that
    // getResourceName can turn into a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
