/*
 * Checks and requests location permissions on behalf of a fragment. hasLocationPermission treats
 * either fine or coarse access as enough. requestLocationPermission sends any request that
 * includes fine location through the host's dialog first, and launches every other request through
 * the fragment's launcher straight away.
 */
package unnamed;

import android.content.pm.PackageManager;

public final class LocationPermissionHelper {

    public final FragmentHolder host;
    public final LocationAwareFragment activity;
    public boolean permissionPending;

    public LocationPermissionHelper(androidx.fragment.app.o fragment, FragmentHolder host) {
        this.host = host;
        // The fragment must be a LocationAwareFragment, or this cast throws ClassCastException.
        activity = (LocationAwareFragment) fragment;
    }

    public final boolean hasLocationPermission() {
        androidx.fragment.app.o fragment = this.activity;
        return PermissionChecks.checkSelfPermission(fragment.requireContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED || PermissionChecks.checkSelfPermission(fragment.requireContext(), "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED;
    }

    public final void requestLocationPermission(String[] permissions) {
        // fine location first shows the explanation dialog
        if (ArrayHelpers.contains("android.permission.ACCESS_FINE_LOCATION", permissions)) {
            // The task holding the permissions is stored in host.pendingAction before show() is
            // called, and the launcher is not called on this path.
            this.host.pendingAction = new DispatchTask2(this, permissions, (byte) 13);
            this.host.show();
            return;
        }
        this.activity.getPermissionLauncher().launch(permissions, null);
    }
}
