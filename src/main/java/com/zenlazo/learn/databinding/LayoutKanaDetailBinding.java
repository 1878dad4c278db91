/*
 * Gives typed, final access to the views of layout_kana_detail, so callers never look them up by
 * id themselves. Both inflate overloads create the layout and hand its root to bind. bind searches
 * for twenty-two child views by id in a fixed order and builds the binding only when every one is
 * found; if any is absent, it throws and names the first missing id. The NestedScrollView root is
 * exposed through getRoot and also through the scrollView field.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.FlowLayout;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;
import com.zenlazo.learn.app.kana.detail.KanaAnimView;

public final class LayoutKanaDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind passes the same cast view here and for scrollView, so the
   * two always refer to one object.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View dividerNote;

  @NonNull
  public final FlowLayout flowExample;

  @NonNull
  public final Guideline guideline18;

  @NonNull
  public final ImageView imageCollect;

  @NonNull
  public final ImageView imageHwr;

  @NonNull
  public final ImageView imageNoteDelete;

  @NonNull
  public final ImageView imageNoteEdit;

  @NonNull
  public final ImageView imageVoice;

  @NonNull
  public final KanaAnimView kanaAnimHira;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutExample;

  @NonNull
  public final LinearLayout layoutKanaSource;

  @NonNull
  public final RelativeLayout layoutNote;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textExampleTag;

  @NonNull
  public final KanaTextView textHiraSource;

  @NonNull
  public final KanaTextView textKataSource;

  @NonNull
  public final TextView textNote;

  @NonNull
  public final TextView textNoteAdd;

  @NonNull
  public final TextView textNoteTag;

  @NonNull
  public final TextView textRomaji;

  @NonNull
  public final TextView textSourceTag;

  @NonNull
  public final View view3;

  /**
   * Private, so the only way to get an instance is through bind, which supplies a view for every
   * parameter only after checking that none is null.
   */
  private LayoutKanaDetailBinding(@NonNull NestedScrollView rootView, @NonNull View dividerNote,
      @NonNull FlowLayout flowExample, @NonNull Guideline guideline18,
      @NonNull ImageView imageCollect, @NonNull ImageView imageHwr, @NonNull ImageView imageNoteDelete,
      @NonNull ImageView imageNoteEdit, @NonNull ImageView imageVoice,
      @NonNull KanaAnimView kanaAnimHira, @NonNull LinearLayout layoutContent,
      @NonNull LinearLayout layoutExample, @NonNull LinearLayout layoutKanaSource,
      @NonNull RelativeLayout layoutNote, @NonNull NestedScrollView scrollView,
      @NonNull TextView textExampleTag, @NonNull KanaTextView textHiraSource,
      @NonNull KanaTextView textKataSource, @NonNull TextView textNote,
      @NonNull TextView textNoteAdd, @NonNull TextView textNoteTag, @NonNull TextView textRomaji,
      @NonNull TextView textSourceTag, @NonNull View view3) {
    this.rootView = rootView;
    this.dividerNote = dividerNote;
    this.flowExample = flowExample;
    this.guideline18 = guideline18;
    this.imageCollect = imageCollect;
    this.imageHwr = imageHwr;
    this.imageNoteDelete = imageNoteDelete;
    this.imageNoteEdit = imageNoteEdit;
    this.imageVoice = imageVoice;
    this.kanaAnimHira = kanaAnimHira;
    this.layoutContent = layoutContent;
    this.layoutExample = layoutExample;
    this.layoutKanaSource = layoutKanaSource;
    this.layoutNote = layoutNote;
    this.scrollView = scrollView;
    this.textExampleTag = textExampleTag;
    this.textHiraSource = textHiraSource;
    this.textKataSource = textKataSource;
    this.textNote = textNote;
    this.textNoteAdd = textNoteAdd;
    this.textNoteTag = textNoteTag;
    this.textRomaji = textRomaji;
    this.textSourceTag = textSourceTag;
    this.view3 = view3;
  }

  /**
   * Narrows the interface's View return type to NestedScrollView, which Java allows for an
   * overriding method, so callers can use scrolling methods on the result without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so LayoutInflater ignores the root's own layout_ attributes and
   * attaches nothing; the caller must add getRoot() to a container.
   */
  @NonNull
  public static LayoutKanaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKanaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout parameters for the root, and
    // attachToRoot is always false. Inflating with true would return the parent instead of the
    // layout's root, and bind would then search and cast the wrong view. Attaching is done
    // afterwards by addView.
    View root = inflater.inflate(R.layout.layout_kana_detail, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps a view already inflated from this layout without inflating again. rootView must be the
   * layout's NestedScrollView root: a view of another type either fails a child lookup or, if the
   * thirteen lookups before the cast pass, throws ClassCastException there.
   */
  @NonNull
  public static LayoutKanaDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // The lookups follow the id names in alphabetical order, which fixes which id an error
    // reports. For example, if both image_hwr and text_note are absent, the block is left at
    // image_hwr, text_note is never searched for, and only image_hwr appears in the message.
    missingId: {
      id = R.id.divider_note;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself,
      // and returns null when none of them carries the id; every null check in this block depends
      // on that.
      View dividerNote = ViewBindings.findChildViewById(rootView, id);
      if (dividerNote == null) {
        break missingId;
      }

      id = R.id.flow_example;
      FlowLayout flowExample = ViewBindings.findChildViewById(rootView, id);
      if (flowExample == null) {
        break missingId;
      }

      id = R.id.guideline18;
      Guideline guideline18 = ViewBindings.findChildViewById(rootView, id);
      if (guideline18 == null) {
        break missingId;
      }

      id = R.id.image_collect;
      ImageView imageCollect = ViewBindings.findChildViewById(rootView, id);
      if (imageCollect == null) {
        break missingId;
      }

      id = R.id.image_hwr;
      ImageView imageHwr = ViewBindings.findChildViewById(rootView, id);
      if (imageHwr == null) {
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

      id = R.id.kanaAnim_hira;
      KanaAnimView kanaAnimHira = ViewBindings.findChildViewById(rootView, id);
      if (kanaAnimHira == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_example;
      LinearLayout layoutExample = ViewBindings.findChildViewById(rootView, id);
      if (layoutExample == null) {
        break missingId;
      }

      id = R.id.layout_kana_source;
      LinearLayout layoutKanaSource = ViewBindings.findChildViewById(rootView, id);
      if (layoutKanaSource == null) {
        break missingId;
      }

      id = R.id.layout_note;
      RelativeLayout layoutNote = ViewBindings.findChildViewById(rootView, id);
      if (layoutNote == null) {
        break missingId;
      }

      // The scroll view is the root, which the descendant search would never return, so it is
      // obtained by casting rootView instead of by id. A wrong root type therefore surfaces as
      // ClassCastException, not as the missing-view error.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.text_example_tag;
      TextView textExampleTag = ViewBindings.findChildViewById(rootView, id);
      if (textExampleTag == null) {
        break missingId;
      }

      id = R.id.text_hira_source;
      KanaTextView textHiraSource = ViewBindings.findChildViewById(rootView, id);
      if (textHiraSource == null) {
        break missingId;
      }

      id = R.id.text_kata_source;
      KanaTextView textKataSource = ViewBindings.findChildViewById(rootView, id);
      if (textKataSource == null) {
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

      id = R.id.text_romaji;
      TextView textRomaji = ViewBindings.findChildViewById(rootView, id);
      if (textRomaji == null) {
        break missingId;
      }

      id = R.id.text_source_tag;
      TextView textSourceTag = ViewBindings.findChildViewById(rootView, id);
      if (textSourceTag == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned views, so every constructor argument,
      // and with it every public field, is non-null.
      return new LayoutKanaDetailBinding((NestedScrollView) rootView, dividerNote, flowExample,
          guideline18, imageCollect, imageHwr, imageNoteDelete, imageNoteEdit, imageVoice,
          kanaAnimHira, layoutContent, layoutExample, layoutKanaSource, layoutNote, scrollView,
          textExampleTag, textHiraSource, textKataSource, textNote, textNoteAdd, textNoteTag,
          textRomaji, textSourceTag, view3);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable package:type/entry string. A missing text_romaji is thus reported by name
    // rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here, during binding, means no binding is ever returned with one of its @NonNull
    // view fields left null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
