/*
 * Singleton Codec whose throwException converts the given object with ExceptionHelper.toThrowable
 * and throws the result, so the call never returns normally.
 */
package unnamed;

public final class ThrowingHandler3 implements Codec {
  /** Singleton instance of {@link ThrowingHandler3}. */
  public static final ThrowingHandler3 INSTANCE;

  static {
    INSTANCE = new ThrowingHandler3();

    // Loading the class also registers a binding for ProtoType with Registrations, at priority 2.
    Class<ProtoType> cls = ProtoType.class;

    Registrations.register(Registrations.bind(ProtoType.class,
        Registrations.withPriority(Registrations.bind(cls, new Descriptor(1)), 2)));
  }

  @Override
  public final void throwException(Object exception, Object location) {
    throw ExceptionHelper.toThrowable(exception);
  }
}
