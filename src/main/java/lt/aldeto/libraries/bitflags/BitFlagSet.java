package lt.aldeto.libraries.bitflags;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import java.util.BitSet;

/**
 * @see java.io.Serializable
 * @see java.lang.Cloneable
 * @see java.util.BitSet
 */
public class BitFlagSet implements BitFlags, Serializable, Cloneable  {

    public static final String TAG = "BitFlagSet";

    /**
     * This contains this instance's flags.
     */
    private BitSet mWrappedBitSet;

    /**
     * Creates an instance, holding a handle to a new <code>BitSet</code>.
     */
    public BitFlagSet() {
        mWrappedBitSet = new BitSet();
    }

    /**
     * Creates an instance, holding a handle to a new <code>BitSet</code> of the given size.
     * @param bitCount Initial size of the wrapped <code>BitSet</code>.
     */
    public BitFlagSet(int bitCount) {
        mWrappedBitSet = new BitSet(bitCount);
    }

    /**
     * Creates an instance from given byte array.
     * @param bitsetBytes Those, that flags comprise.
     * @return The created instance.
     */
    public static BitFlags createFrom(byte[] bitsetBytes) {
        // The fresh instance is filled by populate, so its flags come only from the given bytes.
        return createNew().populate(bitsetBytes);
    }

    /**
     * Creates a new instance with no flags set.
     * @return The created instance.
     */
    public static BitFlags createNew() {
        return new BitFlagSet();
    }

    /**
     * @param dynamicFlags flags to check
     * @return
     *       <code>true</code> if any of <code>dynamicFlags</code> is/are set, <code>false</code> if none.
     */
    @Override
    public boolean areEitherSet(int... dynamicFlags) {
        // An empty argument list returns false, since no flag is set.
        for (int bit : dynamicFlags) {
            if (mWrappedBitSet.get(bit)) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param dynamicFlags flags to check
     * @return
     *       <code>true</code> if all <code>dynamicFlags</code> are set, <code>false</code> if any is not.
     */
    @Override
    public boolean areSet(int... dynamicFlags) {
        // An empty argument list returns true, since no flag is unset.
        for (int flag : dynamicFlags) {
            if (!mWrappedBitSet.get(flag)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Unsets all flags.
     * @return
     *       This instance.
     */
    @Override
    public BitFlags clear() {
        mWrappedBitSet.clear();
        return this;
    }

    @Override
    public Object clone() {
        try {
            // super.clone copies fields shallowly, so the BitSet is cloned on the next line.
            // Without that, changing flags on the copy would change the original.
            BitFlagSet cloned = (BitFlagSet) super.clone();
            cloned.mWrappedBitSet = (BitSet) this.mWrappedBitSet.clone();
            return cloned;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e); // Can never happen
        }
    }

    @Override
    public boolean equals(Object obj) {
        // Subclass instances pass the instanceof test, so equality depends on the flags alone.
        if (obj == null || !(obj instanceof BitFlagSet)) {
            return false;
        }

        // Same reference ?
        if (this == obj) {
            // Yes, of course
            return true;
        }

        // Wrap flags, and compare them.
        return mWrappedBitSet.equals(((BitFlagSet) obj).mWrappedBitSet);
    }

    @Override
    public int hashCode() {
        // Uses the same BitSet that equals compares, so equal instances get equal hashes.
        return mWrappedBitSet.hashCode();
    }

    /**
     * @return
     *       <code>true</code> if all flags are unset, otherwise <code>false</code>.
     */
    @Override
    public boolean isNoneSet() {
        return mWrappedBitSet.isEmpty();
    }

    /**
     * @param dynamicFlag Flag to check.
     * @return
     *      <code>true</code> if <code>dynamicFlag</code> is set, otherwise <code>false</code>.
     */
    @Override
    public boolean isSet(int dynamicFlag) {
        return mWrappedBitSet.get(dynamicFlag);
    }

    /**
     * Populates this instance with the given byte array. This overwrites all set flags this instance contains with the given array.
     * @param bitsetBytes
     *       The byte array representation of desired flags.
     * @return
     *       This instance, already populated.
     */
    @Override
    public BitFlags populate(byte[] bitsetBytes) {

        // Replaces the wrapped set instead of merging into it, so flags set before this call are
        // lost.
        mWrappedBitSet = BitSet.valueOf(bitsetBytes);

        return this;
    }

    /**
     * Finds out, what flags are set.
     * @return Array of integers, with their value being the bits that are set; empty if none.
     */
    @Override
    public int[] retrieveSetFlagCombination() {

        // List of flags, currently set.
        List<Integer> setBitList = new ArrayList<>();

        // Starts one before the first bit, since it is incremented before each search.
        int setBit = -1;

        // Example with flags 1 and 4 set: -1 becomes 0 and finds 1, 2 finds 4, and 5 finds none
        // (-1), ending the loop. The result is [1, 4], always in ascending order. Incrementing
        // before each search keeps the same bit from being found again.
        do {

            // Find the next set flag, starting after the previously found one.
            setBit++;
            setBit = mWrappedBitSet.nextSetBit(setBit);

            // Did we find any at all ?
            if (setBit > -1) {
                setBitList.add(setBit);
            }

            // '-1' means no further set bit exists.
        } while (setBit != -1);

        // Initialise final array
        int[] flags = new int[setBitList.size()];

        for (int i = 0; i < setBitList.size(); i++) {
            if (setBitList.get(i) != null) {
                flags[i] = setBitList.get(i);
            }
        }

        return flags;
    }


    /**
     * Sets the given flag.
     * @param dynamicFlag
     *      Flag to set.
     * @return
     *       This instance.
     */
    @Override
    public BitFlags set(int dynamicFlag) {
        // Returns this instance so that calls can be chained.
        mWrappedBitSet.set(dynamicFlag);
        return this;
    }
    

    /**
     * @return
     *       Byte array representation of what flags are set.
     */
    @Override
    public byte[] toByteArray() {
        return mWrappedBitSet.toByteArray();
    }

    /**
     * @return
     *       Long array representation of what flags are set.
     */
    public long[] toLongArray() {
        return mWrappedBitSet.toLongArray();
    }

    @Override
    public String toString() {
        return mWrappedBitSet.toString();
    }


    /**
     * Toggles (works exact, as booleans do) desired flag 'state'.
     * @param dynamicFlag Flag to toggle.
     * @return
     *       This instance.
     */
    @Override
    public BitFlags toggle(int dynamicFlag) {
        // Flipping the same flag twice restores its original state.
        mWrappedBitSet.flip(dynamicFlag);
        return this;
    }

    /**
     * @param dynamicFlag Flag to unset.
     * @return
     *       This instance.
     */
    @Override
    public BitFlags unset(int dynamicFlag) {
        mWrappedBitSet.clear(dynamicFlag);
        return this;
    }

    /**
     * Creates an instance whose wrapped <code>BitSet</code> has the given initial size.
     * @param bitCount Initial size of the wrapped <code>BitSet</code>.
     * @return The created instance.
     */
    public static BitFlags createNew(int bitCount) {
        return new BitFlagSet(bitCount);
    }

    /**
     * Sets desired flags.
     * @param dynamicFlags Flags to set.
     * @return This instance.
     */
    @Override
    public BitFlags set(int... dynamicFlags) {
        // Flags are applied one at a time, so an exception partway through leaves the earlier
        // flags already changed. The same holds for toggle and unset with several flags.
        for (int dynamicFlag : dynamicFlags) {
            mWrappedBitSet.set(dynamicFlag);
        }
        return this;
    }

    /**
     * @param dynamicFlags Flags to toggle.
     * @return
     *       This instance.
     */
    @Override
    public BitFlags toggle(int... dynamicFlags) {
        for (int dynamicFlag : dynamicFlags) {
            mWrappedBitSet.flip(dynamicFlag);
        }
        return this;
    }

    /**
     * @param dynamicFlags Flags to unset.
     * @return
     *       This instance.
     */
    @Override
    public BitFlags unset(int... dynamicFlags) {
        for (int dynamicFlag : dynamicFlags) {
            mWrappedBitSet.clear(dynamicFlag);
        }
        return this;
    }
}
