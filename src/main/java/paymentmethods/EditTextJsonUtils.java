package paymentmethods;

import android.widget.EditText;

import com.google.gson.JsonObject;

public final class EditTextJsonUtils {

    /** Puts the field's text into the request under key. */
    public static void putText(EditText editText, JsonObject json, String key) {
        json.addProperty(key, editText.getText().toString());
    }
}
