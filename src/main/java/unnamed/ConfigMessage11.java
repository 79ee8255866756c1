/*
 * Protobuf-lite style message holding one field, data_ of type qwf, plus a bit field. A single
 * default instance is created and registered when the class loads. parseFrom, newBuilder and
 * parser all go through that instance. dynamicMethod answers the runtime's requests by method
 * ordinal.
 */
package unnamed;

public final class ConfigMessage11 extends GeneratedMessage4 {
  private static volatile MessageParser PARSER;
  private static final ConfigMessage11 DEFAULT_INSTANCE = new ConfigMessage11();
  private int bitField0;
  private qwf data_ = qwf.b;

  static {
    GeneratedMessage4.registerDefaultInstance(ConfigMessage11.class, DEFAULT_INSTANCE);
  }

  public static ConfigMessage11 parseFrom(qwf data, ExtensionRegistryLite2 extensionRegistry) {
    return (ConfigMessage11) GeneratedMessage4.parseMessage(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static ConfigMessage11Builder newBuilder() {
    return (ConfigMessage11Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static MessageParser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  public final void setData(qwf value) {
    // getClass() throws NullPointerException on a null value before the field is touched, so this
    // setter never stores null.
    value.getClass();
    this.data_ = value;
  }

  @Override
  public final Object dynamicMethod(int method, GeneratedMessage4 arg0) {
    // Case 0 returns 1, case 2 builds the message info, 3 a fresh instance, 4 a builder, 5 the
    // shared default and 6 the parser. Any other ordinal, including 1, reaches throw null, which
    // raises a NullPointerException.
    switch (DataTypeMapper.methodOrdinal(method)) {
      case 0:
        return (byte) 1;
      case 2: {
        Object[] objects = new Object[] {
          "", "",
        };
        String info =
            "";
        return new RawMessageInfo4(DEFAULT_INSTANCE, info, objects);
      }
      case 3: {
        return new ConfigMessage11();
      }
      case 4: {
        return new ConfigMessage11Builder(DEFAULT_INSTANCE);
      }
      case 5: {
        return DEFAULT_INSTANCE;
      }
      case 6: {
        // Double-checked creation: the volatile PARSER is read once, and the class lock is taken
        // only while it is still null.
        MessageParser p = PARSER;
        if (p == null) {
          synchronized (ConfigMessage11.class) {
            if ((p = PARSER) == null) {
              PARSER = p = new InstanceParser(
                  DEFAULT_INSTANCE);
            }
          }
        }
        return p;
      }
      default:
        throw null;
    }
  }

  public final int getBitField0() {
    return bitField0;
  }

  public final qwf getData() {
    return data_;
  }
}
