package lt.aldeto.libraries.bitflags;

/**
 * Simplifies usage of {@link java.util.BitSet}, employing convenience methods for (bit)flags.
 */
public interface BitFlags {

    /**
     * @param dynamicFlags flags to check
     * @return
     *       <code>true</code> if any of <code>dynamicFlags</code> is/are set, <code>false</code> if none.
     */
    boolean areEitherSet(int... dynamicFlags);

    /**
     * @param dynamicFlags flags to check
     * @return
     *       <code>true</code> if all <code>dynamicFlags</code> are set, <code>false</code> if any is not.
     */
    boolean areSet(int... dynamicFlags);

    /**
     * Unsets all flags.
     * @return
     *       This instance.
     */
    BitFlags clear();

    /**
     * @return
     *       <code>true</code> if all flags are unset, otherwise <code>false</code>.
     */
    boolean isNoneSet();

    /**
     * @param dynamicFlag Flag to check.
     * @return
     *      <code>true</code> if <code>dynamicFlag</code> is set, otherwise <code>false</code>.
     */
    boolean isSet(int dynamicFlag);

    /**
     * Populates this instance with the given byte array. This overwrites all set flags this instance contains with the given array.
     * @param bitsetBytes
     *       The byte array representation of desired flags.
     * @return
     *       This instance, already populated.
     */
    BitFlags populate(byte[] bitsetBytes);

    /**
     * Finds out what flags are set.
     * @return Array of integers, with their value being the bits that are set.
     */
    int[] retrieveSetFlagCombination();


    /**
     * Sets the given flag.
     * @param dynamicFlag
     *      Flag to set.
     * @return
     *       This instance.
     */
    BitFlags set(int dynamicFlag);

    /**
     * @return
     *       Byte array representation of what flags are set.
     */
    byte[] toByteArray();

    /**
     * Toggles (works exact, as booleans do) desired flag 'state'.
     * @param dynamicFlag Flag to toggle.
     * @return
     *       This instance.
     */
    BitFlags toggle(int dynamicFlag);

    /**
     * @param dynamicFlag Flag to unset.
     * @return
     *       This instance.
     */
    BitFlags unset(int dynamicFlag);

    /**
     * Sets desired flags.
     * @param dynamicFlags Flags to set.
     * @return This instance.
     */
    BitFlags set(int... dynamicFlags);

    /**
     * @param dynamicFlags Flags to toggle.
     * @return
     *       This instance.
     */
    BitFlags toggle(int... dynamicFlags);

    /**
     * @param dynamicFlags Flags to unset.
     * @return
     *       This instance.
     */
    BitFlags unset(int... dynamicFlags);
}
