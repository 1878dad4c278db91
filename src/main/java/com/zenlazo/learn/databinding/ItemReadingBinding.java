/*
 * Binds item_reading, a CardView row with an avatar image and five text views for source, tag,
 * time, title and translated title. Both inflate overloads create the layout and call bind on its
 * root. bind resolves the six children one after another and returns a holder only when all are
 * present. On the first absent id it stops and throws an error carrying that id's resource name.
 * The holder's fields are final and non-null, so callers can set text and images on them without
 * checks.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;

public final class ItemReadingBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView itemArticleImgAvatar;

  @NonNull
  public final TextView itemArticleTxtSource;

  @NonNull
  public final TextView itemArticleTxtTag;

  @NonNull
  public final TextView itemArticleTxtTime;

  @NonNull
  public final TextView itemArticleTxtTitle;

  @NonNull
  public final TextView itemArticleTxtTitleTranslate;

  /**
   * Parameters follow the same order as the lookups in bind, which is also the order of the
   * fields.
   */
  private ItemReadingBinding(@NonNull CardView rootView, @NonNull ImageView itemArticleImgAvatar,
      @NonNull TextView itemArticleTxtSource, @NonNull TextView itemArticleTxtTag,
      @NonNull TextView itemArticleTxtTime, @NonNull TextView itemArticleTxtTitle,
      @NonNull TextView itemArticleTxtTitleTranslate) {
    this.rootView = rootView;
    this.itemArticleImgAvatar = itemArticleImgAvatar;
    this.itemArticleTxtSource = itemArticleTxtSource;
    this.itemArticleTxtTag = itemArticleTxtTag;
    this.itemArticleTxtTime = itemArticleTxtTime;
    this.itemArticleTxtTitle = itemArticleTxtTitle;
    this.itemArticleTxtTitleTranslate = itemArticleTxtTitleTranslate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach. The inflated card is returned free-standing for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only to create layout params, because attaching is left to the next
    // step. root is therefore always the card itself.
    View root = inflater.inflate(R.layout.item_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The avatar is checked first. A layout missing both the avatar and any text view reports
      // item_article_img_avatar.
      id = R.id.item_article_img_avatar;
      ImageView itemArticleImgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemArticleImgAvatar == null) {
        break missingId;
      }

      id = R.id.item_article_txt_source;
      TextView itemArticleTxtSource = ViewBindings.findChildViewById(rootView, id);
      if (itemArticleTxtSource == null) {
        break missingId;
      }

      id = R.id.item_article_txt_tag;
      TextView itemArticleTxtTag = ViewBindings.findChildViewById(rootView, id);
      if (itemArticleTxtTag == null) {
        break missingId;
      }

      id = R.id.item_article_txt_time;
      TextView itemArticleTxtTime = ViewBindings.findChildViewById(rootView, id);
      if (itemArticleTxtTime == null) {
        break missingId;
      }

      id = R.id.item_article_txt_title;
      TextView itemArticleTxtTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemArticleTxtTitle == null) {
        break missingId;
      }

      // This is the last check. Getting here means the first five views already exist, so a
      // failure at this step can only name item_article_txt_title_translate.
      id = R.id.item_article_txt_title_translate;
      TextView itemArticleTxtTitleTranslate = ViewBindings.findChildViewById(rootView, id);
      if (itemArticleTxtTitleTranslate == null) {
        break missingId;
      }

      // All six views are confirmed present. The root must still be a CardView for the cast to
      // succeed.
      return new ItemReadingBinding((CardView) rootView, itemArticleImgAvatar, itemArticleTxtSource,
          itemArticleTxtTag, itemArticleTxtTime, itemArticleTxtTitle, itemArticleTxtTitleTranslate);
    }
    // getResourceName gives the full package:type/entry name for id. The message therefore points
    // straight at the layout entry that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
