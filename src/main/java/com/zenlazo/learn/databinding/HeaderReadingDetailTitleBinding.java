/*
 * Gives typed access to the image, KanaView2 title and translated title text of the reading detail
 * header, under a RelativeLayout root. Both inflate overloads end in bind, which finds the three
 * views by id in that order; all must be present for a binding to be built. The first one missing
 * ends the search and raises an exception naming its id.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.KanaView2;

public final class HeaderReadingDetailTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageReading;

  @NonNull
  public final KanaView2 kanaTitle;

  @NonNull
  public final TextView textTitleTranslate;

  private HeaderReadingDetailTitleBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageReading, @NonNull KanaView2 kanaTitle,
      @NonNull TextView textTitleTranslate) {
    this.rootView = rootView;
    this.imageReading = imageReading;
    this.kanaTitle = kanaTitle;
    this.textTitleTranslate = textTitleTranslate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderReadingDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the header comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderReadingDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attachToParent true adds the root by hand and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.header_reading_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderReadingDetailTitleBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // If image_reading is found but kana_title is not, id still holds kana_title when the block is
    // left, so the message names it and text_title_translate is never searched.
    missingId: {
      id = R.id.image_reading;
      ImageView imageReading = ViewBindings.findChildViewById(rootView, id);
      if (imageReading == null) {
        break missingId;
      }

      id = R.id.kana_title;
      KanaView2 kanaTitle = ViewBindings.findChildViewById(rootView, id);
      if (kanaTitle == null) {
        break missingId;
      }

      id = R.id.text_title_translate;
      TextView textTitleTranslate = ViewBindings.findChildViewById(rootView, id);
      if (textTitleTranslate == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new HeaderReadingDetailTitleBinding((RelativeLayout) rootView, imageReading, kanaTitle,
          textTitleTranslate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
