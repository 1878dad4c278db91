/*
 * Forwards MediaCodec frame-rendered callbacks to an e1.e renderer. When A_2.a is below 30, the
 * timestamp is posted as message 0 at the front of the handler's queue. Otherwise the renderer is
 * updated at once, but only while this handler is still its p1.
 */
package app.ui.callbacks;

import android.media.MediaCodec;
import android.os.Handler;
import android.os.Message;

import com.google.android.exoplayer2.ExoPlaybackException;

import d1.A_2;

public final class FrameRenderedListener implements MediaCodec.OnFrameRenderedListener
{



    public final com.google.android.exoplayer2.mediacodec.d_2 decoder;

    public final e1.e.b rendererHandler;



    public FrameRenderedListener(final com.google.android.exoplayer2.mediacodec.d_2 decoder,
        final e1.e.b rendererHandler)
    {
        this.decoder = decoder;
        this.rendererHandler = rendererHandler;
    }



    @Override
    public final void onFrameRendered(MediaCodec mediaCodec, long presentationTimeUs, long nanoTime)
    {
        this.decoder.getClass();
        final e1.e.b rendererHandler = this.rendererHandler;

        if (A_2.a < 30)
        {
            Handler handler = rendererHandler.a;
            // The 64-bit timestamp travels as two int arguments, high half first: 0x100000005
            // becomes 1 and 5.
            handler.sendMessageAtFrontOfQueue(Message.obtain(handler, 0, (int)(presentationTimeUs >> 32), (int)presentationTimeUs));
        }
        else
        {
            final e1.e renderer = rendererHandler.this$0;
            if (rendererHandler == renderer.p1)
            {
                // Long.MAX_VALUE only sets B0 and skips the update calls.
                if (presentationTimeUs == Long.MAX_VALUE)
                {
                    renderer.B0 = true;
                }
                else
                {
                    try
                    {
                        renderer.w0(presentationTimeUs);
                        renderer.E0();
                        renderer.D0.getClass();
                        renderer.D0();
                        renderer.g0(presentationTimeUs);
                    }
                    catch (final ExoPlaybackException e)
                    {
                        renderer.C0 = e;
                    }
                }
            }
        }
    }
}
