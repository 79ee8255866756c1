/*
 * Declares a single accessor through which an implementer exposes its ProvidedValue.
 */
package unnamed;

public interface ProviderOwner {

    ProvidedValue getProvider();
}
