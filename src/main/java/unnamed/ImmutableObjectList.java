/*
 * Provides a read-only, random-access List base whose queries are built on size() and get(i). The
 * shown index mutators throw UnsupportedOperationException. The static factories build vbd lists
 * from arrays and share vbd.f for zero length. copyOf refuses null elements. Views from subList
 * and iterators from listIterator reuse this same index access.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.RandomAccess;

public abstract class ImmutableObjectList extends krc implements List, RandomAccess {
    public static final etc emptyIterator = new etc(vbd.f, 0);

    /**
     * A zero length returns the shared vbd.f instead of a new object; any other length wraps
     * objects in a vbd.
     */
    public static vbd fromArray(int length, Object[] objects) {
        if (length == 0) {
            return vbd.f;
        }
        return new vbd(length, objects);
    }

    /**
     * toArray gives a new array, so later changes to arrayList do not reach the result. Nulls are
     * checked first: for [a, null] the index 1 is reported through y24.j and null is returned
     * instead of a list.
     */
    public static ImmutableObjectList copyOf(ArrayList arrayList) {
        Object[] array = arrayList.toArray();
        int i = 0;
        int length = array.length;
        while (i < length) {
            if (array[i] == null) {
                String message = lb8.n(i, "at index ");
                y24.j(message);
                return null;
            }
            i++;
        }
        return fromArray(length, array);
    }

    @Override
    public final void add(int i, Object e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(Object obj) {
        return indexOf(obj) >= 0;
    }

    /**
     * Copies each element into objArr from slot 0 and returns the count. objArr needs at least
     * size() slots, or an ArrayIndexOutOfBoundsException follows.
     */
    @Override
    public int a(Object[] objArr) {
        int size = size();
        for (int i = 0; i < size; i++) {
            objArr[i] = get(i);
        }
        return size;
    }

    /**
     * Keeps the List contract: equal sizes and pairwise Objects.equals in order. A list without
     * RandomAccess is walked with iterators rather than get(i).
     */
    @Override
    public final boolean equals(Object obj) {
        int size;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof List)) {
            return false;
        }
        List list = (List) obj;
        int size2 = size();
        if (size2 != list.size()) {
            return false;
        }
        if (!(list instanceof RandomAccess)) {
            etc iterator = listIterator(0);
            Iterator it = list.iterator();
            while (iterator.hasNext()) {
                if (!it.hasNext() || !Objects.equals(iterator.next(), it.next())) {
                    return false;
                }
            }
            // Both walks must end together for the lists to count as equal.
            return !it.hasNext();
        }
        for (size = 0; size < size2; size++) {
            if (!Objects.equals(get(size), list.get(size))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Uses the List formula 31 * h + e.hashCode(), starting from 1. For element hashes 2 and 3
     * that gives (31 + 2) * 31 + 3 = 1026. Elements are taken as non-null, since hashCode is
     * called on each element directly.
     */
    @Override
    public final int hashCode() {
        int size = size();
        int iHashCode = 1;
        for (int i = 0; i < size; i++) {
            iHashCode = (iHashCode * 31) + get(i).hashCode();
        }
        return iHashCode;
    }

    @Override
    public final ImmutableObjectList l() {
        return this;
    }

    /**
     * A null query returns -1 at once, matching copyOf's refusal of nulls. Otherwise it returns
     * the first index whose element equals obj.
     */
    @Override
    public final int indexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    /**
     * Same as indexOf but scans from the end, so it returns the last match.
     */
    @Override
    public final int lastIndexOf(Object obj) {
        if (obj == null) {
            return -1;
        }
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    /**
     * txf.e checks i against size(). An empty list always gets the one shared emptyIterator.
     */
    @Override
    public final etc listIterator(int i) {
        txf.e(i, size());
        return isEmpty() ? emptyIterator : new etc(this, i);
    }

    /**
     * txf.f checks the bounds. A full-range view returns this and an empty one returns vbd.f. Any
     * other range gives a suc view with offset i and length i2 - i; for example, subList(2, 5)
     * starts at 2 with length 3.
     */
    @Override
    public ImmutableObjectList subList(int i, int i2) {
        txf.f(i, i2, size());
        int i3 = i2 - i;
        if (i3 == size()) {
            return this;
        }
        if (i3 == 0) {
            return vbd.f;
        }
        return new suc(this, i, i3);
    }

    @Override
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }
}
