/*
 * Adds the shared home data's app key to a JSON body, under the property name the caller passes
 * in.
 */
package app.login;

import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.Models.HomeDataModel;

public final class RequestParams {

    public static void putAppKey(HomeDataModel.Companion companion, JsonObject jsonObject, String str) {
        HomeDataModel instance = companion.getInstance();
        jsonObject.addProperty(str, instance.getApp_key());
    }
}
