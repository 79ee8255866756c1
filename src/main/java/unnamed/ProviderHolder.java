/*
 * Keeps a ProviderConfig and builds a new ProviderInstance from it on every build call.
 */
package unnamed;

public final class ProviderHolder {
    private final ProviderConfig privateProten;

    public ProviderHolder(ProviderConfig config) {
        this.privateProten = config;
    }

    public final ProviderInstance build() {
        return new ProviderInstance(this.privateProten);
    }
}
