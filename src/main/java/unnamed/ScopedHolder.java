/*
 * Abstract base that keeps the ScopeCallback passed to its constructor.
 */
package unnamed;

public abstract class ScopedHolder {
   public final ScopeCallback scope;

   public ScopedHolder(ScopeCallback scope) {
      this.scope = scope;
   }
}
