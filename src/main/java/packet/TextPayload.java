/*
 * Payload of type 1 carrying text as UTF-8 bytes. length keeps only the low 8 bits of the byte
 * count, so a 300-byte encoding records 44.
 */
package packet;

public final class TextPayload extends Payload
{



    public final String text;



    public TextPayload(final String text)
    {
        this.text = text;
    }



    @Override
    public final void prepare() throws Exception
    {
        this.type = 1;
        this.length = (byte)(this.bytes = this.text.getBytes("UTF-8")).length;
    }
}
