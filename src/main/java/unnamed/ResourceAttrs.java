/*
 * Two static int arrays of resource attribute ids; the fields are final, but their elements remain
 * writable.
 */
package unnamed;

public abstract class ResourceAttrs {
	public static final int[] firstAttrs = new int[]{2130968859, 2130969254};
	public static final int[] secondAttrs = new int[]{2130968650, 2130969120, 2130969281, 2130970235};
}
