/*
 * Passes a window key, bounds rectangle, child list and logging name unchanged to its base class.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

public final class AppWindowInfo
extends ContextReceiverBase {
    public AppWindowInfo(String key, Rect windowRect, List children, String componentToLog) {
        super(key, windowRect, children, componentToLog);
    }
}
