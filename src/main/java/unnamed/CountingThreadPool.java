/*
 * Thread pool built from a given ThreadFactory that adds a public long count, starting at zero.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class CountingThreadPool extends ThreadPoolBase {
   public long count = 0L;

   public CountingThreadPool(ThreadFactory factory) {
      super(factory);
   }
}
