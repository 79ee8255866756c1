/*
 * Keeps a shared registry instance holding a copy-on-write callback list, plus a helper that
 * rejects any non-empty list.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CallbackRegistry {
    public static volatile CallbackRegistry INSTANCE;
    public CopyOnWriteArrayList callbacks;

    public static void checkEmpty(List list) {
        Iterator iterator = list.iterator();
        // A non-empty list throws whatever CrsGroup.unexpected builds from its iterator.
        if (iterator.hasNext()) {
            throw CrsGroup.unexpected(iterator);
        }
    }
}
