/*
 * Protocol-buffer-style message with four boolean flags, two strings that start empty, and a
 * presence bit field. It registers a default instance at class load.
 */
package unnamed;

public final class StringFlagsMessage extends GeneratedMessage2 {
  private static final StringFlagsMessage DEFAULT_INSTANCE;
  private int bitField0;
  private boolean flagA;
  private boolean flagB;
  private boolean flagC;
  private boolean flagD;
  private String textValue = "";
  private String otherText = "";

  static {
    DEFAULT_INSTANCE = new StringFlagsMessage();
    GeneratedMessage2.registerDefaultInstance(StringFlagsMessage.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dynamicMethod(int opId) {
    // opId - 1 selects the result: 0 gives a marker byte, 2 message info, 3 a new instance, 4 an
    // InstanceFactory and 5 the default instance.
    switch (opId - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = {"", "", "", "", "", "", ""};
        return new RawMessageInfo(DEFAULT_INSTANCE,
                "",
                objects);
      case 3:
        return new StringFlagsMessage();
      case 4:
        return new InstanceFactory(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
    }
    throw null;
  }
}
