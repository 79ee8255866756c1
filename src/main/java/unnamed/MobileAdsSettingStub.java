/*
 * Receives binder transactions for the interface descriptor passed to the superclass and turns
 * each transaction code into a call on one of the abstract settings methods. For each code the
 * arguments are read from data in the order the caller wrote them, finishReading runs, the method
 * is called, and the reply gets a no-exception marker followed by any return value. Callback
 * binders become the local object when the caller shares this process and a proxy otherwise.
 * Unknown codes return false, so the transaction is reported as unhandled.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.List;

public abstract class MobileAdsSettingStub extends BaseRecord implements MobileAdsSettingManager {
    public MobileAdsSettingStub() {
        super("com.google.android.gms.ads.internal.client.IMobileAdsSettingManager");
    }

    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply) {
        AdInspectorClosedListener adInspectorClosedListener = null;
        InitializationCallback initializationCallback = null;
        switch (code) {
            case 1:
                initialize();
                reply.writeNoException();
                return true;
            case 2:
                float readFloat = data.readFloat();
                ParcelUtils.finishReading(data);
                setAppVolume(readFloat);
                reply.writeNoException();
                return true;
            case 3:
                String readString = data.readString();
                ParcelUtils.finishReading(data);
                updateSetting(readString);
                reply.writeNoException();
                return true;
            case 4:
                boolean muted = ParcelUtils.readBoolean(data);
                ParcelUtils.finishReading(data);
                setAppMuted(muted);
                reply.writeNoException();
                return true;
            case 5:
                // Case 5 reads the binder before the string while case 6 reads the string first;
                // each order has to match what the sending side wrote, or the fields are misread.
                IObjectWrapper objectWrapper = ContextWrapper2.asInterface(data.readStrongBinder());
                String readString2 = data.readString();
                ParcelUtils.finishReading(data);
                registerWrapper(objectWrapper, readString2);
                reply.writeNoException();
                return true;
            case 6:
                String readString3 = data.readString();
                IObjectWrapper objectWrapper2 = ContextWrapper2.asInterface(data.readStrongBinder());
                ParcelUtils.finishReading(data);
                registerWrapperForId(objectWrapper2, readString3);
                reply.writeNoException();
                return true;
            case 7:
                float volume = getAppVolume();
                reply.writeNoException();
                // The float follows the no-exception marker, in the order the caller reads them.
                reply.writeFloat(volume);
                return true;
            case 8:
                boolean appMuted = isAppMuted();
                reply.writeNoException();
                ClassLoader classLoader = ParcelUtils.classLoader;
                // The boolean goes over the wire as an int, 1 for true and 0 for false.
                reply.writeInt(appMuted ? 1 : 0);
                return true;
            case 9:
                String versionString = getVersionString();
                reply.writeNoException();
                reply.writeString(versionString);
                return true;
            case 10:
                String readString4 = data.readString();
                ParcelUtils.finishReading(data);
                applyOption(readString4);
                reply.writeNoException();
                return true;
            case 11:
                SettingsRequest settingsRequest = BinderHelper.asInterface(data.readStrongBinder());
                ParcelUtils.finishReading(data);
                setSettingsRequest(settingsRequest);
                reply.writeNoException();
                return true;
            case 12:
                IBinder readStrongBinder = data.readStrongBinder();
                // A null binder leaves initializationCallback null, and that null is passed on to
                // setInitializationCallback.
                if (readStrongBinder != null) {
                    // queryLocalInterface yields the object itself when the binder belongs to this
                    // process; otherwise a proxy wraps the remote binder under the same
                    // descriptor.
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.initialization.IInitializationCallback");
                    if (queryLocalInterface instanceof InitializationCallback) {
                        initializationCallback = (InitializationCallback) queryLocalInterface;
                    } else {
                        initializationCallback = new InitializationCallbackProxy(readStrongBinder, "com.google.android.gms.ads.internal.initialization.IInitializationCallback", (byte) 8);
                    }
                }
                ParcelUtils.finishReading(data);
                setInitializationCallback(initializationCallback);
                reply.writeNoException();
                return true;
            case 13:
                List statusList = getStatusList();
                reply.writeNoException();
                // writeTypedList writes the list size and then each element through its own
                // parcelling; a null list is written as -1.
                reply.writeTypedList(statusList);
                return true;
            case 14:
                // The incoming object is rebuilt through IntPairParcelable.CREATOR.
                IntPairParcelable intPairParcelable = (IntPairParcelable) ParcelUtils.readTypedObject(data, IntPairParcelable.CREATOR);
                ParcelUtils.finishReading(data);
                setIntPair(intPairParcelable);
                reply.writeNoException();
                return true;
            case 15:
                clearSettings();
                reply.writeNoException();
                return true;
            case 16:
                IBinder readStrongBinder2 = data.readStrongBinder();
                // Same local-or-proxy resolution as case 12, here for the ad inspector closed
                // listener; a null binder gives a null listener.
                if (readStrongBinder2 != null) {
                    IInterface queryLocalInterface2 = readStrongBinder2.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
                    if (queryLocalInterface2 instanceof AdInspectorClosedListener) {
                        adInspectorClosedListener = (AdInspectorClosedListener) queryLocalInterface2;
                    } else {
                        adInspectorClosedListener = new AdInspectorClosedListenerProxy(readStrongBinder2, "com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener", (byte) 8);
                    }
                }
                ParcelUtils.finishReading(data);
                setAdInspectorClosedListener(adInspectorClosedListener);
                reply.writeNoException();
                return true;
            case 17:
                boolean enabled = ParcelUtils.readBoolean(data);
                ParcelUtils.finishReading(data);
                setFeatureEnabled(enabled);
                reply.writeNoException();
                return true;
            case 18:
                String readString5 = data.readString();
                ParcelUtils.finishReading(data);
                setPluginName(readString5);
                reply.writeNoException();
                return true;
            case 19:
                resetSettings();
                reply.writeNoException();
                return true;
            default:
                // Unknown codes return false without reading data or writing to the reply.
                return false;
        }
    }
}
