/*
 * Holds one eagerly created default instance and a volatile slot for a cached instance, which is
 * left null here.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class SharedInstanceHolder {

  public static final SharedInstanceHolder defaultInstance;
  public static volatile SharedInstanceHolder cachedInstance;

  static {
    SharedInstanceHolder instance = new SharedInstanceHolder();
    Map emptyMap = Collections.EMPTY_MAP;
    defaultInstance = instance;
  }

}
