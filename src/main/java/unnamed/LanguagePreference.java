/*
 * Persists one value in SharedPreferences as a string produced by serializer, and reads it back by
 * decoding to the Java class of type. The first constructor fixes the key to "app_language" with a
 * Language default and mode 1; the second takes any key with a null default and mode 0.
 */
package unnamed;

import android.content.SharedPreferences;

import lt.bratero.fieldsareameasure.data.PreferencesManager;

public final class LanguagePreference extends PreferenceValue2 {
    // 0: the value may be absent, 1: the value is never null
    public final byte mode;
    public final TypeKey type;
    public final LoaderContext serializer;

    public LanguagePreference(PreferencesManager.Language language, SharedPreferences sharedPreferences, TypeKey typeKey, LoaderContext serializer) {
        super(AppDispatcher.DEFAULT, "app_language", language, sharedPreferences);
        this.mode = 1;
        this.type = typeKey;
        this.serializer = serializer;
    }

    public LanguagePreference(String str, SharedPreferences sharedPreferences, TypeKey typeKey, LoaderContext serializer) {
        super(AppDispatcher.DEFAULT, str, null, sharedPreferences);
        this.mode = 0;
        this.type = typeKey;
        this.serializer = serializer;
    }

    @Override
    public final Object readFromPreferences() {
        try {
            TypeKey type = this.type;
            // A missing key is passed to decode as the empty string; any exception from reading or
            // decoding returns defaultValue.
            String string = this.preferences.getString(this.key, "");
            Object value = this.serializer.decode(ClassMapping.toJavaClass(type), string);
            // In mode 1 a null decode result is replaced by defaultValue; in mode 0 null is
            // returned as is.
            if (mode != 0 && value == null) {
                return this.defaultValue;
            }
            return value;
        } catch (Exception unused) {
            return this.defaultValue;
        }
    }

    @Override
    public final void writeToEditor(SharedPreferences.Editor editor, Object obj) {
        String str = this.key;
        // In mode 0, writing null deletes the key instead of encoding it.
        if (mode == 0 && obj == null) {
            editor.remove(str);
            return;
        }
        LoaderContext loaderContext = this.serializer;
        editor.putString(str, loaderContext.encode(obj));
    }
}
