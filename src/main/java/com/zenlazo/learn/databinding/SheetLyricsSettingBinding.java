/*
 * Ties the sheet_lyrics_setting layout to nine typed views: a RadioGroup, three
 * MaterialRadioButtons, a TextView and four SwitchMaterial controls. inflate builds the tree and
 * defers to bind, which looks the views up one by one in a fixed order and throws on the first
 * that is absent, so no partly filled object is ever returned. getRoot hands back the LinearLayout
 * at the top of the tree for the caller to show.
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

public final class SheetLyricsSettingBinding implements ViewBinding {
  /**
   * The top of the tree; bind casts the view it is given to this type.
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
  public final TextView settingTxtVoiceAutoPlayTitle;

  @NonNull
  public final SwitchMaterial switchKanji;

  @NonNull
  public final SwitchMaterial switchSegment;

  @NonNull
  public final SwitchMaterial switchSource;

  @NonNull
  public final SwitchMaterial switchTranslate;

  /**
   * Private and reached only after all nine lookups in bind succeed, so each field holds a view
   * that was found.
   */
  private SheetLyricsSettingBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup groupType,
      @NonNull MaterialRadioButton radioHira, @NonNull MaterialRadioButton radioKata,
      @NonNull MaterialRadioButton radioRomaji, @NonNull TextView settingTxtVoiceAutoPlayTitle,
      @NonNull SwitchMaterial switchKanji, @NonNull SwitchMaterial switchSegment,
      @NonNull SwitchMaterial switchSource, @NonNull SwitchMaterial switchTranslate) {
    this.rootView = rootView;
    this.groupType = groupType;
    this.radioHira = radioHira;
    this.radioKata = radioKata;
    this.radioRomaji = radioRomaji;
    this.settingTxtVoiceAutoPlayTitle = settingTxtVoiceAutoPlayTitle;
    this.switchKanji = switchKanji;
    this.switchSegment = switchSegment;
    this.switchSource = switchSource;
    this.switchTranslate = switchTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetLyricsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetLyricsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the returned view is the layout root rather than the parent, which is
    // what bind needs; attaching, if wanted, happens on the next lines.
    View root = inflater.inflate(R.layout.sheet_lyrics_setting, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if parent is null, so callers asking to attach must supply
      // one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetLyricsSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // The lookups run in the order the fields are declared; a break from any of them lands at the
    // throw with id still set to that lookup.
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

      id = R.id.setting_txt_voice_auto_play_title;
      TextView settingTxtVoiceAutoPlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTxtVoiceAutoPlayTitle == null) {
        break missingId;
      }

      id = R.id.switch_kanji;
      SwitchMaterial switchKanji = ViewBindings.findChildViewById(rootView, id);
      if (switchKanji == null) {
        break missingId;
      }

      id = R.id.switch_segment;
      SwitchMaterial switchSegment = ViewBindings.findChildViewById(rootView, id);
      if (switchSegment == null) {
        break missingId;
      }

      id = R.id.switch_source;
      SwitchMaterial switchSource = ViewBindings.findChildViewById(rootView, id);
      if (switchSource == null) {
        break missingId;
      }

      id = R.id.switch_translate;
      SwitchMaterial switchTranslate = ViewBindings.findChildViewById(rootView, id);
      if (switchTranslate == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout and throws ClassCastException otherwise.
      return new SheetLyricsSettingBinding((LinearLayout) rootView, groupType, radioHira, radioKata,
          radioRomaji, settingTxtVoiceAutoPlayTitle, switchKanji, switchSegment, switchSource,
          switchTranslate);
    }
    // For example, if the group and the three radio buttons are found but the TextView is not, id
    // equals R.id.setting_txt_voice_auto_play_title and its resource name becomes the message; the
    // four switches are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
