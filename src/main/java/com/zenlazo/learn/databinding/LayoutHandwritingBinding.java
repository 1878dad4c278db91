/*
 * Binds the views of the layout_handwriting resource to typed, non-null fields, so callers can use
 * them directly. inflate inflates the layout, optionally adds it to a parent, and then passes the
 * root to bind. bind looks up nineteen child views in a fixed order and throws as soon as one is
 * absent, naming its id. It uses the same ids as LayoutHandwriting2Binding, plus switch_mode,
 * text_help, text_symbols_one and text_symbols_repeat. Two shared ids are bound to different
 * types: hwr_canvas is a HandwritingCanvas and text_delete is a TextView.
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

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.SwitchView2;
import com.zenlazo.learn.app.common.weight.hwr.views.HandwritingCanvas;
import com.nex3z.flowlayout.FlowLayout;

public final class LayoutHandwritingBinding implements ViewBinding {
  /**
   * Root view, exposed only through getRoot; it must be a RelativeLayout because bind casts to
   * that type.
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
   * Typed HandwritingCanvas here, whereas LayoutHandwriting2Binding binds hwr_canvas as DrawView,
   * so code written for one binding cannot use this field as the other type.
   */
  @NonNull
  public final HandwritingCanvas hwrCanvas;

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

  /**
   * Bound only by this class; the lookup in bind fails if the layout has no switch_mode view.
   */
  @NonNull
  public final SwitchView2 switchMode;

  @NonNull
  public final TextView textBack;

  @NonNull
  public final TextView textClear;

  /**
   * A TextView in this binding, but an ImageView in LayoutHandwriting2Binding, even though both
   * use the text_delete id.
   */
  @NonNull
  public final TextView textDelete;

  @NonNull
  public final TextView textHelp;

  @NonNull
  public final TextView textResult;

  @NonNull
  public final TextView textSymbolsOne;

  @NonNull
  public final TextView textSymbolsRepeat;

  @NonNull
  public final TextView textSymbolsSpecial;

  /**
   * Private, so instances exist only after bind has found all nineteen views.
   */
  private LayoutHandwritingBinding(@NonNull RelativeLayout rootView,
      @NonNull ColorButton buttonTips, @NonNull View divider, @NonNull View divider2,
      @NonNull FlowLayout flowSpecial, @NonNull HandwritingCanvas hwrCanvas,
      @NonNull ImageView imageClose, @NonNull RelativeLayout layoutResult,
      @NonNull RelativeLayout layoutSpecial, @NonNull HorizontalScrollView scrollResult,
      @NonNull ScrollView scrollTips, @NonNull SwitchView2 switchMode, @NonNull TextView textBack,
      @NonNull TextView textClear, @NonNull TextView textDelete, @NonNull TextView textHelp,
      @NonNull TextView textResult, @NonNull TextView textSymbolsOne,
      @NonNull TextView textSymbolsRepeat, @NonNull TextView textSymbolsSpecial) {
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
    this.switchMode = switchMode;
    this.textBack = textBack;
    this.textClear = textClear;
    this.textDelete = textDelete;
    this.textHelp = textHelp;
    this.textResult = textResult;
    this.textSymbolsOne = textSymbolsOne;
    this.textSymbolsRepeat = textSymbolsRepeat;
    this.textSymbolsSpecial = textSymbolsSpecial;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHandwritingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHandwritingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when the caller asks to attach. The parent is used only to
    // build layout params, and adding the root is handled separately below.
    View root = inflater.inflate(R.layout.layout_handwriting, parent, false);
    // Passing true with a null parent makes addView throw NullPointerException, so attaching
    // requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attach, so a failing bind can leave the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static LayoutHandwritingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Each null lookup breaks out of this block to the throw below. Because lookups run in a fixed
    // order, the reported id is the earliest missing one: if both switch_mode and text_help are
    // absent, switch_mode is named.
    missingId: {
      id = R.id.button_tips;
      // Searches beneath rootView for the id; a null result means the layout has no such view.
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
      HandwritingCanvas hwrCanvas = ViewBindings.findChildViewById(rootView, id);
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

      // Checked after scroll_tips and before text_back, which decides where this lookup falls in
      // the order of reported failures.
      id = R.id.switch_mode;
      SwitchView2 switchMode = ViewBindings.findChildViewById(rootView, id);
      if (switchMode == null) {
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
      TextView textDelete = ViewBindings.findChildViewById(rootView, id);
      if (textDelete == null) {
        break missingId;
      }

      id = R.id.text_help;
      TextView textHelp = ViewBindings.findChildViewById(rootView, id);
      if (textHelp == null) {
        break missingId;
      }

      id = R.id.text_result;
      TextView textResult = ViewBindings.findChildViewById(rootView, id);
      if (textResult == null) {
        break missingId;
      }

      id = R.id.text_symbols_one;
      TextView textSymbolsOne = ViewBindings.findChildViewById(rootView, id);
      if (textSymbolsOne == null) {
        break missingId;
      }

      id = R.id.text_symbols_repeat;
      TextView textSymbolsRepeat = ViewBindings.findChildViewById(rootView, id);
      if (textSymbolsRepeat == null) {
        break missingId;
      }

      id = R.id.text_symbols_special;
      TextView textSymbolsSpecial = ViewBindings.findChildViewById(rootView, id);
      if (textSymbolsSpecial == null) {
        break missingId;
      }

      // Reached only when all nineteen views are non-null; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new LayoutHandwritingBinding((RelativeLayout) rootView, buttonTips, divider, divider2,
          flowSpecial, hwrCanvas, imageClose, layoutResult, layoutSpecial, scrollResult, scrollTips,
          switchMode, textBack, textClear, textDelete, textHelp, textResult, textSymbolsOne,
          textSymbolsRepeat, textSymbolsSpecial);
    }
    // getResourceName turns the failed id into its full resource name, so the exception names the
    // missing view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
