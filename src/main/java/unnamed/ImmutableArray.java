/*
 * Read-only list over the first count slots of a backing array. The constructor keeps the given
 * array reference rather than copying it.
 */
package unnamed;

import java.util.Objects;

public final class ImmutableArray extends lde {
    /**
     * Shared empty instance: a zero-length array with count 0.
     */
    public static final ImmutableArray EMPTY = new ImmutableArray(0, new Object[0]);
    public final transient Object[] array;
    public final transient int count;

    public ImmutableArray(int count, Object[] array) {
        this.array = array;
        this.count = count;
    }

    @Override
    public final Object[] a() {
        return this.array;
    }

    @Override
    public final int f() {
        return this.count;
    }

    @Override
    public final Object get(int i) {
        fcg.d(i, this.count);
        Object obj = this.array[i];
        // A null slot makes requireNonNull throw a NullPointerException, so get never returns
        // null.
        Objects.requireNonNull(obj);
        return obj;
    }

    @Override
    public final boolean l() {
        return false;
    }

    /**
     * Copies exactly count elements to the start of destination and returns count. A destination
     * shorter than count makes arraycopy throw ArrayIndexOutOfBoundsException.
     */
    @Override
    public final int n(Object[] destination) {
        Object[] source = this.array;
        int length = this.count;
        System.arraycopy(source, 0, destination, 0, length);
        return length;
    }

    @Override
    public final int size() {
        return this.count;
    }
}
