/*
 * Gives typed, read-only access to the header views of the layout_explore_head_view layout: a
 * banner pager, nine section containers, a reading list and a "more" text. Both inflate methods
 * build the view tree and pass its root to bind. bind looks up each required child by id in a
 * fixed order and calls the private constructor only when every lookup succeeds; otherwise it
 * throws with the name of the missing id. After construction the fields never change, and getRoot
 * returns the LinearLayout at the top of the tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zhpan.bannerview.BannerViewPager;

/**
 * Every public field is final and set once by the constructor, and bind never passes null, so
 * callers can use any field without a null check.
 */
public final class LayoutExploreHeadViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final LinearLayout layoutCommonKanji;

  @NonNull
  public final LinearLayout layoutJapaneseConversation;

  @NonNull
  public final LinearLayout layoutKana;

  @NonNull
  public final LinearLayout layoutKanjiTransform;

  @NonNull
  public final LinearLayout layoutListening;

  @NonNull
  public final LinearLayout layoutLyrics;

  /**
   * The only section container typed as RelativeLayout, so code that handles all sections together
   * needs a shared supertype such as ViewGroup.
   */
  @NonNull
  public final RelativeLayout layoutReading;

  @NonNull
  public final LinearLayout layoutTranslate;

  @NonNull
  public final LinearLayout layoutVerbTransform;

  @NonNull
  public final RecyclerView recyclerReading;

  @NonNull
  public final TextView textReadingMore;

  /**
   * Private, so bind is the only way in, and it reaches here only after all twelve child lookups
   * have found a view.
   */
  private LayoutExploreHeadViewBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull LinearLayout layoutCommonKanji,
      @NonNull LinearLayout layoutJapaneseConversation, @NonNull LinearLayout layoutKana,
      @NonNull LinearLayout layoutKanjiTransform, @NonNull LinearLayout layoutListening,
      @NonNull LinearLayout layoutLyrics, @NonNull RelativeLayout layoutReading,
      @NonNull LinearLayout layoutTranslate, @NonNull LinearLayout layoutVerbTransform,
      @NonNull RecyclerView recyclerReading, @NonNull TextView textReadingMore) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.layoutCommonKanji = layoutCommonKanji;
    this.layoutJapaneseConversation = layoutJapaneseConversation;
    this.layoutKana = layoutKana;
    this.layoutKanjiTransform = layoutKanjiTransform;
    this.layoutListening = layoutListening;
    this.layoutLyrics = layoutLyrics;
    this.layoutReading = layoutReading;
    this.layoutTranslate = layoutTranslate;
    this.layoutVerbTransform = layoutVerbTransform;
    this.recyclerReading = recyclerReading;
    this.textReadingMore = textReadingMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExploreHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_* attributes have no parent to resolve against,
    // and the result stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExploreHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the call returns the layout's own root rather
    // than the parent; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_explore_head_view, parent, false);
    // Attaching is done by hand after inflating, so a caller passing true must also pass a
    // non-null parent or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExploreHeadViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so after a break id still names the view that failed;
    // with banner_view and layout_kana both absent, the error reports banner_view because it is
    // checked first.
    missingId: {
      id = R.id.banner_view;
      // findChildViewById searches the descendants of rootView and returns null when none has this
      // id; its generic result is cast to the declared type on assignment.
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.layout_common_kanji;
      LinearLayout layoutCommonKanji = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommonKanji == null) {
        break missingId;
      }

      id = R.id.layout_japanese_conversation;
      LinearLayout layoutJapaneseConversation = ViewBindings.findChildViewById(rootView, id);
      if (layoutJapaneseConversation == null) {
        break missingId;
      }

      id = R.id.layout_kana;
      LinearLayout layoutKana = ViewBindings.findChildViewById(rootView, id);
      if (layoutKana == null) {
        break missingId;
      }

      id = R.id.layout_kanji_transform;
      LinearLayout layoutKanjiTransform = ViewBindings.findChildViewById(rootView, id);
      if (layoutKanjiTransform == null) {
        break missingId;
      }

      id = R.id.layout_listening;
      LinearLayout layoutListening = ViewBindings.findChildViewById(rootView, id);
      if (layoutListening == null) {
        break missingId;
      }

      id = R.id.layout_lyrics;
      LinearLayout layoutLyrics = ViewBindings.findChildViewById(rootView, id);
      if (layoutLyrics == null) {
        break missingId;
      }

      id = R.id.layout_reading;
      RelativeLayout layoutReading = ViewBindings.findChildViewById(rootView, id);
      if (layoutReading == null) {
        break missingId;
      }

      id = R.id.layout_translate;
      LinearLayout layoutTranslate = ViewBindings.findChildViewById(rootView, id);
      if (layoutTranslate == null) {
        break missingId;
      }

      id = R.id.layout_verb_transform;
      LinearLayout layoutVerbTransform = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerbTransform == null) {
        break missingId;
      }

      id = R.id.recycler_reading;
      RecyclerView recyclerReading = ViewBindings.findChildViewById(rootView, id);
      if (recyclerReading == null) {
        break missingId;
      }

      id = R.id.text_reading_more;
      TextView textReadingMore = ViewBindings.findChildViewById(rootView, id);
      if (textReadingMore == null) {
        break missingId;
      }

      // Casts the root only after all lookups pass, so a root that is not a LinearLayout fails
      // here with ClassCastException instead of the missing-view error.
      return new LayoutExploreHeadViewBinding((LinearLayout) rootView, bannerView,
          layoutCommonKanji, layoutJapaneseConversation, layoutKana, layoutKanjiTransform,
          layoutListening, layoutLyrics, layoutReading, layoutTranslate, layoutVerbTransform,
          recyclerReading, textReadingMore);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
