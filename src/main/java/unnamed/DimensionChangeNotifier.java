/*
 * Runnable that hands a stored width and height to the player listener of a target view; mode 0
 * reads that listener through DimensionSourceA, any other mode through DimensionSourceB, and
 * nothing happens when the listener is null.
 */
package unnamed;

public final class DimensionChangeNotifier implements Runnable {
    public final byte mode;
    public final int newWidth;
    public final int newHeight;
    public final ImmersivePlayerView target;

    public DimensionChangeNotifier(ImmersivePlayerView immersivePlayerView, int i, int i2, byte b) {
        this.mode = b;
        this.newWidth = i;
        this.newHeight = i2;
        this.target = immersivePlayerView;
    }

    @Override
    public final void run() {
        byte b = this.mode;
        int i = this.newHeight;
        int i2 = this.newWidth;
        ImmersivePlayerView target = this.target;
        // The cast in each branch must match the target's real type, or the run throws
        // ClassCastException.
        switch (b) {
            case 0:
                PlayerListener listener = ((DimensionSourceA) target).playerListener;
                if (listener != null) {
                    // Width is passed first and height second, matching the constructor's (width,
                    // height) argument order.
                    listener.onSizeChanged(i2, i);
                    return;
                }
                return;
            default:
                PlayerListener listener2 = ((DimensionSourceB) target).playerListener;
                if (listener2 != null) {
                    listener2.onSizeChanged(i2, i);
                    return;
                }
                return;
        }
    }
}
