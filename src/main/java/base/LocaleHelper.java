package base;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Applies the app's language, the one saved under the default SharedPreferences key CHOOSE_LANGUAGE.
 */
public final class LocaleHelper {
    public static final String CHOOSE_LANGUAGE = "CHOOSE_LANGUAGE";

    private LocaleHelper() {
    }

    /** Returns a context whose resources use the saved language; with none saved, the context itself. */
    public static Context applyLocale(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String language = prefs.getString(CHOOSE_LANGUAGE, null);
        if (language == null || language.isEmpty()) {
            return context;
        }
        return setLocale(context, language);
    }

    /** Makes the language the default locale and the locale of the context's resources. */
    public static Context setLocale(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.createConfigurationContext(configuration);
        }
        return context;
    }

    /** The locale the resources currently use. */
    public static Locale getLocale(Resources resources) {
        Configuration configuration = resources.getConfiguration();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return configuration.getLocales().get(0);
        }
        return configuration.locale;
    }
}
