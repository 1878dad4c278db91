/*
 * Gives typed access to the four SwitchMaterial controls of the sheet_word_list_setting layout,
 * whose root is a LinearLayout. The inflate overloads create that layout and pass its root to
 * bind. bind looks up each switch by id in a fixed order and builds the object through the private
 * constructor only when all four are present; otherwise it throws a NullPointerException naming
 * the missing id.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zenlazo.learn.R;

public final class SheetWordListSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial switchCollect;

  @NonNull
  public final SwitchMaterial switchEasy;

  @NonNull
  public final SwitchMaterial switchInter;

  @NonNull
  public final SwitchMaterial switchWord;

  private SheetWordListSettingBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial switchCollect, @NonNull SwitchMaterial switchEasy,
      @NonNull SwitchMaterial switchInter, @NonNull SwitchMaterial switchWord) {
    this.rootView = rootView;
    this.switchCollect = switchCollect;
    this.switchEasy = switchEasy;
    this.switchInter = switchInter;
    this.switchWord = switchWord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetWordListSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetWordListSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned root is the LinearLayout itself; it is
    // then added to parent by hand, which means parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.sheet_word_list_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetWordListSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still set to the switch just searched for, so the
    // error names the first missing one, such as package:id/switch_inter when switch_collect and
    // switch_easy were found.
    missingId: {
      id = R.id.switch_collect;
      SwitchMaterial switchCollect = ViewBindings.findChildViewById(rootView, id);
      if (switchCollect == null) {
        break missingId;
      }

      id = R.id.switch_easy;
      SwitchMaterial switchEasy = ViewBindings.findChildViewById(rootView, id);
      if (switchEasy == null) {
        break missingId;
      }

      id = R.id.switch_inter;
      SwitchMaterial switchInter = ViewBindings.findChildViewById(rootView, id);
      if (switchInter == null) {
        break missingId;
      }

      id = R.id.switch_word;
      SwitchMaterial switchWord = ViewBindings.findChildViewById(rootView, id);
      if (switchWord == null) {
        break missingId;
      }

      // The cast assumes the bound root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new SheetWordListSettingBinding((LinearLayout) rootView, switchCollect, switchEasy,
          switchInter, switchWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
