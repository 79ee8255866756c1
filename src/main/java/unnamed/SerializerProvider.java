package unnamed;

public final class SerializerProvider {
    public final Serializer serializer() {
        SerializerImpl s = SerializerImpl.INSTANCE;
        return s;
    }
}
