/*
 * Provider2 implementation that only keeps the EmptyCallbackHolder passed in as source.
 */
package unnamed;

public final class ProviderWrapper implements Provider2 {
    public final EmptyCallbackHolder source;

    public ProviderWrapper(EmptyCallbackHolder emptyCallbackHolder) {
        this.source = emptyCallbackHolder;
    }
}
