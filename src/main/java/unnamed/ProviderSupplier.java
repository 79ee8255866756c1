/*
 * Each get returns the provider's component cast to AdKeyBuilder; a component of any other type
 * throws ClassCastException.
 */
package unnamed;

public final class ProviderSupplier implements ValueSupplier {
   public final TimerJobHolder provider;

   public ProviderSupplier(TimerJobHolder provider) {
      this.provider = provider;
   }

   @Override
   public final Object get() {
      return (AdKeyBuilder)this.provider.component;
   }
}
