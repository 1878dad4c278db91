/*
 * Rasterizes recorded strokes into a fixed-size bitmap of white lines on black, scaled to fit and
 * centered inside a margin, giving a normalized image of the handwriting. It first scans every
 * point for the bounding box, then derives one uniform scale and offset. Finally it maps each
 * point and draws all strokes as a single path.
 */
package com.zenlazo.learn.app.common.weight.hwr.views;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import java.util.Iterator;
import java.util.List;

public final class StrokeRenderer {

    public static Bitmap renderStrokes(List<List<StrokePoint>> strokes, int desiredWidth, int desiredHeight) {
        Bitmap bitmap = Bitmap.createBitmap(desiredWidth, desiredHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas2 = new Canvas(bitmap);
        Path path = new Path();

        Paint backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.BLACK);
        backgroundPaint.setStyle(Paint.Style.FILL);
        canvas2.drawRect(new Rect(0, 0, desiredWidth, desiredHeight), backgroundPaint);

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        // Line width grows with output width: a bitmap 64 px wide gets 4 px lines.
        paint.setStrokeWidth(desiredWidth * 0.0625f); // 6.25%
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        int minX = Integer.MAX_VALUE;
        int maxX = Integer.MIN_VALUE;
        int minY = Integer.MAX_VALUE;
        int maxY = Integer.MIN_VALUE;

        for (Iterator<List<StrokePoint>> strokesIterator = strokes.iterator(); strokesIterator.hasNext(); ) {
            List<StrokePoint> stroke = strokesIterator.next();
            for (Iterator<StrokePoint> strokeIterator = stroke.iterator(); strokeIterator.hasNext(); ) {
                StrokePoint point = (strokeIterator.next());
                minX = Math.min(point.x, minX);
                maxX = Math.max(point.x, maxX);
                minY = Math.min(point.y, minY);
                maxY = Math.max(point.y, maxY);
            }
        }

        // Clamp negative minimum coordinates to zero
        minX = Math.max(minX, 0);
        minY = Math.max(minY, 0);

        int renderOriginalWidth = maxX - minX;
        int renderOriginalHeight = maxY - minY;

        // Each side keeps a 12.5% margin, so a 64x64 bitmap leaves a 48x48 drawing area.
        int padding = Math.round(desiredWidth * 0.125f); // 12.5%
        int verticalPadding = Math.round(desiredHeight * 0.125f); // 12.5%

        int renderDesiredWidth = desiredWidth - 2 * padding;
        int renderDesiredHeight = desiredHeight - 2 * verticalPadding;

        // A single scale keeps the aspect ratio, and the tighter axis wins: a 100x50 box fitted
        // into 48x48 gives min(0.48, 0.96) = 0.48.
        float scaleFactor = Math.min(
                ((float) renderDesiredWidth) / renderOriginalWidth,
                ((float) renderDesiredHeight) / renderOriginalHeight
        );

        // Offsets that center the scaled strokes
        int dx = Math.round((renderDesiredWidth - scaleFactor * renderOriginalWidth) / 2f) + padding;
        // Continuing the example: dx = round(0 / 2) + 8 = 8 and dy = round((48 - 24) / 2) + 8 =
        // 20.
        int dy = Math.round((renderDesiredHeight - scaleFactor * renderOriginalHeight) / 2f) + verticalPadding;

        for (Iterator<List<StrokePoint>> i = strokes.iterator(); i.hasNext(); ) {
            // Reset for each stroke so its first point starts a new subpath instead of linking to
            // the last point of the previous stroke.
            boolean isFirst = true;
            List<StrokePoint> stroke = i.next();
            for (Iterator<StrokePoint> j = stroke.iterator(); j.hasNext(); ) {
                StrokePoint point = j.next();

                // In the example, point (100, 50) with minimum (0, 0) maps to (8 + 48, 20 + 24) =
                // (56, 44), inside the 64x64 bitmap.
                int newX = dx + Math.round((point.x - minX) * scaleFactor);
                int newY = dy + Math.round((point.y - minY) * scaleFactor);

                if (isFirst) {
                    path.moveTo(newX, newY);
                    isFirst = false;
                } else {
                    path.lineTo(newX, newY);
                }
            }
        }

        // Draw all strokes
        canvas2.drawPath(path, paint);

        return bitmap;
    }
}
