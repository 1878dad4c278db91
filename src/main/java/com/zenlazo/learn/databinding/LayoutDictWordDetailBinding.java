/*
 * Wraps one inflated word-detail view tree and exposes its widgets as typed final fields, with a
 * NestedScrollView at the root. Either inflate overload loads R.layout.layout_dict_word_detail
 * without letting the inflater attach it. It then optionally adds the root to the parent and hands
 * it to bind. bind resolves each required id beneath the root in a fixed order. It then either
 * builds the binding through the private constructor or throws a NullPointerException naming the
 * first id it could not find. Every field is final and set once, so an instance always describes
 * exactly the tree it was bound to.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * Instances exist only through bind, so holding one means every listed view was found. The fields
 * hold references into the live tree, so changes made through them show on screen.
 */
public final class LayoutDictWordDetailBinding implements ViewBinding {
  /**
   * Same object as scrollView, since both come from the root passed to bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ColorButton buttonErrorReport;

  /**
   * Divider fields are typed as plain View, so the lookup accepts a view of any class under these
   * ids and callers get only generic View methods.
   */
  @NonNull
  public final View dividerCollocations;

  @NonNull
  public final View dividerComponents;

  @NonNull
  public final View dividerEnInter;

  @NonNull
  public final View dividerErrorReport;

  @NonNull
  public final View dividerInter;

  @NonNull
  public final View dividerNote;

  /**
   * Image fields are ImageView, so any ImageView subclass under these ids passes the lookup's
   * cast.
   */
  @NonNull
  public final ImageView imageCollect;

  @NonNull
  public final ImageView imageNoteDelete;

  @NonNull
  public final ImageView imageNoteEdit;

  @NonNull
  public final ImageView imageVoice;

  /**
   * The antonym and synonym containers are FrameLayouts while most other sections are
   * LinearLayouts. If the layout changes the class of one of these views, the field type must
   * change too, or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout layoutAntonym;

  @NonNull
  public final LinearLayout layoutCollocations;

  @NonNull
  public final LinearLayout layoutComponents;

  @NonNull
  public final LinearLayout layoutComponentsContent;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutEnInter;

  @NonNull
  public final LinearLayout layoutExchange;

  @NonNull
  public final LinearLayout layoutExchangeContent;

  @NonNull
  public final LinearLayout layoutInter;

  @NonNull
  public final RelativeLayout layoutNote;

  @NonNull
  public final LinearLayout layoutSimpleInter;

  @NonNull
  public final FrameLayout layoutSynonym;

  @NonNull
  public final LinearLayout layoutVoice;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is identical to
   * getRoot().
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textCollocationsTag;

  @NonNull
  public final TextView textComponentsTag;

  @NonNull
  public final TextView textComponentsWord;

  @NonNull
  public final TextView textEnInterTag;

  @NonNull
  public final TextView textExchangeTag;

  @NonNull
  public final TextView textInterTag;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final TextView textNoteAdd;

  @NonNull
  public final TextView textNoteTag;

  @NonNull
  public final TextView textPhonics;

  @NonNull
  public final TextView textTag;

  @NonNull
  public final TextView textWord;

  /**
   * Private so that only bind, after all lookups succeed, can build an instance, which means no
   * field can be null. Many adjacent parameters share a type, so reordering arguments here or in
   * bind's call would still compile while wiring fields to the wrong views.
   */
  private LayoutDictWordDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ColorButton buttonErrorReport, @NonNull View dividerCollocations,
      @NonNull View dividerComponents, @NonNull View dividerEnInter,
      @NonNull View dividerErrorReport, @NonNull View dividerInter, @NonNull View dividerNote,
      @NonNull ImageView imageCollect, @NonNull ImageView imageNoteDelete,
      @NonNull ImageView imageNoteEdit, @NonNull ImageView imageVoice,
      @NonNull FrameLayout layoutAntonym, @NonNull LinearLayout layoutCollocations,
      @NonNull LinearLayout layoutComponents, @NonNull LinearLayout layoutComponentsContent,
      @NonNull LinearLayout layoutContent, @NonNull LinearLayout layoutEnInter,
      @NonNull LinearLayout layoutExchange, @NonNull LinearLayout layoutExchangeContent,
      @NonNull LinearLayout layoutInter, @NonNull RelativeLayout layoutNote,
      @NonNull LinearLayout layoutSimpleInter, @NonNull FrameLayout layoutSynonym,
      @NonNull LinearLayout layoutVoice, @NonNull NestedScrollView scrollView,
      @NonNull TextView textCollocationsTag, @NonNull TextView textComponentsTag,
      @NonNull TextView textComponentsWord, @NonNull TextView textEnInterTag,
      @NonNull TextView textExchangeTag, @NonNull TextView textInterTag, @NonNull TextView textNote,
      @NonNull TextView textNoteAdd, @NonNull TextView textNoteTag, @NonNull TextView textPhonics,
      @NonNull TextView textTag, @NonNull TextView textWord) {
    this.rootView = rootView;
    this.buttonErrorReport = buttonErrorReport;
    this.dividerCollocations = dividerCollocations;
    this.dividerComponents = dividerComponents;
    this.dividerEnInter = dividerEnInter;
    this.dividerErrorReport = dividerErrorReport;
    this.dividerInter = dividerInter;
    this.dividerNote = dividerNote;
    this.imageCollect = imageCollect;
    this.imageNoteDelete = imageNoteDelete;
    this.imageNoteEdit = imageNoteEdit;
    this.imageVoice = imageVoice;
    this.layoutAntonym = layoutAntonym;
    this.layoutCollocations = layoutCollocations;
    this.layoutComponents = layoutComponents;
    this.layoutComponentsContent = layoutComponentsContent;
    this.layoutContent = layoutContent;
    this.layoutEnInter = layoutEnInter;
    this.layoutExchange = layoutExchange;
    this.layoutExchangeContent = layoutExchangeContent;
    this.layoutInter = layoutInter;
    this.layoutNote = layoutNote;
    this.layoutSimpleInter = layoutSimpleInter;
    this.layoutSynonym = layoutSynonym;
    this.layoutVoice = layoutVoice;
    this.scrollView = scrollView;
    this.textCollocationsTag = textCollocationsTag;
    this.textComponentsTag = textComponentsTag;
    this.textComponentsWord = textComponentsWord;
    this.textEnInterTag = textEnInterTag;
    this.textExchangeTag = textExchangeTag;
    this.textInterTag = textInterTag;
    this.textNote = textNote;
    this.textNoteAdd = textNoteAdd;
    this.textNoteTag = textNoteTag;
    this.textPhonics = textPhonics;
    this.textTag = textTag;
    this.textWord = textWord;
  }

  /**
   * Returns the tree's top view, which callers add to a window or parent when inflate was not
   * asked to attach it.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so LayoutInflater drops the root's XML layout_
   * attributes and the caller must add the result and supply layout params.
   */
  @NonNull
  public static LayoutDictWordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent requires a non-null parent; with null, addView throws a NullPointerException.
   */
  @NonNull
  public static LayoutDictWordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build LayoutParams from the parent's type while
    // still returning the layout's own root. With true it would return the parent, and bind would
    // then cast the wrong view.
    View root = inflater.inflate(R.layout.layout_dict_word_detail, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps those generated LayoutParams.
      parent.addView(root);
    }
    // bind checks the freshly inflated tree, so a layout lacking a required id fails at inflate
    // time.
    return bind(root);
  }

  /**
   * rootView must be the layout's NestedScrollView; the lookups search only beneath it, and the
   * root itself is cast rather than looked up.
   */
  @NonNull
  public static LayoutDictWordDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Every lookup failure breaks out of this labeled block to the throw below, and the block ends
    // normally only by returning. For example, if text_note is absent, all lookups before it have
    // succeeded, id holds R.id.text_note, and the message names that resource.
    missingId: {
      // The lookup's result type is inferred from the variable, so a view of another class under
      // this id throws ClassCastException here rather than reaching the null check.
      id = R.id.button_error_report;
      ColorButton buttonErrorReport = ViewBindings.findChildViewById(rootView, id);
      if (buttonErrorReport == null) {
        break missingId;
      }

      // Divider lookups need no cast beyond View, so only absence can fail them.
      id = R.id.divider_collocations;
      View dividerCollocations = ViewBindings.findChildViewById(rootView, id);
      if (dividerCollocations == null) {
        break missingId;
      }

      id = R.id.divider_components;
      View dividerComponents = ViewBindings.findChildViewById(rootView, id);
      if (dividerComponents == null) {
        break missingId;
      }

      id = R.id.divider_en_inter;
      View dividerEnInter = ViewBindings.findChildViewById(rootView, id);
      if (dividerEnInter == null) {
        break missingId;
      }

      id = R.id.divider_error_report;
      View dividerErrorReport = ViewBindings.findChildViewById(rootView, id);
      if (dividerErrorReport == null) {
        break missingId;
      }

      id = R.id.divider_inter;
      View dividerInter = ViewBindings.findChildViewById(rootView, id);
      if (dividerInter == null) {
        break missingId;
      }

      id = R.id.divider_note;
      View dividerNote = ViewBindings.findChildViewById(rootView, id);
      if (dividerNote == null) {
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

      id = R.id.image_voice;
      ImageView imageVoice = ViewBindings.findChildViewById(rootView, id);
      if (imageVoice == null) {
        break missingId;
      }

      id = R.id.layout_antonym;
      FrameLayout layoutAntonym = ViewBindings.findChildViewById(rootView, id);
      if (layoutAntonym == null) {
        break missingId;
      }

      id = R.id.layout_collocations;
      LinearLayout layoutCollocations = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollocations == null) {
        break missingId;
      }

      id = R.id.layout_components;
      LinearLayout layoutComponents = ViewBindings.findChildViewById(rootView, id);
      if (layoutComponents == null) {
        break missingId;
      }

      id = R.id.layout_components_content;
      LinearLayout layoutComponentsContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutComponentsContent == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_en_inter;
      LinearLayout layoutEnInter = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnInter == null) {
        break missingId;
      }

      id = R.id.layout_exchange;
      LinearLayout layoutExchange = ViewBindings.findChildViewById(rootView, id);
      if (layoutExchange == null) {
        break missingId;
      }

      id = R.id.layout_exchange_content;
      LinearLayout layoutExchangeContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutExchangeContent == null) {
        break missingId;
      }

      id = R.id.layout_inter;
      LinearLayout layoutInter = ViewBindings.findChildViewById(rootView, id);
      if (layoutInter == null) {
        break missingId;
      }

      id = R.id.layout_note;
      RelativeLayout layoutNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutNote == null) {
        break missingId;
      }

      id = R.id.layout_simple_inter;
      LinearLayout layoutSimpleInter = ViewBindings.findChildViewById(rootView, id);
      if (layoutSimpleInter == null) {
        break missingId;
      }

      id = R.id.layout_synonym;
      FrameLayout layoutSynonym = ViewBindings.findChildViewById(rootView, id);
      if (layoutSynonym == null) {
        break missingId;
      }

      id = R.id.layout_voice;
      LinearLayout layoutVoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoice == null) {
        break missingId;
      }

      // id is not updated here, and a root of any other class throws ClassCastException instead of
      // the missing-view exception.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.text_collocations_tag;
      TextView textCollocationsTag = ViewBindings.findChildViewById(rootView, id);
      if (textCollocationsTag == null) {
        break missingId;
      }

      id = R.id.text_components_tag;
      TextView textComponentsTag = ViewBindings.findChildViewById(rootView, id);
      if (textComponentsTag == null) {
        break missingId;
      }

      id = R.id.text_components_word;
      TextView textComponentsWord = ViewBindings.findChildViewById(rootView, id);
      if (textComponentsWord == null) {
        break missingId;
      }

      id = R.id.text_en_inter_tag;
      TextView textEnInterTag = ViewBindings.findChildViewById(rootView, id);
      if (textEnInterTag == null) {
        break missingId;
      }

      id = R.id.text_exchange_tag;
      TextView textExchangeTag = ViewBindings.findChildViewById(rootView, id);
      if (textExchangeTag == null) {
        break missingId;
      }

      id = R.id.text_inter_tag;
      TextView textInterTag = ViewBindings.findChildViewById(rootView, id);
      if (textInterTag == null) {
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

      id = R.id.text_phonics;
      TextView textPhonics = ViewBindings.findChildViewById(rootView, id);
      if (textPhonics == null) {
        break missingId;
      }

      id = R.id.text_tag;
      TextView textTag = ViewBindings.findChildViewById(rootView, id);
      if (textTag == null) {
        break missingId;
      }

      // Last required view; reaching the return means all lookups succeeded.
      id = R.id.text_word;
      TextView textWord = ViewBindings.findChildViewById(rootView, id);
      if (textWord == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as scrollView, which is why both fields refer to
      // the same object.
      return new LayoutDictWordDetailBinding((NestedScrollView) rootView, buttonErrorReport,
          dividerCollocations, dividerComponents, dividerEnInter, dividerErrorReport, dividerInter,
          dividerNote, imageCollect, imageNoteDelete, imageNoteEdit, imageVoice, layoutAntonym,
          layoutCollocations, layoutComponents, layoutComponentsContent, layoutContent,
          layoutEnInter, layoutExchange, layoutExchangeContent, layoutInter, layoutNote,
          layoutSimpleInter, layoutSynonym, layoutVoice, scrollView, textCollocationsTag,
          textComponentsTag, textComponentsWord, textEnInterTag, textExchangeTag, textInterTag,
          textNote, textNoteAdd, textNoteTag, textPhonics, textTag, textWord);
    }
    // getResourceName turns the int id into a package:type/entry name for the message; it throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException rather than an inflation error, so any catch must target
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
