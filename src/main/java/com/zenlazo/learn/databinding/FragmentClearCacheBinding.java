/*
 * Wraps the views of the fragment_clear_cache layout in typed final fields, so callers reach each
 * checkbox, row, label, the toolbar and the confirm button without their own findViewById calls.
 * Both inflate overloads build the view tree and hand its root to bind. bind looks up every child
 * by id and either returns a fully populated instance or throws before any instance exists.
 * getRoot gives back the same LinearLayout that bind received, and every reference is final and
 * never reassigned.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.MyToolbar;

public final class FragmentClearCacheBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed from View to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorButton buttonConfirm;

  @NonNull
  public final AppCompatCheckBox cacheCheckboxListening;

  @NonNull
  public final AppCompatCheckBox cacheCheckboxOthers;

  @NonNull
  public final AppCompatCheckBox cacheCheckboxWordInfo;

  @NonNull
  public final AppCompatCheckBox cacheCheckboxWordSound;

  @NonNull
  public final RelativeLayout cacheLayoutListening;

  @NonNull
  public final RelativeLayout cacheLayoutOthers;

  @NonNull
  public final RelativeLayout cacheLayoutWordInfo;

  @NonNull
  public final RelativeLayout cacheLayoutWordSound;

  @NonNull
  public final MyToolbar cacheToolbar;

  @NonNull
  public final TextView cacheTxtListening;

  @NonNull
  public final TextView cacheTxtOthers;

  @NonNull
  public final TextView cacheTxtWordInfo;

  @NonNull
  public final TextView cacheTxtWordSound;

  private FragmentClearCacheBinding(@NonNull LinearLayout rootView,
      @NonNull ColorButton buttonConfirm, @NonNull AppCompatCheckBox cacheCheckboxListening,
      @NonNull AppCompatCheckBox cacheCheckboxOthers, @NonNull AppCompatCheckBox cacheCheckboxWordInfo,
      @NonNull AppCompatCheckBox cacheCheckboxWordSound, @NonNull RelativeLayout cacheLayoutListening,
      @NonNull RelativeLayout cacheLayoutOthers, @NonNull RelativeLayout cacheLayoutWordInfo,
      @NonNull RelativeLayout cacheLayoutWordSound, @NonNull MyToolbar cacheToolbar,
      @NonNull TextView cacheTxtListening, @NonNull TextView cacheTxtOthers,
      @NonNull TextView cacheTxtWordInfo, @NonNull TextView cacheTxtWordSound) {
    this.rootView = rootView;
    this.buttonConfirm = buttonConfirm;
    this.cacheCheckboxListening = cacheCheckboxListening;
    this.cacheCheckboxOthers = cacheCheckboxOthers;
    this.cacheCheckboxWordInfo = cacheCheckboxWordInfo;
    this.cacheCheckboxWordSound = cacheCheckboxWordSound;
    this.cacheLayoutListening = cacheLayoutListening;
    this.cacheLayoutOthers = cacheLayoutOthers;
    this.cacheLayoutWordInfo = cacheLayoutWordInfo;
    this.cacheLayoutWordSound = cacheLayoutWordSound;
    this.cacheToolbar = cacheToolbar;
    this.cacheTxtListening = cacheTxtListening;
    this.cacheTxtOthers = cacheTxtOthers;
    this.cacheTxtWordInfo = cacheTxtWordInfo;
    this.cacheTxtWordSound = cacheTxtWordSound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout_ attributes on the layout's root element get no
   * LayoutParams until the caller adds the view to a container.
   */
  @NonNull
  public static FragmentClearCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClearCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false because LayoutInflater.inflate returns the parent, not the
    // inflated view, when it attaches, and bind needs the layout's own root; parent still supplies
    // LayoutParams, and it must be non-null whenever attachToParent is true because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.fragment_clear_cache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClearCacheBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return and falling
    // through to the throw with id still holding the failed lookup; if only cacheToolbar is
    // absent, the nine lookups before it succeed, id is R.id.cacheToolbar at the break, and the
    // message names it in package:id/cacheToolbar form.
    missingId: {
      id = R.id.buttonConfirm;
      // findChildViewById searches only the descendants of rootView and returns null when nothing
      // matches; a match of another view class fails this assignment with ClassCastException
      // instead of reaching the throw below.
      ColorButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      // The lookup order fixes which id is reported when several views are missing: with both this
      // checkbox and the toolbar absent, the checkbox is named because its lookup comes first.
      id = R.id.cacheCheckbox_listening;
      AppCompatCheckBox cacheCheckboxListening = ViewBindings.findChildViewById(rootView, id);
      if (cacheCheckboxListening == null) {
        break missingId;
      }

      id = R.id.cacheCheckbox_others;
      AppCompatCheckBox cacheCheckboxOthers = ViewBindings.findChildViewById(rootView, id);
      if (cacheCheckboxOthers == null) {
        break missingId;
      }

      id = R.id.cacheCheckbox_word_info;
      AppCompatCheckBox cacheCheckboxWordInfo = ViewBindings.findChildViewById(rootView, id);
      if (cacheCheckboxWordInfo == null) {
        break missingId;
      }

      id = R.id.cacheCheckbox_word_sound;
      AppCompatCheckBox cacheCheckboxWordSound = ViewBindings.findChildViewById(rootView, id);
      if (cacheCheckboxWordSound == null) {
        break missingId;
      }

      id = R.id.cacheLayout_listening;
      RelativeLayout cacheLayoutListening = ViewBindings.findChildViewById(rootView, id);
      if (cacheLayoutListening == null) {
        break missingId;
      }

      id = R.id.cacheLayout_others;
      RelativeLayout cacheLayoutOthers = ViewBindings.findChildViewById(rootView, id);
      if (cacheLayoutOthers == null) {
        break missingId;
      }

      id = R.id.cacheLayout_word_info;
      RelativeLayout cacheLayoutWordInfo = ViewBindings.findChildViewById(rootView, id);
      if (cacheLayoutWordInfo == null) {
        break missingId;
      }

      id = R.id.cacheLayout_word_sound;
      RelativeLayout cacheLayoutWordSound = ViewBindings.findChildViewById(rootView, id);
      if (cacheLayoutWordSound == null) {
        break missingId;
      }

      id = R.id.cacheToolbar;
      MyToolbar cacheToolbar = ViewBindings.findChildViewById(rootView, id);
      if (cacheToolbar == null) {
        break missingId;
      }

      id = R.id.cacheTxt_listening;
      TextView cacheTxtListening = ViewBindings.findChildViewById(rootView, id);
      if (cacheTxtListening == null) {
        break missingId;
      }

      id = R.id.cacheTxt_others;
      TextView cacheTxtOthers = ViewBindings.findChildViewById(rootView, id);
      if (cacheTxtOthers == null) {
        break missingId;
      }

      id = R.id.cacheTxt_word_info;
      TextView cacheTxtWordInfo = ViewBindings.findChildViewById(rootView, id);
      if (cacheTxtWordInfo == null) {
        break missingId;
      }

      id = R.id.cacheTxt_word_sound;
      TextView cacheTxtWordSound = ViewBindings.findChildViewById(rootView, id);
      if (cacheTxtWordSound == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; it runs only after all fourteen
      // children were found, so a root of another type throws ClassCastException rather than the
      // missing-view error.
      return new FragmentClearCacheBinding((LinearLayout) rootView, buttonConfirm,
          cacheCheckboxListening, cacheCheckboxOthers, cacheCheckboxWordInfo,
          cacheCheckboxWordSound, cacheLayoutListening, cacheLayoutOthers, cacheLayoutWordInfo,
          cacheLayoutWordSound, cacheToolbar, cacheTxtListening, cacheTxtOthers, cacheTxtWordInfo,
          cacheTxtWordSound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
