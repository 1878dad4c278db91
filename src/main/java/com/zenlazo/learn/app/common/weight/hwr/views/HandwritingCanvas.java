/*
 * Captures finger strokes for handwriting input, drawing them live and recording them as point
 * lists. onTouchEvent opens a stroke on ACTION_DOWN, extends both the recorded stroke and the
 * on-screen path on ACTION_MOVE, and closes the stroke on ACTION_UP or ACTION_CANCEL. On ACTION_UP
 * it also starts classification on the HandwritingView held by handwritingListener. The strokes
 * list holds the recorded input, while path only mirrors it for display.
 */
package com.zenlazo.learn.app.common.weight.hwr.views;

import app.dispatch.MultiListener;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zenlazo.learn.R;
import com.zenlazo.learn.common.ext.util.LogUtil;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import kotlinx.coroutines.C_2;
import kotlinx.coroutines.L_2;
import kotlinx.coroutines.f_2;
import kotlinx.coroutines.h0_2;

import theme.ThemeColors;

public class HandwritingCanvas extends View {

    /**
     * True between a down and its matching up or cancel; it blocks a second down and any move
     * without a down.
     */
    public boolean drawing = false;

    /**
     * Starts at 1x1 and is replaced on every size change so the background fills the whole view.
     */
    public Rect bounds = new Rect(0, 0, 1, 1);

    public final Paint backgroundPaint;

    public final Paint strokePaint;

    public final Path path;

    /**
     * Each inner list is one stroke in drawing order; both levels are synchronizedList wrappers,
     * which lock single calls like add but not iteration.
     */
    public final List<List<StrokePoint>> strokes;

    /**
     * The stroke receiving move points; null whenever no stroke is in progress.
     */
    public List<StrokePoint> currentStroke = null;

    public MultiListener handwritingListener;

    public HandwritingCanvas(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        int penColor = ThemeColors.resolveColor(getContext(), R.attr.colorAccent);
        backgroundPaint = new Paint();
        backgroundPaint.setColor(ThemeColors.resolveColor(getContext(), R.attr.colorSurface));
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAntiAlias(false);
        // Stroke color comes from the theme's colorAccent and the background from colorSurface;
        // the width is 20 px until setStrokeWidth changes it.
        strokePaint = new Paint(Paint.DITHER_FLAG | Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(penColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(20f);
        path = new Path();
        strokes = Collections.synchronizedList(new LinkedList<>());
    }

    public void setStrokeWidth(float strokeWidth) {
        strokePaint.setStrokeWidth(strokeWidth);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawRect(bounds, backgroundPaint);

        Paint paint = strokePaint;

        // The path keeps each stroke as its own subpath, so one drawPath call repaints them all.
        canvas.drawPath(path, paint);
    }

    @Override
    public final void onSizeChanged(int newWidth, int newHeight, int oldWidth, int oldHeight) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight);
        bounds = new Rect(0, 0, newWidth, newHeight);
        invalidate();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // getAction is not masked, so a second finger's pointer actions match none of the branches
        // and only cause a redraw.
        int action = event.getAction();
        int x = Math.round(event.getX());
        int y = Math.round(event.getY());
        StrokePoint currentPoint = new StrokePoint(x, y);
        if (action == MotionEvent.ACTION_DOWN) {
            if (!drawing) {
                drawing = true;
                currentStroke = Collections.synchronizedList(new LinkedList<>());
                strokes.add(currentStroke);
                currentStroke.add(currentPoint);
                // moveTo starts a new subpath, so this stroke is not joined to the previous one.
                path.moveTo(x, y);
            }
        } else if (action == MotionEvent.ACTION_UP) {
            if (drawing) {
                currentStroke = null;
                drawing = false;
            }

            // Classification starts on every up, even one with no preceding down; it is skipped
            // when there is no listener or the view's classifier is null.
            MultiListener listener = handwritingListener;
            if (listener != null) {
                int defaultState = HandwritingView.DEFAULT_STATE;
                HandwritingView handwritingView = (HandwritingView) listener.target;
                LogUtil.log("***************onTouchEnd**************");
                if (handwritingView.classifier != null) {
                    // Cancel the running classification before starting a new one
                    h0_2 classifierJob = handwritingView.classifierJob;
                    if (classifierJob != null && classifierJob.isActive()) {
                        classifierJob.a(null);
                    }
                    // The job returned by f_2.c, running HandwritingView$runClassifier$2, is
                    // stored so the next up can cancel it.
                    handwritingView.classifierJob = f_2.c(C_2.b(), L_2.b_3, null,
                            new HandwritingView$runClassifier$2(handwritingView, null), 2);
                }
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            currentStroke = null;
            drawing = false;
        } else if (action == MotionEvent.ACTION_MOVE && drawing) {
            // Moves count only while drawing, so currentStroke is non-null here.
            currentStroke.add(currentPoint);
            path.lineTo(x, y);
        }
        invalidate();
        // Returning true consumes the down event, and that is what keeps later move and up events
        // coming to this view.
        return true;
    }
}
