/*
 * A shared converter whose fail method always throws the unexpectedValue error built from the
 * value. Loading the class registers TargetType with protobuf tag 1.
 */
package unnamed;

public final class ThrowingConverter implements ExtendedMarker {

    public static final ThrowingConverter INSTANCE = new ThrowingConverter();

    static {
        ReflectionUtils2.register(ReflectionUtils2.entry(TargetType.class, new ProtobufTag(1)));
    }

    @Override
    public final void fail(Object value, Object target) {
        throw StringUtils2.unexpectedValue(value);
    }
}
