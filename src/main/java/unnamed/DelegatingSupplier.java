/*
 * Each provide call returns ImmutableLists.copyOf applied to the delegate's output. The delegate
 * must be an ItemListProvider, or the cast throws ClassCastException.
 */
package unnamed;

public final class DelegatingSupplier implements ValueProvider {
  private final ValueProvider delegate;

  public DelegatingSupplier(ValueProvider valueAccessor) {
    this.delegate = valueAccessor;
  }

  @Override
  public final Object provide() {
    return ImmutableLists.copyOf(((ItemListProvider) this.delegate).provide());
  }
}
