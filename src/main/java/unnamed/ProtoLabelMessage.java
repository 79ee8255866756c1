/*
 * Defines a message with a count, a label and a list of LabelEntry items; dynamicMethod serves
 * numbered requests with a fixed initialization result, layout info, fresh instances, a builder,
 * the registered DEFAULT_INSTANCE or a lazily built shared parser.
 */
package unnamed;

public final class ProtoLabelMessage extends GeneratedMessageBase implements ProtoMessageView {
    private static volatile ProtoParser PARSER;
    private static final ProtoLabelMessage DEFAULT_INSTANCE = new ProtoLabelMessage();
    private int count;
    private ProtoList entries = ProtoLists.emptyList();
    private String label = "";
    private int presenceBits;

    static {
        GeneratedMessageBase.registerDefaultInstance(ProtoLabelMessage.class, DEFAULT_INSTANCE);
    }

    @Override // unnamed.GeneratedMessageBase
    public final Object dynamicMethod(int i, GeneratedMessageBase generatedMessageBase) {
        switch (i - 1) {
            case 0:
                // Always returns 1; no initialization flag is kept or updated.
                return (byte) 1;
            case 2:
                return new FieldLayoutInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", LabelEntry.class});
            case 3:
                return new ProtoLabelMessage();
            case 4:
                return new LabelMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the volatile PARSER is read without the lock, and only
                // when it is null is the class lock taken and the field checked again, so one
                // DefaultInstanceParser is built even under concurrent first calls.
                ProtoParser protoParser = PARSER;
                if (protoParser != null) {
                    return protoParser;
                }
                synchronized (ProtoLabelMessage.class) {
                    protoParser = PARSER;
                    if (protoParser == null) {
                        protoParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                        PARSER = protoParser;
                    }
                }
                return protoParser;
            default:
                throw null;
        }
    }
}
