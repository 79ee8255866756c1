/*
 * Wraps another text transformation and can pass its output through ke2. getTransformation runs
 * the wrapped method first when there is one, then hands the whole text range to ke2.a().g, but
 * only when ke2.a().c() returns 1. Focus changes go straight to the wrapped method.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public final class BidiTransformationMethod implements TransformationMethod {
    public final TransformationMethod transformationMethod;

    public BidiTransformationMethod(TransformationMethod transformationMethod) {
        this.transformationMethod = transformationMethod;
    }

    @Override
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        // In the layout editor preview the text comes back untouched, skipping both the wrapped
        // method and ke2.
        if (view.isInEditMode()) {
            return charSequence;
        }
        TransformationMethod transformationMethod = this.transformationMethod;
        if (transformationMethod != null) {
            charSequence = transformationMethod.getTransformation(charSequence, view);
        }
        // If the wrapped method returns null, null is returned without calling ke2.
        return (charSequence == null || ke2.a().c() != 1) ? charSequence : ke2.a().g(0, charSequence.length(), 0, charSequence);
    }

    @Override
    public final void onFocusChanged(View view, CharSequence charSequence, boolean z, int i, Rect rect) {
        TransformationMethod transformationMethod = this.transformationMethod;
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, charSequence, z, i, rect);
        }
    }
}
