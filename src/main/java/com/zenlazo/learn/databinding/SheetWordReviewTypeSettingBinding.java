/*
 * Binds the sheet_word_review_type_setting layout: a LinearLayout root holding one RelativeLayout
 * and nine SwitchMaterial controls, each exposed as a public final field. inflate creates the
 * layout, optionally adds it to a parent and hands the root to bind. bind looks up the ten
 * children by id in the order the fields are declared and calls the private constructor only when
 * all are found. A missing child stops the lookup at once and raises a NullPointerException
 * carrying that child's resource name, so a partly filled binding is never returned.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zenlazo.learn.R;

public final class SheetWordReviewTypeSettingBinding implements ViewBinding {
  /**
   * Private so callers reach it only through getRoot, which the ViewBinding interface requires; it
   * is the same View that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Unlike the other fields this is a RelativeLayout, so bind resolves it with that type; if the
   * view with this id has another type, the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout layoutEnglishXuanyi;

  @NonNull
  public final SwitchMaterial switchBlankRead;

  @NonNull
  public final SwitchMaterial switchBlankSpell;

  @NonNull
  public final SwitchMaterial switchChineseXuanci;

  @NonNull
  public final SwitchMaterial switchEnglishXuanyi;

  @NonNull
  public final SwitchMaterial switchReserveOne;

  @NonNull
  public final SwitchMaterial switchReserveTwo;

  @NonNull
  public final SwitchMaterial switchVoiceXuanyi;

  @NonNull
  public final SwitchMaterial switchWordCombine;

  @NonNull
  public final SwitchMaterial switchWordSpell;

  private SheetWordReviewTypeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout layoutEnglishXuanyi, @NonNull SwitchMaterial switchBlankRead,
      @NonNull SwitchMaterial switchBlankSpell, @NonNull SwitchMaterial switchChineseXuanci,
      @NonNull SwitchMaterial switchEnglishXuanyi, @NonNull SwitchMaterial switchReserveOne,
      @NonNull SwitchMaterial switchReserveTwo, @NonNull SwitchMaterial switchVoiceXuanyi,
      @NonNull SwitchMaterial switchWordCombine, @NonNull SwitchMaterial switchWordSpell) {
    this.rootView = rootView;
    this.layoutEnglishXuanyi = layoutEnglishXuanyi;
    this.switchBlankRead = switchBlankRead;
    this.switchBlankSpell = switchBlankSpell;
    this.switchChineseXuanci = switchChineseXuanci;
    this.switchEnglishXuanyi = switchEnglishXuanyi;
    this.switchReserveOne = switchReserveOne;
    this.switchReserveTwo = switchReserveTwo;
    this.switchVoiceXuanyi = switchVoiceXuanyi;
    this.switchWordCombine = switchWordCombine;
    this.switchWordSpell = switchWordSpell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetWordReviewTypeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetWordReviewTypeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root, which bind expects; because attaching
    // happens through addView afterwards, a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.sheet_word_review_type_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetWordReviewTypeSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the id of the lookup in progress, so after a break it names the first missing view;
    // for instance, if the first four views exist but switch_english_xuanyi does not, the
    // exception text ends with package:id/switch_english_xuanyi.
    missingId: {
      id = R.id.layout_english_xuanyi;
      RelativeLayout layoutEnglishXuanyi = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnglishXuanyi == null) {
        break missingId;
      }

      id = R.id.switch_blank_read;
      SwitchMaterial switchBlankRead = ViewBindings.findChildViewById(rootView, id);
      if (switchBlankRead == null) {
        break missingId;
      }

      id = R.id.switch_blank_spell;
      SwitchMaterial switchBlankSpell = ViewBindings.findChildViewById(rootView, id);
      if (switchBlankSpell == null) {
        break missingId;
      }

      id = R.id.switch_chinese_xuanci;
      SwitchMaterial switchChineseXuanci = ViewBindings.findChildViewById(rootView, id);
      if (switchChineseXuanci == null) {
        break missingId;
      }

      id = R.id.switch_english_xuanyi;
      SwitchMaterial switchEnglishXuanyi = ViewBindings.findChildViewById(rootView, id);
      if (switchEnglishXuanyi == null) {
        break missingId;
      }

      id = R.id.switch_reserve_one;
      SwitchMaterial switchReserveOne = ViewBindings.findChildViewById(rootView, id);
      if (switchReserveOne == null) {
        break missingId;
      }

      id = R.id.switch_reserve_two;
      SwitchMaterial switchReserveTwo = ViewBindings.findChildViewById(rootView, id);
      if (switchReserveTwo == null) {
        break missingId;
      }

      id = R.id.switch_voice_xuanyi;
      SwitchMaterial switchVoiceXuanyi = ViewBindings.findChildViewById(rootView, id);
      if (switchVoiceXuanyi == null) {
        break missingId;
      }

      id = R.id.switch_word_combine;
      SwitchMaterial switchWordCombine = ViewBindings.findChildViewById(rootView, id);
      if (switchWordCombine == null) {
        break missingId;
      }

      id = R.id.switch_word_spell;
      SwitchMaterial switchWordSpell = ViewBindings.findChildViewById(rootView, id);
      if (switchWordSpell == null) {
        break missingId;
      }

      return new SheetWordReviewTypeSettingBinding((LinearLayout) rootView,
          layoutEnglishXuanyi, switchBlankRead, switchBlankSpell, switchChineseXuanci,
          switchEnglishXuanyi, switchReserveOne, switchReserveTwo, switchVoiceXuanyi,
          switchWordCombine, switchWordSpell);
    }
    // getResourceName turns the numeric id into its package:type/name form so the message is
    // readable; this line is reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
