/*
 * Message type holding configuration strings, flags and field lists on top of
 * GeneratedMessageBase2. The static block builds and registers DEFAULT_INSTANCE first. newBuilder
 * then asks that instance for a builder, and dynamicMethod answers the base class's numbered
 * requests for metadata, fresh instances, builders and the default instance.
 */
package unnamed;

public final class ConfigRequest extends GeneratedMessageBase2 {
    private static final ConfigRequest DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new ConfigRequest();
        GeneratedMessageBase2.registerDefaultInstance(ConfigRequest.class, DEFAULT_INSTANCE);
    }
    private ConfigMap config_;
    private String name_;
    private String version_;
    private String host_;
    private String user_;
    private String password_;
    private String token_;
    private boolean verbose_;
    private boolean debug_;
    private boolean enabled_;
    private boolean strict_;
    private FieldList fields_;
    private String locale_;
    private FieldList sortedFields_;

    public static ConfigRequestBuilder newBuilder() {
        return (ConfigRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Writes straight into the given instance, bypassing any builder.
     */
    public static void setName(ConfigRequest request, String name) {
        request.name_ = name;
    }


    public ConfigRequest() {
        this.config_ = ConfigMap.EMPTY;
        this.name_ = "";
        this.version_ = "";
        this.host_ = "";
        this.user_ = "";
        this.password_ = "";
        this.token_ = "";
        this.fields_ = EmptyLists.EMPTY;
        this.locale_ = "";
        // sortedFields_ begins as the same list object as fields_, not a separate copy.
        this.sortedFields_ = this.fields_;
    }


    @Override
    public final Object dynamicMethod(int method, GeneratedMessageBase2 arg) {
        // Request codes are shifted down by one, so dynamicMethod(4, x) hits case 3 and returns a
        // new ConfigRequest; codes 2, below 1 or above 6 return null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", ConfigRequestVerifier.INSTANCE, "", "", "", "", "", "", "", "", "", "", "", "", ""};
                return new MessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ConfigRequest();
            case 4:
                return new ConfigRequestBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }


}
