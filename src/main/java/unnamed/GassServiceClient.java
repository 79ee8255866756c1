/*
 * A service client that binds to a remote service through the fixed descriptor and start action
 * below, passes 116 to its base class, and reports the minimum version it was constructed with.
 * createInterface turns the bound IBinder into a GassInterface and prefers an in-process
 * implementation when the binder has one.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class GassServiceClient extends ServiceClientBase {
    public final int minVersion;

    public GassServiceClient(int minVersion, ClientConnectionCallbacks callbacks, OnDataChangedListener listener, Context context, Looper looper) {
        super(116, callbacks, listener, context, looper);
        this.minVersion = minVersion;
    }

    @Override
    public final IInterface createInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // queryLocalInterface returns a local object only when the service lives in this process;
        // otherwise a proxy wrapping the binder is built.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.gass.internal.IGassService");
        if (queryLocalInterface instanceof GassInterface) {
            return (GassInterface) queryLocalInterface;
        }
        return new GassInterface(iBinder, "com.google.android.gms.gass.internal.IGassService", (byte) 8);
    }

    @Override
    public final int getMinVersion() {
        return this.minVersion;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.gass.internal.IGassService";
    }

    @Override
    public final String getStartAction() {
        return "com.google.android.gms.gass.START";
    }
}
