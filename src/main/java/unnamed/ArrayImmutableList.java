/*
 * List over a caller-supplied array that reads only its first length slots. The internal-array
 * methods expose that same array with start 0 and end length, so other code can use it directly.
 */
package unnamed;

import java.util.Objects;

public final class ArrayImmutableList extends ImmutableLists {
    public static final ArrayImmutableList EMPTY = new ArrayImmutableList(0, new Object[0]);
    public final transient Object[] elements;
    public final transient int length;

    /**
     * Keeps the array as given, without copying it. The size must not exceed result.length.
     */
    public ArrayImmutableList(int size, Object[] result) {
        this.elements = result;
        this.length = size;
    }

    @Override
    public final Object get(int i) {
        Preconditions4.checkIndex(i, this.length);
        Object result = this.elements[i];
        // A null slot throws NullPointerException rather than being returned.
        Objects.requireNonNull(result);
        return result;
    }

    @Override
    public final int copyIntoArray(Object[] to) {
        Object[] objArr = this.elements;
        int length2 = this.length;
        System.arraycopy(objArr, 0, to, 0, length2);
        // Copying starts at index 0, so a length of 3 fills to[0..2] and returns 3.
        return length2 + 0;
    }

    @Override
    public final Object[] internalArray() {
        return this.elements;
    }

    @Override
    public final int internalArrayEnd() {
        return this.length;
    }

    @Override
    public final int internalArrayStart() {
        return 0;
    }

    @Override
    public final boolean isPartialView() {
        return false;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public Object writeReplace() {
        return super.writeReplace();
    }
}
