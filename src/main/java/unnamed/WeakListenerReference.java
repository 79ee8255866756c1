/*
 * Weakly references a ListenerTarget while strongly holding an associated value for as long as
 * this reference object itself is reachable.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakListenerReference extends WeakReference {
    public final Object value;

    public WeakListenerReference(ListenerTarget referrer, Object obj) {
        super(referrer);
        this.value = obj;
    }
}
