/*
 * Draws five vertical rounded bars spread across the bounds, each stretched vertically by its own
 * entry in scaleYs, so that an animator changing those entries makes the bars pulse.
 */
package indicator;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import loading.Indicator;

public class BarIndicator extends Indicator {

    public final float[] scaleYs = new float[]{1.0f, 1.0f, 1.0f, 1.0f, 1.0f};

    @Override
    public final void draw(Canvas canvas, Paint paint) {
        // The width is split into eleven slots. Bars sit in odd slots and gaps in even ones, so
        // the bar centres fall at 1.5, 3.5, up to 9.5 slot widths.
        final float lineWith = drawBounds.width() / 11;

        final float translateY = drawBounds.height() / 2;

        for (int i = 0; i < 5; i++) {
            canvas.save();

            int n = 2 * i + 1;
            //第 i 根竖条中心的 x 坐标
            float px = (n + 1) * lineWith - lineWith / 2;
            canvas.translate(px, translateY);
            canvas.scale(1, scaleYs[i]);
            // At scale 1 each bar's half-height is height/2.5, so a full bar covers 80% of the
            // bounds. The corner radius is 5.
            canvas.drawRoundRect(new RectF(-lineWith / 2, -drawBounds.height() / 2.5f, lineWith / 2, drawBounds.height() / 2.5f), 5f, 5f, paint);
            // Restoring undoes this bar's translate and scale, so the next bar starts from the
            // untouched matrix.
            canvas.restore();
        }
    }

}
