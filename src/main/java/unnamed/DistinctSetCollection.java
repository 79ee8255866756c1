/*
 * Wraps a set in AdapterLoader; notifyChanged passes the shared EventBundleBuilder notifyAction to
 * forEachListener.
 */
package unnamed;

import java.util.Set;

public final class DistinctSetCollection extends AdapterLoader implements ChangeNotifier {
    public DistinctSetCollection(Set set) {
        super(set);
    }

    @Override
    public final void notifyChanged() {
        forEachListener(EventBundleBuilder.notifyAction);
    }
}
