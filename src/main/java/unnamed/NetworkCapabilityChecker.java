/*
 * Reports whether the active network offers internet access, using the capabilities the
 * connectivity manager reports for that network.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkCapabilityChecker implements ConnectivityChecker {
    public final ConnectivityManager connectivityManager;

    public NetworkCapabilityChecker(ConnectivityManager connectivityManager) {
        this.connectivityManager = connectivityManager;
    }

    @Override
    public final boolean hasInternetCapability() {
        ConnectivityManager connectivityManager = this.connectivityManager;

        Network activeNetwork = connectivityManager.getActiveNetwork();
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(activeNetwork);

        // Capability 12 is NetworkCapabilities.NET_CAPABILITY_INTERNET; when no capabilities are
        // reported the result is false.
        return capabilities != null && capabilities.hasCapability(12);
    }
}
