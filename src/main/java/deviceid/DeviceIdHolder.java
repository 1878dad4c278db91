/*
 * Shared state for a device-ID binding; DeviceServiceConnection sets and clears deviceIdInterface
 * here.
 */
package deviceid;

import android.content.Context;

import deviceidservice.DeviceIdInterface;

public final class DeviceIdHolder {

    public DeviceIdInterface deviceIdInterface;
    public Context context;
    public DeviceServiceConnection connection;
}
