/*
 * Builds one long key from each of 56 fixed pairs of ints when the class loads. It sorts the keys
 * once and publishes them through the static keys field. The class is abstract and has no instance
 * members, so callers read the shared array directly.
 */
package unnamed;

import com.felhr.deviceids.Helpers;
import java.util.Arrays;

/**
 * Holds a fixed set of keys, each built from two ints by Helpers.combine, kept in ascending
 * order.
 */
public abstract class SortedConstants {

	/**
	 * Holds 56 entries in ascending signed long order, which is the order Arrays.sort gives for
	 * long[].
	 */
	public static final long[] keys;

	static {
		// The pairs follow no order of their own, and the first int repeats across neighbouring
		// rows (1659 in k1 to k11). The sort below, not this listing, sets each key's final index.
		long k0 = Helpers.combine(1189, 16423);
		long k1 = Helpers.combine(1659, 8963);
		long k2 = Helpers.combine(1659, 1211);
		long k3 = Helpers.combine(1659, 4660);
		long k4 = Helpers.combine(1659, 43680);
		long k5 = Helpers.combine(1659, 43682);
		long k6 = Helpers.combine(1659, 1553);
		long k7 = Helpers.combine(1659, 1554);
		long k8 = Helpers.combine(1659, 1545);
		long k9 = Helpers.combine(1659, 13082);
		long k10 = Helpers.combine(1659, 775);
		long k11 = Helpers.combine(1659, 1123);
		long k12 = Helpers.combine(1367, 8200);
		long k13 = Helpers.combine(1351, 8200);
		long k14 = Helpers.combine(1211, 2563);
		long k15 = Helpers.combine(1211, 2574);
		long k16 = Helpers.combine(1390, 20483);
		long k17 = Helpers.combine(1390, 20484);
		long k18 = Helpers.combine(3770, 4224);
		long k19 = Helpers.combine(3770, 8320);
		long k20 = Helpers.combine(3575, 1568);
		long k21 = Helpers.combine(1412, 45056);
		long k22 = Helpers.combine(9336, 8200);
		long k23 = Helpers.combine(5203, 16422);
		long k24 = Helpers.combine(1841, 1320);
		long k25 = Helpers.combine(24969, 8296);
		long k26 = Helpers.combine(4599, 735);
		long k27 = Helpers.combine(1256, 32769);
		long k28 = Helpers.combine(4597, 1);
		long k29 = Helpers.combine(4597, 3);
		long k30 = Helpers.combine(4597, 4);
		long k31 = Helpers.combine(4597, 5);
		long k32 = Helpers.combine(1861, 1);
		long k33 = Helpers.combine(1931, 4660);
		long k34 = Helpers.combine(4277, 44144);
		long k35 = Helpers.combine(1947, 39);
		long k36 = Helpers.combine(1043, 8449);
		long k37 = Helpers.combine(3669, 4363);
		long k38 = Helpers.combine(1841, 8195);
		long k39 = Helpers.combine(1293, 599);
		long k40 = Helpers.combine(1423, 38688);
		long k41 = Helpers.combine(4598, 8193);
		long k42 = Helpers.combine(1962, 42);
		long k43 = Helpers.combine(1453, 4026);
		long k44 = Helpers.combine(21362, 8963);
		long k45 = Helpers.combine(1008, 2873);
		long k46 = Helpers.combine(1008, 12601);
		long k47 = Helpers.combine(1008, 12857);
		long k48 = Helpers.combine(1008, 13604);
		long k49 = Helpers.combine(1208, 1313);
		long k50 = Helpers.combine(1208, 1314);
		long k51 = Helpers.combine(1356, 1079);
		long k52 = Helpers.combine(4525, 1);
		long k53 = Helpers.combine(2915, 25904);
		long k54 = Helpers.combine(2956, 8963);
		long k55 = Helpers.combine(4362, 4432);
		// Only the locals named here reach keys. A local left out is dropped without any error.
		long[] values = {
				k0, k1, k2, k3, k4, k5, k6, k7, k8, k9, k10, k11, k12, k13, k14, k15,
				k16, k17, k18, k19, k20, k21, k22, k23, k24, k25, k26, k27, k28, k29, k30, k31,
				k32, k33, k34, k35, k36, k37, k38, k39, k40, k41, k42, k43, k44, k45, k46, k47,
				k48, k49, k50, k51, k52, k53, k54, k55
		};
		// Sorting before the assignment means keys is never visible unsorted. Arrays.binarySearch
		// on this array depends on that order.
		Arrays.sort(values);
		keys = values;
	}
}
