/*
 * Per-call context that gives CallContext a fresh CallState together with the transport, options
 * and configs. It keeps the method and service names, the metadata fetched from the provider, and
 * a CallHandler and a CallListener both built around this context. Every handler getter returns
 * the same CallHandler.
 */
package unnamed;

public final class RequestContext extends CallContext {
    /**
     * One static instance, shared by every RequestContext and returned by getExtensionRegistry.
     */
    private static final BufferBuilder EXTENSION_REGISTRY = new BufferBuilder();
    private final String methodName;
    private final String serviceName;
    private final IdentityValueMap metadata;
    
    private final CallHandler callHandler;
    
    private final Transport transport;
    private final ApiClient client;
    private final boolean locked;
    private final CallListener callbacks;
    
    public RequestContext(
            ApiClient client,
            HandlerConfig handlerConfig,
            RequestInfo requestInfo,
            MetadataProvider metadataProvider,
            Interceptor interceptor,
            Object callback,
            int localCallId,
            int timeoutMillis,
            String methodName,
            String serviceName,
            Transport transport,
            RequestOptions requestOptions,
            ExecutionConfig executionConfig) {
        super(new CallState(), transport, requestOptions, handlerConfig, executionConfig);
        this.locked = false;
        // CallListener receives this before the fields below are assigned, so its constructor must
        // not read them; CallHandler, built last, sees every field except callHandler itself.
        this.callbacks = new CallListener(this);
        
        this.transport = transport;
        this.client = client;
        this.methodName = methodName;
        this.serviceName = serviceName;
        // Metadata is taken once at construction and returned as is by getMetadata.
        this.metadata = metadataProvider.getMetadata();
        // Fails with NullPointerException on a null client before the CallHandler is built.
        client.getClass();
        this.callHandler = new CallHandler(
                this,
                localCallId,
                transport,
                callback,
                requestInfo,
                interceptor,
                metadataProvider,
                timeoutMillis);
    }
    
    public static BufferBuilder getExtensionRegistry() {
        return EXTENSION_REGISTRY;
    }
    
    public final String getMethodName() {
        return methodName;
    }
    
    public final CallHandler getCallHandler() {
        return callHandler;
    }
    
    public final IdentityValueMap getMetadata() {
        return metadata;
    }
    
    public final CallHandler getHandler() {
        return callHandler;
    }
    
    /**
     * Asks the client for its session on every call instead of storing it.
     */
    public final ClientSession getClientSession() {
        return client.getSession();
    }
    
    @Override
    public final CallHandler getPrimaryHandler() {
        return callHandler;
    }
    @Override
    public final CallHandler getSecondaryHandler() {
        return callHandler;
    }
    @Override
    public final CallListener getCallbacks() {
        return callbacks;
    }
    public final ApiClient getClient() {
        return client;
    }
    public final String getServiceName() {
        return serviceName;
    }
    public final Transport getTransport() {
        return transport;
    }
}
