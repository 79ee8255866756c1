/*
 * Settings message with a selector, a kind value and many nested config messages, using bitField0
 * for presence. dynamicMethod answers the framework's numbered requests, creates the parser lazily
 * and records an initialized byte. The static block registers the default instance used by
 * newBuilder, the builder, the schema info and the parser. Setters store their value and then set
 * that field's presence bit.
 */
package unnamed;

public final class SettingsProto extends GeneratedMessageBase implements MessageContract {

   private static final SettingsProto DEFAULT_INSTANCE;
   private static volatile ProtoParser PARSER;
   private int bitField0;
   private int selector;
   private ColorConfigMessage colorConfig;
   private SizeConfigMessage sizeConfig;
   private SectionAMessage sectionA;
   private SectionBMessage sectionB;
   private TimeoutConfigMessage timeoutConfig;
   private SectionCMessage sectionC;
   private UnitConfigMessage unitConfig;
   private SpacingConfigMessage spacingConfig;
   private SectionDMessage sectionD;
   private SectionEMessage sectionE;
   private RetryConfigMessage retryConfig;
   private SectionFMessage sectionF;
   private MapConfigMessage mapConfig;
   private SectionGMessage sectionG;
   private SectionHMessage sectionH;
   private PollConfigMessage pollConfig;
   private SectionIMessage sectionI;
   private SectionJMessage sectionJ;
   private SectionKMessage sectionK;
   private LogConfigMessage logConfig;
   private SectionLMessage sectionL;
   private SectionMMessage sectionM;
   private CacheConfigMessage cacheConfig;
   private SectionNMessage sectionN;
   private SectionOMessage sectionO;
   private NetworkConfigMessage networkConfig;
   private AuthConfigMessage authConfig;
   private SessionConfigMessage sessionConfig;
   private GpsConfigMessage gpsConfig;
   private BorderConfigMessage borderConfig;
   private ShadowConfigMessage shadowConfig;
   private IconConfigMessage iconConfig;
   private LabelConfigMessage labelConfig;
   private LayoutConfigMessage layoutConfig;
   private FontConfigMessage fontConfig;
   /**
    * Starts at 2 and stays there until a request outside the handled numbers stores 0 or 1.
    * Request 1 returns whatever value is current.
    */
   private byte memoizedIsInitialized = 2;
   /**
    * kind starts at 1, and setKind stores 1 again.
    */
   private int kind = 1;


   /**
    * The builder comes from the default instance, which the static block has set up by the time
    * this runs.
    */
   public static LiteBuilderAlpha newBuilder() {
      return (LiteBuilderAlpha)DEFAULT_INSTANCE.createBuilder();
   }

   @Override
   public final Object dynamicMethod(int method, GeneratedMessageBase other) {
      // Requests 1 and 3 to 7 match CounterProto's mapping. Request 2, and any number above 7,
      // store 1 when other is non-null and 0 when it is null, and return null. For example,
      // request 2 with null followed by request 1 returns 0.
      int index = method - 1;
      Object result;
      if(index != 0) {
         if(index != 2) {
            if(index != 3) {
               if(index != 4) {
                  if(index != 5) {
                     if(index != 6) {
                        byte initialized;
                        if(other == null) {
                           initialized = 0;
                        } else {
                           initialized = 1;
                        }

                        this.memoizedIsInitialized = initialized;
                        result = null;
                     } else {
                        // Double-checked locking on the volatile PARSER ensures that only one
                        // parser is created, even when threads race here.
                        ProtoParser parser = PARSER;
                        if(parser == null) {
                           synchronized(SettingsProto.class) {
                              parser = PARSER;
                              if(parser == null) {
                                 parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                                 PARSER = parser;
                              }
                           }
                        }

                        result = parser;
                     }
                  } else {
                     result = DEFAULT_INSTANCE;
                  }
               } else {
                  result = new LiteBuilderAlpha(DEFAULT_INSTANCE);
               }
            } else {
               result = new SettingsProto();
            }
         } else {
            String info = "";
            // The schema info pairs the default instance with a descriptor string and an object
            // array, with KindVerifier at index 3.
            Object[] objects = new Object[]{"", "", "", KindVerifier.INSTANCE, "", "", "", "", "", "", "", "", "",
                  "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                  "", "", "", "", "", "", "", "", "", "", "", ""};
            SettingsProto instance = DEFAULT_INSTANCE;
            result = new RawMessageInfo2(instance, info, objects);
         }
      } else {
         result = Byte.valueOf(this.memoizedIsInitialized);
      }

      return result;
   }

   /**
    * The bit with value 2 is set even when layoutConfig is null.
    */
   public final void setLayoutConfig(LayoutConfigMessage layoutConfig) {
      this.layoutConfig = layoutConfig;
      int bits = this.bitField0;
      this.bitField0 = bits | 2;
   }

   // The stored kind is always 1; the argument is not used.
   public final void setKind(int value) {
      this.kind = 1;
      int bits = this.bitField0;
      // The bit with value 1 marks kind as present.
      this.bitField0 = bits | 1;
   }

   static {
      SettingsProto instance = new SettingsProto();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageBase.registerDefaultInstance(SettingsProto.class, instance);
   }
}
