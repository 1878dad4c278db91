/*
 * Wraps the view tree of sheet_kana_card_setting, a LinearLayout root with nine required views: a
 * RadioGroup, three MaterialRadioButton views, three SwitchMaterial toggles and two TextView
 * views. inflate builds the tree and passes its root to bind, which finds all nine by id in field
 * order. It returns them with the root in a new instance whose fields are final. The public fields
 * expose these views directly, and getRoot returns the LinearLayout root.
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

public final class SheetKanaCardSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioGroup groupType;

  @NonNull
  public final MaterialRadioButton radioHira;

  @NonNull
  public final MaterialRadioButton radioHiraKata;

  @NonNull
  public final MaterialRadioButton radioKata;

  @NonNull
  public final TextView settingTxtVoiceAutoPlayTitle;

  @NonNull
  public final SwitchMaterial switchAutoPlay;

  @NonNull
  public final SwitchMaterial switchDisorder;

  @NonNull
  public final SwitchMaterial switchRomaji;

  @NonNull
  public final TextView textAutoPlay;

  private SheetKanaCardSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup groupType, @NonNull MaterialRadioButton radioHira,
      @NonNull MaterialRadioButton radioHiraKata, @NonNull MaterialRadioButton radioKata,
      @NonNull TextView settingTxtVoiceAutoPlayTitle, @NonNull SwitchMaterial switchAutoPlay,
      @NonNull SwitchMaterial switchDisorder, @NonNull SwitchMaterial switchRomaji,
      @NonNull TextView textAutoPlay) {
    this.rootView = rootView;
    this.groupType = groupType;
    this.radioHira = radioHira;
    this.radioHiraKata = radioHiraKata;
    this.radioKata = radioKata;
    this.settingTxtVoiceAutoPlayTitle = settingTxtVoiceAutoPlayTitle;
    this.switchAutoPlay = switchAutoPlay;
    this.switchDisorder = switchDisorder;
    this.switchRomaji = switchRomaji;
    this.textAutoPlay = textAutoPlay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetKanaCardSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither given layout params from one nor attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetKanaCardSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params, and attaching is done by addView below.
    // That call needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.sheet_kana_card_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetKanaCardSettingBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in a fixed order and stop at the first null, with id left on that view. A
    // layout missing both radio_kata and text_auto_play reports only radio_kata, because the
    // search stops before reaching text_auto_play.
    missingId: {
      id = R.id.group_type;
      // ViewBindings.findChildViewById searches the root's descendants and returns null when
      // nothing matches, which is what drives each break below.
      RadioGroup groupType = ViewBindings.findChildViewById(rootView, id);
      if (groupType == null) {
        break missingId;
      }

      id = R.id.radio_hira;
      MaterialRadioButton radioHira = ViewBindings.findChildViewById(rootView, id);
      if (radioHira == null) {
        break missingId;
      }

      id = R.id.radio_hira_kata;
      MaterialRadioButton radioHiraKata = ViewBindings.findChildViewById(rootView, id);
      if (radioHiraKata == null) {
        break missingId;
      }

      id = R.id.radio_kata;
      MaterialRadioButton radioKata = ViewBindings.findChildViewById(rootView, id);
      if (radioKata == null) {
        break missingId;
      }

      id = R.id.setting_txt_voice_auto_play_title;
      TextView settingTxtVoiceAutoPlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTxtVoiceAutoPlayTitle == null) {
        break missingId;
      }

      id = R.id.switch_auto_play;
      SwitchMaterial switchAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoPlay == null) {
        break missingId;
      }

      id = R.id.switch_disorder;
      SwitchMaterial switchDisorder = ViewBindings.findChildViewById(rootView, id);
      if (switchDisorder == null) {
        break missingId;
      }

      id = R.id.switch_romaji;
      SwitchMaterial switchRomaji = ViewBindings.findChildViewById(rootView, id);
      if (switchRomaji == null) {
        break missingId;
      }

      id = R.id.text_auto_play;
      TextView textAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (textAutoPlay == null) {
        break missingId;
      }

      // Each of the nine views is known to be non-null here, matching the @NonNull fields. The
      // cast still requires the root to be a LinearLayout.
      return new SheetKanaCardSettingBinding((LinearLayout) rootView, groupType, radioHira,
          radioHiraKata, radioKata, settingTxtVoiceAutoPlayTitle, switchAutoPlay, switchDisorder,
          switchRomaji, textAutoPlay);
    }
    // getResourceName turns the id into a name like com.zenlazo.learn:id/radio_kata for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
