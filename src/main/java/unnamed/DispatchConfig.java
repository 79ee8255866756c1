/*
 * Immutable pairing of a CoroutineScope with a Callback.
 */
package unnamed;

public final class DispatchConfig {
   public final Callback callback;
   public final CoroutineScope scope;

   public DispatchConfig(CoroutineScope scope, Callback callback) {
      this.scope = scope;
      this.callback = callback;
   }
}
