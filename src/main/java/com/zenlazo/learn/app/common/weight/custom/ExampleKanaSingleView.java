/*
 * Draws a word split into segments on one line, each with its kana reading centred above it.
 * setData splits the word and the kana on hyphens into pairs and requests layout. onMeasure and
 * onDraw then walk the same pairs with the same width rule: each column takes the wider of its
 * word or kana text, plus that text's spacing. Character widths are measured once from sample
 * glyphs, so column widths assume all characters are equally wide.
 */
package com.zenlazo.learn.app.common.weight.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.ColorInt;

import com.zenlazo.learn.app.common.utils.KakaJpUtils;

import java.util.ArrayList;

import app.common.util.CommonUtils;
import com.zenlazo.learn.app.common.weight.custom.ResourceIds;

public class ExampleKanaSingleView extends View {

    public int kanaTextColor; // single kana text color
    public int wordTextColor; // single word text color
    public boolean hideKana;

    /** kana text size */
    public float kanaTextSize;
    /** word text size */
    public float wordTextSize;
    /** single word text width */
    public final float wordCharWidth;
    /** single kana text width */
    public float kanaCharWidth;
    /** kana paint character height */
    public final float kanaLineHeight;
    /** single word text height */
    public final float wordLineHeight;
    /** word and kana pairs to draw */
    public final ArrayList kanaPairs;
    /** paint for word text */
    public final TextPaint wordPaint;
    /** paint for kana text */
    public final TextPaint kanaPaint;
    /** whether the word is the same as its kana */
    public boolean isMatch;
    /** word text space */
    public final float wordSpacing;
    /** kana text space */
    public float kanaSpacing;

    public ExampleKanaSingleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs,
                ResourceIds.EXAMPLE_KANA_SINGLE_VIEW, 0, 0);
        float screenDensity = CommonUtils.getScreenDensity(getContext());
        try {
            wordTextColor = typedArray.getColor(4, Color.parseColor("#333333"));
            kanaTextColor = typedArray.getColor(1, Color.parseColor("#8e8e8e"));

            wordTextSize = typedArray.getDimension(5, screenDensity * 18);
            kanaTextSize = typedArray.getDimension(2, screenDensity * 14);

        } catch (Exception ex) {
            Log.i("ExampleKanaSingleView", "error get attrs!");
        } finally {
            typedArray.recycle();
        }
        kanaPairs = new ArrayList();

        // word paint 初始化
        wordPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        wordPaint.setColor(wordTextColor);
        wordPaint.setTextSize(wordTextSize);
        // Centre alignment makes the x passed to drawText the middle of each column.
        wordPaint.setTextAlign(Paint.Align.CENTER);
        kanaPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        kanaPaint.setColor(kanaTextColor);
        kanaPaint.setTextSize(kanaTextSize);
        kanaPaint.setTextAlign(Paint.Align.CENTER);
        KanaTypeface.Companion.getInstance();
        wordPaint.setTypeface(null);
        kanaPaint.setTypeface(null);
        // One sample character's width per paint; onMeasure and onDraw multiply it by the text
        // length.
        wordCharWidth = wordPaint.measureText("家");
        kanaCharWidth = kanaPaint.measureText("か");
        wordSpacing = wordCharWidth / 10;
        kanaSpacing = kanaCharWidth / 10;

        Paint.FontMetrics kanaFontMetrics = kanaPaint.getFontMetrics();
        // Full height of one text line; ascent is negative, hence the abs.
        kanaLineHeight = Math.abs(kanaFontMetrics.ascent) + Math.abs(kanaFontMetrics.descent);

        Paint.FontMetrics wordFontMetrics = wordPaint.getFontMetrics();
        wordLineHeight = Math.abs(wordFontMetrics.ascent) + Math.abs(wordFontMetrics.descent);
    }

    public final void setData(String word, String kana, boolean pair){
        kanaPairs.clear();
        // When the whole word matches its kana, directly or after convertKana, onDraw draws no
        // kana line. Its height is still reserved unless hideKana is set.
        if (word.equals(kana) || word.equals(KakaJpUtils.convertKana(kana))){
            isMatch = true;
        } else{
            isMatch = false;
        }
        // In pair mode the kana width is measured from a Latin letter and the spacing is a third
        // of a word character. Otherwise the spacing is a tenth of a kana character.
        if (pair){
            kanaCharWidth = kanaPaint.measureText("k");
            // 初始化kana宽度
            kanaSpacing = wordCharWidth / 3;
        } else{
            kanaCharWidth = kanaPaint.measureText("か");
            // 初始化kana宽度
            kanaSpacing = kanaCharWidth / 10;
        }
        String[] wordPair;
        String[] kanaPair;
        // Despite their names, wordPair holds the kana segments and kanaPair the word segments, so
        // reading receives the word text.
        wordPair = kana.split("-");
        kanaPair = word.split("-");
        // The counts must agree. Word A-B with kana x-yz gives pairs (A, x) and (B, yz). A
        // mismatch leaves the list empty, so the view draws nothing and measures to its padding.
        if (kanaPair.length == wordPair.length){
            for (int i = 0; i<wordPair.length; i++){
                KanaPair kanaPair1 = new KanaPair();
                kanaPair1.reading = kanaPair[i];
                kanaPair1.kana = wordPair[i];
                kanaPairs.add(kanaPair1);
            }
        }
        // requestLayout is needed because the measured width depends on the pairs; invalidate
        // redraws them.
        requestLayout();
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int offsetX = 0;
        for (int i = 0; i < kanaPairs.size(); i++) {
            KanaPair pair = (KanaPair) kanaPairs.get(i);
            float wordWidth = wordCharWidth * pair.reading.length();
            float kanaWidth = kanaCharWidth * pair.kana.length();
            float pairWidth;
            if (hideKana) {
                pairWidth = wordWidth + wordSpacing;
            } else {
                // Ties go to the kana side: when word and kana widths are both 40, the column is
                // 40 plus kanaSpacing.
                pairWidth = wordWidth > kanaWidth ? wordWidth + wordSpacing : kanaWidth + kanaSpacing;
            }
            // kana is drawn above the word only when it differs from the word
            if (!pair.reading.equals(pair.kana) && !isMatch && !hideKana) {
                // The kana baseline sits one ascent below the top padding, so the kana's top
                // touches the padding.
                canvas.drawText(pair.kana, pairWidth / 2 + offsetX + getPaddingLeft(),
                        Math.abs(kanaPaint.ascent()) + getPaddingTop(), kanaPaint);
            }
            // The word moves down by one kana line so the rows do not overlap; with kana hidden,
            // it starts at the top.
            float kanaOffsetY = hideKana ? 0 : kanaLineHeight;
            canvas.drawText(pair.reading, pairWidth / 2 + offsetX + getPaddingLeft(),
                    Math.abs(wordPaint.ascent()) + kanaOffsetY + getPaddingTop(), wordPaint);
            offsetX = (int) (offsetX + pairWidth);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Despite the names, deviceWidthMode and deviceWidth hold the height spec's mode and size.
        int deviceWidthMode = MeasureSpec.getMode(heightMeasureSpec);
        int deviceWidth = MeasureSpec.getSize(heightMeasureSpec);
        int deviceHeightMeasureSize, widthMeasureSize;
        if (widthMode == MeasureSpec.EXACTLY) {
            widthMeasureSize = widthSize;
        } else {
            float offsetX = 0;
            // Sums the columns with the same rule as onDraw, so the measured width fits the drawn
            // text.
            for (int i = 0; i < kanaPairs.size(); i++) {
                KanaPair pair = (KanaPair) kanaPairs.get(i);
                float wordWidth = wordCharWidth * pair.reading.length();
                float kanaWidth = kanaCharWidth * pair.kana.length();
                if (hideKana) {
                    offsetX += wordWidth + wordSpacing;
                } else {
                    offsetX += wordWidth > kanaWidth ? wordWidth + wordSpacing : kanaWidth + kanaSpacing;
                }
            }
            widthMeasureSize = (int) (offsetX + getPaddingLeft() + getPaddingRight());
        }
        if (deviceWidthMode == MeasureSpec.EXACTLY){
            deviceHeightMeasureSize = deviceWidth;
        } else{
            // Height is one word line plus one kana line, or only the word line when kana is
            // hidden.
            deviceHeightMeasureSize = (int) ((hideKana ? wordLineHeight :  wordLineHeight + kanaLineHeight)
                    + getPaddingTop() + getPaddingBottom());
        }
        setMeasuredDimension(widthMeasureSize, deviceHeightMeasureSize);
    }

    /**
     * Only stores the flag; it takes effect at the next measure and draw, both of which setData
     * requests.
     */
    public void setHideKana(boolean hideKana) {
        this.hideKana = hideKana;
    }

    public void setKanaTextColor(@ColorInt int kanaTextColor) {
        this.kanaTextColor = kanaTextColor;
        kanaPaint.setColor(kanaTextColor);
    }

    public void setWordTextColor(@ColorInt int wordTextColor) {
        this.wordTextColor = wordTextColor;
        wordPaint.setColor(wordTextColor);
    }

}
