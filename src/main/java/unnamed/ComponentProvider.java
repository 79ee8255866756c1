/*
 * Supplies one ProvidedComponent per provider: the constructor creates it and wraps it in a
 * LazyProvider, and get returns that holder's value.
 */
package unnamed;

public final class ComponentProvider implements Provider2 {
   public static final ComponentProvider INSTANCE = new ComponentProvider();
   public final LazyProvider delegate;

   public ComponentProvider() {
      ProvidedComponent component = new ProvidedComponent();
      delegate = new LazyProvider(component);
   }

   @Override
   public final Object get() {
      return (ProvidedComponent) delegate.value;
   }
}
