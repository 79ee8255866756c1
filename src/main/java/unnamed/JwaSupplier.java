/*
 * Each JwaSupplier hands out, through get(), the instance held by a LazyProvider wrapped around a
 * JwaFactory.
 */
package unnamed;

/**
 * Supplies a single shared JwaFactory.
 */
public final class JwaSupplier implements Provider2 {
  public static final JwaSupplier INSTANCE = new JwaSupplier();

  public final LazyProvider provider = new LazyProvider(new JwaFactory());

  public JwaSupplier() {}

  @Override
  public Object get() {
    return (JwaFactory) provider.instance;
  }
}
