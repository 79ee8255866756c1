/*
 * Wraps window insets for an owner, built from platform insets or from another wrapper, both
 * handed to the base class.
 */
package unnamed;

import android.view.WindowInsets;

public class InsetsWrapper
extends WindowInsetsBase {
    public InsetsWrapper(InsetsOwner owner, WindowInsets windowInsets) {
        super(owner, windowInsets);
    }

    public InsetsWrapper(InsetsOwner owner, InsetsWrapper windowInsets) {
        super(owner, windowInsets);
    }
}
