/*
 * Callback contract for a status code, decoded messages, raw input streams, a readiness query,
 * completion and reset.
 */
package unnamed;

import java.io.InputStream;

public interface BaseSettings {
   void onStatus(int status);

   void onMessage(PayloadCodec codec);

   void onStream(InputStream stream);

   boolean isReady();

   void onComplete();

   void onReset();
}
