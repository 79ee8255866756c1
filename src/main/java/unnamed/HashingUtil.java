/*
 * Static helpers that size a hash table for an expected number of entries and wrap a view's
 * autofill id where the platform has one. The class also holds a shared ContentSlot and declares
 * an abstract compute() for subclasses.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.autofill.AutofillId;

public abstract class HashingUtil {
    public static final ContentSlot EMPTY_SETTINGS;

    static {
        EMPTY_SETTINGS = new ContentSlot(944890043, false, new ScreenContentLambda2((byte) 1));
    }

    // Capacity for a hash table holding expectedSize entries at a load factor of 0.75.
    public static int hashCapacity(int expectedSize) {
        // Sizes under 3 get one extra slot after the non-negative check, e.g. 2 → 3. Larger sizes
        // get ceil(n / 0.75), e.g. 12 → 16 and 10 → 14. From 2^30 up the result saturates at
        // Integer.MAX_VALUE.
        if (expectedSize < 3) {
            MapUtils.checkNonNegative(expectedSize, "expectedSize");
            return expectedSize + 1;
        }
        return expectedSize < 1073741824 ? (int) Math.ceil(expectedSize / 0.75) : Integer.MAX_VALUE;
    }
    
    public static AutofillIdWrapper createAutofillId(View view) {
        // AutofillId exists only from API 26, so older platforms get null.
        if (Build.VERSION.SDK_INT >= 26) {
            AutofillId id = AutofillHelper.getAutofillId(view);
            return new AutofillIdWrapper(id);
        }
        return null;
    }

    public abstract Object compute();
}
