/*
 * Builds a NetworkState snapshot from a ConnectivityManager: connected, validated, metered and
 * not-roaming, plus the caller's mobile-mode flag passed through unchanged.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

public abstract class NetworkStateUtils {
   public static final String TAG = AdParams.createTag("NetworkStateTracker");

   public static final NetworkState getNetworkState(ConnectivityManager connectivityManager, boolean isInMobileNetworkMode) {
      try {
         NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
         // A null active network info counts as not connected.
         boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();

         boolean isValidated;
         // A SecurityException here clears only isValidated; the other fields are still read.
         try {
            NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
            // 16 is NET_CAPABILITY_VALIDATED
            isValidated = capabilities != null && capabilities.hasCapability(16);
         } catch (SecurityException e) {
            AdParams.getInstance().log(TAG, "Unable to validate active network", e);
            isValidated = false;
         }

         boolean isMetered = connectivityManager.isActiveNetworkMetered();
         // A null network info also yields false here, so no network reads as roaming.
         boolean isNotRoaming = activeNetworkInfo != null && !activeNetworkInfo.isRoaming();
         return new NetworkState(isConnected, isValidated, isMetered, isNotRoaming, isInMobileNetworkMode);
      } catch (SecurityException e) {
         AdParams.getInstance().log(TAG, "Unable to get active network state", e);
         // If the whole query fails, the fallback is not connected, not validated and not metered,
         // with not-roaming set to true and the caller's flag kept.
         return new NetworkState(false, false, false, true, isInMobileNetworkMode);
      }
   }
}
