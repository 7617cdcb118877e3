package prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The biodata forms' store: every field as text in one preferences file.
 */
public final class PreferenceReader {

    private final SharedPreferences preferences;

    public PreferenceReader(Context context) {
        preferences = context.getSharedPreferences("biodata", Context.MODE_PRIVATE);
    }

    /**
     * The stored text, or "" when the key was never saved.
     */
    public String get(String key) {
        return preferences.getString(key, "");
    }

    public void saveString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
