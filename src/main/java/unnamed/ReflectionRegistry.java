/*
 * A singleton Codec whose encode always throws the error built by StringUtils2.errorFor for the
 * given value.
 */
package unnamed;

public final class ReflectionRegistry implements Codec {
    /**
     * Class loading also runs the static binding chain. The innermost binding wraps Descriptor(1),
     * the next results are tagged 2 through 7 in turn, and the outermost binding is finished.
     */
    public static final ReflectionRegistry INSTANCE = new ReflectionRegistry();

    static {
        // builds a chain of seven ProtoType bindings
        ReflectionUtils2.finish(ReflectionUtils2.bind(ProtoType.class,
                ReflectionUtils2.tag(ReflectionUtils2.bind(ProtoType.class,
                ReflectionUtils2.tag(ReflectionUtils2.bind(ProtoType.class,
                ReflectionUtils2.tag(ReflectionUtils2.bind(ProtoType.class,
                ReflectionUtils2.tag(ReflectionUtils2.bind(ProtoType.class,
                ReflectionUtils2.tag(ReflectionUtils2.bind(ProtoType.class,
                ReflectionUtils2.tag(ReflectionUtils2.bind(ProtoType.class, new Descriptor(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void encode(Object value, Object codec) {

        throw StringUtils2.errorFor(value);
    }

}
