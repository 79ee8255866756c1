/*
 * Creates android.window.BackEvent objects and reads back their touch position, progress and swipe
 * edge through the single INSTANCE. Callers need API level 34 at runtime, the first level that has
 * this platform class.
 */
package unnamed;

import android.window.BackEvent;

public final class BackEventWrapper {
    public static final BackEventWrapper INSTANCE = new BackEventWrapper();

    public final BackEvent createBackEvent(float touchX, float touchY, float progress, int swipeEdge) {
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }

    public final float getProgress(BackEvent backEvent) {
        return backEvent.getProgress();
    }

    public final int getSwipeEdge(BackEvent backEvent) {
        return backEvent.getSwipeEdge();
    }

    public final float getTouchX(BackEvent backEvent) {
        return backEvent.getTouchX();
    }

    public final float getTouchY(BackEvent backEvent) {
        return backEvent.getTouchY();
    }
}
