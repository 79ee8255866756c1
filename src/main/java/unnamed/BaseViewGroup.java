package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public abstract class BaseViewGroup extends ViewGroup {

    /**
     * The superclass receives the Context the subclass is created with.
     */
    protected BaseViewGroup(Context context) {
        super(context);
    }
}
