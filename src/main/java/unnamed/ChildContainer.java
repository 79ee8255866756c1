package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Manages a list of children
 */
public abstract class ChildContainer extends LayoutWidget {
     public LayoutWidget[] children = new LayoutWidget[4];
     public int childCount = 0;

    public ChildContainer() {
    }

    /**
     * Add a child to this container, ignoring null and the container itself.
     *
     * @param widget the child to add
     */
     public final void addChild(LayoutWidget widget) {
        if (widget == this) return;
        if (widget == null) return;
        if (childCount + 1 > children.length) {
            children = Arrays.copyOf(children, children.length * 2);
        }
        children[childCount] = widget;
        childCount = childCount + 1;
    }

    /**
     * Hook for subclasses; does nothing by default.
     */
     public void onChildrenChanged() {}

     public final void collectChildren(int orientation, WidgetCluster layoutWidget, ArrayList container) {
        for (int i = 0; i < childCount; i++) {
            LayoutWidget widget = children[i];
            ArrayList widgets = layoutWidget.widgets;
            if (!widgets.contains(widget)) widgets.add(widget);
        }
        for (int i = 0; i < childCount; i++) {
            DependencyFinder.collectDependents(children[i], orientation, container, layoutWidget);
        }
    }
}
