/*
 * Wraps the inflated kanji detail layout so callers reach its views through typed final fields
 * instead of repeated id lookups. The inflate overloads build the tree from
 * R.layout.layout_kanji_detail and hand the layout's own root to bind. bind looks up each required
 * child by id in a fixed order. It then either builds the binding or throws, naming the first id
 * it could not find. The root must be a NestedScrollView and is kept twice, as rootView and as
 * scrollView; instances hold nothing but view references, so a binding stays usable as long as its
 * view tree does.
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
import com.zenlazo.learn.app.grammar.detail.GrammarConnectionView;
import com.zenlazo.learn.app.kanji.detail.KanjiAnimView;
import com.nex3z.flowlayout.FlowLayout;

/**
 * Every public field is final and annotated non-null, and bind returns an instance only after each
 * lookup has succeeded, so code holding a binding can read any field without a null check.
 */
public final class LayoutKanjiDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same object bind receives, cast to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ColorButton buttonErrorReport;

  @NonNull
  public final GrammarConnectionView connectionViewLevel;

  @NonNull
  public final View dividerErrorReport;

  @NonNull
  public final View dividerNote;

  @NonNull
  public final FlowLayout flowKunyomi;

  @NonNull
  public final FlowLayout flowKunyomiExample;

  @NonNull
  public final FlowLayout flowOnyomi;

  @NonNull
  public final FlowLayout flowOnyomiExample;

  @NonNull
  public final ImageView imageCollect;

  @NonNull
  public final ImageView imageNoteDelete;

  @NonNull
  public final ImageView imageNoteEdit;

  @NonNull
  public final KanjiAnimView kanjiAnim;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutHans;

  @NonNull
  public final LinearLayout layoutKunyomi;

  @NonNull
  public final RelativeLayout layoutNote;

  @NonNull
  public final LinearLayout layoutOnyomi;

  @NonNull
  public final LinearLayout layoutRanding;

  /**
   * Not found by id: bind assigns the root itself here, so scrollView is the same object as
   * getRoot() for every instance.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textHans;

  @NonNull
  public final TextView textHansTag;

  @NonNull
  public final TextView textHant;

  @NonNull
  public final TextView textHantTag;

  @NonNull
  public final TextView textKunyomi;

  @NonNull
  public final TextView textKunyomiTag;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final TextView textNoteAdd;

  @NonNull
  public final TextView textNoteTag;

  @NonNull
  public final TextView textOnyomi;

  @NonNull
  public final TextView textOnyomiTag;

  @NonNull
  public final TextView textRanking;

  @NonNull
  public final TextView textRankingTag;

  /**
   * Private, so bind is the only path that creates a binding. The argument order must match the
   * order in which bind passes its locals; two same-typed arguments swapped here would still
   * compile but bind the wrong views.
   */
  private LayoutKanjiDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ColorButton buttonErrorReport, @NonNull GrammarConnectionView connectionViewLevel,
      @NonNull View dividerErrorReport, @NonNull View dividerNote,
      @NonNull FlowLayout flowKunyomi, @NonNull FlowLayout flowKunyomiExample,
      @NonNull FlowLayout flowOnyomi, @NonNull FlowLayout flowOnyomiExample,
      @NonNull ImageView imageCollect, @NonNull ImageView imageNoteDelete,
      @NonNull ImageView imageNoteEdit, @NonNull KanjiAnimView kanjiAnim,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutHans,
      @NonNull LinearLayout layoutKunyomi, @NonNull RelativeLayout layoutNote,
      @NonNull LinearLayout layoutOnyomi, @NonNull LinearLayout layoutRanding,
      @NonNull NestedScrollView scrollView, @NonNull TextView textHans,
      @NonNull TextView textHansTag, @NonNull TextView textHant, @NonNull TextView textHantTag,
      @NonNull TextView textKunyomi, @NonNull TextView textKunyomiTag, @NonNull TextView textNote,
      @NonNull TextView textNoteAdd, @NonNull TextView textNoteTag, @NonNull TextView textOnyomi,
      @NonNull TextView textOnyomiTag, @NonNull TextView textRanking,
      @NonNull TextView textRankingTag) {
    this.rootView = rootView;
    this.buttonErrorReport = buttonErrorReport;
    this.connectionViewLevel = connectionViewLevel;
    this.dividerErrorReport = dividerErrorReport;
    this.dividerNote = dividerNote;
    this.flowKunyomi = flowKunyomi;
    this.flowKunyomiExample = flowKunyomiExample;
    this.flowOnyomi = flowOnyomi;
    this.flowOnyomiExample = flowOnyomiExample;
    this.imageCollect = imageCollect;
    this.imageNoteDelete = imageNoteDelete;
    this.imageNoteEdit = imageNoteEdit;
    this.kanjiAnim = kanjiAnim;
    this.layoutContent = layoutContent;
    this.layoutHans = layoutHans;
    this.layoutKunyomi = layoutKunyomi;
    this.layoutNote = layoutNote;
    this.layoutOnyomi = layoutOnyomi;
    this.layoutRanding = layoutRanding;
    this.scrollView = scrollView;
    this.textHans = textHans;
    this.textHansTag = textHansTag;
    this.textHant = textHant;
    this.textHantTag = textHantTag;
    this.textKunyomi = textKunyomi;
    this.textKunyomiTag = textKunyomiTag;
    this.textNote = textNote;
    this.textNoteAdd = textNoteAdd;
    this.textNoteTag = textNoteTag;
    this.textOnyomi = textOnyomi;
    this.textOnyomiTag = textOnyomiTag;
    this.textRanking = textRanking;
    this.textRankingTag = textRankingTag;
  }

  /**
   * Covariant override of ViewBinding.getRoot that returns NestedScrollView, so callers need no
   * cast to scroll the content.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static LayoutKanjiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params suited to that container, while
   * attachment, if asked for, is done here by addView so that bind always receives the layout's
   * own root rather than the parent.
   */
  @NonNull
  public static LayoutKanjiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: with true, inflate would return parent, and bind would
    // then cast the parent to NestedScrollView and search the wrong tree.
    View root = inflater.inflate(R.layout.layout_kanji_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; a null parent with true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the expected ids, not only on one just inflated. The
   * lookup helper is generic, so a view found under the right id but of another class fails with
   * ClassCastException at its assignment instead of returning null.
   */
  @NonNull
  public static LayoutKanjiDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id before searching, so when a search returns null and the block is
      // left, id still names that view. For example, if both text_note and text_ranking were
      // missing, text_note is checked first and is the one reported.
      id = R.id.button_error_report;
      ColorButton buttonErrorReport = ViewBindings.findChildViewById(rootView, id);
      if (buttonErrorReport == null) {
        break missingId;
      }

      id = R.id.connection_view_level;
      GrammarConnectionView connectionViewLevel = ViewBindings.findChildViewById(rootView, id);
      if (connectionViewLevel == null) {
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

      id = R.id.flow_kunyomi;
      FlowLayout flowKunyomi = ViewBindings.findChildViewById(rootView, id);
      if (flowKunyomi == null) {
        break missingId;
      }

      id = R.id.flow_kunyomi_example;
      FlowLayout flowKunyomiExample = ViewBindings.findChildViewById(rootView, id);
      if (flowKunyomiExample == null) {
        break missingId;
      }

      id = R.id.flow_onyomi;
      FlowLayout flowOnyomi = ViewBindings.findChildViewById(rootView, id);
      if (flowOnyomi == null) {
        break missingId;
      }

      id = R.id.flow_onyomi_example;
      FlowLayout flowOnyomiExample = ViewBindings.findChildViewById(rootView, id);
      if (flowOnyomiExample == null) {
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

      id = R.id.kanji_anim;
      KanjiAnimView kanjiAnim = ViewBindings.findChildViewById(rootView, id);
      if (kanjiAnim == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_hans;
      LinearLayout layoutHans = ViewBindings.findChildViewById(rootView, id);
      if (layoutHans == null) {
        break missingId;
      }

      id = R.id.layout_kunyomi;
      LinearLayout layoutKunyomi = ViewBindings.findChildViewById(rootView, id);
      if (layoutKunyomi == null) {
        break missingId;
      }

      id = R.id.layout_note;
      RelativeLayout layoutNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutNote == null) {
        break missingId;
      }

      id = R.id.layout_onyomi;
      LinearLayout layoutOnyomi = ViewBindings.findChildViewById(rootView, id);
      if (layoutOnyomi == null) {
        break missingId;
      }

      id = R.id.layout_randing;
      LinearLayout layoutRanding = ViewBindings.findChildViewById(rootView, id);
      if (layoutRanding == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a NestedScrollView throws
      // ClassCastException here, but only once the 18 lookups above have all succeeded, because
      // any miss would leave the block first.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.text_hans;
      TextView textHans = ViewBindings.findChildViewById(rootView, id);
      if (textHans == null) {
        break missingId;
      }

      id = R.id.text_hans_tag;
      TextView textHansTag = ViewBindings.findChildViewById(rootView, id);
      if (textHansTag == null) {
        break missingId;
      }

      id = R.id.text_hant;
      TextView textHant = ViewBindings.findChildViewById(rootView, id);
      if (textHant == null) {
        break missingId;
      }

      id = R.id.text_hant_tag;
      TextView textHantTag = ViewBindings.findChildViewById(rootView, id);
      if (textHantTag == null) {
        break missingId;
      }

      id = R.id.text_kunyomi;
      TextView textKunyomi = ViewBindings.findChildViewById(rootView, id);
      if (textKunyomi == null) {
        break missingId;
      }

      id = R.id.text_kunyomi_tag;
      TextView textKunyomiTag = ViewBindings.findChildViewById(rootView, id);
      if (textKunyomiTag == null) {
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

      id = R.id.text_onyomi;
      TextView textOnyomi = ViewBindings.findChildViewById(rootView, id);
      if (textOnyomi == null) {
        break missingId;
      }

      id = R.id.text_onyomi_tag;
      TextView textOnyomiTag = ViewBindings.findChildViewById(rootView, id);
      if (textOnyomiTag == null) {
        break missingId;
      }

      id = R.id.text_ranking;
      TextView textRanking = ViewBindings.findChildViewById(rootView, id);
      if (textRanking == null) {
        break missingId;
      }

      id = R.id.text_ranking_tag;
      TextView textRankingTag = ViewBindings.findChildViewById(rootView, id);
      if (textRankingTag == null) {
        break missingId;
      }

      // Reached only when all 31 lookups found a view; the root is cast a second time for the
      // rootView parameter, so rootView and scrollView end up as one object.
      return new LayoutKanjiDetailBinding((NestedScrollView) rootView, buttonErrorReport,
          connectionViewLevel, dividerErrorReport, dividerNote, flowKunyomi, flowKunyomiExample,
          flowOnyomi, flowOnyomiExample, imageCollect, imageNoteDelete, imageNoteEdit, kanjiAnim,
          layoutContent, layoutHans, layoutKunyomi, layoutNote, layoutOnyomi, layoutRanding,
          scrollView, textHans, textHansTag, textHant, textHantTag, textKunyomi, textKunyomiTag,
          textNote, textNoteAdd, textNoteTag, textOnyomi, textOnyomiTag, textRanking,
          textRankingTag);
    }
    // Reachable only via break, with id holding the failed lookup; getResourceName turns it into
    // package:type/entry form so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as NullPointerException at bind time, not later at first field use, so
    // a layout edit that drops or renames a required id fails as soon as this layout is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
