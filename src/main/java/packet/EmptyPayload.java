/*
 * Payload of type 2 with no bytes and a length of 0.
 */
package packet;

public final class EmptyPayload extends Payload
{



    @Override
    public final void prepare() throws Exception
    {
        this.type = 2;
        this.bytes = new byte[0];
        this.length = 0;
    }
}
