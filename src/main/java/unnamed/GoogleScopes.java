/*
 * Holds a shared ScopeOptionsBuilder; the static block creates profile and email Scopes but keeps
 * neither.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

public abstract class GoogleScopes {
   public static final ScopeOptionsBuilder optionsBuilder = new ScopeOptionsBuilder((byte) 0);

   static {
      new Scope(1, "profile");
      new Scope(1, "email");
   }
}
