/*
 * Binds a header layout for lyrics with a banner pager, four LinearLayout sections, a search area
 * and a recommendation label, all required. inflate builds R.layout.layout_lyrics_head_view and
 * passes the layout's own root to bind. bind looks up the seven ids in order and returns a binding
 * or throws, naming the first one missing. The root must be a LinearLayout; it is kept only as
 * rootView and not exposed under a second field.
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
import com.zhpan.bannerview.BannerViewPager;

public final class LayoutLyricsHeadViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final LinearLayout layoutLyricsCollect;

  @NonNull
  public final LinearLayout layoutLyricsMake;

  @NonNull
  public final LinearLayout layoutLyricsMine;

  @NonNull
  public final LinearLayout layoutLyricsRanking;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final TextView textRecommend;

  /**
   * Private, so bind is the only caller; the four LinearLayout arguments share a type, so their
   * order here must match bind's call or the fields would hold the wrong sections.
   */
  private LayoutLyricsHeadViewBinding(@NonNull LinearLayout rootView,
      @NonNull BannerViewPager bannerView, @NonNull LinearLayout layoutLyricsCollect,
      @NonNull LinearLayout layoutLyricsMake, @NonNull LinearLayout layoutLyricsMine,
      @NonNull LinearLayout layoutLyricsRanking, @NonNull RelativeLayout layoutSearch,
      @NonNull TextView textRecommend) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.layoutLyricsCollect = layoutLyricsCollect;
    this.layoutLyricsMake = layoutLyricsMake;
    this.layoutLyricsMine = layoutLyricsMine;
    this.layoutLyricsRanking = layoutLyricsRanking;
    this.layoutSearch = layoutSearch;
    this.textRecommend = textRecommend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLyricsHeadViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view is inflated detached and added with addView only if attachToParent is true, which
   * then requires a non-null parent; bind always receives this layout's root, never the parent.
   */
  @NonNull
  public static LayoutLyricsHeadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_lyrics_head_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLyricsHeadViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is set before each search so the failure path reports the right view; banner_view is
      // checked first and so is the one reported even if later views are also missing.
      id = R.id.banner_view;
      BannerViewPager bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.layout_lyrics_collect;
      LinearLayout layoutLyricsCollect = ViewBindings.findChildViewById(rootView, id);
      if (layoutLyricsCollect == null) {
        break missingId;
      }

      id = R.id.layout_lyrics_make;
      LinearLayout layoutLyricsMake = ViewBindings.findChildViewById(rootView, id);
      if (layoutLyricsMake == null) {
        break missingId;
      }

      id = R.id.layout_lyrics_mine;
      LinearLayout layoutLyricsMine = ViewBindings.findChildViewById(rootView, id);
      if (layoutLyricsMine == null) {
        break missingId;
      }

      id = R.id.layout_lyrics_ranking;
      LinearLayout layoutLyricsRanking = ViewBindings.findChildViewById(rootView, id);
      if (layoutLyricsRanking == null) {
        break missingId;
      }

      id = R.id.layout_search;
      RelativeLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.text_recommend;
      TextView textRecommend = ViewBindings.findChildViewById(rootView, id);
      if (textRecommend == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all seven lookups succeed, so a wrongly typed
      // root with missing children reports the missing id rather than a ClassCastException.
      return new LayoutLyricsHeadViewBinding((LinearLayout) rootView, bannerView,
          layoutLyricsCollect, layoutLyricsMake, layoutLyricsMine, layoutLyricsRanking, layoutSearch,
          textRecommend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
