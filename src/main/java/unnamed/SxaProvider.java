/*
 * Exposes one shared sxa, created once in the constructor and held in a kk8, through get().
 */
package unnamed;

public final class SxaProvider implements hk8 {
    public static final SxaProvider INSTANCE = new SxaProvider();
    public final kk8 provider;

    public SxaProvider() {
        sxa instance = new sxa();
        this.provider = new kk8(instance);
    }

    @Override
    public final Object get() {
        return (sxa) this.provider.a;
    }
}
