/*
 * Refers to any object weakly, so the object can still be garbage collected.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakObjectRef extends WeakReference<Object>
{
    public WeakObjectRef(final Object obj) {
        super(obj);
    }
}
