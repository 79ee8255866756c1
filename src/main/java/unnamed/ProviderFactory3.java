/*
 * Builds a PlaceTypeConverter after asking the first and then the second provider for a value.
 */
package unnamed;

public final class ProviderFactory3 implements Extendable {
   private final ScopedProvider firstProvider;
   private final ScopedProvider secondProvider;

   public ProviderFactory3(FactoryProvider firstProvider, FactoryProvider secondProvider) {
      this.firstProvider = firstProvider;
      this.secondProvider = secondProvider;
   }

   @Override
   public final Object create() {
      ValueProvider2 second = this.secondProvider;
      Object firstValue = this.firstProvider.create();
      Object secondValue = second.create();
      // The casts throw ClassCastException if a provider returns another type; the converter
      // itself is built without arguments.
      PrimaryDependency primary = (PrimaryDependency) firstValue;
      SecondaryDependency secondary = (SecondaryDependency) secondValue;
      return new PlaceTypeConverter();
   }
}
