/*
 * Reads colors and color state lists for single theme attributes from a Context and derives a
 * disabled color from them, recycling every TypedArray it obtains. getThemeColor and
 * getThemeColorStateList pass the attribute through the one-slot tempIntArray.
 * resolveDisabledColor uses both, plus a per-thread TypedValue, to pick or compute the disabled
 * shade.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

public abstract class ThemeUtils {

    /**
     * Holds one TypedValue per thread. resolveDisabledColor creates it on first use and reuses it
     * afterwards.
     */
    public static final ThreadLocal<TypedValue> typedValueCache;
    public static final int[] disabledStateSet;
    public static final int[] focusedStateSet;
    public static final int[] pressedStateSet;
    public static final int[] checkedStateSet;
    public static final int[] emptyStateSet;
    /**
     * A shared one-element array: getThemeColor and getThemeColorStateList write the requested
     * attribute into slot 0 just before calling obtainStyledAttributes.
     */
    public static final int[] tempIntArray;

    static {
        typedValueCache = new ThreadLocal<TypedValue>();
        disabledStateSet = new int[] { -16842910 };
        focusedStateSet = new int[] { 16842908 };
        pressedStateSet = new int[] { 16842919 };
        checkedStateSet = new int[] { 16842912 };
        emptyStateSet = new int[0];
        tempIntArray = new int[1];
    }

    public static void checkAppCompatTheme(final Context context, final View view) {
        // Only checks whether the theme supplies index 117 of AppCompatStyleable.THEME. A missing
        // value is logged as an error, not thrown.
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(AppCompatStyleable.THEME);
        try {
            if (!obtainStyledAttributes.hasValue(117)) {
                final StringBuilder sb = new StringBuilder();
                sb.append("View ");
                sb.append(view.getClass());
                sb.append(" is an AppCompat widget that can only be used with a Theme.AppCompat theme (or descendant).");
                Log.e("ThemeUtils", sb.toString());
            }
        }
        finally {
            // Recycled in finally, so the TypedArray is returned even when the check or the
            // logging throws.
            obtainStyledAttributes.recycle();
        }
    }

    public static int resolveDisabledColor(Context context, final int n) {
        final ColorStateList themeColorStateList = getThemeColorStateList(context, n);
        // A stateful list is asked for its color for disabledStateSet, with the list's default
        // color as the fallback.
        if (themeColorStateList != null && themeColorStateList.isStateful()) {
            return themeColorStateList.getColorForState(ThemeUtils.disabledStateSet, themeColorStateList.getDefaultColor());
        }
        final ThreadLocal<TypedValue> typedValueCache = ThemeUtils.typedValueCache;
        TypedValue value;
        if ((value = typedValueCache.get()) == null) {
            value = new TypedValue();
            typedValueCache.set(value);
        }
        // Without a stateful list, a float is read from the theme and used to scale the alpha of
        // the plain theme color. For example, alpha 255 and a float of 0.5 give Math.round(127.5)
        // = 128.
        context.getTheme().resolveAttribute(16842803, value, true);
        final float float1 = value.getFloat();
        final int themeColor = getThemeColor(context, n);
        return ColorUtil.withAlpha(themeColor, Math.round(Color.alpha(themeColor) * float1));
    }

    public static int getThemeColor(Context context, final int n) {
        ThemeUtils.tempIntArray[0] = n;
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes((AttributeSet)null, ThemeUtils.tempIntArray);
        try {
            // Returns 0 when the attribute has no value.
            return obtainStyledAttributes.getColor(0, 0);
        }
        finally {
            obtainStyledAttributes.recycle();
        }
    }

    public static ColorStateList getThemeColorStateList(Context context, int n) {
        ThemeUtils.tempIntArray[0] = n;
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes((AttributeSet)null, ThemeUtils.tempIntArray);
        try {
            if (obtainStyledAttributes.hasValue(0)) {
                // A resource reference is loaded with ColorStateListLoader first. If the id is 0
                // or the loader returns null, getColorStateList is used for the same slot, which
                // may also give null.
                final int resourceId = obtainStyledAttributes.getResourceId(0, 0);
                if (resourceId != 0) {
                    final ColorStateList list = ColorStateListLoader.load(context, resourceId);
                    if (list != null) {
                        return list;
                    }
                }
            }
            return obtainStyledAttributes.getColorStateList(0);
        }
        finally {
            obtainStyledAttributes.recycle();
        }
    }
}
