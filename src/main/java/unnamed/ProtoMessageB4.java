/*
 * Message class in the generated-message style with nested message fields, a timestamp, four
 * lists, two strings and packed byte values. A default instance is created and registered with
 * GeneratedMessageBase2 when the class initializes. runOperation serves the marker byte, the
 * schema info, new instances, builders and the default instance, selected by 1-based operation
 * code.
 */
package unnamed;

public final class ProtoMessageB4 extends GeneratedMessageBase2 {
    private static final ProtoMessageB4 DEFAULT_INSTANCE;
    private int bitField0;
    private ProtoFieldFour protoFieldFour;
    private ProtoFieldFive protoFieldFive;
    private int bitField1;
    private long timestamp;
    private FieldList firstList;
    private FieldList secondList;
    private FieldList thirdList;
    private String text;
    private FieldList fourthList;
    private String secondText;
    private ByteList packedValues;

    /**
     * The chained assignments make all four list fields point at the same EmptyLists.EMPTY
     * instance, and both strings start as empty text, so a fresh message has no null fields among
     * these.
     */
    public ProtoMessageB4() {
        this.firstList = EmptyLists.EMPTY;
        this.secondList = this.firstList;
        this.thirdList = this.secondList;
        this.text = "";
        this.fourthList = this.thirdList;

        String emptyText = "";
        this.secondText = emptyText;
        this.packedValues = EmptyBytes.EMPTY;
    }

    @Override
    public final Object runOperation(int operation, GeneratedMessageBase2 obj) {
        // After subtracting 1, cases 0, 2, 3, 4 and 5 answer codes 1, 3, 4, 5 and 6; code 2 and
        // any unlisted code return null.
        switch(operation - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                // The schema array places ProtoChildG, ProtoChildH and ProtoChildE at fixed
                // positions among the other entries, so their positions must not shift.
                return new ProtoRawInfo(ProtoMessageB4.DEFAULT_INSTANCE, "", new Object[]{"", "", ProtoChildG.class, "", ProtoChildH.class, "", "", "", "", "", "", "", "", ProtoChildE.class, ""});
            }
            case 3: {
                return new ProtoMessageB4();
            }
            case 4: {
                return new ProtoBuilderB4(ProtoMessageB4.DEFAULT_INSTANCE);
            }
            case 5: {
                return ProtoMessageB4.DEFAULT_INSTANCE;
            }
        }

        return null;
    }

    static {
        // Registration runs during class initialization, so it has happened by the time
        // runOperation can return DEFAULT_INSTANCE.
        ProtoMessageB4 defaultInstance = new ProtoMessageB4();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase2.registerDefault(ProtoMessageB4.class, defaultInstance);
    }
}
