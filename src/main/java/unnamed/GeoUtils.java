/*
 * Static helpers for four jobs: closing a resource while keeping a primary failure, finding a
 * SavedStateOwner by walking up view parents, computing a spherical haversine term, and wrapping a
 * value into a half-open range.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

import java.io.Closeable;

import lt.aldeto.libraries.map.R;

public abstract class GeoUtils {
    public static final ComposableLambda2 defaultPool = new ComposableLambda2(1163722869, false, new IndexedLambda((byte) 18));

    /**
     * A null closeable does nothing. With no primary throwable, close failures propagate;
     * otherwise they are added to th as suppressed and swallowed. Anything that escapes is
     * rethrown unwrapped.
     */
    public static final void closeWithSuppressed(Closeable closeable, Throwable th) {
        try {
            if (closeable != null) {
                if (th == null) {
                    closeable.close();
                    return;
                }
                try {
                    closeable.close();
                } catch (Throwable th2) {
                    ThrowableUtils.addSuppressed(th, th2);
                }
            }
        } catch (Throwable th3) {
            throw sneakyThrow(th3);
        }
    }

    /**
     * Checks the tag on from, then on each View ancestor, and returns the first SavedStateOwner
     * found. Returns null once a parent is not a View; a null start throws at getClass.
     */
    public static final SavedStateOwner findViewTreeOwner(View from) {
        from.getClass();
        while (from != null) {
            Object tag = from.getTag(R.id.view_tree_saved_state_registry_owner);
            SavedStateOwner owner = tag instanceof SavedStateOwner ? (SavedStateOwner) tag : null;
            if (owner != null) {
                return owner;
            }
            ViewParent parent = ShapeBuilder.parentOf(from);
            if (parent instanceof View) {
                from = (View) parent;
            } else {
                from = null;
            }
        }
        return null;
    }

    /**
     * Computes sin²((d−d2)/2) + cos d·cos d2·sin²(d3/2) from two latitudes and a longitude
     * difference in radians. The result is the haversine term, not yet a distance.
     */
    public static final double haversineDistance(double d, double d2, double d3) {
        return (Math.cos(d2) * (Math.cos(d) * (Math.sin(d3 * 0.5d) * Math.sin(d3 * 0.5d)))) + (Math.sin((d - d2) * 0.5d) * Math.sin((d - d2) * 0.5d));
    }

    /**
     * Wraps d into [d2, d3). Adding the span before the second % corrects Java's sign-keeping
     * remainder: for d=−30 and range 0–360 it gives 330, and for d=370 it gives 10. Equal bounds
     * give NaN.
     */
    public static final double normalizeAngle(double d, double d2, double d3) {
        if (d >= d2 && d < d3) {
            return d;
        }
        double d4 = d3 - d2;
        return (((d - d2) % d4) + d4) % d4 + d2;
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
