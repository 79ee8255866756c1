package unnamed;

/**
 * Groups a connection's name, transport and codec with an observer slot and two ConnectionHandler
 * instances built from this state with kinds 0 and 1.
 */
public final class ConnectionState3 {
    public final String name;
    public final Transport transport;
    public final Codec codec;
    /**
     * Not final and not set by the constructor, so it is null until assigned.
     */
    public ConnectionObserver observer;
    public final ConnectionHandler readHandler = new ConnectionHandler(this, (byte) 0);
    public final ConnectionHandler writeHandler = new ConnectionHandler(this, (byte) 1);

    public ConnectionState3(String name, Transport transport, Codec codec) {
        this.name = name;
        this.transport = transport;
        this.codec = codec;
    }
}
