/*
 * Builds a sequence-info Packet from the current time, the device ID and a stored sequence value.
 * On any exception it tries again with a zero time, an empty text payload and a zero sequence, and
 * returns null if that attempt also fails.
 */
package payment;

import android.content.Context;

import app.glue.RewardCallback;
import packet.Packet;
import packet.TextPayload;

public final class SeqUtils {

  public static Packet buildSeqInfo() {
    try {
      long now = System.currentTimeMillis();

      TextPayload payload = new TextPayload(RewardCallback.getInstance().getDeviceId());
      Context context = (Context) RewardCallback.getInstance().context;
      long secSeq;
      // The stored sequence is read while holding a class-wide lock, so this read does not overlap
      // other code that locks the same class.
      synchronized (stat.StatLog.SeqLock.class) {
        secSeq = stat.StatLog.SeqPrefs.getLong(context, "alipay_cashier_ap_seq_v");
      }

      return Packet.build("", now,
          payload,
          (short) secSeq,
          new com.afollestad.materialdialogs.utils.a_2(4));
    } catch (Exception ex) {
      Packet fallback = null;
      try {
        fallback = Packet.build("", 0,
            new TextPayload(""), (short) 0,
            new com.afollestad.materialdialogs.utils.a_2(4));
      } catch (Exception ex1) {
        // no packet could be built; return null
      }

      return fallback;
    }
  }
}
