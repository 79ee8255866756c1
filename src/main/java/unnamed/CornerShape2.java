/*
 * Static helpers for animation specs, size keys and key events. Each int mask has one bit per
 * argument, and a set bit swaps that argument for a default.
 */
package unnamed;

import android.view.KeyEvent;

public abstract class CornerShape2 {

    public static RestartableStateHolder rememberRestartableState(SaverState animation, int mask) {
        // Bit 2 picks Restart when set and Reverse when clear.
        RestartDirection direction = (mask & 2) != 0 ? RestartDirection.Restart : RestartDirection.Reverse;
        return new RestartableStateHolder(animation, direction);
    }

    public static final boolean isKeyDown(KeyEvent keyEvent) {
        // getUnicodeChar returns 0 for keys with no character, and 0 is an ISO control code, so
        // those presses give false.
        return keyEvent.getAction() == KeyEvent.ACTION_DOWN
                && !Character.isISOControl(keyEvent.getUnicodeChar());
    }

    public static SnapAnimationSpec createSnap() {
        return new SnapAnimationSpec(0);
    }

    public static SpringSpec createSpring(float dampingRatio, float stiffness,
                                          Object visibilityThreshold, int mask) {
        // Example: mask 5 keeps the given stiffness but uses damping 1.0 and a null threshold.
        if ((mask & 1) != 0) dampingRatio = 1.0f;
        if ((mask & 2) != 0) stiffness = 1500.0f;
        if ((mask & 4) != 0) visibilityThreshold = null;

        return new SpringSpec(visibilityThreshold, dampingRatio, stiffness);
    }

    public static SizeKey createSizeKey(int width, int height, ShapeType triangle, int mask) {
        if ((mask & 1) != 0) width = 300;
        if ((mask & 2) != 0) height = 0;
        if ((mask & 4) != 0) triangle = ShapeDefaults.DEFAULT;

        return new SizeKey(width, height, triangle);
    }
}
