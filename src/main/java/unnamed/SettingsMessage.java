/*
 * Message with three flags and a count whose default instance is registered at class load;
 * dynamicMethod serves schema info, instances, builders, the default and a shared parser, ignoring
 * its second argument.
 */
package unnamed;

public final class SettingsMessage extends GeneratedMessageBase implements MessageLiteOrBuilder {
  private int bitField;
  private boolean flagF;
  private boolean flagG;
  private boolean flagH;
  private int count;
  private static final SettingsMessage DEFAULT_INSTANCE;
  private static volatile ProtoParser parser;
  
  @Override
  public final Object dynamicMethod(int n, GeneratedMessageBase object) {
    // Code 7 (case 6) returns the parser; 2 and unlisted codes throw a NullPointerException.
    switch (n - 1) {
      default: {
        throw null;
      }
      case 0: {
        return (byte)1;
      }
      case 2: {
        Object[] objectArray = new Object[]{"", "", "", "", ""};
        SettingsMessage messageLite = DEFAULT_INSTANCE;
        return new RawMessageInfo2(messageLite, "", objectArray);
      }
      case 3: {
        return new SettingsMessage();
      }
      case 4: {
        return new MessageBuilder2(DEFAULT_INSTANCE);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        // lazily created parser, double-checked under the class lock
        ProtoParser protoParser = parser;
        // Fast path: once the volatile field is set, later calls return it without locking.
        if (protoParser != null) return protoParser;
        synchronized (SettingsMessage.class) {
          // Re-read under the lock because another thread may have created the parser after the
          // first check; without it two parsers could be published.
          protoParser = parser;
          if (protoParser == null) {
            parser = protoParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
          }
        }
        return protoParser;
      }
    }
  }
  
  static {
    SettingsMessage messageLite;
    DEFAULT_INSTANCE = messageLite = new SettingsMessage();
    GeneratedMessageBase.registerDefaultInstance(SettingsMessage.class, messageLite);
  }
}
