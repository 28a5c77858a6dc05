/*
 * Builds a JSON object holding exactly one string property, key mapped to value.
 */
package app.actions;

import com.google.gson.JsonObject;

public final class RequestParams {
    public static JsonObject singleParam(String key, String value) {
        JsonObject params = new JsonObject();
        params.addProperty(key, value);
        return params;
    }
}
