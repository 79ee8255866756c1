/*
 * Wraps a list; EMPTY is one shared holder around EmptyItemList.INSTANCE.
 */
package unnamed;

import java.util.List;

public final class ListHolder<T> {
    public static final ListHolder<Object> EMPTY = new ListHolder<>(EmptyItemList.INSTANCE);
    public final List<T> items;

    public ListHolder(final List<T> items) {
        this.items = items;
    }

}
