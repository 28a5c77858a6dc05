/*
 * Handles the contact-details reply to the Retrofit call started by ContactUsActivity. It writes
 * values from the returned JSON into the activity's three text views and gives each of the three
 * rows a click listener built from the same response. It reads and writes the activity's public
 * view fields directly and closes the activity's progress dialog. Both onFailure and onResponse
 * dismiss it, whether or not the response was successful.
 */
package com.ralvelin.onlinetiger.Activities.ContactUs;

import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.bidhistory.JsonTextBinder;
import app.contact.ContactClickListener;
import com.google.gson.JsonObject;
import com.irozon.sneaker.Sneaker;

import retrofit2.Callback;
import retrofit2.Call;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ContactCallback
implements Callback<JsonObject> {
    /**
     * Kept only so it can be logged next to the response body.
     */
    public final JsonObject requestParams;
    public final ContactUsActivity activity;

    public ContactCallback(JsonObject requestParams, ContactUsActivity activity) {
        super();
        this.requestParams = requestParams;
        this.activity = activity;
    }

    @Override
    public void onFailure(
            Call<JsonObject> call,
            Throwable t) {

        // Shows a Sneaker error banner on the activity for network or conversion failures; the
        // shown code makes no retry.
        Sneaker.Companion companion = Sneaker.Companion;
        ContactUsActivity contactActivity = this.activity;
        Objects.requireNonNull(contactActivity);
        Intrinsics.checkNotNull(contactActivity);
        Sneaker sneaker = companion.with(contactActivity);


        sneaker.setMessage("Connection error, Please try again!");
        sneaker.sneakError();
        // Dismissed after the banner so the non-cancelable dialog stops blocking the screen.
        this.activity.pDialog.dismiss();

    }

    @Override
    public void onResponse(
            Call<JsonObject> call,
            Response<JsonObject> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        // Non-2xx responses skip all binding and fall through to the dismiss below, leaving the
        // texts and rows unchanged.
        if (response.isSuccessful()) {
            Log.d("TAG", Intrinsics.stringPlus("onResponse: ", this.requestParams));
            Log.d("TAG", Intrinsics.stringPlus("onResponse: ", response.body()));
            Object body = response.body();
            TextView textView = this.activity.whatsappText;

            if (textView != null) {
                // The body must be non-null once a text view exists; checkNotNull throws
                // otherwise.
                Intrinsics.checkNotNull(body);
                // bindJsonField gets the body, a key and a target view; the three calls differ
                // only in the key and the view.
                JsonTextBinder.bindJsonField((JsonObject)body, "whatsapp_no", (TextView)textView);
            }

            textView = this.activity.emailText;
            if (textView != null) {
                body = response.body();
                Intrinsics.checkNotNull(body);
                JsonTextBinder.bindJsonField((JsonObject)body, "email_1", (TextView)textView);
            }

            textView = this.activity.mobileText;
            if (textView != null) {
                body = response.body();
                Intrinsics.checkNotNull(body);
                JsonTextBinder.bindJsonField((JsonObject)body, "mobile_1", (TextView)textView);
            }

            ContactUsActivity activity = this.activity;

            Objects.requireNonNull(activity);
            if (activity.whatsappLayout != null) {
                RelativeLayout whatsappLayout = activity.whatsappLayout;
                // Each listener gets the whole response, the activity and an index: 0, 1 and 2 for
                // the three rows in this order, so one listener class can tell the rows apart.
                whatsappLayout.setOnClickListener(new ContactClickListener(response, activity, 0));
            }

            ContactUsActivity contactActivity = this.activity;
            if (contactActivity.emailLayout != null) {
                RelativeLayout emailLayout = contactActivity.emailLayout;
                emailLayout.setOnClickListener(new ContactClickListener(response, contactActivity, 1));
            }

            contactActivity = this.activity;
            if (contactActivity.mobileLayout != null) {
                RelativeLayout mobileLayout = contactActivity.mobileLayout;
                mobileLayout.setOnClickListener(new ContactClickListener(response, contactActivity, 2));
            }

        }

            // Placed outside the success check, so the dialog also closes on error status codes.
            this.activity.pDialog.dismiss();

    }
}
