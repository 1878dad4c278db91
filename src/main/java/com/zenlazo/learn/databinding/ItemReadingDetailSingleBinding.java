/*
 * Binds item_reading_detail_single: a LinearLayout root holding a nested translator LinearLayout,
 * a KanaView2 content view, a KanaTextView content view, a translation text view and a plain View
 * placeholder. inflate builds the tree and passes the root to bind. bind resolves the five
 * children in a fixed order and throws on the first one absent, naming it. Three of the lookups
 * return custom view types, so a wrong view type at one of those ids fails with a cast error
 * rather than the missing-view error.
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
import com.zenlazo.learn.app.common.weight.custom.KanaTextView;
import com.zenlazo.learn.app.common.weight.custom.KanaView2;

public final class ItemReadingDetailSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout child distinct from rootView. Both share the type, but they are different views
   * found by different means.
   */
  @NonNull
  public final LinearLayout itemArticleDetailLayoutTranslator;

  @NonNull
  public final KanaView2 itemArticleDetailTxtContent;

  @NonNull
  public final KanaTextView itemArticleDetailTxtContentNoKanji;

  @NonNull
  public final TextView itemArticleDetailTxtTranslate;

  /**
   * Typed only as View. The lookup accepts any view class at this id and never fails on type.
   */
  @NonNull
  public final View itemArticleDetailViewPlaceHolder;

  private ItemReadingDetailSingleBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemArticleDetailLayoutTranslator,
      @NonNull KanaView2 itemArticleDetailTxtContent,
      @NonNull KanaTextView itemArticleDetailTxtContentNoKanji,
      @NonNull TextView itemArticleDetailTxtTranslate,
      @NonNull View itemArticleDetailViewPlaceHolder) {
    this.rootView = rootView;
    this.itemArticleDetailLayoutTranslator = itemArticleDetailLayoutTranslator;
    this.itemArticleDetailTxtContent = itemArticleDetailTxtContent;
    this.itemArticleDetailTxtContentNoKanji = itemArticleDetailTxtContentNoKanji;
    this.itemArticleDetailTxtTranslate = itemArticleDetailTxtTranslate;
    this.itemArticleDetailViewPlaceHolder = itemArticleDetailViewPlaceHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadingDetailSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadingDetailSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is this layout's LinearLayout, which bind needs; with
    // true, the parent would be returned instead.
    View root = inflater.inflate(R.layout.item_reading_detail_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadingDetailSingleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.item_article_detail_layout_translator;
      // The search starts from rootView. Its result is a child LinearLayout, and the root itself
      // is not checked against this id.
      LinearLayout itemArticleDetailLayoutTranslator = ViewBindings.findChildViewById(rootView, id);
      if (itemArticleDetailLayoutTranslator == null) {
        break missingId;
      }

      id = R.id.item_article_detail_txt_content;
      // The assignment casts to KanaView2. Any other view class at item_article_detail_txt_content
      // throws ClassCastException before the null check runs.
      KanaView2 itemArticleDetailTxtContent = ViewBindings.findChildViewById(rootView, id);
      if (itemArticleDetailTxtContent == null) {
        break missingId;
      }

      id = R.id.item_article_detail_txt_content_no_kanji;
      // The same implicit cast applies here, to KanaTextView. Only a completely absent view leads
      // to the break.
      KanaTextView itemArticleDetailTxtContentNoKanji = ViewBindings.findChildViewById(rootView, id);
      if (itemArticleDetailTxtContentNoKanji == null) {
        break missingId;
      }

      id = R.id.item_article_detail_txt_translate;
      TextView itemArticleDetailTxtTranslate = ViewBindings.findChildViewById(rootView, id);
      if (itemArticleDetailTxtTranslate == null) {
        break missingId;
      }

      id = R.id.item_article_detail_view_place_holder;
      // Any view type passes here because the variable is a plain View. Only absence can break.
      View itemArticleDetailViewPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (itemArticleDetailViewPlaceHolder == null) {
        break missingId;
      }

      // All five views are non-null at this point. The root cast requires the layout's top view to
      // be a LinearLayout.
      return new ItemReadingDetailSingleBinding((LinearLayout) rootView,
          itemArticleDetailLayoutTranslator, itemArticleDetailTxtContent,
          itemArticleDetailTxtContentNoKanji, itemArticleDetailTxtTranslate,
          itemArticleDetailViewPlaceHolder);
    }
    // id holds the failing lookup. For example, if only the placeholder is absent, the message
    // names item_article_detail_view_place_holder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
