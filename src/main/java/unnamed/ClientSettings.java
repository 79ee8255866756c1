/*
 * Holds mutable client configuration with fixed defaults: a request queue, two entry lists, pool
 * settings, the platform's default socket factory, default connection specs and protocols, an
 * empty filter state and three timeouts of 10000 ms each. Only the first timeout has a setter, and
 * it converts a duration plus unit into milliseconds.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;

public final class ClientSettings {
    public CacheStore cache;
    public final RequestQueue requestQueue = new RequestQueue((byte) 15);
    public final ArrayList entries = new ArrayList<>();
    public final ArrayList moreEntries = new ArrayList<>();
    public final PoolSettings connectionPool;
    public final SocketFactory socketFactory;
    public final List specs;
    public final List protocols;
    public final ItemFilterState filterState;
    public int timeoutMillis;
    public int secondTimeoutMillis;
    public int thirdTimeoutMillis;

    public ClientSettings() {
        TimeZone timeZone = Util2.TIME_ZONE;
        this.connectionPool = new PoolSettings((byte) 28);
        SocketFactory factory = SocketFactory.getDefault();
        // Calling getClass forces a NullPointerException here if getDefault ever returned null,
        // before the field is assigned.
        factory.getClass();
        this.socketFactory = factory;
        this.specs = OkHttpClientHolder.DEFAULT_SPECS;
        this.protocols = OkHttpClientHolder.DEFAULT_PROTOCOLS;
        this.filterState = ItemFilterState.EMPTY;
        // All three timeouts start at 10000 ms, ten seconds.
        this.timeoutMillis = 10000;
        this.secondTimeoutMillis = 10000;
        this.thirdTimeoutMillis = 10000;
    }

    public final void setTimeout(long timeout, TimeUnit unit) {
        // A null unit throws NullPointerException, because throw null raises one.
        if (unit == null) {
            throw null;
        }
        // Only the first timeout changes; the other two keep their current values.
        this.timeoutMillis = Util2.durationToMillis(timeout, unit);
    }
}
