/*
 * Builds one of several objects on demand, chosen by the type byte. The choices are a FrameLayout,
 * an image cache sized from the device memory class, and a MapView. Any other value shows a short
 * toast and returns Unit.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.android.gms.maps.MapView;

public final class ViewFactory implements ValueProducer {

    public final byte type;
    public final AppContext context;

    public ViewFactory(AppContext context, byte type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: return new FrameLayout(this.context);
            case 1: {
                var entry = new CacheEntry((byte) 14);
                // 256 is the fallback memory class, in megabytes, used if the lookup throws.
                int size = 256;
                try {
                    var am = (ActivityManager) this.context.getSystemService(ActivityManager.class);
                    // Apps that declare largeHeap get the larger memory class.
                    if ((this.context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) != 0) {
                        size = am.getLargeMemoryClass();
                    } else {
                        size = am.getMemoryClass();
                    }
                } catch (Exception exception) {
                    // Keeps the default memory class.
                }
                // A quarter of the memory class, in bytes.
                long bytes = (long) (0.25 * (size * 1048576L));
                // Example: a 256 MB class gives 0.25 * 268435456 = 67108864 bytes.
                var cache = new Cache2(bytes, entry);
                ImageCache imageCache = new ImageCache(cache, entry);
                return imageCache;
            }
            case 2: return new MapView(this.context);
            default: {
                // A duration of 0 is Toast.LENGTH_SHORT.
                Toast.makeText(this.context, R.string.feedback_copied, 0).show();
                return Unit2.INSTANCE;
            }
        }
    }
}
