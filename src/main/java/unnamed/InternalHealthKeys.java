/*
 * An abstract base whose subclasses must handle state updates and shutdown. reset defaults to
 * doing nothing and resolve defaults to throwing. It also holds shared static config keys.
 */
package unnamed;

public abstract class InternalHealthKeys {
    public static final ConfigKey HEALTH_CHECKING_CONFIG;
    public static final ConfigKeyWithDefault HEALTH_CHECK_CONSUMER_LISTENER;
    public static final ConfigKeyWithDefault DISABLE_SUBCHANNEL_RECONNECT;
    public static final ConfigKey HAS_HEALTH_CHECK_PRODUCER_LISTENER;
    public static final ConfigKey PETIOLE_POLICY;

    public abstract void handleState(SettingsMessage6 connectivityState);

    public void reset() {
    }

    public abstract void shutdown();

    /**
     * Subclasses that receive resolve requests must override this.
     */
    public SettingsMessage6 resolve(ResolveRequest resolveRequest) {
        throw null;
    }

    static {
        // The keys are built once at class load; the two keys with defaults start at null and
        // FALSE.
        Boolean bool = Boolean.FALSE;
        HEALTH_CHECKING_CONFIG = new ConfigKey("internal:health-checking-config");
        HEALTH_CHECK_CONSUMER_LISTENER = new ConfigKeyWithDefault("internal:health-check-consumer-listener", null);
        DISABLE_SUBCHANNEL_RECONNECT = new ConfigKeyWithDefault("internal:disable-subchannel-reconnect", bool);
        HAS_HEALTH_CHECK_PRODUCER_LISTENER = new ConfigKey("internal:has-health-check-producer-listener");
        PETIOLE_POLICY = new ConfigKey("io.grpc.IS_PETIOLE_POLICY");
    }
}
