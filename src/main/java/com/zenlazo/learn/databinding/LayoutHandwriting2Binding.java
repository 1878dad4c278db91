/*
 * Binds the views of the layout_handwriting_2 resource to typed, non-null fields, so callers reach
 * each view without doing their own lookups. Callers either use inflate, which inflates the layout
 * and passes its root to bind, or call bind on a root view they already have. bind looks up
 * fifteen child views in a fixed order. It builds the binding only when all of them are found, and
 * otherwise throws with the name of the first missing id. An instance holds nothing beyond these
 * view references, which the private constructor sets once.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calmetor.draw.widget.DrawView;
import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.nex3z.flowlayout.FlowLayout;

public final class LayoutHandwriting2Binding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, reached only through getRoot; bind casts its argument to
   * RelativeLayout to fill this field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ColorButton buttonTips;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final FlowLayout flowSpecial;

  /**
   * Typed DrawView here, while LayoutHandwritingBinding binds the same hwr_canvas id as
   * HandwritingCanvas, so the calls available on this field depend on which binding class is used.
   */
  @NonNull
  public final DrawView hwrCanvas;

  @NonNull
  public final ImageView imageClose;

  @NonNull
  public final RelativeLayout layoutResult;

  @NonNull
  public final RelativeLayout layoutSpecial;

  @NonNull
  public final HorizontalScrollView scrollResult;

  @NonNull
  public final ScrollView scrollTips;

  @NonNull
  public final TextView textBack;

  @NonNull
  public final TextView textClear;

  /**
   * The text_delete view is typed ImageView in this binding, so TextView methods are not available
   * on it here.
   */
  @NonNull
  public final ImageView textDelete;

  @NonNull
  public final TextView textResult;

  @NonNull
  public final TextView textSymbolsSpecial;

  /**
   * Private, so every instance comes from bind, which passes only views it has already found to be
   * non-null.
   */
  private LayoutHandwriting2Binding(@NonNull RelativeLayout rootView,
      @NonNull ColorButton buttonTips, @NonNull View divider, @NonNull View divider2,
      @NonNull FlowLayout flowSpecial, @NonNull DrawView hwrCanvas, @NonNull ImageView imageClose,
      @NonNull RelativeLayout layoutResult, @NonNull RelativeLayout layoutSpecial,
      @NonNull HorizontalScrollView scrollResult, @NonNull ScrollView scrollTips,
      @NonNull TextView textBack, @NonNull TextView textClear, @NonNull ImageView textDelete,
      @NonNull TextView textResult, @NonNull TextView textSymbolsSpecial) {
    this.rootView = rootView;
    this.buttonTips = buttonTips;
    this.divider = divider;
    this.divider2 = divider2;
    this.flowSpecial = flowSpecial;
    this.hwrCanvas = hwrCanvas;
    this.imageClose = imageClose;
    this.layoutResult = layoutResult;
    this.layoutSpecial = layoutSpecial;
    this.scrollResult = scrollResult;
    this.scrollTips = scrollTips;
    this.textBack = textBack;
    this.textClear = textClear;
    this.textDelete = textDelete;
    this.textResult = textResult;
    this.textSymbolsSpecial = textSymbolsSpecial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHandwriting2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHandwriting2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent with attach set to false so the inflater can build layout params for the
    // root without adding it; with a null parent the root gets no layout params.
    View root = inflater.inflate(R.layout.layout_handwriting_2, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view is reported after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutHandwriting2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this labeled block to the throw below and skips the
    // constructor. The lookup order decides which id is reported: if both divider and text_back
    // are absent, divider is named because it is checked first.
    missingId: {
      id = R.id.button_tips;
      // Searches the views beneath rootView for this id; null means the inflated layout has no
      // such view.
      ColorButton buttonTips = ViewBindings.findChildViewById(rootView, id);
      if (buttonTips == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.flow_special;
      FlowLayout flowSpecial = ViewBindings.findChildViewById(rootView, id);
      if (flowSpecial == null) {
        break missingId;
      }

      id = R.id.hwr_canvas;
      DrawView hwrCanvas = ViewBindings.findChildViewById(rootView, id);
      if (hwrCanvas == null) {
        break missingId;
      }

      id = R.id.image_close;
      ImageView imageClose = ViewBindings.findChildViewById(rootView, id);
      if (imageClose == null) {
        break missingId;
      }

      id = R.id.layout_result;
      RelativeLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.layout_special;
      RelativeLayout layoutSpecial = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpecial == null) {
        break missingId;
      }

      id = R.id.scroll_result;
      HorizontalScrollView scrollResult = ViewBindings.findChildViewById(rootView, id);
      if (scrollResult == null) {
        break missingId;
      }

      id = R.id.scroll_tips;
      ScrollView scrollTips = ViewBindings.findChildViewById(rootView, id);
      if (scrollTips == null) {
        break missingId;
      }

      id = R.id.text_back;
      TextView textBack = ViewBindings.findChildViewById(rootView, id);
      if (textBack == null) {
        break missingId;
      }

      id = R.id.text_clear;
      TextView textClear = ViewBindings.findChildViewById(rootView, id);
      if (textClear == null) {
        break missingId;
      }

      id = R.id.text_delete;
      ImageView textDelete = ViewBindings.findChildViewById(rootView, id);
      if (textDelete == null) {
        break missingId;
      }

      id = R.id.text_result;
      TextView textResult = ViewBindings.findChildViewById(rootView, id);
      if (textResult == null) {
        break missingId;
      }

      id = R.id.text_symbols_special;
      TextView textSymbolsSpecial = ViewBindings.findChildViewById(rootView, id);
      if (textSymbolsSpecial == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new LayoutHandwriting2Binding((RelativeLayout) rootView, buttonTips, divider, divider2,
          flowSpecial, hwrCanvas, imageClose, layoutResult, layoutSpecial, scrollResult, scrollTips,
          textBack, textClear, textDelete, textResult, textSymbolsSpecial);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the full resource
    // name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
