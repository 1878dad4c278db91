/*
 * Binds the item_kanji_segment_list layout, a RelativeLayout root with ten required descendants: a
 * check box, a FlowLayout, three LinearLayouts, four KanaTextViews and a ColorButton. The inflate
 * overloads inflate the layout and then call bind. bind can also wrap a root inflated elsewhere.
 * bind resolves every child by ID, in field order, before constructing the immutable holder, so a
 * returned binding always has all ten references set.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;
import com.nex3z.flowlayout.FlowLayout;

public final class ItemKanjiSegmentListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, this is final and non-null once bind returns, so adapter code
   * can use it without null checks.
   */
  @NonNull
  public final AppCompatCheckBox chkSelected;

  /**
   * FlowLayout comes from the com.nex3z.flowlayout library; the binding only stores the reference
   * and adds no children to it.
   */
  @NonNull
  public final FlowLayout flowPos;

  @NonNull
  public final LinearLayout layoutJisho;

  @NonNull
  public final LinearLayout layoutReading;

  @NonNull
  public final LinearLayout layoutRomaji;

  @NonNull
  public final KanaTextView txtJisho;

  @NonNull
  public final ColorButton txtJishoTips;

  @NonNull
  public final KanaTextView txtReading;

  @NonNull
  public final KanaTextView txtRomaji;

  @NonNull
  public final KanaTextView txtSurface;

  private ItemKanjiSegmentListBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox chkSelected, @NonNull FlowLayout flowPos,
      @NonNull LinearLayout layoutJisho, @NonNull LinearLayout layoutReading,
      @NonNull LinearLayout layoutRomaji, @NonNull KanaTextView txtJisho,
      @NonNull ColorButton txtJishoTips, @NonNull KanaTextView txtReading,
      @NonNull KanaTextView txtRomaji, @NonNull KanaTextView txtSurface) {
    this.rootView = rootView;
    this.chkSelected = chkSelected;
    this.flowPos = flowPos;
    this.layoutJisho = layoutJisho;
    this.layoutReading = layoutReading;
    this.layoutRomaji = layoutRomaji;
    this.txtJisho = txtJisho;
    this.txtJishoTips = txtJishoTips;
    this.txtReading = txtReading;
    this.txtRomaji = txtRomaji;
    this.txtSurface = txtSurface;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKanjiSegmentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout params are whatever the
    // inflater produces without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKanjiSegmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so inflate returns the layout root itself. That root is what
    // bind needs, and attaching is handled separately.
    View root = inflater.inflate(R.layout.item_kanji_segment_list, parent, false);
    // When true, parent must be non-null; the view is added as parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKanjiSegmentListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup. For example, if
    // txt_jisho_tips is absent, the six earlier lookups succeed, id is left at
    // R.id.txt_jisho_tips, and the code after the block reports that name.
    missingId: {
      id = R.id.chk_selected;
      // findChildViewById is generic, so the target type is inferred from this variable. A view
      // with this ID but another class raises ClassCastException here rather than returning null.
      AppCompatCheckBox chkSelected = ViewBindings.findChildViewById(rootView, id);
      if (chkSelected == null) {
        break missingId;
      }

      id = R.id.flow_pos;
      FlowLayout flowPos = ViewBindings.findChildViewById(rootView, id);
      if (flowPos == null) {
        break missingId;
      }

      id = R.id.layout_jisho;
      LinearLayout layoutJisho = ViewBindings.findChildViewById(rootView, id);
      if (layoutJisho == null) {
        break missingId;
      }

      id = R.id.layout_reading;
      LinearLayout layoutReading = ViewBindings.findChildViewById(rootView, id);
      if (layoutReading == null) {
        break missingId;
      }

      id = R.id.layout_romaji;
      LinearLayout layoutRomaji = ViewBindings.findChildViewById(rootView, id);
      if (layoutRomaji == null) {
        break missingId;
      }

      id = R.id.txt_jisho;
      KanaTextView txtJisho = ViewBindings.findChildViewById(rootView, id);
      if (txtJisho == null) {
        break missingId;
      }

      id = R.id.txt_jisho_tips;
      ColorButton txtJishoTips = ViewBindings.findChildViewById(rootView, id);
      if (txtJishoTips == null) {
        break missingId;
      }

      id = R.id.txt_reading;
      KanaTextView txtReading = ViewBindings.findChildViewById(rootView, id);
      if (txtReading == null) {
        break missingId;
      }

      id = R.id.txt_romaji;
      KanaTextView txtRomaji = ViewBindings.findChildViewById(rootView, id);
      if (txtRomaji == null) {
        break missingId;
      }

      id = R.id.txt_surface;
      KanaTextView txtSurface = ViewBindings.findChildViewById(rootView, id);
      if (txtSurface == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a view of any other class causes ClassCastException
      // instead of the missing-ID exception.
      return new ItemKanjiSegmentListBinding((RelativeLayout) rootView, chkSelected, flowPos,
          layoutJisho, layoutReading, layoutRomaji, txtJisho, txtJishoTips, txtReading, txtRomaji,
          txtSurface);
    }
    // Reached only through a break, when id holds the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
