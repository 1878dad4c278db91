/*
 * Binds the thirteen child views of the layout_kana_choice_panel resource to typed, non-null
 * fields. They form four lettered groups, A to D, each made of a KanaColorButton, an ImageView and
 * a TextView, plus one ColorButton for submit. inflate inflates the layout, optionally adds it to
 * a parent, and passes the root to bind. bind finds every view in a fixed order before it builds
 * the binding, and otherwise throws with the first missing id.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.KanaColorButton;

public final class LayoutKanaChoicePanelBinding implements ViewBinding {
  /**
   * Root of the panel, returned by getRoot; bind casts its argument to LinearLayout to fill this
   * field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields ending in the same letter come from ids with the same suffix, such as button_option_a,
   * image_option_a and text_sound_a, so index them together when handling one option.
   */
  @NonNull
  public final KanaColorButton buttonOptionA;

  @NonNull
  public final KanaColorButton buttonOptionB;

  @NonNull
  public final KanaColorButton buttonOptionC;

  @NonNull
  public final KanaColorButton buttonOptionD;

  /**
   * The only ColorButton here; bind looks it up after the four option buttons and before the four
   * images.
   */
  @NonNull
  public final ColorButton buttonSubmit;

  @NonNull
  public final ImageView imageOptionA;

  @NonNull
  public final ImageView imageOptionB;

  @NonNull
  public final ImageView imageOptionC;

  @NonNull
  public final ImageView imageOptionD;

  @NonNull
  public final TextView textSoundA;

  @NonNull
  public final TextView textSoundB;

  @NonNull
  public final TextView textSoundC;

  @NonNull
  public final TextView textSoundD;

  /**
   * Private, so every instance comes from bind, which passes only views it has checked for null.
   */
  private LayoutKanaChoicePanelBinding(@NonNull LinearLayout rootView,
      @NonNull KanaColorButton buttonOptionA, @NonNull KanaColorButton buttonOptionB,
      @NonNull KanaColorButton buttonOptionC, @NonNull KanaColorButton buttonOptionD,
      @NonNull ColorButton buttonSubmit, @NonNull ImageView imageOptionA,
      @NonNull ImageView imageOptionB, @NonNull ImageView imageOptionC,
      @NonNull ImageView imageOptionD, @NonNull TextView textSoundA, @NonNull TextView textSoundB,
      @NonNull TextView textSoundC, @NonNull TextView textSoundD) {
    this.rootView = rootView;
    this.buttonOptionA = buttonOptionA;
    this.buttonOptionB = buttonOptionB;
    this.buttonOptionC = buttonOptionC;
    this.buttonOptionD = buttonOptionD;
    this.buttonSubmit = buttonSubmit;
    this.imageOptionA = imageOptionA;
    this.imageOptionB = imageOptionB;
    this.imageOptionC = imageOptionC;
    this.imageOptionD = imageOptionD;
    this.textSoundA = textSoundA;
    this.textSoundB = textSoundB;
    this.textSoundC = textSoundC;
    this.textSoundD = textSoundD;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKanaChoicePanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKanaChoicePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params; adding the root is
    // done separately below.
    View root = inflater.inflate(R.layout.layout_kana_choice_panel, parent, false);
    // Asking to attach with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attach, so if bind throws, the root may already be inside parent.
    return bind(root);
  }

  @NonNull
  public static LayoutKanaChoicePanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The first null lookup breaks out to the throw below. The lookup order (buttons, submit,
    // images, sounds) decides which id is reported: if both button_option_c and text_sound_a are
    // absent, button_option_c is named.
    missingId: {
      id = R.id.button_option_a;
      // Searches beneath rootView for the id; null means the layout has no such view.
      KanaColorButton buttonOptionA = ViewBindings.findChildViewById(rootView, id);
      if (buttonOptionA == null) {
        break missingId;
      }

      id = R.id.button_option_b;
      KanaColorButton buttonOptionB = ViewBindings.findChildViewById(rootView, id);
      if (buttonOptionB == null) {
        break missingId;
      }

      id = R.id.button_option_c;
      KanaColorButton buttonOptionC = ViewBindings.findChildViewById(rootView, id);
      if (buttonOptionC == null) {
        break missingId;
      }

      id = R.id.button_option_d;
      KanaColorButton buttonOptionD = ViewBindings.findChildViewById(rootView, id);
      if (buttonOptionD == null) {
        break missingId;
      }

      id = R.id.button_submit;
      ColorButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.image_option_a;
      ImageView imageOptionA = ViewBindings.findChildViewById(rootView, id);
      if (imageOptionA == null) {
        break missingId;
      }

      id = R.id.image_option_b;
      ImageView imageOptionB = ViewBindings.findChildViewById(rootView, id);
      if (imageOptionB == null) {
        break missingId;
      }

      id = R.id.image_option_c;
      ImageView imageOptionC = ViewBindings.findChildViewById(rootView, id);
      if (imageOptionC == null) {
        break missingId;
      }

      id = R.id.image_option_d;
      ImageView imageOptionD = ViewBindings.findChildViewById(rootView, id);
      if (imageOptionD == null) {
        break missingId;
      }

      id = R.id.text_sound_a;
      TextView textSoundA = ViewBindings.findChildViewById(rootView, id);
      if (textSoundA == null) {
        break missingId;
      }

      id = R.id.text_sound_b;
      TextView textSoundB = ViewBindings.findChildViewById(rootView, id);
      if (textSoundB == null) {
        break missingId;
      }

      id = R.id.text_sound_c;
      TextView textSoundC = ViewBindings.findChildViewById(rootView, id);
      if (textSoundC == null) {
        break missingId;
      }

      id = R.id.text_sound_d;
      TextView textSoundD = ViewBindings.findChildViewById(rootView, id);
      if (textSoundD == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new LayoutKanaChoicePanelBinding((LinearLayout) rootView, buttonOptionA, buttonOptionB,
          buttonOptionC, buttonOptionD, buttonSubmit, imageOptionA, imageOptionB, imageOptionC,
          imageOptionD, textSoundA, textSoundB, textSoundC, textSoundD);
    }
    // id still holds the failed lookup, and getResourceName gives its full resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
