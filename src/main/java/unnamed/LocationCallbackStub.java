/*
 * Receives location callbacks over a binder and passes each one to the listener held by the
 * CallbackHolder through notifyListener. Code 1 delivers a LocationResult, code 2 a
 * LocationAvailability and code 3 a flush. Any other code is reported as unhandled by returning
 * false.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationResult;

public final class LocationCallbackStub extends AbstractProtoBase implements LocationCallbackBinder {

    public static final int DEFAULT_FLAGS;

    public final CallbackHolder callback;

    static {
        DEFAULT_FLAGS = 0;
    }

    public LocationCallbackStub(CallbackHolder callback) {
        super((byte) 4, "com.google.android.gms.location.ILocationCallback");
        this.callback = callback;
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data) {
        CallbackHolder callback = this.callback;
        if (code == 1) {
            LocationResult locationResult = (LocationResult) ParcelReader.readParcelable(data, LocationResult.CREATOR);
            // Each payload is read in full and end-checked before the listener is notified.
            ParcelReader.checkDataEnd(data);
            callback.getHolder().notifyListener(new ResultNotifier(this, locationResult, (byte) 7));
        } else if (code == 2) {
            LocationAvailability locationAvailability = (LocationAvailability) ParcelReader
                    .readParcelable(data, LocationAvailability.CREATOR);
            ParcelReader.checkDataEnd(data);
            callback.getHolder().notifyListener(new AvailabilityNotifier((byte) 0));
        } else {
            if (code != 3) return false;
            this.dispatchFlush();
        }

        return true;
    }

    /**
     * This can also be called directly, so a flush can be signalled without an incoming
     * transaction.
     */
    public final void dispatchFlush() {
        this.callback.getHolder().notifyListener(new FlushNotifier(this, (byte) 7));
    }
}
