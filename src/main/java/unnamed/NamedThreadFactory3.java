/*
 * Wraps another ThreadFactory and renames each thread it creates, formatting nameFormat with the
 * next counter value. Daemon status and priority are applied only when they are non-null.
 */
package unnamed;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory3 implements ThreadFactory {
   public final ThreadFactory delegate;
   public final String nameFormat;
   public final AtomicLong threadCounter;
   public final Boolean daemon;
   public final Integer priority;

   public NamedThreadFactory3(ThreadFactory delegate, String nameFormat, AtomicLong threadCounter, Boolean daemon, Integer priority) {
      this.delegate = delegate;
      this.nameFormat = nameFormat;
      this.threadCounter = threadCounter;
      this.daemon = daemon;
      this.priority = priority;
   }

   @Override
   public Thread newThread(Runnable runnable) {
      Thread thread = this.delegate.newThread(runnable);
      // A null thread from the delegate throws here, before any renaming happens.
      Objects.requireNonNull(thread);
      String name = this.nameFormat;
      Object[] args = new Object[]{this.threadCounter.getAndIncrement()};
      // getAndIncrement gives each call a distinct number even across threads. Locale.ROOT keeps
      // the formatting the same on every device locale. For example, "worker-%d" with the counter
      // at 3 gives "worker-3" and leaves the counter at 4.
      name = String.format(Locale.ROOT, name, args);
      thread.setName(name);
      if (this.daemon != null) {
         thread.setDaemon(this.daemon);
      }

      if (this.priority != null) {
         thread.setPriority(this.priority);
      }

      return thread;
   }
}
