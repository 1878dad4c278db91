/*
 * Ties the sheet_segment_setting layout to nine typed views: a RadioGroup, three
 * MaterialRadioButtons, two TextViews and three SwitchMaterial controls. inflate builds the tree
 * and hands its root to bind, which looks each view up in declaration order and throws on the
 * first absent one, so a caller never sees a binding with a view missing. getRoot then gives the
 * caller the LinearLayout to display.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zenlazo.learn.R;

public final class SheetSegmentSettingBinding implements ViewBinding {
  /**
   * The layout root handed to bind, cast to LinearLayout there and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup groupType;

  @NonNull
  public final MaterialRadioButton radioHira;

  @NonNull
  public final MaterialRadioButton radioKata;

  @NonNull
  public final MaterialRadioButton radioRomaji;

  @NonNull
  public final TextView settingTxtPosTitle;

  @NonNull
  public final TextView settingTxtSegmentTitle;

  @NonNull
  public final SwitchMaterial switchKanji;

  @NonNull
  public final SwitchMaterial switchPos;

  @NonNull
  public final SwitchMaterial switchSegment;

  /**
   * Private, so that bind, which has already rejected null lookups, is the only source of
   * instances.
   */
  private SheetSegmentSettingBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup groupType,
      @NonNull MaterialRadioButton radioHira, @NonNull MaterialRadioButton radioKata,
      @NonNull MaterialRadioButton radioRomaji, @NonNull TextView settingTxtPosTitle,
      @NonNull TextView settingTxtSegmentTitle, @NonNull SwitchMaterial switchKanji,
      @NonNull SwitchMaterial switchPos, @NonNull SwitchMaterial switchSegment) {
    this.rootView = rootView;
    this.groupType = groupType;
    this.radioHira = radioHira;
    this.radioKata = radioKata;
    this.radioRomaji = radioRomaji;
    this.settingTxtPosTitle = settingTxtPosTitle;
    this.settingTxtSegmentTitle = settingTxtSegmentTitle;
    this.switchKanji = switchKanji;
    this.switchPos = switchPos;
    this.switchSegment = switchSegment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetSegmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetSegmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself instead of parent, which is
    // the view bind must receive.
    View root = inflater.inflate(R.layout.sheet_segment_setting, parent, false);
    // Calls addView on parent, so true with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetSegmentSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // A break from any check below exits this block past the return, leaving id at the lookup that
    // failed.
    missingId: {
      id = R.id.group_type;
      RadioGroup groupType = ViewBindings.findChildViewById(rootView, id);
      if (groupType == null) {
        break missingId;
      }

      id = R.id.radio_hira;
      MaterialRadioButton radioHira = ViewBindings.findChildViewById(rootView, id);
      if (radioHira == null) {
        break missingId;
      }

      id = R.id.radio_kata;
      MaterialRadioButton radioKata = ViewBindings.findChildViewById(rootView, id);
      if (radioKata == null) {
        break missingId;
      }

      id = R.id.radio_romaji;
      MaterialRadioButton radioRomaji = ViewBindings.findChildViewById(rootView, id);
      if (radioRomaji == null) {
        break missingId;
      }

      id = R.id.setting_txt_pos_title;
      TextView settingTxtPosTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTxtPosTitle == null) {
        break missingId;
      }

      id = R.id.setting_txt_segment_title;
      TextView settingTxtSegmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTxtSegmentTitle == null) {
        break missingId;
      }

      id = R.id.switch_kanji;
      SwitchMaterial switchKanji = ViewBindings.findChildViewById(rootView, id);
      if (switchKanji == null) {
        break missingId;
      }

      id = R.id.switch_pos;
      SwitchMaterial switchPos = ViewBindings.findChildViewById(rootView, id);
      if (switchPos == null) {
        break missingId;
      }

      id = R.id.switch_segment;
      SwitchMaterial switchSegment = ViewBindings.findChildViewById(rootView, id);
      if (switchSegment == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a LinearLayout.
      return new SheetSegmentSettingBinding((LinearLayout) rootView, groupType, radioHira,
          radioKata, radioRomaji, settingTxtPosTitle, settingTxtSegmentTitle, switchKanji,
          switchPos, switchSegment);
    }
    // Example: if both TextViews are found but switch_kanji is not, id holds R.id.switch_kanji,
    // its resource name ends the message, and switch_pos and switch_segment are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
