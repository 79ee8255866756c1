/*
 * Singleton Codec whose static initializer installs TypeBindings for ProtoType once at class load,
 * and whose accept always throws the exception from HashUtils.unsupported.
 */
package unnamed;

public final class NoOpCallback implements Codec {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    static {
        Class<ProtoType> type = ProtoType.class;
        TypeBindings.install(TypeBindings.bind(ProtoType.class, TypeBindings.wrap(TypeBindings.bind(type, new BindingFactory(1)), 2)));
    }

    @Override
    public final void accept(Object message, Object network) {
        throw HashUtils.unsupported(message);
    }
}
