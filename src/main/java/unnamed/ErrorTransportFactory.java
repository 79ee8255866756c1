/*
 * Gives out an ErrorTransport built from one fixed status and config for every renderer request;
 * the constructor rejects an OK status, and asking for the transport status always throws.
 */
package unnamed;

public final class ErrorTransportFactory implements RendererFactory {
    final SettingsMessage6 status;
    private final EventOutcome serviceConfig;

    public ErrorTransportFactory(SettingsMessage6 status, EventOutcome serviceConfig) {
        super();
        // isOk() ^ true is the negation, so the check passes only for a non-OK status.
        Preconditions4.checkArgument("error must not be OK", status.isOk() ^ true);
        this.status = status;
        this.serviceConfig = serviceConfig;
    }

    @Override
    public final ClientStatus getTransportStatus() {
        throw new UnsupportedOperationException("Not a real transport");
    }

    @Override
    public final Settings3 createRenderer(RpcMethodDescriptor method, RpcCallOptions callOptions, ExecutionConfig info, CallInterceptor[] attrs) {
        return new ErrorTransport(this.status, this.serviceConfig, attrs);
    }
}
