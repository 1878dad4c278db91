/*
 * Binds the item_word_list layout to typed references for its root ConstraintLayout and ten child
 * views. A caller either inflates the layout through one of the two inflate methods, which both
 * end in bind, or calls bind on a view that already holds this layout. bind looks up every child
 * by resource id in a fixed order and builds an instance only once all ten are found. The first id
 * it cannot find stops the lookup with an exception that names that id.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;

public final class ItemWordListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and set once in the constructor, so a binding keeps pointing at the
   * views that were found when bind ran.
   */
  @NonNull
  public final ImageView imageCollect;

  @NonNull
  public final ImageView imageEasy;

  @NonNull
  public final ImageView imageWordDetail;

  @NonNull
  public final LinearLayout layoutWord;

  @NonNull
  public final TextView textErrorNum;

  @NonNull
  public final TextView textInter;

  @NonNull
  public final TextView textPhonics;

  @NonNull
  public final KanaTextView textWord;

  @NonNull
  public final View viewPlaceHolder;

  @NonNull
  public final View viewWordPlaceHolder;

  /**
   * Private, so bind is the only way to create an instance, and bind passes views only after
   * checking that each one is non-null.
   */
  private ItemWordListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageCollect,
      @NonNull ImageView imageEasy, @NonNull ImageView imageWordDetail,
      @NonNull LinearLayout layoutWord, @NonNull TextView textErrorNum,
      @NonNull TextView textInter, @NonNull TextView textPhonics, @NonNull KanaTextView textWord,
      @NonNull View viewPlaceHolder, @NonNull View viewWordPlaceHolder) {
    this.rootView = rootView;
    this.imageCollect = imageCollect;
    this.imageEasy = imageEasy;
    this.imageWordDetail = imageWordDetail;
    this.layoutWord = layoutWord;
    this.textErrorNum = textErrorNum;
    this.textInter = textInter;
    this.textPhonics = textPhonics;
    this.textWord = textWord;
    this.viewPlaceHolder = viewPlaceHolder;
    this.viewWordPlaceHolder = viewWordPlaceHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no layout params from a parent and is
    // returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because LayoutInflater would otherwise return the
    // parent instead of the new root. Passing parent still lets the root's layout attributes be
    // resolved against it.
    View root = inflater.inflate(R.layout.item_word_list, parent, false);
    // Attaching needs a non-null parent: with attachToParent true and parent null, addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWordListBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break out of the labeled block it still
    // names the view that was missing.
    int id;
    missingId: {
      id = R.id.image_collect;
      // Each lookup searches the views under rootView by id. Because the checks run in this order,
      // when several views are absent only the first one is reported.
      ImageView imageCollect = ViewBindings.findChildViewById(rootView, id);
      if (imageCollect == null) {
        break missingId;
      }

      id = R.id.image_easy;
      ImageView imageEasy = ViewBindings.findChildViewById(rootView, id);
      if (imageEasy == null) {
        break missingId;
      }

      id = R.id.image_word_detail;
      ImageView imageWordDetail = ViewBindings.findChildViewById(rootView, id);
      if (imageWordDetail == null) {
        break missingId;
      }

      id = R.id.layout_word;
      LinearLayout layoutWord = ViewBindings.findChildViewById(rootView, id);
      if (layoutWord == null) {
        break missingId;
      }

      id = R.id.text_error_num;
      TextView textErrorNum = ViewBindings.findChildViewById(rootView, id);
      if (textErrorNum == null) {
        break missingId;
      }

      id = R.id.text_inter;
      TextView textInter = ViewBindings.findChildViewById(rootView, id);
      if (textInter == null) {
        break missingId;
      }

      id = R.id.text_phonics;
      TextView textPhonics = ViewBindings.findChildViewById(rootView, id);
      if (textPhonics == null) {
        break missingId;
      }

      id = R.id.text_word;
      KanaTextView textWord = ViewBindings.findChildViewById(rootView, id);
      if (textWord == null) {
        break missingId;
      }

      id = R.id.view_placeHolder;
      View viewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceHolder == null) {
        break missingId;
      }

      id = R.id.view_word_placeHolder;
      View viewWordPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewWordPlaceHolder == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout; any other root view
      // fails here with ClassCastException, after all children were found.
      return new ItemWordListBinding((ConstraintLayout) rootView, imageCollect, imageEasy,
          imageWordDetail, layoutWord, textErrorNum, textInter, textPhonics, textWord,
          viewPlaceHolder, viewWordPlaceHolder);
    }
    // Reached only through a break. For example, if text_phonics is missing, id still equals
    // R.id.text_phonics, and the message ends with that id's full resource name in
    // package:id/text_phonics form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
