/*
 * Sorts items by descending score from the wrapped MediaCodecUtil.f_2. compare returns the second
 * item's score minus the first's, so an item scoring 5 against one scoring 2 gives -3 and is
 * placed first.
 */
package app.ui.callbacks;

import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import java.util.Comparator;

public final class DecoderComparator implements Comparator
{



    public final MediaCodecUtil.f_2 scorer;



    public DecoderComparator(final MediaCodecUtil.f_2 scorer)
    {
        this.scorer = scorer;
    }



    @Override
    public final int compare(final Object first, final Object second)
    {
        final MediaCodecUtil.f_2 scorer = this.scorer;
        return scorer.a(second) - scorer.a(first);
    }
}
