/*
 * A Supplier that can also hand out a Provider through getProvider.
 */
package unnamed;

public interface ProviderHolder7 extends Supplier {
    Provider getProvider();
}
