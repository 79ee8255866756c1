/*
 * A shared callback instance. Loading the class registers, on ProtoType, Descriptor(1) nested
 * through fieldOf and withTag calls with tags 2 through 6. Its handle method always throws the
 * error built from its first argument.
 */
package unnamed;

public final class ProtoTypeHandler implements PairCallback {

  /**
   * The class declares no instance fields, so one instance can serve every caller.
   */
  public static final ProtoTypeHandler INSTANCE = new ProtoTypeHandler();

  static {
    // the registration result is discarded
    ReflectionUtils2.register(
      ReflectionUtils2.fieldOf(
        ProtoType.class,
        ReflectionUtils2.withTag(
          ReflectionUtils2.fieldOf(
            ProtoType.class,
            ReflectionUtils2.withTag(
              ReflectionUtils2.fieldOf(
                ProtoType.class,
                ReflectionUtils2.withTag(
                  ReflectionUtils2.fieldOf(
                    ProtoType.class,
                    ReflectionUtils2.withTag(
                      ReflectionUtils2.fieldOf(
                        ProtoType.class,
                        ReflectionUtils2.withTag(
                          ReflectionUtils2.fieldOf(ProtoType.class, new Descriptor(1)),
                          2)),
                      3)),
                  4)),
              5)),
          6)));
  }

  @Override
  public final void handle(Object value, Object other) {
    // The second argument is ignored, and every call ends in a thrown exception.
    throw ErrorFactory.forValue(value);
  }
}
