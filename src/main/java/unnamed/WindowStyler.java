/*
 * Base for window styling, with an overridable no-op configureWindow and an abstract
 * applyTransition. It also has two static helpers: one converts a dimension resource to dp using
 * composition locals, and the other parses a preference location string.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

public abstract class WindowStyler {
   public static final RippleAlpha EMPTY_HELPER = new RippleAlpha();

   public void configureWindow(final Window window) {
   }

   public abstract void applyTransition(WindowHost first, WindowHost second, Window window, View view, boolean firstFlag, boolean secondFlag);

   public static final float getDimensionDp(final int id, Composer composer) {
      ThemeKey densityKey = LocalDensity.KEY;
      ComposerImpl impl = (ComposerImpl)composer;
      Arrangement density = (Arrangement)impl.consume(densityKey);
      float dimension = ((Resources)impl.consume(LocalResources.KEY)).getDimension(id);
      // Pixels divided by density give dp; a 48 px dimension at density 2.0 yields 24.
      return dimension / density.getDensity();
   }

   // accepts "key" (default preferences file) or "file/key"
   public static PreferenceSpec parsePreferenceSpec(final Context context, final String spec) {
      if (!TextUtils.isEmpty(spec)) {
         // Limit -1 keeps trailing empty parts, so "prefs/" yields two parts with an empty key and
         // is rejected below, while "a/b/c" yields three parts and returns null.
         String[] parts = spec.split("/", -1);
         int count = parts.length;
         String fileName;
         String key;
         if (count != 1) {
            if (count != 2) {
               return null;
            }

            fileName = parts[0];
            key = parts[1];
         } else {
            StringBuilder builder = new StringBuilder();
            builder.append(context.getPackageName());
            builder.append("_preferences");
            fileName = builder.toString();
            key = parts[0];
         }

         // Either part being empty, as in "/key", also gives null.
         if (!TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(key)) {
            return new PreferenceSpec(fileName, key);
         }
      }

      return null;
   }
}
