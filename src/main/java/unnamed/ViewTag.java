/*
 * Pairs a string tag with a weakly held view; getView returns null once the view has been
 * garbage-collected.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewTag {

    public final WeakReference viewRef;
    public final String tag;

    public ViewTag(View view, String tag) {
        // A null view is rejected with NullPointerException.
        view.getClass();
        viewRef = new WeakReference(view);
        this.tag = tag;
    }

    public final View getView() {
        return (View) viewRef.get();
    }
}
