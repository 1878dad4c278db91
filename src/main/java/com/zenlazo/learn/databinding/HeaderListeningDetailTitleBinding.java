/*
 * Gives typed access to the confidence and title text views of the listening detail header, whose
 * root is a LinearLayout. Both inflate overloads call bind, which looks the two views up by id in
 * order and throws on the first that is missing, naming it.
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

import com.zenlazo.learn.R;

public final class HeaderListeningDetailTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textConfidence;

  @NonNull
  public final TextView textTitle;

  private HeaderListeningDetailTitleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textConfidence, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textConfidence = textConfidence;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderListeningDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the header comes back detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderListeningDetailTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent would fail at addView, so callers wanting attachment
    // must pass a parent.
    View root = inflater.inflate(R.layout.header_listening_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderListeningDetailTitleBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // text_confidence is checked first, so if both views are absent the error names
    // text_confidence.
    missingId: {
      id = R.id.text_confidence;
      TextView textConfidence = ViewBindings.findChildViewById(rootView, id);
      if (textConfidence == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new HeaderListeningDetailTitleBinding((LinearLayout) rootView, textConfidence,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
