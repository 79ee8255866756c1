package unnamed;

import java.net.ProxySelector;

/** Supplies the system default proxy selector. */
public final class ProxySelectorSupplier implements hk8 {
    @Override
    public final Object get() {
        return ProxySelector.getDefault();
    }
}
