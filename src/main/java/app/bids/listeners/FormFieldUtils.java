/*
 * Stores a field's current text under key in the JSON object, replacing any earlier value for that
 * key.
 */
package app.bids.listeners;

import android.widget.AutoCompleteTextView;

import com.google.gson.JsonObject;

public final class FormFieldUtils {
    public static void putViewText(AutoCompleteTextView view, JsonObject json, String key) {
        json.addProperty(key, view.getText().toString());
    }
}
