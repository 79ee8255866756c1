/*
 * Reads the current window bounds from WindowManager's current window metrics.
 * computeWindowMetrics returns them as a WindowBounds paired with the display density, and
 * getCurrentBounds returns a bare Rect for an activity. Both shared instances are plain, since the
 * class declares no fields.
 */
package unnamed;

import android.app.Activity;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.WindowManager;

import java.util.Objects;

public final class WindowMetricsCalculator implements Encodable, WindowMetricsProvider {
  public static final WindowMetricsCalculator BOUNDS_INSTANCE = new WindowMetricsCalculator();
  public static final WindowMetricsCalculator METRICS_INSTANCE = new WindowMetricsCalculator();

  @Override
  public WindowBounds computeWindowMetrics(ContextWrapper context, DisplayHandle display) {
    WindowManager wm = context.getSystemService(WindowManager.class);
    float density = context.getResources().getDisplayMetrics().density;
    return new WindowBounds(Objects.requireNonNull(wm.getCurrentWindowMetrics().getBounds()), density);
  }

  @Override
  public Rect getCurrentBounds(Activity activity) {
    Rect bounds = activity.getSystemService(WindowManager.class).getCurrentWindowMetrics().getBounds();
    // A null Rect throws NullPointerException here instead of being returned.
    bounds.getClass();
    return bounds;
  }
}
