/*
 * Wraps the views of the sheet_share layout so callers get typed references instead of looking
 * each one up by id. Either inflate overload creates the layout and hands its root to bind. bind
 * resolves nine required child views in a fixed order and passes them, with the root cast to
 * RelativeLayout, to the private constructor. Because the constructor is private, every instance
 * comes from bind, so every field is non-null once an object exists; a layout lacking any of the
 * ids fails with a NullPointerException instead.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;

public final class SheetShareBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts it from the View it receives, so a root
   * of another type fails with ClassCastException there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutShareCircle;

  @NonNull
  public final LinearLayout layoutShareMore;

  @NonNull
  public final LinearLayout layoutShareQq;

  @NonNull
  public final LinearLayout layoutShareQzone;

  @NonNull
  public final LinearLayout layoutShareWeibo;

  @NonNull
  public final LinearLayout layoutShareWeixin;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final TextView textTitle;

  /**
   * Only bind calls this, after it has checked each view for null, so every field is assigned once
   * and is never null.
   */
  private SheetShareBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layoutOne,
      @NonNull LinearLayout layoutShareCircle, @NonNull LinearLayout layoutShareMore,
      @NonNull LinearLayout layoutShareQq, @NonNull LinearLayout layoutShareQzone,
      @NonNull LinearLayout layoutShareWeibo, @NonNull LinearLayout layoutShareWeixin,
      @NonNull LinearLayout layoutTwo, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.layoutOne = layoutOne;
    this.layoutShareCircle = layoutShareCircle;
    this.layoutShareMore = layoutShareMore;
    this.layoutShareQq = layoutShareQq;
    this.layoutShareQzone = layoutShareQzone;
    this.layoutShareWeibo = layoutShareWeibo;
    this.layoutShareWeixin = layoutShareWeixin;
    this.layoutTwo = layoutTwo;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent, so the returned root is not attached anywhere and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the returned View as the layout root rather than
    // the parent, which bind needs; the parent, when given, still supplies layout params. Because
    // the view is added afterwards, attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.sheet_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetShareBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so a break leaves it holding the id that was not found;
    // for example, if layout_one is found but layout_share_circle is not, the message ends with
    // the resource name in the form package:id/layout_share_circle.
    missingId: {
      id = R.id.layout_one;
      LinearLayout layoutOne = ViewBindings.findChildViewById(rootView, id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layout_share_circle;
      LinearLayout layoutShareCircle = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareCircle == null) {
        break missingId;
      }

      id = R.id.layout_share_more;
      LinearLayout layoutShareMore = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareMore == null) {
        break missingId;
      }

      id = R.id.layout_share_qq;
      LinearLayout layoutShareQq = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareQq == null) {
        break missingId;
      }

      id = R.id.layout_share_qzone;
      LinearLayout layoutShareQzone = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareQzone == null) {
        break missingId;
      }

      id = R.id.layout_share_weibo;
      LinearLayout layoutShareWeibo = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareWeibo == null) {
        break missingId;
      }

      id = R.id.layout_share_weixin;
      LinearLayout layoutShareWeixin = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareWeixin == null) {
        break missingId;
      }

      id = R.id.layout_two;
      LinearLayout layoutTwo = ViewBindings.findChildViewById(rootView, id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new SheetShareBinding((RelativeLayout) rootView, layoutOne, layoutShareCircle,
          layoutShareMore, layoutShareQq, layoutShareQzone, layoutShareWeibo, layoutShareWeixin,
          layoutTwo, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
