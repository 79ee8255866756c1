/*
 * Accessibility delegate whose behaviour depends on a byte variant fixed at construction. Every
 * variant first lets the original delegate fill the node, then adjusts it: variant 0 detaches
 * hidden views from their parent node, variants 1 and 3 clear the node value, variant 2 marks it
 * not scrollable, and unlisted variants mark it invisible to the user. Variant 4 treats the host
 * as a NestedScrollView that it presents as a ScrollView, reporting scroll state in nodes and
 * events and handling page-sized scroll actions itself; other variants leave actions and events to
 * the base class.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;

import java.util.WeakHashMap;

public final class ScrollViewAccessibilityDelegate extends AccessibilityDelegateBase {
    public final byte variant;

    public ScrollViewAccessibilityDelegate(byte b) {
        this.variant = b;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View view, NodeInfoCompat nodeInfoCompat) {
        switch (this.variant) {
            case 0:
                AccessibilityNodeInfo accessibilityNodeInfo = nodeInfoCompat.info;
                this.originalDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
                WeakHashMap weakHashMap = ViewRegistry.viewMap;
                // Views hidden from accessibility are detached from their parent node
                if (view.getImportantForAccessibility() == 4 || view.getImportantForAccessibility() == 2) {
                    // Setting parentVirtualDescendantId to -1 alongside setParent(null) keeps the
                    // compat wrapper's parent record in step with the platform node.
                    nodeInfoCompat.parentVirtualDescendantId = -1;
                    accessibilityNodeInfo.setParent(null);
                }
                return;
            case 1:
                this.originalDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfoCompat.info);
                nodeInfoCompat.setNodeValue(null);
                return;
            case 2:
                this.originalDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfoCompat.info);
                nodeInfoCompat.setScrollable(false);
                return;
            case 3:
                this.originalDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfoCompat.info);
                nodeInfoCompat.setNodeValue(null);
                return;
            case 4:
                this.originalDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfoCompat.info);
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                // Reporting the platform ScrollView class name lets accessibility services treat
                // the nested view as a standard scroll container.
                nodeInfoCompat.setClassName(ScrollView.class.getName());
                if (!nestedScrollView.isEnabled()) {
                    // A disabled view keeps the class name but reports no scrollability or scroll
                    // actions.
                    return;
                }
                int scrollRange = nestedScrollView.getScrollRange();
                // Actions depend on the position within the range; for range 500, scrollY 0 offers
                // only forward and down, scrollY 500 only backward and up, and scrollY 200 all
                // four.
                if (scrollRange > 0) {
                    nodeInfoCompat.setScrollable(true);
                    if (nestedScrollView.getScrollY() > 0) {
                        nodeInfoCompat.addAction(NodeActions.SCROLL_BACKWARD);
                        nodeInfoCompat.addAction(NodeActions.SCROLL_UP);
                    }
                    if (nestedScrollView.getScrollY() < scrollRange) {
                        nodeInfoCompat.addAction(NodeActions.SCROLL_FORWARD);
                        nodeInfoCompat.addAction(NodeActions.SCROLL_DOWN);
                        return;
                    }
                    return;
                }
                return;
            default:
                this.originalDelegate.onInitializeAccessibilityNodeInfo(view, nodeInfoCompat.info);
                nodeInfoCompat.info.setVisibleToUser(false);
                return;
        }
    }

    @Override
    public boolean performAccessibilityAction(View host, int i, Bundle args) {
        switch (this.variant) {
            case 4:
                // The base delegate gets the first chance, so any action it handles never reaches
                // the custom paging below.
                if (super.performAccessibilityAction(host, i, args)) {
                    return true;
                }
                NestedScrollView nestedScrollView = (NestedScrollView) host;
                if (!nestedScrollView.isEnabled()) {
                    return false;
                }
                int height = nestedScrollView.getHeight();
                Rect rect = new Rect();
                // The visible height replaces the view height only when the view is untransformed
                // and partly on screen; otherwise the full height is the page size.
                if (nestedScrollView.getMatrix().isIdentity() && nestedScrollView.getGlobalVisibleRect(rect)) {
                    height = rect.height();
                }
                // 4096 is ACTION_SCROLL_FORWARD; it skips both checks and falls through to the
                // forward page, as scroll-down does, while 8192 is ACTION_SCROLL_BACKWARD.
                if (i != 4096) {
                    if (i == 8192 || i == android.R.id.accessibilityActionScrollUp) {
                        // One page is the height minus top and bottom padding; with height 1000,
                        // padding 20 each and scrollY 300 the target is max(300 - 960, 0) = 0.
                        int max = Math.max(nestedScrollView.getScrollY() - ((height - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop()), 0);
                        if (max != nestedScrollView.getScrollY()) {
                            // The x delta of minus scrollX also returns any horizontal offset to 0
                            // while scrolling vertically.
                            nestedScrollView.smoothScrollBy(0 - nestedScrollView.getScrollX(), max - nestedScrollView.getScrollY(), true);
                            return true;
                        }
                        // Returns false when already at the top, so the action is reported as not
                        // performed.
                        return false;
                    }
                    if (i != android.R.id.accessibilityActionScrollDown) {
                        return false;
                    }
                }
                // Forward paging is capped at the scroll range; with scrollY 300, page 960 and
                // range 800 the target is 800, a scroll of 500.
                int min = Math.min(nestedScrollView.getScrollY() + ((height - nestedScrollView.getPaddingBottom()) - nestedScrollView.getPaddingTop()), nestedScrollView.getScrollRange());
                if (min != nestedScrollView.getScrollY()) {
                    nestedScrollView.smoothScrollBy(0 - nestedScrollView.getScrollX(), min - nestedScrollView.getScrollY(), true);
                    return true;
                }
                return false;
            default:
                return super.performAccessibilityAction(host, i, args);
        }
    }

    @Override
    public void onInitializeAccessibilityEvent(View view, AccessibilityEvent accessibilityEvent) {
        switch (this.variant) {
            case 4:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                NestedScrollView nestedScrollView = (NestedScrollView) view;
                accessibilityEvent.setClassName(ScrollView.class.getName());
                boolean z = true;
                // The event is scrollable only when the content is taller than the viewport,
                // giving a positive scroll range.
                if (nestedScrollView.getScrollRange() <= 0) {
                    z = false;
                }
                accessibilityEvent.setScrollable(z);
                accessibilityEvent.setScrollX(nestedScrollView.getScrollX());
                accessibilityEvent.setScrollY(nestedScrollView.getScrollY());
                // maxScrollX is filled from the current scrollX, while maxScrollY uses the full
                // scroll range.
                accessibilityEvent.setMaxScrollX(nestedScrollView.getScrollX());
                accessibilityEvent.setMaxScrollY(nestedScrollView.getScrollRange());
                return;
            default:
                super.onInitializeAccessibilityEvent(view, accessibilityEvent);
                return;
        }
    }
}
