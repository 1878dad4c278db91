/*
 * Animates the inherited bars. Each bar's vertical scale dips from 1 to 0.3 and back every 900 ms,
 * without end. Each update writes into scaleYs and redraws. The start delays of 500, 250, 0, 250
 * and 500 ms let the middle bar move first and the outer pair last, so the pulse spreads outward
 * from the centre.
 */
package indicator;

import android.animation.ValueAnimator;

import java.util.ArrayList;

public final class ScalePulseIndicator extends BarIndicator {

    @Override
    public final ArrayList<ValueAnimator> createAnimators() {
        ArrayList<ValueAnimator> animators = new ArrayList<>();
        final long[] delays = new long[]{500, 250, 0, 250, 500};
        for (int i = 0; i < 5; i++) {
            final int index = i;
            ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.3f, 1);
            scaleAnim.setDuration(900);
            // A repeat count of -1 is ValueAnimator.INFINITE.
            scaleAnim.setRepeatCount(-1);
            scaleAnim.setStartDelay(delays[i]);
            ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    ScalePulseIndicator.this.scaleYs[index] = (float) animation.getAnimatedValue();
                    ScalePulseIndicator.this.invalidateSelf();
                }
            };
            // The listener goes into the inherited map, keyed by its animator, instead of being
            // attached here.
            updateListeners.put(scaleAnim, updateListener);
            animators.add(scaleAnim);
        }
        return animators;
    }

}
