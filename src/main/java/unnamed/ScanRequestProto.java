/*
 * Protobuf-style message for a scan request. Each setter stores its field and ORs that field's bit
 * into bitField0, so presence is recorded even for zero or false values. One default instance is
 * created at class load and registered with the base class. The dispatcher d builds new instances,
 * builders, the schema object and the parser from that instance.
 */
package unnamed;

import java.util.ArrayList;

public final class ScanRequestProto extends GeneratedMessageBase implements q9c {
    private int bitField0;
    private int index_;
    private ProtoIntList values = ProtoIntArrayList.l();
    private int limit_;
    private int threshold_;
    private boolean enabled_;
    private ScanConfig config_;
    private int mode_;
    private int quality_;
    private int count_;
    private int format_;
    private ScanMetadata metadata_;
    private static final ScanRequestProto DEFAULT_INSTANCE;
    /**
     * volatile makes the double-checked locking sound, so another thread never sees a partly built
     * parser.
     */
    private static volatile ProtoParser PARSER;

    static {
        ScanRequestProto scanRequestProto = new ScanRequestProto();
        DEFAULT_INSTANCE = scanRequestProto;
        GeneratedMessageBase.i(ScanRequestProto.class, scanRequestProto);
    }

    public static ObservableWrapper newBuilder() {
        return (ObservableWrapper) DEFAULT_INSTANCE.e();
    }

    @Override
    public final Object d(int methodToInvoke, GeneratedMessageBase message) {
        // methodToInvoke is one-based. An argument of 3 gives i = 2 and returns the schema object.
        // An argument of 4 returns a new empty message, 5 returns a builder, and 7 returns the
        // shared parser. Any value without a branch reaches throw null, which raises a
        // NullPointerException.
        int i = methodToInvoke - 1;
        if (i == 0) return (byte) 1;
        if (i == 2) {
            return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", ModeVerifier.INSTANCE, "", LimitTypeVerifier.INSTANCE, "", EnumRangeCheckThree.INSTANCE, "", ValueTypeVerifier.INSTANCE, "", IndexVerifier.INSTANCE, "", "", "", "", CountVerifier.INSTANCE, "", FormatTypeVerifier.INSTANCE, ""});
        }
        if (i != 3) {
            if (i != 4) {
                if (i != 5) {
                    if (i != 6) {
                        throw null;
                    }
                    // Parser is created lazily with double-checked locking
                    ProtoParser parser = PARSER;
                    if (parser == null) {
                        synchronized (ScanRequestProto.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                return DEFAULT_INSTANCE;
            } else return new ObservableWrapper(DEFAULT_INSTANCE);
        }
        return new ScanRequestProto();
    }

    public final void setLimit(LimitType value) {
        // The enum's numeric code is stored rather than the enum itself.
        this.limit_ = value.zza();
        this.bitField0 |= 2;
    }

    public final void addAllValues(Iterable items) {
        ProtoIntList current = this.values;
        // The check runs once before the loop. Each iteration then reads this.values afresh, so
        // all values land in the replacement list when one is made.
        if (!((ProtoListBase) current).a()) {
            this.values = GeneratedMessageBase.k(current);
        }
        // Although the parameter is typed Iterable, it must be an ArrayList of ValueType elements,
        // or the casts throw ClassCastException.
        for (Object obj : (ArrayList) items) {
            ProtoIntArrayList list = (ProtoIntArrayList) this.values;
            int v = ((ValueType) obj).zza();
            list.p(v);
        }
    }

    public final void setThreshold(int i) {
        // Bit 16 is set even for 0, so an explicit zero threshold still counts as present.
        this.bitField0 |= 16;
        this.threshold_ = i;
    }

    public final void setEnabled(boolean z) {
        this.bitField0 |= 32;
        this.enabled_ = z;
    }

    public final void setConfig(ScanConfig config) {
        this.config_ = config;
        this.bitField0 |= 64;
    }

    public final void setFormat(FormatType value) {
        this.format_ = value.zza();
        this.bitField0 |= 256;
    }

    public final void setMetadata(ScanMetadata metadata) {
        this.metadata_ = metadata;
        this.bitField0 |= 512;
    }

    public final void setIndex(int i) {
        // The stored value is one less than the argument, so setIndex(1) stores 0.
        this.index_ = i - 1;
        this.bitField0 |= 8;
    }
}
