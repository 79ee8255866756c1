package unnamed;

import android.view.ViewGroup;

public abstract class BaseViewGroup extends ViewGroup {

    /**
     * The superclass receives a null Context, and nothing here supplies one.
     */
    protected BaseViewGroup() {
        super(null);
    }
}
