/*
 * Binds the fragment_word_patch_add layout, rooted at a RelativeLayout, to typed fields. inflate
 * creates the tree under an optional parent and delegates to bind. bind looks up the seven
 * required children in a fixed order and builds the object only when every one is present. The
 * fields are final, so a binding keeps the views found at bind time for its whole life.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.KanaEditText;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentWordPatchAddBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its RelativeLayout type; bind casts the incoming view, so a root
   * of another class fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColorButton buttonAdd;

  @NonNull
  public final AppCompatCheckBox chkAll;

  @NonNull
  public final KanaEditText editWord;

  @NonNull
  public final SwipeRecyclerView recycler;

  @NonNull
  public final TextView textStep;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final View viewInput;

  private FragmentWordPatchAddBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorButton buttonAdd, @NonNull AppCompatCheckBox chkAll,
      @NonNull KanaEditText editWord, @NonNull SwipeRecyclerView recycler,
      @NonNull TextView textStep, @NonNull MyToolbar toolbar, @NonNull View viewInput) {
    this.rootView = rootView;
    this.buttonAdd = buttonAdd;
    this.chkAll = chkAll;
    this.editWord = editWord;
    this.recycler = recycler;
    this.textStep = textStep;
    this.toolbar = toolbar;
    this.viewInput = viewInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWordPatchAddBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWordPatchAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; attaching happens on the next lines, and
    // parent, if non-null, only supplies LayoutParams here.
    View root = inflater.inflate(R.layout.fragment_word_patch_add, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWordPatchAddBinding bind(@NonNull View rootView) {
    // Any lookup that fails breaks out so the first missing id is reported.
    int id;
    missingId: {
      id = R.id.button_add;
      // findChildViewById is generic, so the cast to ColorButton happens at this assignment; a
      // view with this id of another class throws ClassCastException instead of reaching the
      // missing-id path.
      ColorButton buttonAdd = ViewBindings.findChildViewById(rootView, id);
      if (buttonAdd == null) {
        break missingId;
      }

      id = R.id.chk_all;
      AppCompatCheckBox chkAll = ViewBindings.findChildViewById(rootView, id);
      if (chkAll == null) {
        break missingId;
      }

      id = R.id.edit_word;
      KanaEditText editWord = ViewBindings.findChildViewById(rootView, id);
      if (editWord == null) {
        break missingId;
      }

      id = R.id.recycler;
      SwipeRecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.text_step;
      TextView textStep = ViewBindings.findChildViewById(rootView, id);
      if (textStep == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MyToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_input;
      View viewInput = ViewBindings.findChildViewById(rootView, id);
      if (viewInput == null) {
        break missingId;
      }

      // Reached only when all seven lookups found a view.
      return new FragmentWordPatchAddBinding((RelativeLayout) rootView, buttonAdd, chkAll, editWord,
          recycler, textStep, toolbar, viewInput);
    }
    // Example: with chk_all absent, button_add is found and the block exits with id equal to
    // R.id.chk_all, so the message ends in its full resource name; edit_word and the later ids are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
