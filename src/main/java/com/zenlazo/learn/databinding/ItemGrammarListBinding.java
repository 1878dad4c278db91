/*
 * Binds the item_grammar_list layout, a ConstraintLayout holding one ImageView and six TextViews,
 * and exposes each child as a public final field. inflate builds the tree and hands it to bind,
 * which looks each child up in a fixed order. It constructs the binding only when all seven are
 * present; otherwise it throws a NullPointerException naming the first ID not found.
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

/**
 * All fields are final and set once in the private constructor, so the only way to obtain an
 * instance is through inflate or bind.
 */
public final class ItemGrammarListBinding implements ViewBinding {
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
  public final TextView textTime;

  private ItemGrammarListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageCollect, @NonNull TextView textConnection,
      @NonNull TextView textGrammar, @NonNull TextView textInter, @NonNull TextView textLevel,
      @NonNull TextView textNo, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.imageCollect = imageCollect;
    this.textConnection = textConnection;
    this.textGrammar = textGrammar;
    this.textInter = textInter;
    this.textLevel = textLevel;
    this.textNo = textNo;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGrammarListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGrammarListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.item_grammar_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGrammarListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order image_collect, text_connection, text_grammar, text_inter,
    // text_level, text_no, text_time. Only the first absent view is reported, because each break
    // leaves the block at once.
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

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a different root type fails here
      // with ClassCastException rather than with the missing-ID error.
      return new ItemGrammarListBinding((ConstraintLayout) rootView, imageCollect, textConnection,
          textGrammar, textInter, textLevel, textNo, textTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
