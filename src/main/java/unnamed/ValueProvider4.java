/*
 * ProviderBase extension exposing a single Registration through getValue.
 */
package unnamed;

public interface ValueProvider4 extends ProviderBase {
   Registration getValue();
}
