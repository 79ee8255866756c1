/*
 * Static tables of resource attribute ids with no behaviour. Seven of the ten arrays are empty,
 * and each of the other three lists its ids in ascending order.
 */
package unnamed;

/**
 * Styleable attribute id arrays.
 */
public abstract class ResourceStyleableIds {

    public static final int[] emptyIdsA = {};

    public static final int[] styleableIdsG = {0x10100dc, 0x101031f, 0x7f040362, 0x7f04044f, 0x7f040681};

    public static final int[] styleableIdsH = {0x10100d0, 0x7f04018a};

    public static final int[] emptyIdsB = {};
    public static final int[] emptyIdsC = {};
    public static final int[] emptyIdsD = {};
    public static final int[] emptyIdsE = {};
    public static final int[] emptyIdsF = {};

    public static final int[] emptyIdsI = {};

    /**
     * Its first id is also the last entry of styleableIdsH.
     */
    public static final int[] styleableIdsJ = {0x7f04018a, 0x7f0404ed, 0x7f0404ee, 0x7f0404ef, 0x7f0404f0};
}
