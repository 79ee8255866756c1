/*
 * Message type whose default instance is built and registered at class load; dynamicMethod hands
 * out schema info, new instances, builders or that default by code.
 */
package unnamed;

public final class ConfigMessage3 extends GeneratedMessage2 {
  private int bitField;
  private int count;
  private ConfigValue config;
  private static final ConfigMessage3 DEFAULT_INSTANCE;

  @Override
  public final Object dynamicMethod(int n) {
    // Codes are shifted by one: 1 gives the byte 1, 3 schema info, 4 a fresh message, 5 a builder
    // over the default and 6 the default; 2 and all other codes reach throw null, a
    // NullPointerException.
    switch (n - 1) {
      default: {
        throw null;
      }
      case 0: {
        return (byte)1;
      }
      case 2: {
        Object[] objectArray = new Object[]{"", "", EventBundleBuilder.VERIFIER, ""};
        ConfigMessage3 messageLite = DEFAULT_INSTANCE;
        return new RawMessageInfo(messageLite, "", objectArray);
      }
      case 3: {
        return new ConfigMessage3();
      }
      case 4: {
        return new ConfigMessageBuilder(DEFAULT_INSTANCE);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
    }
  }
  
  static {
    ConfigMessage3 messageLite;
    DEFAULT_INSTANCE = messageLite = new ConfigMessage3();
    GeneratedMessage2.registerDefaultInstance(ConfigMessage3.class, messageLite);
  }
}
