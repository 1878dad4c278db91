/*
 * Wraps the view tree of sheet_dict_setting: a LinearLayout root holding the TextView
 * setting_txt_voice_auto_play_title and two SwitchMaterial toggles, switch_segment and
 * switch_translate. Both inflate overloads end in bind, which looks the three views up by id. It
 * stores them with the root in final public fields that give direct access to each.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.zenlazo.learn.R;

public final class SheetDictSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView settingTxtVoiceAutoPlayTitle;

  @NonNull
  public final SwitchMaterial switchSegment;

  @NonNull
  public final SwitchMaterial switchTranslate;

  private SheetDictSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView settingTxtVoiceAutoPlayTitle, @NonNull SwitchMaterial switchSegment,
      @NonNull SwitchMaterial switchTranslate) {
    this.rootView = rootView;
    this.settingTxtVoiceAutoPlayTitle = settingTxtVoiceAutoPlayTitle;
    this.switchSegment = switchSegment;
    this.switchTranslate = switchTranslate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetDictSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root is left for placement elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetDictSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only addView attaches the root, so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.sheet_dict_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetDictSettingBinding bind(@NonNull View rootView) {
    int id;
    // The first null find breaks out with id set to that view. If switch_segment is absent,
    // switch_translate is never searched and the message names switch_segment.
    missingId: {
      id = R.id.setting_txt_voice_auto_play_title;
      TextView settingTxtVoiceAutoPlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTxtVoiceAutoPlayTitle == null) {
        break missingId;
      }

      id = R.id.switch_segment;
      SwitchMaterial switchSegment = ViewBindings.findChildViewById(rootView, id);
      if (switchSegment == null) {
        break missingId;
      }

      id = R.id.switch_translate;
      SwitchMaterial switchTranslate = ViewBindings.findChildViewById(rootView, id);
      if (switchTranslate == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type throws ClassCastException.
      return new SheetDictSettingBinding((LinearLayout) rootView, settingTxtVoiceAutoPlayTitle,
          switchSegment, switchTranslate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
