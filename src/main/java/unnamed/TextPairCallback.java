/*
 * Receives one key and value at a time and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface TextPairCallback {
 public void onKeyValue(String key, String value) throws IOException;
}
