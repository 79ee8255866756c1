/*
 * Client that wraps a string in a payload with option code 5 and runs it through the inherited
 * execute as operation 0. The static block builds a pair and discards it.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

public final class ProviderClient extends BaseClient {
   public static final int DEFAULT_ID;

   static {
      DEFAULT_ID = 0;
      Pair.create(new CryptoPrimitiveFactory((byte)10), SerialResult.completed(null));
   }

   public final TaskResult fetchToken(String value) {
      RequestBuilder builder = RequestBuilder.obtain();
      builder.payload = new ParcelableEnumOption((byte)5, value);
      return this.execute(0, builder.build());
   }

   public ProviderClient(Context context, Config config, Loader loader, Constants constants, Dispatcher dispatcher) {
      super(context, config, loader, constants, dispatcher);
   }
}
