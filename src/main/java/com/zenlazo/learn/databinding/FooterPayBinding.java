/*
 * Binds the footer_pay layout, a LinearLayout root with seventeen required children: one
 * ColorButton, thirteen ImageViews, two RelativeLayouts and one TextView. Either inflate overload
 * inflates the layout and passes its root to bind. bind resolves each id under that root in a
 * fixed order and only then calls the private constructor, so an instance exists only when every
 * field holds a view. Each field is final, so the references stay bound to the tree they came
 * from.
 */
package com.zenlazo.learn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenlazo.learn.R;
import com.zenlazo.learn.app.common.weight.custom.ColorButton;

public final class FooterPayBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so the layout's top-level view must
   * be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ColorButton footerPayBtnSubmit;

  @NonNull
  public final ImageView footerPayImgAlipay;

  @NonNull
  public final ImageView footerPayImgCard;

  @NonNull
  public final ImageView footerPayImgCollectBook;

  @NonNull
  public final ImageView footerPayImgDict;

  @NonNull
  public final ImageView footerPayImgExam;

  @NonNull
  public final ImageView footerPayImgGrammarBook;

  @NonNull
  public final ImageView footerPayImgKanji;

  @NonNull
  public final ImageView footerPayImgLyricst;

  @NonNull
  public final ImageView footerPayImgReading;

  @NonNull
  public final ImageView footerPayImgReviewType;

  @NonNull
  public final ImageView footerPayImgTranslate;

  @NonNull
  public final ImageView footerPayImgWordbook;

  @NonNull
  public final ImageView footerPayImgWx;

  @NonNull
  public final RelativeLayout footerPayLayoutAlipay;

  @NonNull
  public final RelativeLayout footerPayLayoutWx;

  @NonNull
  public final TextView footerPayTxtAgreement;

  /**
   * Private so that instances come only from bind, after every lookup has passed. The parameter
   * order must match the argument order in the call from bind.
   */
  private FooterPayBinding(@NonNull LinearLayout rootView,
      @NonNull ColorButton footerPayBtnSubmit, @NonNull ImageView footerPayImgAlipay,
      @NonNull ImageView footerPayImgCard, @NonNull ImageView footerPayImgCollectBook,
      @NonNull ImageView footerPayImgDict, @NonNull ImageView footerPayImgExam,
      @NonNull ImageView footerPayImgGrammarBook, @NonNull ImageView footerPayImgKanji,
      @NonNull ImageView footerPayImgLyricst, @NonNull ImageView footerPayImgReading,
      @NonNull ImageView footerPayImgReviewType, @NonNull ImageView footerPayImgTranslate,
      @NonNull ImageView footerPayImgWordbook, @NonNull ImageView footerPayImgWx,
      @NonNull RelativeLayout footerPayLayoutAlipay, @NonNull RelativeLayout footerPayLayoutWx,
      @NonNull TextView footerPayTxtAgreement) {
    this.rootView = rootView;
    this.footerPayBtnSubmit = footerPayBtnSubmit;
    this.footerPayImgAlipay = footerPayImgAlipay;
    this.footerPayImgCard = footerPayImgCard;
    this.footerPayImgCollectBook = footerPayImgCollectBook;
    this.footerPayImgDict = footerPayImgDict;
    this.footerPayImgExam = footerPayImgExam;
    this.footerPayImgGrammarBook = footerPayImgGrammarBook;
    this.footerPayImgKanji = footerPayImgKanji;
    this.footerPayImgLyricst = footerPayImgLyricst;
    this.footerPayImgReading = footerPayImgReading;
    this.footerPayImgReviewType = footerPayImgReviewType;
    this.footerPayImgTranslate = footerPayImgTranslate;
    this.footerPayImgWordbook = footerPayImgWordbook;
    this.footerPayImgWx = footerPayImgWx;
    this.footerPayLayoutAlipay = footerPayLayoutAlipay;
    this.footerPayLayoutWx = footerPayLayoutWx;
    this.footerPayTxtAgreement = footerPayTxtAgreement;
  }

  /**
   * Returns the same LinearLayout that was passed to bind. A caller attaches this view itself when
   * inflate ran without attaching.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and gets no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than the parent,
    // because bind needs that root. attachToParent is then handled by hand, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.footer_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterPayBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    // The labeled block gives every lookup one shared failure path. A null result breaks to the
    // code after the block, where id still names the view just searched for.
    missingId: {
      id = R.id.footer_pay_btn_submit;
      // findChildViewById is generic, so the cast to ColorButton happens at this assignment. A
      // view of another class under this id throws ClassCastException instead of breaking out.
      ColorButton footerPayBtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (footerPayBtnSubmit == null) {
        break missingId;
      }

      // Lookups run in declaration order. If both footer_pay_img_alipay and footer_pay_layout_wx
      // are absent, only footer_pay_img_alipay appears in the exception.
      id = R.id.footer_pay_img_alipay;
      ImageView footerPayImgAlipay = ViewBindings.findChildViewById(rootView, id);
      if (footerPayImgAlipay == null) {
        break missingId;
      }

      id = R.id.footer_pay_img_card;
      ImageView footerPayImgCard = ViewBindings.findChildViewById(rootView, id);
      if (footerPayImgCard == null) {
        break missingId;
      }

      id = R.id.footer_pay_img_collect_book;
      ImageView footerPayImgCollectBook = ViewBindings.findChildViewById(rootView, id);
      if (footerPayImgCollectBook == null) {
        break missingId;
      }

      id = R.id.footer_pay_img_dict;
      ImageView footerPayImgDict = ViewBindings.findChildViewById(rootView, id);
      if (footerPayImgDict == null) {
        break missingId;
      }

      id = R.id.footer_pay_img_exam;
      ImageView footerPayImgExam = ViewBindings.findChildViewById(rootView, id);
      if (footerPayImgExam == null) {
        break missingId;
      }

      id = R.id.footer_pay_img_grammar_book;
      ImageView footerPayImgGrammarBook = ViewBindings.findChildViewById(rootView, id);
      if (footerPayImgGrammarBook == null) {
        break missingId;
      }

      id = R.id.footer_pay_img_kanji;
      ImageView footerPayImgKanji = ViewBindings.findChildViewById(rootView, id);
      if (footerPayImgKanji == null) {
        break missingId;
      }

      id = R.id.footer_pay_img_lyricst;
      ImageView footerPayImgLyricst = ViewBindings.findChildViewById(rootView, id);
      if (footerPayImgLyricst == null) {
        break missingId;
      }

      id = R.id.footer_pay_img_reading;
      ImageView footerPayImgReading = ViewBindings.findChildViewById(rootView, id);
      if (footerPayImgReading == null) {
        break missingId;
      }

      id = R.id.footer_pay_img_review_type;
      ImageView footerPayImgReviewType = ViewBindings.findChildViewById(rootView, id);
      if (footerPayImgReviewType == null) {
        break missingId;
      }

      id = R.id.footer_pay_img_translate;
      ImageView footerPayImgTranslate = ViewBindings.findChildViewById(rootView, id);
      if (footerPayImgTranslate == null) {
        break missingId;
      }

      id = R.id.footer_pay_img_wordbook;
      ImageView footerPayImgWordbook = ViewBindings.findChildViewById(rootView, id);
      if (footerPayImgWordbook == null) {
        break missingId;
      }

      id = R.id.footer_pay_img_wx;
      ImageView footerPayImgWx = ViewBindings.findChildViewById(rootView, id);
      if (footerPayImgWx == null) {
        break missingId;
      }

      // The two RelativeLayout lookups follow the thirteen image lookups, so a missing one is
      // reported only after all images were found.
      id = R.id.footer_pay_layout_alipay;
      RelativeLayout footerPayLayoutAlipay = ViewBindings.findChildViewById(rootView, id);
      if (footerPayLayoutAlipay == null) {
        break missingId;
      }

      id = R.id.footer_pay_layout_wx;
      RelativeLayout footerPayLayoutWx = ViewBindings.findChildViewById(rootView, id);
      if (footerPayLayoutWx == null) {
        break missingId;
      }

      // This is the last of the seventeen lookups, and passing it is what lets control reach the
      // constructor call.
      id = R.id.footer_pay_txt_agreement;
      TextView footerPayTxtAgreement = ViewBindings.findChildViewById(rootView, id);
      if (footerPayTxtAgreement == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. A view passed in with another root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new FooterPayBinding((LinearLayout) rootView, footerPayBtnSubmit, footerPayImgAlipay,
          footerPayImgCard, footerPayImgCollectBook, footerPayImgDict, footerPayImgExam,
          footerPayImgGrammarBook, footerPayImgKanji, footerPayImgLyricst, footerPayImgReading,
          footerPayImgReviewType, footerPayImgTranslate, footerPayImgWordbook, footerPayImgWx,
          footerPayLayoutAlipay, footerPayLayoutWx, footerPayTxtAgreement);
    }
    // getResourceName returns the package:type/entry form, so a missing submit button yields a
    // message ending in id/footer_pay_btn_submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
