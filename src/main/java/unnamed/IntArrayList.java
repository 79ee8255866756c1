/*
 * Stores ints unboxed in a growable array while presenting them as a java.util.List of Integer.
 * The boxed List methods convert and delegate to the int methods, which share the array and the
 * logical size, and only the first size slots are live. Mutating methods call checkMutable first.
 * Index-based access goes through ensureIndexInRange, which reports IndexErrors.outOfBounds with
 * an "Index:, Size:" message.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Collection;
import java.util.RandomAccess;

public final class IntArrayList extends BaseMutableList implements RandomAccess, ExtensionInterface {
    /**
     * Shared zero-length instance. The base receives false here, while mutableCopyWithCapacity
     * passes true.
     */
    public static final IntArrayList EMPTY = new IntArrayList(new int[0], 0, false);
    /**
     * Backing store; the slots from size up to its length are spare capacity.
     */
    public int[] array;
    public int size;

    public IntArrayList(int[] iArr, int i, boolean z) {
        super(z);
        this.array = iArr;
        this.size = i;
    }

    /**
     * Valid indices run from 0 to size-1, so with size 3, index 3 is rejected.
     */
    public final void ensureIndexInRange(int i) {
        if (i >= 0 && i < this.size) {
            return;
        }
        IndexErrors.outOfBounds(HashUtils.concat("Index:", i, ", Size:", this.size));
    }

    @Override // java.util.List
    public final boolean add(Object obj) {
        addInt(((Integer) obj).intValue());
        return true;
    }

    public final void addInt(int i) {
        checkMutable();
        int i2 = this.size;
        int[] iArr = this.array;
        // When the array is full, capacity grows by half plus one: a full array of 4 becomes 7,
        // and 0 becomes 1, so an empty list can still grow.
        if (i2 == iArr.length) {
            int[] iArr2 = new int[((i2 * 3) / 2) + 1];
            System.arraycopy(iArr, 0, iArr2, 0, i2);
            this.array = iArr2;
        }
        int[] iArr3 = this.array;
        int i3 = this.size;
        this.size = i3 + 1;
        iArr3[i3] = i;
    }

    @Override // java.util.List
    public final boolean addAll(Collection collection) {
        checkMutable();
        Charset charset = CharsetHolder.DEFAULT_CHARSET;
        collection.getClass();
        // Other collections go through the base element-by-element path. The fast path copies
        // another IntArrayList's array in one step.
        if (!(collection instanceof IntArrayList)) {
            return super.addAll(collection);
        }
        IntArrayList intArrayList = (IntArrayList) collection;
        int i = intArrayList.size;
        // Adding an empty list changes nothing and returns false, as the Collection contract
        // requires.
        if (i == 0) {
            return false;
        }
        int i2 = this.size;
        // Guards against int overflow of the new size before allocating.
        if (Integer.MAX_VALUE - i2 < i) {
            throw new OutOfMemoryError();
        }
        int i3 = i2 + i;
        int[] iArr = this.array;
        if (i3 > iArr.length) {
            // Grows to exactly the needed size, without the half-plus-one slack that addInt uses.
            this.array = Arrays.copyOf(iArr, i3);
        }
        System.arraycopy(intArrayList.array, 0, this.array, this.size, intArrayList.size);
        this.size = i3;
        modCount++;
        return true;
    }

    @Override // java.util.List
    public final boolean contains(Object obj) {
        return indexOf(obj) != -1;
    }

    @Override // java.util.List
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Lists that are not IntArrayLists fall back to the base comparison. Two IntArrayLists
        // compare only their live slots and ignore spare capacity.
        if (!(obj instanceof IntArrayList)) {
            return super.equals(obj);
        }
        IntArrayList intArrayList = (IntArrayList) obj;
        if (this.size != intArrayList.size) {
            return false;
        }
        int[] iArr = intArrayList.array;
        for (int i = 0; i < this.size; i++) {
            if (this.array[i] != iArr[i]) {
                return false;
            }
        }
        return true;
    }

    public final int getInt(int i) {
        ensureIndexInRange(i);
        return this.array[i];
    }

    @Override // java.util.List
    public final Object get(int i) {
        return Integer.valueOf(getInt(i));
    }

    @Override // java.util.List
    public final int hashCode() {
        // Uses the same 31-multiplier formula as List.hashCode over Integer values, so equal lists
        // hash alike: [1, 2] gives (31 + 1) * 31 + 2 = 994.
        int i = 1;
        for (int i2 = 0; i2 < this.size; i2++) {
            i = (i * 31) + this.array[i2];
        }
        return i;
    }

    @Override // java.util.List
    public final int indexOf(Object obj) {
        // Arguments that are not Integers, including null, are never found and give -1.
        if (obj instanceof Integer) {
            int intValue = ((Integer) obj).intValue();
            int i = this.size;
            for (int i2 = 0; i2 < i; i2++) {
                if (this.array[i2] == intValue) {
                    return i2;
                }
            }
        }
        return -1;
    }

    @Override // unnamed.FieldList
    public final FieldList mutableCopyWithCapacity(int i) {
        // The requested capacity must be at least size so no elements are lost; smaller values
        // call ErrorReporter.fail.
        if (i >= this.size) {
            return new IntArrayList(Arrays.copyOf(this.array, i), this.size, true);
        }
        ErrorReporter.fail();
        return null;
    }

    @Override // java.util.List
    public final void add(int i, Object obj) {
        int intValue = ((Integer) obj).intValue();
        checkMutable();
        // An index equal to size is allowed and appends.
        if (i < 0 || i > this.size) {
            IndexErrors.outOfBounds(HashUtils.concat("Index:", i, ", Size:", this.size));
            return;
        }
        int[] iArr = this.array;
        int i2 = this.size;
        // With spare room, the tail shifts right in place. When the array is full, a larger array
        // is filled around a one-slot gap at the index, so each element is copied only once.
        if (i2 < iArr.length) {
            System.arraycopy(iArr, i, iArr, i + 1, i2 - i);
        } else {
            int[] iArr2 = new int[((i2 * 3) / 2) + 1];
            System.arraycopy(iArr, 0, iArr2, 0, i);
            System.arraycopy(this.array, i, iArr2, i + 1, this.size - i);
            this.array = iArr2;
        }
        this.array[i] = intValue;
        this.size++;
        modCount++;
    }

    @Override // java.util.List
    public final Object remove(int i) {
        checkMutable();
        ensureIndexInRange(i);
        int[] iArr = this.array;
        int i2 = iArr[i];
        int i3 = this.size;
        // Removing the last element needs no shift; only size drops, which leaves the old value in
        // a spare slot.
        if (i < i3 - 1) {
            System.arraycopy(iArr, i + 1, iArr, i, (i3 - i) - 1);
        }
        this.size--;
        modCount++;
        return Integer.valueOf(i2);
    }

    @Override // java.util.AbstractList
    public final void removeRange(int i, int i2) {
        checkMutable();
        // Copies the tail from toIndex down to fromIndex and shrinks size by the range length, so
        // removing range 1 to 3 from [a, b, c, d] leaves [a, d].
        if (i2 >= i) {
            int[] iArr = this.array;
            System.arraycopy(iArr, i2, iArr, i, this.size - i2);
            this.size -= i2 - i;
            modCount++;
            return;
        }
        IndexErrors.outOfBounds("toIndex < fromIndex");
    }

    @Override // java.util.List
    public final Object set(int i, Object obj) {
        int intValue = ((Integer) obj).intValue();
        checkMutable();
        ensureIndexInRange(i);
        int[] iArr = this.array;
        // Returns the replaced value as the List contract requires. modCount is left unchanged
        // because the list's structure stays the same.
        int i2 = iArr[i];
        iArr[i] = intValue;
        return Integer.valueOf(i2);
    }

    @Override // java.util.List
    public final int size() {
        return this.size;
    }
}
