/*
 * Presents the range [start, end) of a shared int array as a fixed-size, writable List of Integers
 * without copying it. Every index a caller passes is relative to start; get, set and subList check
 * it against end minus start before adding start. Lookups scan the range directly on unboxed ints,
 * and subList returns new slices over the same array, so a write through set shows in every
 * overlapping slice.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;
import java.util.Spliterator;
import java.util.Spliterators;

public final class IntArraySlice extends AbstractList implements RandomAccess, Serializable {

    public IntArraySlice(int[] values, int start, int end) {
        this.values = values;
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean contains(Object o) {
        if (o instanceof Integer) {
            int start = this.start;
            int value = (Integer) o;
            int i;
            for (i = start; ; i++) {
                int end = this.end;
                if (i >= end) {
                    i = -1;
                    break;
                } else if (values[i] == value) {
                    break;
                }
            }
            return i != -1;
        } else {
            return false;
        }
    }

    /**
     * Two slices are equal when their ranges have the same length and match element by element,
     * whatever their arrays or offsets; any other object goes to AbstractList.equals, which
     * compares element by element through iterators.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else {
            if (o instanceof IntArraySlice) {
                IntArraySlice slice = (IntArraySlice) o;
                int other = slice.end;
                int _other = slice.start;
                int end = this.end;
                int start = this.start;
                int count = end - start;
                if (other - _other == count) {
                    for (int i = 0; i < count; i++) {
                        if (values[start + i] != slice.values[_other + i]) {
                            return false;
                        }
                    }
                    return true;
                }
                return false;
            } else {
                return super.equals(o);
            }
        }
    }

    @Override
    public final Object get(int i) {
        int values = this.end;
        int index = this.start;
        Assertions2.checkElementIndex(i, values - index);
        return this.values[index + i];
    }

    /**
     * Follows the List hashCode formula, so it agrees with equals against other lists: for [1, 2]
     * it gives (31*1+1)*31+2 = 994.
     */
    @Override
    public final int hashCode() {
        int hash = 1;
        for (int i = this.start; i < this.end; i++) {
            int hashi = Integer.hashCode(values[i]);
            hash = hash * 31 + hashi;
        }
        return hash;
    }

    /**
     * The scan finds an absolute array index and subtracts start; with start 1 over {5, 7, 9},
     * looking up 9 finds index 2 and returns 1.
     */
    @Override
    public final int indexOf(Object o) {
        if (o instanceof Integer) {
            int index;
            int value = (Integer) o;
            int first;
            for (index = first = this.start; ; index++) {
                int end = this.end;
                if (index >= end) {
                    index = -1;
                    break;
                } else if (values[index] == value) {
                    break;
                }
            }
            if (index >= 0) {
                return index - first;
            }
            return -1;
        }
        return -1;
    }

    /**
     * Answers false without checking size; subList hands back Collections.EMPTY_LIST rather than
     * an empty slice, so slices it creates hold at least one element.
     */
    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (o instanceof Integer) {
            int index;
            int item = (Integer) o;
            int end;
            for (index = this.end - 1; ; index--) {
                int start = this.start;
                if (index >= start) {
                    if (values[index] == item) {
                        break;
                    }
                } else {
                    index = -1;
                    break;
                }
            }
            if (index >= 0) {
                end = this.start;
                return index - end;
            }
            return -1;
        }
        return -1;
    }

    /**
     * The cast comes before the index check, so a non-Integer throws ClassCastException even for a
     * bad index, and a null value fails on unboxing at the store; the old value is returned boxed.
     */
    @Override
    public final Object set(int i, Object obj) {
        int values = this.end;
        int index = this.start;
        Integer value = (Integer) obj;
        Assertions2.checkElementIndex(i, values - index);
        index = index + i;
        int item = (this.values[index]);
        this.values[index] = value;
        return item;
    }

    @Override
    public final int size() {
        int values = this.end;
        int index = this.start;
        return values - index;
    }

    @Override
    public final Spliterator spliterator() {
        int[] values = this.values;
        int index = this.start;
        return Spliterators.spliterator(values, index, this.end, 0);
    }

    /**
     * Bounds are relative to this slice; with start 2, subList(1, 3) yields a slice over array
     * positions [3, 5).
     */
    @Override
    public final List subList(int i, int i2) {
        Assertions2.checkPositionIndexes(i, i2, end - start);
        if (i == i2) {
            return Collections.EMPTY_LIST;
        }
        int[] values = this.values;
        int start = this.start;
        return new IntArraySlice(values, start + i, start + i2);
    }

    @Override
    public final String toString() {
        // Reserves about five characters per element; values[start] is printed before any end
        // check, which needs the slice to be nonempty.
        StringBuilder sb = new StringBuilder((this.end - this.start) * 5);
        sb.append('[');
        int index = this.start;
        sb.append(this.values[index]);
        while (true) {
            index++;
            if (index >= this.end) {
                sb.append(']');
                String string = sb.toString();
                return string;
            } else {
                sb.append(", ");
                sb.append(this.values[index]);
            }
        }
    }

    /**
     * Shared with the caller and with sub-slices; start is inclusive and end exclusive.
     */
    public final int[] values;
    public final int start;
    public final int end;
}
