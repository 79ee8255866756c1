package unnamed;

import android.os.IInterface;

/**
 * Android binder interface exposing an adapter-creator request and a lite SDK version message.
 */
public interface SettingsService extends IInterface {
    SettingsRequest getAdapterCreator();

    CodeMessage getLiteSdkVersion();
}
