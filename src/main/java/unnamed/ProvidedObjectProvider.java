package unnamed;

/**
 * Provider that returns a new ProvidedObject on every get call.
 */
public final class ProvidedObjectProvider implements Provider4 {

    @Override
    public final Object get() {
        return new ProvidedObject();
    }
}
