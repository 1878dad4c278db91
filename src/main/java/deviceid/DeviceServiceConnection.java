/*
 * Turns the binder of a bound device-ID service into a DeviceIdInterface stored in the owner
 * holder and clears it on disconnect, so readers see null when no service is bound.
 */
package deviceid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import deviceidservice.DeviceIdInterface;

public final class DeviceServiceConnection implements ServiceConnection {

    public final DeviceIdHolder owner;

    public DeviceServiceConnection(DeviceIdHolder deviceIdHolder) {
        owner = deviceIdHolder;
    }

    @Override
    public synchronized void onServiceConnected(ComponentName name, IBinder service) {
        int stubCode = DeviceIdInterface.Stub.code;
        DeviceIdInterface deviceIdInterface;
        if (service == null) {
            deviceIdInterface = null;
        } else {
            // Use the local implementation if present, otherwise wrap the binder in a proxy
            IInterface local = service.queryLocalInterface("org.repackage.com.zui.deviceidservice.IDeviceidInterface");
            // The instanceof test also rejects a null local result, so a binder from another
            // process gets a proxy that forwards calls through it.
            if (local != null && local instanceof DeviceIdInterface) {
                deviceIdInterface = (DeviceIdInterface) local;
            } else {
                DeviceIdInterface.Stub.Proxy proxy = new DeviceIdInterface.Stub.Proxy();
                proxy.remote = service;
                deviceIdInterface = proxy;
            }
        }
        owner.deviceIdInterface = deviceIdInterface;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Later reads then see null instead of a proxy to a dead service.
        owner.deviceIdInterface = null;
    }
}
