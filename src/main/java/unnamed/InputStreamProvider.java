/*
 * Named source that opens an InputStream for a given StreamRequest.
 */
package unnamed;

import java.io.InputStream;

public interface InputStreamProvider {
   InputStream open(StreamRequest request);

   String getName();
}
