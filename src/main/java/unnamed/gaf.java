/*
 * Immutable hash set that stores its members twice: as an array, elements, used for copying and
 * for the w8f view, and as an open-addressed hashTable searched by contains. The hash code and
 * element count are supplied by the constructor's caller and are never recomputed or checked.
 * EMPTY_SET uses one zero-length array for both roles.
 */
package unnamed;

import java.util.Iterator;

public final class gaf extends c9f {

    public static final Object[] EMPTY_ARRAY;
    public static final gaf EMPTY_SET;

    static {
        final Object[] emptyArray = new Object[0];
        EMPTY_ARRAY = emptyArray;
        EMPTY_SET = new gaf(0, 0, 0, emptyArray, emptyArray);
    }

    public final transient Object[] elements;
    public final transient int hashCodeValue;
    public final transient Object[] hashTable;
    public final transient int hashMask;
    public final transient int elementCount;

    public gaf(
            final int hashCodeValue,
            final int hashMask,
            final int elementCount,
            final Object[] elements,
            final Object[] hashTable
    ) {
        this.elements = elements;
        this.hashCodeValue = hashCodeValue;
        this.hashTable = hashTable;
        this.hashMask = hashMask;
        this.elementCount = elementCount;
    }

    @Override
    public final cd9 a() {
        return n().listIterator(0);
    }

    @Override
    public final boolean contains(final Object o) {
        // Null is never a member, so it is rejected before any hashing.
        if (o == null) {
            return false;
        }
        final Object[] hashTable = this.hashTable;
        // An empty table, as in EMPTY_SET, answers false here; masking and indexing a zero-length
        // array would otherwise throw.
        if (hashTable.length == 0) {
            return false;
        }
        // Open addressing with linear probing over the hash table
        int e;
        // hashMask must stay below hashTable.length, and the table needs at least one null slot,
        // or a missing value probes forever; with mask 7, a hash of 9 starts at slot 1, and a
        // probe past slot 7 wraps to 0.
        for (e = jog.e(o); ; ++e) {
            e &= this.hashMask;
            final Object obj = hashTable[e];
            if (obj == null) {
                return false;
            }
            if (obj.equals(o)) {
                return true;
            }
        }
    }

    @Override
    public final Object[] e() {
        return this.elements;
    }

    @Override
    public final int f() {
        return 0;
    }

    @Override
    public final int hashCode() {
        return this.hashCodeValue;
    }

    @Override
    public final Iterator iterator() {
        return n().listIterator(0);
    }

    @Override
    public final int l() {
        return this.elementCount;
    }

    @Override
    public final boolean o() {
        return false;
    }

    /**
     * Copies the first elementCount elements into a starting at b and returns the next free index;
     * with b = 2 and three elements it returns 5.
     */
    @Override
    public final int p(final Object[] a, final int b) {
        final Object[] elements = this.elements;
        final int elementCount = this.elementCount;
        System.arraycopy(elements, 0, a, b, elementCount);
        return b + elementCount;
    }

    @Override
    public final int size() {
        return this.elementCount;
    }

    @Override
    public final w8f v() {
        return w8f.y(this.elementCount, this.elements);
    }
}
