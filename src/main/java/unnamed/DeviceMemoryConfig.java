/*
 * Gathers a Context, its ActivityManager, display-metric data in an mxe, and a scale. The scale
 * starts at DEFAULT_SCALE and becomes 0 on a low-RAM device from API 26 on.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

public final class DeviceMemoryConfig
{
    public static final int DEFAULT_SCALE;
    public final ActivityManager activityManager;
    public final mxe memoryMetrics;
    public final Context context;
    public float scale;
    
    public DeviceMemoryConfig(final Context context) {
        this.scale = DeviceMemoryConfig.DEFAULT_SCALE;
        this.context = context;
        this.activityManager = (ActivityManager)context.getSystemService("activity");
        this.memoryMetrics = new mxe(context.getResources().getDisplayMetrics(), (byte)15);
        // Below API 26 the low-RAM check is skipped, so scale keeps the default of 4.
        if (Build.VERSION.SDK_INT >= 26) {
            if (this.activityManager.isLowRamDevice()) {
                this.scale = 0.0f;
            }
        }
    }
    
    static {
        int defaultScale;
        // The default is 4 below API 26 and 1 from API 26 on.
        if (Build.VERSION.SDK_INT < 26) {
            defaultScale = 4;
        }
        else {
            defaultScale = 1;
        }
        DEFAULT_SCALE = defaultScale;
    }
}
