package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewParent;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Utility class for transforming a view's rectangle into the coordinates of an ancestor.
 */
public abstract class DescendantRects {

    /**
     * Per-thread instances let each call reuse one Matrix and one RectF instead of allocating
     * them.
     */
    public static final ThreadLocal<Matrix> matrixCache = new ThreadLocal<>();
    public static final ThreadLocal<RectF> rectCache = new ThreadLocal<>();

    /**
     * Computes the bounds of a view in the coordinate space of an ancestor layout.
     *
     * @param descendantView the ancestor into whose coordinates the rectangle is transformed
     * @param child view which rectangle is transformed
     * @param rect rect reference to hold result of transform
     */
    public static void getDescendantRect(TextInputLayout descendantView, View child, Rect rect) {
        // Starts from the child's own bounds at its origin.
        rect.set(0, 0, child.getWidth(), child.getHeight());
        ThreadLocal<Matrix> threadLocalMatrix = matrixCache;
        Matrix matrix = threadLocalMatrix.get();
        if (matrix == null) {
            matrix = new Matrix();
            threadLocalMatrix.set(matrix);
        } else {
            // A reused matrix must be reset, or the previous call's transform would carry over.
            matrix.reset();
        }
        accumulateMatrix(descendantView, child, matrix);
        ThreadLocal<RectF> threadLocalRect = rectCache;
        RectF rectF = threadLocalRect.get();
        if (rectF == null) {
            rectF = new RectF();
            threadLocalRect.set(rectF);
        }
        rectF.set(rect);
        matrix.mapRect(rectF);
        // Adding 0.5 rounds non-negative coordinates to the nearest pixel (10.6 becomes 11).
        // Negative values truncate toward zero: -0.7 becomes 0.
        rect.set(
                (int) (rectF.left + 0.5f),
                (int) (rectF.top + 0.5f),
                (int) (rectF.right + 0.5f),
                (int) (rectF.bottom + 0.5f));
    }

    /**
     * Ancestors are applied first. Each level then pre-applies its parent's scroll, its own
     * left/top offset and its own matrix. The recursion stops below descendantView or at a
     * non-View parent, so descendantView's own scroll is never subtracted.
     */
    public static void accumulateMatrix(TextInputLayout descendantView, View view, Matrix m) {
        ViewParent parent = view.getParent();
        if (parent instanceof View && parent != descendantView) {
            View vp = (View) parent;
            accumulateMatrix(descendantView, vp, m);
            m.preTranslate(-vp.getScrollX(), -vp.getScrollY());
        }
        m.preTranslate(view.getLeft(), view.getTop());
        if (!view.getMatrix().isIdentity()) {
            m.preConcat(view.getMatrix());
        }
    }
}
