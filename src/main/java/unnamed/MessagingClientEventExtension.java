/*
 * Singleton encoder that never encodes: encode always throws the exception built by
 * encodingNotSupported for the given object.
 */
package unnamed;

public final class MessagingClientEventExtension implements ExtendedMarker {
    public static final MessagingClientEventExtension INSTANCE = new MessagingClientEventExtension();

    static {
        FieldDescriptor.of("messagingClientEventExtension");
    }

    @Override
    public final void encode(Object obj, Object context) {
        throw StringUtils2.encodingNotSupported(obj);
    }
}
