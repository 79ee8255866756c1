/*
 * Protocol-buffer-style message with four int fields and a presence bit field. It registers a
 * default instance at class load. dynamicMethod dispatches on opId - 1 to return a marker byte,
 * message info, a new instance, a DelegatingWrapper, the default instance or the shared parser.
 */
package unnamed;

public final class ProtoRecord extends GeneratedMessageBase implements MessageLiteOrBuilder {
  private static volatile ProtoParser PARSER;
  private static final ProtoRecord DEFAULT_INSTANCE;
  private int bitField0;
  private int valueA;
  private int valueB;
  private int valueC;
  private int valueD;

  static {
    DEFAULT_INSTANCE = new ProtoRecord();
    GeneratedMessageBase.registerDefaultInstance(ProtoRecord.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dynamicMethod(int opId, GeneratedMessageBase arg1) {
    // For example, opId 1 lands on case 0 and opId 7 lands on the parser case. opId 2 and values
    // outside 1 to 7 match no case.
    switch (opId - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = {"", "", "", "", ""};
        return new RawMessageInfo2(
                DEFAULT_INSTANCE,
                "",
                objects);
      case 3:
        return new ProtoRecord();
      case 4:
        return new DelegatingWrapper(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Double-checked locking on the volatile PARSER builds the parser once, even when first
        // calls race.
        ProtoParser parser = PARSER;
        if (parser == null) {
          synchronized (ProtoRecord.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    throw null;
  }
}
