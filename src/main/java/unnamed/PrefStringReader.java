package unnamed;

import android.content.SharedPreferences;

public final class PrefStringReader implements UnaryFunction {
   static final PrefStringReader INSTANCE = new PrefStringReader();


   @Override
   public final Object invoke(Object value) {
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
