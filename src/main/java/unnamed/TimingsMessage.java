/*
 * Message type holding eight long timing fields and a presence bit field. u dispatches by
 * operation index to the default instance, a new instance, an mqb builder, a vyf schema or a
 * lazily built ixf parser. The static block creates DEFAULT_INSTANCE and registers it with jxf.s,
 * and newBuilder starts from that instance.
 */
package unnamed;

public final class TimingsMessage extends jxf
{
    private static final TimingsMessage DEFAULT_INSTANCE;
    private static volatile ryf PARSER;
    private int bitField0;
    private long countNanos;
    private long endNanos;
    private long firstNanos;
    private long lastNanos;
    private long maxNanos;
    private long minNanos;
    private long startNanos;
    private long sumNanos;
    
    static {
        jxf.s(TimingsMessage.class, DEFAULT_INSTANCE = new TimingsMessage());
    }
    
    /**
     * Every long starts at -1 rather than 0, so an unset field reads as -1.
     */
    public TimingsMessage() {
        this.minNanos = -1L;
        this.maxNanos = -1L;
        this.sumNanos = -1L;
        this.countNanos = -1L;
        this.lastNanos = -1L;
        this.firstNanos = -1L;
        this.startNanos = -1L;
        this.endNanos = -1L;
    }
    
    /**
     * The builder comes from the default instance's p(); operation index 4 in u also yields an
     * mqb.
     */
    public static mqb newBuilder() {
        return (mqb)TimingsMessage.DEFAULT_INSTANCE.p();
    }
    
    /**
     * Each setter ORs in its own presence bit before storing: min 1, sum 4, count 8, last 0x10,
     * first 0x20. setMinNanos then setSumNanos leaves bitField0 = 5, and calling a setter twice
     * leaves its bit set.
     */
    public final void setSumNanos(final long sumNanos) {
        this.bitField0 |= 4;
        this.sumNanos = sumNanos;
    }
    
    public final void setCountNanos(final long countNanos) {
        this.bitField0 |= 8;
        this.countNanos = countNanos;
    }
    
    public final void setLastNanos(final long lastNanos) {
        this.bitField0 |= 0x10;
        this.lastNanos = lastNanos;
    }
    
    public final void setFirstNanos(final long firstNanos) {
        this.bitField0 |= 0x20;
        this.firstNanos = firstNanos;
    }
    
    @Override
    public final Object u(final int method, final jxf frozen) {
        switch (StringBuilders.methodIndex(method)) {
            // Unlisted indexes throw a NullPointerException via throw null.
            default: {
                throw null;
            }
            case 6: {
                ryf parser_;
                // Double-checked locking on the volatile PARSER makes concurrent first calls share
                // one parser.
                if ((parser_ = TimingsMessage.PARSER) == null) {
                    synchronized (TimingsMessage.class) {
                        if ((parser_ = TimingsMessage.PARSER) == null) {
                            parser_ = new ixf(TimingsMessage.DEFAULT_INSTANCE);
                            TimingsMessage.PARSER = parser_;
                        }
                    }
                }
                return parser_;
            }
            case 5: {
                return TimingsMessage.DEFAULT_INSTANCE;
            }
            case 4: {
                return new mqb(TimingsMessage.DEFAULT_INSTANCE);
            }
            case 0: {
                return (byte)1;
            }
            case 3: {
                return new TimingsMessage();
            }
            case 2: {
                return new vyf(TimingsMessage.DEFAULT_INSTANCE, "", new Object[] { "", "", "", "", "", "", "", "", "" });
            }
        }
    }
    
    public final void setMinNanos(final long minNanos) {
        this.bitField0 |= 1;
        this.minNanos = minNanos;
    }
}
