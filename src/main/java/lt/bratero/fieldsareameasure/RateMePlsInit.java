/*
 * Offers a static init taking a Context that performs no work.
 */
package lt.bratero.fieldsareameasure;

import android.content.Context;

@kotlin.Deprecated(message = "Shiet")
public class RateMePlsInit {

    public static void init(Context context) {
        // do nothing
    }
}
