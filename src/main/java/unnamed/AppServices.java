/*
 * Builds one process-wide set of service objects and exposes them as final fields of a singleton.
 * The constructor first creates every service into locals and sets starting state on the few that
 * have plain mutable fields. Only then does it assign all fields, so no field is published
 * half-built. The platform helper is chosen once from the running SDK level. The constructor is
 * public, so any extra instance gets its own separate services rather than sharing those of
 * INSTANCE.
 */
package unnamed;

import android.os.Build;

public final class AppServices {

    /**
     * Created eagerly when the class loads, so every service below exists before INSTANCE is first
     * used.
     */
    public static final AppServices INSTANCE = new AppServices();

    public final Logger primaryLogger;
    public final BufferPool bufferPool;
    public final Clock clock;
    public final Logger secondaryLogger;
    public final TimerFactory timerFactory;
    public final PlatformSupport platformSupport;
    public final SessionConfig scheduler;
    public final ConfigStore configStore;

    public final FadeState fadeState;
    public final ListenerRegistry listenerRegistry;
    public final SessionClock sessionClock;
    public final EventQueue eventQueue;
    public final RequestRouter requestRouter;
    public final ConnectionManager networkState;
    public final RetryPolicy retryPolicy;
    public final FlagsHolder flagsHolder;
    public final BitmapCodec bitmapCodec;
    public final DispatchQueue dispatchQueue;
    public final RendererState rendererState;
    public final EmptyMarker2 resourceLoader;
    public final ClockSource keyValueStore;
    public final AnalyticsTracker analyticsTracker;
    public final ViewportHelper viewportHelper;
    public final ImageCache imageCache;
    public final TransformCache transformCache;
    public final LayoutEngine layoutEngine;
    public final TextMeasurer textMeasurer;

    public AppServices() {
        Logger primaryLogger = new Logger((byte) 22);
        BufferPool bufferPool = new BufferPool((byte) 11);
        Clock clock = new Clock();
        Logger secondaryLogger = new Logger((byte) 27);
        TimerFactory timerFactory = new TimerFactory();
        int sdkInt = Build.VERSION.SDK_INT;

        PlatformSupport platformSupport;
        // Checks run from newest to oldest and the first match wins. On API 29 the R test fails
        // and the 28 test picks the Api28 variant, on API 27 the Api26 variant is picked, and
        // below API 26 the plain PlatformSupport is used.
        if (sdkInt >= Build.VERSION_CODES.R) {
            platformSupport = new PlatformSupportApi30((byte) 14);
        } else if (sdkInt >= 28) {
            platformSupport = new PlatformSupportApi28((byte) 14);
        } else if (sdkInt >= Build.VERSION_CODES.O) {
            platformSupport = new PlatformSupportApi26((byte) 14);
        } else {
            platformSupport = new PlatformSupport((byte) 14);
        }

        SessionConfig scheduler = new SessionConfig((byte) 13);
        ConfigStore configStore = new ConfigStore();

        // Fade starts disabled with a scale of 1.0, the identity factor.
        FadeState fadeState = new FadeState();
        fadeState.enabled = false;
        fadeState.scale = 1.0F;

        ListenerRegistry listenerRegistry = new ListenerRegistry();
        // The registry starts with no listeners. Its notifier is built with a back-reference to
        // this registry, and the registry gets its own lock object.
        listenerRegistry.listeners = null;
        listenerRegistry.notifier = new ListenerNotifier(listenerRegistry, (byte) 11);
        listenerRegistry.lock = new Object();

        // The session clock offset starts at zero.
        SessionClock sessionClock = new SessionClock((byte) 9);
        sessionClock.offset = 0L;

        EventQueue eventQueue = new EventQueue((byte) 24);
        RequestRouter requestRouter = new RequestRouter();

        ConnectionManager networkState = new ConnectionManager();
        // Gets a private lock and empty strings instead of nulls for the URL, key and token, with
        // both link flags false.
        networkState.lock = new Object();
        networkState.baseUrl = "";
        networkState.apiKey = "";
        networkState.connected = false;
        networkState.metered = false;
        networkState.userToken = "";

        RetryPolicy retryPolicy = new RetryPolicy((byte) 3);
        FlagsHolder flagsHolder = new FlagsHolder((byte) 26);
        BitmapCodec bitmapCodec = new BitmapCodec((byte) 7);

        // Renderer state starts empty: no bitmap, cache, shader or config, and not ready.
        RendererState rendererState = new RendererState();
        rendererState.bitmap = null;
        rendererState.ready = false;
        rendererState.cache = null;
        rendererState.shader = null;
        rendererState.config = null;

        DispatchQueue dispatchQueue = new DispatchQueue((byte) 9);
        EmptyMarker2 resourceLoader = new EmptyMarker2((byte) 22);
        ClockSource keyValueStore = new ClockSource((byte) 25);
        AnalyticsTracker analyticsTracker = new AnalyticsTracker((byte) 1);
        ViewportHelper viewportHelper = new ViewportHelper((byte) 2);
        ImageCache imageCache = new ImageCache();
        TransformCache transformCache = new TransformCache();
        LayoutEngine layoutEngine = new LayoutEngine();
        TextMeasurer textMeasurer = new TextMeasurer((byte) 26);

        // Field assignment happens only after every local above is built, in declaration order.
        this.primaryLogger = primaryLogger;
        this.bufferPool = bufferPool;
        this.clock = clock;
        this.secondaryLogger = secondaryLogger;
        this.timerFactory = timerFactory;
        this.platformSupport = platformSupport;
        this.scheduler = scheduler;
        this.configStore = configStore;
        this.fadeState = fadeState;
        this.listenerRegistry = listenerRegistry;
        this.sessionClock = sessionClock;
        this.eventQueue = eventQueue;
        this.requestRouter = requestRouter;
        this.networkState = networkState;
        this.retryPolicy = retryPolicy;
        this.flagsHolder = flagsHolder;
        this.bitmapCodec = bitmapCodec;
        this.dispatchQueue = dispatchQueue;
        this.rendererState = rendererState;
        this.resourceLoader = resourceLoader;
        this.keyValueStore = keyValueStore;
        this.analyticsTracker = analyticsTracker;
        this.viewportHelper = viewportHelper;
        this.imageCache = imageCache;
        this.transformCache = transformCache;
        this.layoutEngine = layoutEngine;
        this.textMeasurer = textMeasurer;
    }
}
