/*
 * Routes a dialog cancel to one of three actions picked by the kind byte: kind 0 finishes the
 * target as an ActivitySplash, kind 1 invokes it as an ActionFunction, and any other kind calls
 * cancel on it as a CancellableTask.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import lt.bratero.fieldsareameasure.views.activities.ActivitySplash;

public final class CancelDispatcher implements DialogInterface.OnCancelListener {
    public final Object target;
    public final byte kind;

    public CancelDispatcher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        Object t = this.target;
        byte k = this.kind;

        switch (k) {
            case 0:
                // The cast throws ClassCastException when the target's type does not match its
                // kind.
                Activity this_ = (ActivitySplash) t;
                int i = ActivitySplash.DEFAULT_INDEX;
                this_.finish();
                break;
            case 1:
                ActionFunction that = (ActionFunction) t;
                that.invoke();
                break;
            default:
                CancellableTask task = (CancellableTask) t;
                task.cancel();
                break;
        }
    }
}
