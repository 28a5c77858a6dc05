/*
 * Receives the how-to-play content request for HowToActivity. Every outcome first closes the
 * activity's progress dialog. It then either fills the web view and link fields or shows an error
 * bar on the activity's main layout.
 */
package howto;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.Activities.HowToPlay.HowToActivity;
import com.ralvelin.onlinetiger.R;

import app.bidhistory.listeners.ChainedCheckKt;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the how-to-play content (HTML) and keeps its link's url and title for the link's click.
 * Errors show a red Snackbar, like the notices screen.
 */
public final class HowToResponseCallback implements Callback<JsonObject> {
    public final HowToActivity activity;

    public HowToResponseCallback(HowToActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        activity.getProgressDialog().dismiss();
        // A failed check shows the internal-server text for code 500 and the not-found text for
        // any other code, so a 403 also reads as not found.
        if (!ChainedCheckKt.check(call, "call", response, "response")) {
            showError(activity.getString(response.code() == 500 ? R.string.internalserver : R.string.error404));
            return;
        }
        JsonObject body = response.body();
        // Status true writes the web view plus the title and url that HowToClickListener later
        // sends. Status false shows the server's msg and leaves those fields unchanged.
        if (body.get("status").getAsBoolean()) {
            activity.contentWebView.loadData(body.get("content").getAsString(), "text/html", "UTF-8");
            activity.txt_title = body.get("title").getAsString();
            activity.url = body.get("url").getAsString();
        } else {
            showError(body.get("msg").getAsString());
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable t) {
        activity.getProgressDialog().dismiss();
        showError(activity.getString(R.string.serverError));
    }

    private void showError(String message) {
        Snackbar snackbar = Snackbar.make(activity.getMainrelay(), message, Snackbar.LENGTH_LONG);
        View view = snackbar.getView();
        // Only the bar's background is recoloured; the message text and duration stay as given.
        view.setBackgroundColor(activity.getResources().getColor(R.color.red_dark));
        snackbar.show();
    }
}
