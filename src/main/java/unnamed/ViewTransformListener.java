package unnamed;

import android.view.View;

/**
 * The array is passed by reference, not copied, so any writes to it are visible to the caller.
 */
public interface ViewTransformListener {
    void applyTransform(View view, float[] transform);
}
