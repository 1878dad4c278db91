/*
 * Base for packet contents: prepare fills type, length and bytes, which Packet.build reads right
 * after calling it.
 */
package packet;

public abstract class Payload
{



    public byte type;

    public byte length;

    public byte[] bytes;



    public abstract void prepare()
    throws Exception;
}
