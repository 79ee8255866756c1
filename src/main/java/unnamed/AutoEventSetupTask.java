/*
 * Refreshes the stored auto event setup setting. When the feature toggle is on and the app's
 * settings are enabled, it looks up an attribution log source, queries the "app" endpoint for the
 * auto_event_setup_enabled field with that id, and saves the returned flag stamped with the time
 * given to the constructor. On normal completion it clears AutoEventSetup.isRunning, and any
 * throwable is passed to CrashShield instead of reaching the caller.
 */
package unnamed;

import android.os.Bundle;

import org.json.JSONObject;

public final class AutoEventSetupTask implements Runnable {
    public final long lastCheckTime;

    public AutoEventSetupTask(long lastCheckTime) {
        this.lastCheckTime = lastCheckTime;
    }

    @Override
    public final void run() {
        long checkTime = this.lastCheckTime;

        // When CrashShield has disabled AutoEventSetup the task returns at once, leaving isRunning
        // unchanged.
        if (CrashShield.disabledClasses.contains(AutoEventSetup.class)) {
            return;
        }
        try {
            if (AutoEventSetup.toggle.isOn()) {
                AppSettings settings = AppSettingsManager.querySettings(SdkContext.getApplicationId(), false);
                if (settings != null && settings.enabled) {
                    AttributionIds c = AttributionLookup.fetch(SdkContext.getApplicationContext());
                    String str;
                    if (c != null && c.getLogSource() != null) {
                        str = c.getLogSource();
                    } else {
                        str = null;
                    }
                    // Without a log source no request is sent, but isRunning is still cleared
                    // below.
                    if (str != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("advertiser_id", str);
                        bundle.putString("fields",
                                "auto_event_setup_enabled");

                        String tag = ApiRequest.TAG;
                        ApiRequest request = RequestFactory.createRequest(null, "app", null);
                        request.parameters = bundle;
                        JSONObject jSONObject = request.execute().json;
                        if (jSONObject != null) {
                            AutoEventSetting setting = AutoEventSetup.setting;

                            // A missing field reads as false, so an answer without it saves false
                            // as the override.
                            boolean optBoolean = jSONObject.optBoolean(
                                    "auto_event_setup_enabled",
                                    false);

                            setting.override = optBoolean;
                            // The saved timestamp is the lastCheckTime passed in, not the time the
                            // response arrived.
                            setting.timestamp = checkTime;

                            AutoEventSetup.store.save(setting);
                        }
                    }
                }
            }
            AutoEventSetup.isRunning.set(false);
        } catch (Throwable th) {
            CrashShield.handleThrowable(AutoEventSetup.class, th);
        }
    }
}
