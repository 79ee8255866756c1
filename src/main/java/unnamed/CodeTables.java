/*
 * Builds SUPPORTED_CODES once at class load, choosing between two fixed integer sets by the
 * device's SDK level: 32 and above gets the longer list.
 */
package unnamed;

import android.os.Build;

public abstract class CodeTables {
   public static final ValueSet SUPPORTED_CODES;

   static {
      ValueSet codes;
      if (Build.VERSION.SDK_INT >= 32) {
         codes = ValueSet.of(12, 252, 6396, 4, 3145980, 82172, new Integer[]{737532, 9126140, 33904892, 202070268, 744444, 67108860, 743676, 3152124, 88316, 81980, 205215996, 3890172});
      } else {
         codes = ValueSet.construct(4, 12, 252, 6396, 4);
      }

      SUPPORTED_CODES = codes;
   }
}
