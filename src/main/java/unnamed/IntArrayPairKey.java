/*
 * Hash key built from three ints and two int arrays, whose equals and hashCode compare the arrays
 * by their elements, so separately created arrays with the same elements give equal keys.
 */
package unnamed;

import java.util.Arrays;

public final class IntArrayPairKey extends x2b {

    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;
    public final int[] firstArray;
    public final int[] secondArray;

    public IntArrayPairKey(int firstValue, int secondValue, int thirdValue, int[] firstArray, int[] secondArray) {
        super("");
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        // Both arrays are stored by reference and not copied, so changing one after the key is
        // placed in a hash map alters its hash and can make the entry unfindable.
        this.firstArray = firstArray;
        this.secondArray = secondArray;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        IntArrayPairKey other = (IntArrayPairKey) object;
        return this.firstValue == other.firstValue && this.secondValue == other.secondValue && this.thirdValue == other.thirdValue && Arrays.equals(this.firstArray, other.firstArray) && Arrays.equals(this.secondArray, other.secondArray);
    }

    @Override
    public final int hashCode() {
        // Starts at 17 and folds in each field with 31. With all three ints 0 and both arrays null
        // (Arrays.hashCode gives 0), the result is 17 × 31^5 = 486695567.
        int result = 17;
        result = 31 * result + this.firstValue;
        result = 31 * result + this.secondValue;
        result = 31 * result + this.thirdValue;
        result = 31 * result + Arrays.hashCode(this.firstArray);
        result = 31 * result + Arrays.hashCode(this.secondArray);
        return result;
    }
}
