/*
 * Extends SharedHolder2 and exposes Instances.INSTANCE as the default provider constant.
 */
package unnamed;

public interface ProviderContract extends SharedHolder2 {

	public static final Instances DEFAULT_PROVIDER = Instances.INSTANCE;
}
