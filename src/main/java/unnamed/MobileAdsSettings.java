/*
 * Protocol buffer lite message holding four boolean fields and bitField0, whose dispatch answers
 * the runtime's generic requests, chosen by code, for an initialization check, message info, new
 * instances, builders, the default instance and the parser.
 */
package unnamed;

public final class MobileAdsSettings extends GeneratedMessageBase implements MessageLiteOrBuilder {
    private static final MobileAdsSettings DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    private int bitField0;
    private boolean consentRequired;
    private boolean allowEmptyRequest;
    private boolean enableLogging;
    private boolean useTestServer;

    static {
        MobileAdsSettings instance = new MobileAdsSettings();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageBase.registerDefaultInstance(MobileAdsSettings.class, instance);
    }

    @Override
    public final Object dispatch(int methodToInvoke, GeneratedMessageBase arg) {
        ProtoParser created;
        // Codes are shifted down by one: methodToInvoke 1 lands on case 0 and returns 1, and
        // methodToInvoke 7 lands on case 6 and returns the shared parser.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new MobileAdsSettings();
            case 4:
                return new MessageBuilderImpl2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // PARSER is volatile and rechecked under the class lock, so concurrent first
                // callers all get the single parser that gets created.
                ProtoParser parser = PARSER;
                if (parser == null) {
                    Class<MobileAdsSettings> cls = MobileAdsSettings.class;
                    synchronized (cls) {
                        created = PARSER;
                        if (created == null) {
                            created = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = created;
                        }
                    }
                    return created;
                }
                return parser;
            default:
                // Any code without a case, methodToInvoke 2 among them, throws
                // NullPointerException.
                throw null;
        }
    }
}
