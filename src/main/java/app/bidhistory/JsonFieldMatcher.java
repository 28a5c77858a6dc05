/*
 * Tests whether a JSON member's string value equals an expected string.
 */
package app.bidhistory;

import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public final class JsonFieldMatcher {

    /**
     * The member must exist. The comparison is case-sensitive, so "open" does not match "Open".
     */
    public static boolean jsonFieldEquals(JsonObject json, String key, String expected) {
        String actual = json.get(key).getAsString();
        return Intrinsics.areEqual(actual, expected);
    }
}
