/*
 * Stateless function that reads a string preference from the given SharedPreferences and returns
 * an empty string instead of null.
 */
package unnamed;

import android.content.SharedPreferences;
import kotlin.jvm.functions.Function1;

public final class PrefStringReader implements Function1 {
   static final PrefStringReader INSTANCE = new PrefStringReader();


   @Override
   public final Object invoke(Object value) {
      // Any argument that is not SharedPreferences throws ClassCastException, and null throws at
      // getClass.
      SharedPreferences preferences = (SharedPreferences)value;
      preferences.getClass();
      String stored = preferences.getString("", "");
      if(stored != null) {
         return stored;
      } else {
         return "";
      }
   }
}
