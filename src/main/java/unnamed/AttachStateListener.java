/*
 * Forwards a view's window attach and detach events to the stored callback, and ignores both while
 * no callback is set.
 */
package unnamed;

import android.view.View;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public AttachCallback attachCallback;
    public boolean attached;
    public AttachPresenter presenter;
    public CancelableJob lifecycle;

    @Override
    public final void onViewAttachedToWindow(View view) {
        AttachCallback callback = attachCallback;
        if (callback == null)
            return;
        // The flag is raised only when a callback exists, and always before its listener runs.
        this.attached = true;
        callback.listener.attach(callback.target);
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
        AttachCallback callback = this.attachCallback;
        if (callback != null)
            callback.detach();
    }
}
