/*
 * Copies an item list into an array, checks its elements, sorts them with a natural-order
 * comparator and wraps them in an array-backed list.
 */
package unnamed;

import java.util.Arrays;

public final class SortedImmutableList {
    public static final ElementOrder NATURAL_ORDER = new ElementOrder();

    static {
        ListCursor emptyIterator = ArrayBackedList.EMPTY_ITERATOR;
        // The class initializer builds one instance from the empty list, so this path runs once
        // when the class loads.
        new SortedImmutableList(ItemList.EMPTY);
        String label = AudioUtil.LABEL;
        Integer.toString(0, 36);
        Integer.toString(1, 36);
    }

    public SortedImmutableList(ItemList items) {
        ListCursor emptyIterator = ArrayBackedList.EMPTY_ITERATOR;
        Object[] array = (items == null ? IteratorUtil.toList(items.listIterator(0)) : items).toArray();
        int length = array.length;
        ArrayChecks.checkElements(length, array);
        // Arrays.sort on an object array is stable, so equal elements keep their input order.
        Arrays.sort(array, NATURAL_ORDER);
        ArrayBackedList.fromArray(length, array);
    }
}
