/*
 * Copies one JSON member's string value verbatim into a TextView.
 */
package app.bidhistory;

import android.widget.TextView;

import com.google.gson.JsonObject;

public final class JsonTextBinder {

    /**
     * No label is added, and a missing key fails before the view is touched.
     */
    public static void bindJsonField(JsonObject json, String key, TextView textView) {
        textView.setText(json.get(key).getAsString());
    }
}
