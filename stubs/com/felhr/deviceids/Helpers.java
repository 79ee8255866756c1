// Stand-in for the felhr UsbSerial library's device id helpers (not on Maven Central): one sortable key per vendor and product id.
package com.felhr.deviceids;

public final class Helpers {

    private Helpers() {
    }

    public static long combine(int vendorId, int productId) {
        return (((long) vendorId) << 16) | (productId & 0xFFFF);
    }

    /** Builds a key table from vendor, product pairs, sorted for Arrays.binarySearch. */
    static long[] table(int... vendorProductPairs) {
        long[] keys = new long[vendorProductPairs.length / 2];
        for (int i = 0; i < keys.length; i++) {
            keys[i] = combine(vendorProductPairs[2 * i], vendorProductPairs[2 * i + 1]);
        }
        java.util.Arrays.sort(keys);
        return keys;
    }
}
