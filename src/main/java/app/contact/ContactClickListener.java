/*
 * Handles a click on one of the contact actions by reading a field of a JSON response body and
 * starting a matching Android intent from the contact activity. The mode given at construction
 * picks the action: 0 opens a view link built from "whatsapp_no", 1 opens a mail intent for
 * "email_1", and any other value opens the dialer for "mobile_1".
 */
package app.contact;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.Activities.ContactUs.ContactUsActivity;

import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

final public class ContactClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0 for the messaging link, 1 for email, any other value for the
     * dialer.
     */
    private final int mode;
    private final Response response;
    private final ContactUsActivity activity;
    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                Response response = this.response;
                ContactUsActivity activity = this.activity;
                // Both checks throw if the stored response or activity is null, before any intent
                // is built.
                Intrinsics.checkNotNullParameter(response, "$response");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Throws if the response has no body; a missing key makes get return null, so the
                // getAsString call then fails.
                Intrinsics.checkNotNull(response.body());
                // For a whatsapp_no of "15550100" the URL ends in "phone=15550100"; the value is
                // appended as is, without encoding.
                String url = Intrinsics.stringPlus("https://api.whatsapp.com/send?phone=", ((JsonObject) response.body()).get("whatsapp_no").getAsString());
                Intent intent1 = new Intent("android.intent.action.VIEW");
                intent1.setData(Uri.parse(url));
                activity.startActivity(intent1);
                break;
            }
            case 1: {
                Response response = this.response;
                ContactUsActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(response, "$response");
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // SENDTO with a mailto: URI is handled by mail apps; the data is "mailto:"
                // followed by the email_1 text.
                Intent intent = new Intent("android.intent.action.SENDTO");
                Intrinsics.checkNotNull(response.body());
                String uri = Intrinsics.stringPlus("mailto:", ((JsonObject) response.body()).get("email_1").getAsString());

                intent.setData(Uri.parse(uri));
                activity.startActivity(intent);
                break;
            }
            default: {
                Response response = this.response;
                ContactUsActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(response, "$response");
                Intrinsics.checkNotNullParameter(activity, "this$0");

                // DIAL opens the dialer with the number filled in but does not place the call.
                Intent intent = new Intent("android.intent.action.DIAL");
                Intrinsics.checkNotNull(response.body());
                String uri = Intrinsics.stringPlus("tel:", ((JsonObject) response.body()).get("mobile_1").getAsString());
                intent.setData(Uri.parse(uri));
                activity.startActivity(intent);
                break;
            }
        }
    }

    /**
     * The third argument becomes mode; response and activity are stored as given and read only on
     * click.
     */
    public ContactClickListener(Response response, ContactUsActivity activity, int id) {
        this.mode = id;
        this.response = response;
        this.activity = activity;
    }
}
