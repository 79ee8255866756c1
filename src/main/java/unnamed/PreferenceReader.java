/*
 * Maps a SharedPreferences input to one of its stored strings and returns an empty string rather
 * than null.
 */
package unnamed;

import android.content.SharedPreferences;

public final class PreferenceReader implements ValueMapper {

    private final Function1 source;

    public PreferenceReader(PrefStringReader source) {
        this.source = source;
    }

    @Override
    public final Object apply(Object input) {
        SharedPreferences preferences = (SharedPreferences) input;
        String value = preferences.getString("", "");
        // Keeps the result non-null for callers.
        if (value == null) {
            value = "";
        }
        return value;
    }
}
