/*
 * Adapts two function objects to gt7. k passes the value to mapper, o passes scope and value to
 * emitter, and each returns that call's result unchanged.
 */
package unnamed;

public final class SuspendingCollectorAdapter implements gt7 {
    public final lb3 emitter;
    public final ab3 mapper;

    public SuspendingCollectorAdapter(lb3 emitter, ab3 mapper) {
        
        this.emitter = emitter;
        this.mapper = mapper;
    }

    @Override
    public final Object k(Object value) {
        return this.mapper.invoke(value);
    }

    @Override
    public final Object o(js7 scope, Object value) {
        return this.emitter.invoke(scope, value);
    }
}
