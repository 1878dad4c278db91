/*
 * Gives typed access to the VIP intro text view of the pay header, under a LinearLayout root.
 * Inflation goes through bind, which looks the text view up by id and throws with its resource
 * name if it is absent.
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

public final class HeaderPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textVipIntro;

  private HeaderPayBinding(@NonNull LinearLayout rootView, @NonNull TextView textVipIntro) {
    this.rootView = rootView;
    this.textVipIntro = textVipIntro;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; it joins parent only through the addView below, which needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.header_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPayBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Only one view is required, so any break here means text_vip_intro was not found.
    missingId: {
      id = R.id.text_vip_intro;
      TextView textVipIntro = ViewBindings.findChildViewById(rootView, id);
      if (textVipIntro == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new HeaderPayBinding((LinearLayout) rootView, textVipIntro);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
