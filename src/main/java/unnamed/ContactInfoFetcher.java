/*
 * Picks a contact or content lookup by the kind byte fixed at construction and submits it to the
 * shared executor, and requestCode reports a code for the same kind. Kind 0 can return an
 * immediate not-allowed result when a config value is false or no resolver exists. Kind 5 returns
 * an immediate error result when a feature flag is off.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;

public final class ContactInfoFetcher implements ContactSource {

  public final Context context;
  public final TaskExecutor executor;
  public final byte kind;

  public ContactInfoFetcher(Context context, TaskExecutor executor, byte kind) {
    this.kind = kind;
    this.context = context;
    this.executor = executor;
  }

  /**
   * This constructor sets the same state as the other one; only the parameter order differs.
   */
  public ContactInfoFetcher(TaskExecutor executor, Context context, byte kind) {
    this.kind = kind;
    this.executor = executor;
    this.context = context;
  }

  @Override
  public final Registration fetch() {

    final TaskExecutor executor;
    switch (kind) {
      case 0:
        executor = this.executor;

        ContactsKey contactsKey = ConfigKeys.contactsKey;
        ConfigManager manager = ConfigHolder2.instance.config;

        // The value is unboxed, so a null config entry throws NullPointerException.
        boolean allowed = (Boolean) manager.get(contactsKey);
        if (!allowed) {
          return grg.c(new ContactsResult(null, false, (byte) 0));
        }

        ContentResolver contentResolver = this.context.getContentResolver();
        // A null resolver gives the same immediate result as a disabled config, and no work is
        // queued.
        if (contentResolver == null) {
          return grg.c(new ContactsResult(null, false, (byte) 0));
        }

        return executor.submit(new ContentLookup(contentResolver, (byte) 0x0f));
      case 1:
        executor = this.executor;
        // Kinds 1 to 3 pass this fetcher itself to the lookup rather than a resolver.
        return executor.submit(new ContentLookup(this, (byte) 0x12));
      case 2:
        executor = this.executor;
        return executor.submit(new ContentLookup(this, (byte) 0x15));
      case 3:
        executor = this.executor;
        return executor.submit(new ContentLookup(this, (byte) 0x16));
      case 4:
        executor = this.executor;
        return executor.submit(new ContactTask(this, (byte) 1));
      case 5:
        executor = this.executor;

        Boolean check = (Boolean) FeatureFlags.instance.get();
        // The flag is unboxed, so a null value throws NullPointerException.
        if (check) {
          return executor.submit(new ContactTask(this, (byte) 2));
        }

        // With the flag off, an error result is returned directly instead of submitting a task.
        return grg.c(new ErrorResult(-1, -1));
      // Any kind outside 0 to 5, including negative bytes, falls through to here.
      default:
        executor = this.executor;
        return executor.submit(new ContactTask(this, (byte) 4));
    }
  }

  @Override
  public final int requestCode() {
    // Uses the same kind cases as fetch, and every kind outside 0 to 5 shares the default code.
    switch (kind) {
      case 0:
        return 0x3d;
      case 1:
        return 0x0d;
      case 2:
        return 0x12;
      case 3:
        return 0x39;
      case 4:
        return 0x25;
      case 5:
        return 0x3b;
      default:
        return 0x27;
    }
  }
}
