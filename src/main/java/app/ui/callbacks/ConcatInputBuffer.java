/*
 * Merges several DecoderInputBuffer objects into this one. Each accepted append grows the data
 * through h and copies the source's remaining bytes onto its end. f zeroes the count, so the next
 * append starts a new batch whose first buffer is always accepted.
 */
package app.ui.callbacks;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import java.nio.ByteBuffer;

public final class ConcatInputBuffer extends DecoderInputBuffer
{


    public int maxBufferCount;

    public int bufferCount;

    public long timeUs;



	public ConcatInputBuffer(final int bufferReplacementMode)
	{
        super(bufferReplacementMode);
	}



    @Override
    public final void f()
    {
        super.f();
        this.bufferCount = 0;
    }



    public final boolean append(final DecoderInputBuffer buffer)
    {
        d1.a_2.b(!buffer.c(1073741824));
        d1.a_2.b(!buffer.c(268435456));
        d1.a_2.b(!buffer.c(4));

        // This holds the count from before the increment, so the bufferCount == 0 branch below
        // runs only for the first buffer of a batch.
        final int bufferCount = this.bufferCount;
        if (bufferCount > 0)
        {
            // A later buffer is refused once maxBufferCount buffers are held, or when its
            // c(Integer.MIN_VALUE) result differs from this buffer's.
            if (bufferCount >= this.maxBufferCount
            || buffer.c(Integer.MIN_VALUE) != this.c(Integer.MIN_VALUE))return false;

            final ByteBuffer byteBuffer = buffer.c;
            final ByteBuffer byteBuffer2 = this.c;
            // Caps the merged data at 3072000 bytes: with 3,000,000 already written, an
            // 80,000-byte source would reach 3,080,000, so append returns false.
            if (byteBuffer != null && byteBuffer2 != null
            && (byteBuffer2.position() + byteBuffer.remaining() > 3072000))return false;
        }

        this.bufferCount = (int)(this.bufferCount + 1);
        if (bufferCount == 0)
        {
            this.e = buffer.e;
            if (buffer.c(1))this.a = 1;
        }
        if (buffer.c(Integer.MIN_VALUE))this.a = Integer.MIN_VALUE;
        final ByteBuffer byteBuffer = buffer.c;
        if (byteBuffer != null)
        {
            this.h(byteBuffer.remaining());
            this.c.put(byteBuffer);
        }
        this.timeUs = buffer.e;
        return true;
    }
}
