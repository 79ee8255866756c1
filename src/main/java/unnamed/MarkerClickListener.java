/*
 * Marker-click callback that forwards the marker to handleClick when mode is 0, and to
 * handleSecondaryClick for any other mode. It returns that handler's boolean.
 */
package unnamed;

public final class MarkerClickListener implements MarkerClickCallback {
    /**
     * Only 0 selects handleClick; any other byte selects the secondary method.
     */
    public final byte mode;
    public final MarkerHandler handler;

    public MarkerClickListener(MarkerHandler instance, byte b) {
        this.mode = b;
        this.handler = instance;
    }

    @Override
    public final boolean onMarkerClick(DelegateBase2 marker) {
        byte b = this.mode;
        MarkerHandler markerHandler = this.handler;
        switch (b) {
            case 0:
                return markerHandler.handleClick(marker);
            default:
                return markerHandler.handleSecondaryClick(marker);
        }
    }
}
