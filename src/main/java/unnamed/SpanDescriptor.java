/*
 * Message type with two private ints and a default instance that is created and registered at
 * class load. dynamicMethod maps 1 to byte 1, 3 to message info from the default, 4 to a new
 * instance, 5 to a default supplier, and 6 to the default itself. Every other value reaches throw
 * null, which raises NullPointerException.
 */
package unnamed;

public final class SpanDescriptor extends GeneratedMessage2 {
    private static final SpanDescriptor DEFAULT_INSTANCE;
    private int priority;
    private int size;

    public SpanDescriptor() {
        super();
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        switch(methodToInvoke - 1) {
        case 0: {
            return ((byte)1);
        }
        case 2: {
            Object[] objects = new Object[]{"", "", ProtoFieldTypes.verifier};
            return new RawMessageInfo(SpanDescriptor.DEFAULT_INSTANCE, "", objects);
        }
        case 3: {
            return new SpanDescriptor();
        }
        case 4: {
            return new DefaultInstanceSupplier(SpanDescriptor.DEFAULT_INSTANCE);
        }
        case 5: {
            return SpanDescriptor.DEFAULT_INSTANCE;
        }
        }

        throw null;
    }

    static {
        SpanDescriptor instance = new SpanDescriptor();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage2.registerDefault(SpanDescriptor.class, instance);
    }
}
