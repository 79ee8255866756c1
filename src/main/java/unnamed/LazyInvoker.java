/*
 * Produces a value from a SourceOwner on each invoke. Kind 0 builds a new SourceView around the
 * owner, and any other kind wraps the owner's content.
 */
package unnamed;

public final class LazyInvoker implements ValueProducer {
    public final byte kind;
    public final SourceOwner source;

    public LazyInvoker(SourceOwner source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        SourceOwner source = this.source;
        switch (kind) {
            case 0:
                return new SourceView(source);
            default:
                return ContentWrappers.wrap(source.content);
        }
    }
}
