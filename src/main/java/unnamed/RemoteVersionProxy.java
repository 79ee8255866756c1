/*
 * A Binder client proxy for a device-info service. Each getter sends a transaction with a fresh
 * request parcel: code 1 returns the language tag and code 2 returns the device id. Each getter
 * reads one string from the reply and recycles the reply before returning.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class RemoteVersionProxy extends BaseStub implements DeviceInfoService {
    public RemoteVersionProxy(IBinder iBinder, String str, byte b) {
        super(iBinder, str, b);
    }

    @Override
    public final String getLanguageTag() {
        Parcel reply = transactAndRead(1, obtainRequest());
        String readString = reply.readString();
        // The string has already been read, so the reply parcel can go back to the pool before the
        // method returns.
        reply.recycle();
        return readString;
    }

    @Override
    public final String getDeviceId() {
        Parcel reply = transactAndRead(2, obtainRequest());
        String readString = reply.readString();
        reply.recycle();
        return readString;
    }
}
