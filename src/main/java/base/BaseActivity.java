package base;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screens' base activity: an AppCompat activity whose context runs in the language saved under
 * CHOOSE_LANGUAGE, so that a screen started after a language change shows it.
 */
public class BaseActivity extends AppCompatActivity {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.applyLocale(base));
    }
}
