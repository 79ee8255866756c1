package lt.aldeto.libraries.notificationcontroller.utilities.general;

import java.lang.reflect.Array;

/**
 * Array helpers that return new arrays and leave the given ones unchanged.
 */
public class ArrayUtils {

    /**
     * The elements of first followed by those of second.
     */
    public static int[] addAll(int[] first, int... second) {
        int[] joined = new int[first.length + second.length];
        System.arraycopy(first, 0, joined, 0, first.length);
        System.arraycopy(second, 0, joined, first.length, second.length);
        return joined;
    }

    /**
     * The elements of first followed by those of second; a null array counts as empty.
     */
    @SafeVarargs
    @SuppressWarnings("unchecked")
    public static <T> T[] addAll(T[] first, T... second) {
        if (first == null) {
            return second == null ? null : second.clone();
        }
        if (second == null) {
            return first.clone();
        }
        T[] joined = (T[]) Array.newInstance(first.getClass().getComponentType(), first.length + second.length);
        System.arraycopy(first, 0, joined, 0, first.length);
        System.arraycopy(second, 0, joined, first.length, second.length);
        return joined;
    }

    /**
     * A copy of array with element inserted at index.
     */
    @SuppressWarnings("unchecked")
    public static <T> T[] add(T[] array, int index, T element) {
        T[] result = (T[]) Array.newInstance(array.getClass().getComponentType(), array.length + 1);
        System.arraycopy(array, 0, result, 0, index);
        result[index] = element;
        System.arraycopy(array, index, result, index + 1, array.length - index);
        return result;
    }
}
