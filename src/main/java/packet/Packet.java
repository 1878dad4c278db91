/*
 * Assembles a packet byte array from twelve chunks in a fixed order: a 1 byte, two protocol bytes,
 * the version as eight little-endian bytes, two random bytes, the payload's type, length and
 * bytes, two little-endian flag bytes, two more random bytes, a 0 byte, an empty chunk and four
 * random bytes. With an empty payload the result is 24 bytes long.
 */
package packet;

import security.RandomSource;

import java.security.SecureRandom;
import java.util.Arrays;

public final class Packet
{



    public final byte[] data;



    public Packet(final byte[] data)
    {
        this.data = data;
    }



    public static Packet build(final String protocol,
        final long version, final Payload payload, final short flags,
        final com.afollestad.materialdialogs.utils.a_2 logger) throws Exception
    {
        final SecureRandom random = RandomSource.secureRandom;

        final byte[][] chunks = new byte[12][];

        chunks[0] = new byte[] { 1 };
        // protocol must hold at least two characters, and only the low 8 bits of each are kept.
        chunks[1] = new byte[] { (byte)(protocol.charAt(0) & 255), (byte)(protocol.charAt(1) & 255) };
        chunks[2] = new byte[] {
            (byte)(version),
            (byte)(version >> 8),
            (byte)(version >> 16),
            (byte)(version >> 24),
            (byte)(version >> 32),
            (byte)(version >> 40),
            (byte)(version >> 48),
            (byte)(version >> 56) };
        chunks[3] = new byte[2]; RandomSource.random().nextBytes(chunks[3]);

        // prepare must run before the next lines, since type, length and bytes are filled only by
        // it.
        payload.prepare();
        chunks[4] = new byte[] { payload.type };
        chunks[5] = new byte[] { payload.length };
        chunks[6] = payload.bytes.clone();
        chunks[7] = new byte[] { (byte)flags, (byte)(flags >> 8) };
        chunks[8] = new byte[2]; RandomSource.random().nextBytes(chunks[8]);

        chunks[9] = new byte[] { 0 };
        chunks[10] = new byte[0].clone();
        chunks[11] = new byte[4]; RandomSource.random().nextBytes(chunks[11]);

        // Sums all chunk lengths, copies chunk 0 padded to that size with Arrays.copyOf, then
        // appends each later chunk at a running offset.
        int offset = 0;
        int totalLength = 0;
        byte[] data = null;
        for (int i = 0; i < 12; ++i)
        {
            totalLength += chunks[i].length;
        }
        for (int i = 0; i < 12; ++i)
        {
            if (data == null)
            {
                data = Arrays.copyOf(chunks[i], totalLength);
                offset = chunks[i].length;
            }
            else
            {
                System.arraycopy(chunks[i], 0, data, offset, chunks[i].length);
                offset += chunks[i].length;
            }
        }
        return new Packet(data);
    }
}
