/*
 * Reports whether the device's allow-mock-locations setting holds any value other than "0".
 */
package lt.bratero.fieldsareameasure.external_gps;

import android.content.Context;
import android.provider.Settings;

@Deprecated
public class MockUtilities {

    public static boolean isMockSettingsOn(Context context) {
        return !Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ALLOW_MOCK_LOCATION).equals("0");
    }
}
