/*
 * Ties the sheet_kana_setting layout to typed view fields. Either inflate overload builds the view
 * tree and passes its root to bind, which looks up the two required children and only then
 * constructs the object. bind also works on a tree inflated elsewhere.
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

public final class SheetKanaSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView settingTxtVoiceAutoPlayTitle;

  @NonNull
  public final SwitchMaterial switchReviewScope;

  /**
   * Private, so instances come only from bind, after every child lookup has passed its null check.
   */
  private SheetKanaSettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView settingTxtVoiceAutoPlayTitle, @NonNull SwitchMaterial switchReviewScope) {
    this.rootView = rootView;
    this.settingTxtVoiceAutoPlayTitle = settingTxtVoiceAutoPlayTitle;
    this.switchReviewScope = switchReviewScope;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetKanaSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetKanaSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the layout root itself, which is what bind expects; a
    // non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.sheet_kana_setting, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetKanaSettingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.setting_txt_voice_auto_play_title;
      TextView settingTxtVoiceAutoPlayTitle = ViewBindings.findChildViewById(rootView, id);
      if (settingTxtVoiceAutoPlayTitle == null) {
        break missingId;
      }

      id = R.id.switch_review_scope;
      SwitchMaterial switchReviewScope = ViewBindings.findChildViewById(rootView, id);
      if (switchReviewScope == null) {
        break missingId;
      }

      return new SheetKanaSettingBinding((LinearLayout) rootView, settingTxtVoiceAutoPlayTitle,
          switchReviewScope);
    }
    // Reached only by a break, so id still names the failed lookup: if only switch_review_scope is
    // absent, the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
