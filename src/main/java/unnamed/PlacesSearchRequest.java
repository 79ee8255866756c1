/*
 * Protocol message with a lazily created parser and one default instance registered at class load.
 * dynamicMethod answers the message runtime's requests, from schema info to new instances,
 * builders and the parser.
 */
package unnamed;

public final class PlacesSearchRequest extends GeneratedMessageBase implements LiteMessageOrBuilder {
   private static volatile ProtoParser PARSER;
   private static final PlacesSearchRequest DEFAULT_INSTANCE;
   // Field names are resolved by the message schema, so they keep their schema names.
   private int zzb;
   private int zze;
   private int zzf;
   private boolean zzh;
   private boolean zzi;
   private int zzj;
   private int zzk;
   private LocationBias zzl;
   private TextQuery zzm;
   private RepeatedFieldList zzg;

   public PlacesSearchRequest() {
      super();
      this.zzg = RepeatedFieldLists.emptyList();
   }

   @Override
   public final Object dynamicMethod(int methodToInvoke, GeneratedMessageBase arg) {
      // Codes are shifted down by one: 1 returns 1, 3 the schema info, 4 a new message, 5 a
      // builder, 6 the default instance and 7 the parser. Any other code reaches throw null, which
      // raises a NullPointerException.
      switch (methodToInvoke - 1) {
         case 0:
            return (byte)1;
         case 2:
            Object[] objects = new Object[]{"", "", FieldOneEnumVerifier.INSTANCE, "", FieldTwoEnumVerifier.INSTANCE, "", FieldThreeEnumVerifier.INSTANCE, "", "", "", FieldSixEnumVerifier.INSTANCE, "", FieldSevenEnumVerifier.INSTANCE, "", ""};
            PlacesSearchRequest defaultInstance = DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance, "", objects);
         case 3:
            return new PlacesSearchRequest();
         case 4:
            return new PlacesSearchRequestBuilder(DEFAULT_INSTANCE);
         case 5:
            return DEFAULT_INSTANCE;
         case 6:
            ProtoParser protoparser = PARSER;
            // Double-checked locking on the volatile PARSER makes concurrent first calls share one
            // parser.
            if (protoparser == null) {
               synchronized (PlacesSearchRequest.class) {
                  protoparser = PARSER;
                  if (protoparser == null) {
                     protoparser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                     PARSER = protoparser;
                  }
               }
            }
            return protoparser;
         default:
            throw null;
      }
   }

   static {
      // The default instance is built and registered once, before any dynamicMethod call can use
      // it.
      PlacesSearchRequest instance = new PlacesSearchRequest();
      DEFAULT_INSTANCE = instance;
      GeneratedMessageBase.registerDefaultInstance(PlacesSearchRequest.class, instance);
   }
}
