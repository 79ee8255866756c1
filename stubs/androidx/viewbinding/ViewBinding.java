// Stand-in for androidx.viewbinding:viewbinding (the view-binding runtime library, not served on Maven Central).
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A class that holds the views of one layout. */
public interface ViewBinding {
    /** The root view of the layout. */
    @NonNull
    View getRoot();
}
