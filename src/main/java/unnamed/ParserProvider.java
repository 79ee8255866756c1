/*
 * A singleton provider for one ParserImpl, built eagerly in the constructor and held in a
 * LazyProvider. Each call to get reads that holder's value field and casts it back to ParserImpl.
 */
package unnamed;

public final class ParserProvider implements Provider2 {
    public static final ParserProvider INSTANCE = new ParserProvider();
    public final LazyProvider delegate;

    public ParserProvider() {
        ParserImpl parser = new ParserImpl();
        this.delegate = new LazyProvider(parser);
    }

    @Override
    public final Object get() {
        return (ParserImpl) this.delegate.value;
    }
}
