/*
 * Task run against a location provider. Mode 0 clears the last location and reports the external
 * GPS provider as disabled. Any other mode calls activateGps with the owner's accuracy level as
 * read when run executes.
 */
package unnamed;

public final class ProviderTask implements Runnable {
    public final byte mode;
    public final AppLocationProvider owner;

    public ProviderTask(AppLocationProvider owner, byte mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0 -> {
                owner.lastLocation = null;
                owner.onProviderDisabled("external_gps_provider");
            }
            default -> {
                owner.activateGps(owner.accuracyLevel);
            }
        }
    }
}
