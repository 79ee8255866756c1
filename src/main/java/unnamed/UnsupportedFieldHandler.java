/*
 * A codec singleton whose fail method always throws the exception that HashUtils.unsupported
 * builds for the given value. Its static block chains ReflectionUtils2.field and withNumber calls
 * against ProtoType, starting from a descriptor with 1 and attaching the numbers 2 through 5. It
 * then registers the final result.
 */
package unnamed;

public final class UnsupportedFieldHandler implements Codec {
    @Override
    public final void fail(Object value, Object target) {
        // throw uses the exception returned by HashUtils.unsupported, so fail never returns
        // normally.
        throw HashUtils.unsupported(value);
    }
    public static final UnsupportedFieldHandler INSTANCE;
    static {
        UnsupportedFieldHandler handler = new UnsupportedFieldHandler();
        INSTANCE = handler;
        Descriptor descriptor = new Descriptor(1);
        Class firstType = ProtoType.class;
        // Each field result is renumbered and passed into the next field call, so the registered
        // value depends on every earlier step and on their order.
        Field firstField = ReflectionUtils2.field(firstType, descriptor);
        Class secondType = ProtoType.class;
        firstField = ReflectionUtils2.withNumber(firstField, 2);
        Field secondField = ReflectionUtils2.field(secondType, firstField);

        Field numberedField;
        Class thirdType;
        Field thirdField;
        Class fourthType;
        Field fourthField;
        Class fifthType;
        Field fifthField;

        thirdType = ProtoType.class;
        numberedField = ReflectionUtils2.withNumber(secondField, 3);
        thirdField = ReflectionUtils2.field(thirdType, numberedField);

        fourthType = ProtoType.class;
        secondField = ReflectionUtils2.withNumber(thirdField, 4);
        fourthField = ReflectionUtils2.field(fourthType, secondField);

        fifthType = ProtoType.class;
        numberedField = ReflectionUtils2.withNumber(fourthField, 5);
        fifthField = ReflectionUtils2.field(fifthType, numberedField);

        ReflectionUtils2.register(fifthField);
    }
}
