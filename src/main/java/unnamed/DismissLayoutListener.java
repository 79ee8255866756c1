/*
 * When the popup closes, removes the given global layout listener from the anchor view's tree
 * observer, so that listener gets no more layout callbacks from that tree.
 */
package unnamed;

import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class DismissLayoutListener implements PopupWindow.OnDismissListener {

    public final LayoutListener layoutListener;
    public final PopupAnchor anchor;

    public DismissLayoutListener(PopupAnchor anchor, LayoutListener layoutListener) {
        this.anchor = anchor;
        this.layoutListener = layoutListener;
    }

    @Override
    public final void onDismiss() {
        ViewTreeObserver observer = anchor.anchorView.getViewTreeObserver();
        // Skips removal when getViewTreeObserver returns null.
        if (observer != null) {
            observer.removeGlobalOnLayoutListener(layoutListener);
        }
    }
}
