// Stand-in for the Google Mobile Ads SDK's AppOpenAd: every load ends with no fill, so no app-open ad is ever shown.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

/**
 * Unlike the SDK, load asks no server and always reports a no-fill error on the main thread, so
 * onAdLoaded never runs.
 */
public abstract class AppOpenAd {
    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError error) {
        }
    }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(
                new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No ad to show.", "com.google.android.gms.ads")));
    }

    public abstract FullScreenContentCallback getFullScreenContentCallback();

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
