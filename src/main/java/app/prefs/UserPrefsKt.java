package app.prefs;

import android.content.Context;

public final class UserPrefsKt {
    /**
     * Reads the key from the private "User" preferences. A missing key yields an empty string, not
     * null.
     */
    public static final String getUserString(Context context, String key) {
        return context.getSharedPreferences("User", Context.MODE_PRIVATE).getString(key,"");
    }
}
