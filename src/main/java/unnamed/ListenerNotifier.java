/*
 * Forwards one change notification to every listener held by a ListenerRegistry, after asserting
 * it runs on the main thread. The set is copied under the registry's lock and the listeners are
 * called outside it, so the loop iterates over that copy rather than the live set.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class ListenerNotifier implements ChangeListener {
    public final ListenerRegistry listenerHolder;

    public ListenerNotifier(ListenerRegistry listenerHolder) {
        this.listenerHolder = listenerHolder;
    }

    @Override
    public final void notifyChanged(boolean changed) {
        TextContextMenu.assertMainThread();
        ArrayList arrayList;
        synchronized (this.listenerHolder) {
            arrayList = new ArrayList((HashSet) this.listenerHolder.listeners);
        }
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            ((ChangeListener) it.next()).notifyChanged(changed);
        }
    }
}
