package app.prefs;

import android.content.Context;

public final class UserPrefsKt {
    /**
     * Reads key s from the private "User" preferences. A missing key yields an empty string, not
     * null.
     */
    public static final String getUserString(Context context1, String s) {
        return context1.getSharedPreferences("User",0).getString(s,"");
    }
}
