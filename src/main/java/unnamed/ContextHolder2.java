/*
 * Holds one Android context fixed at construction, plus a settable ad listener callback.
 */
package unnamed;

import android.content.Context;

public final class ContextHolder2 {
    public final Context context;
    public AdListener callback;

    public ContextHolder2(Context context) {
        this.context = context;
    }
}
