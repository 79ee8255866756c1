package unnamed;

/**
 * A {@link Provider3} implementation which calls another {@link Provider3} implementation and caches
 * the returned object in a thread safe manner. Once the first call to {@link #get()} is made, the
 * original {@link Provider3} is released to be garbage collected.
 *
 * <p>A {@code null} result is cached as well.
 */
public final class DoubleCheckProvider implements Provider3 {

  /**
   * Sentinel that no delegate result can equal, null included, so a cached null is told apart from
   * a value not yet computed.
   */
  public static final Object UNINITIALIZED = new Object();

  public volatile Provider3 delegate;
  public volatile Object value;

  /**
   * Wraps a given {@link Provider3}, if {@code provider} is not an instance of {@link
   * DoubleCheckProvider}.
   *
   * <p>If {@code provider} already is a {@link DoubleCheckProvider}, it is returned as is so a
   * given {@link Provider3} is not wrapped multiple times.
   */
  public static DoubleCheckProvider of(Provider3 provider) {
    if (provider instanceof DoubleCheckProvider) {
      return (DoubleCheckProvider) provider;
    }
    DoubleCheckProvider doubleCheck = new DoubleCheckProvider();
    // The sentinel must be stored before the first get(). A fresh instance holds null, which get()
    // would return as a cached result without ever calling the delegate.
    doubleCheck.value = UNINITIALIZED;
    doubleCheck.delegate = provider;
    return doubleCheck;
  }

  @Override
  public final Object get() {
    // A local var ensures the volatile field is read only once per check
    Object result = value;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = value;
        if (result == UNINITIALIZED) {
          result = delegate.get();
          // Re-read after delegate.get(). The monitor is reentrant, so a recursive get() on this
          // thread may already have stored a value.
          Object currentValue = value;
          // A recursive call may already have stored a different value
          if (currentValue != UNINITIALIZED && currentValue != result) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning different results: "
                    + currentValue
                    + " & "
                    + result
                    + ". This is likely due to a circular dependency.");
          }
          // The value is written before the delegate is cleared. Any reader that sees it set never
          // touches the delegate.
          value = result;
          // Null out the reference to the provider. We are never going to need it again, so we can
          // make it eligible for GC or finalization.
          delegate = null;
        }
      }
    }
    return result;
  }
}
