/*
 * Builds one flag source at class load and shares its holder between tokenStore and the
 * serverToken string flag; getToken reads that flag afresh on each call.
 */
package unnamed;

public abstract class ServerTokenHolder {
   public static final StringFlag serverToken;
   public static final KeyParams tokenStore;
   public static volatile String cachedToken;

   static {
      TokenReader reader = TokenReader.INSTANCE;
      int version = FlagVersions.current;
      ReadMode mode = ReadMode.DEFAULT;
      FlagSource source = new FlagSource(reader, true, mode);
      FlagSourceHolder holder = new FlagSourceHolder();
      holder.source = source;
      tokenStore = new KeyParams(holder, (byte)22);
      serverToken = new StringFlag("__phenotype_server_token", holder, "");
      cachedToken = null;
   }

   public static String getToken() {
      return (String)serverToken.get();
   }
}
