/*
 * Handles the server's reply to a notices request for a NoticesActivity and writes the results
 * straight into that activity's fields. A successful HTTP reply is converted from the Gson tree to
 * an org.json object. A "status" of "true" fills activity.notices, stores mobile_no in
 * activity.mobileNo and attaches a new NoticeAdapter to the activity's RecyclerView; any other
 * status shows the server's "msg" in a red Snackbar. HTTP 500, other error codes and transport
 * failures each show a red Snackbar with a string resource. Each path dismisses
 * activity.progressDialog, so the activity must have a non-null dialog, mainLayout and, for a
 * listed reply, recyclerView by the time the reply arrives.
 */
package app.notices;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Notice;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.Activities.Notices.NoticesActivity;
import com.ralvelin.onlinetiger.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NoticeCallback implements Callback<JsonObject> {
    /**
     * Shared with the activity: this callback reads its progressDialog, mainLayout and
     * recyclerView, and writes its notices list and mobileNo.
     */
    public final NoticesActivity activity;

    @Override
    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
        Intrinsics.checkNotNullParameter(response, "response");
        if (response.isSuccessful()) {
            try {
                // Re-serialising the Gson JsonObject and parsing it with org.json lets the code
                // below use getString and getJSONArray, which throw JSONException on a missing key
                // and so land in the catch block.
                JSONObject json = new JSONObject(new Gson().toJson(response.body()));
                ProgressDialog progressDialog = activity.progressDialog;
                Intrinsics.checkNotNull(progressDialog);
                progressDialog.dismiss();
                // Any status other than the string "true" counts as a refusal, and the reply's msg
                // text is shown instead of a list.
                if (Intrinsics.areEqual(json.getString("status"), "true")) {
                    ProgressDialog progressDialog2 = activity.progressDialog;
                    Intrinsics.checkNotNull(progressDialog2);
                    progressDialog2.dismiss();

                    JSONArray jsonArray = json.getJSONArray("notices");
                    // mobile_no is read before the loop, so a reply without it throws into the
                    // catch block and no notices are added.
                    activity.mobileNo = json.getString("mobile_no");
                    int length = jsonArray.length();
                    // Notices are appended to activity.notices without clearing it, so a second
                    // successful reply adds its entries after those already held. Each entry needs
                    // all four keys; one missing key ends the loop partway, leaving the earlier
                    // entries in the list with no adapter attached.
                    for (int i = 0; i < length; i++) {
                        JSONObject jobj = jsonArray.getJSONObject(i);
                        ArrayList<Notice> arrayList = activity.notices;
                        String title = jobj.getString("notice_title");
                        Intrinsics.checkNotNullExpressionValue(title, "jobj.getString(\"notice_title\")");
                        String message = jobj.getString("notice_msg");
                        Intrinsics.checkNotNullExpressionValue(message, "jobj.getString(\"notice_msg\")");
                        String date = jobj.getString("notice_date");
                        Intrinsics.checkNotNullExpressionValue(date, "jobj.getString(\"notice_date\")");
                        String entryDate = jobj.getString("insert_date");
                        Intrinsics.checkNotNullExpressionValue(entryDate, "jobj.getString(\"insert_date\")");
                        arrayList.add(new Notice(title, message, date, entryDate));
                    }
                    // The new adapter wraps the same list the loop filled, so the RecyclerView
                    // shows every entry in activity.notices, including any from earlier replies.
                    NoticeAdapter noticeAdapter = new NoticeAdapter(activity, activity.notices);

                    RecyclerView recyclerView = activity.recyclerView;
                    Intrinsics.checkNotNull(recyclerView);
                    recyclerView.setAdapter(noticeAdapter);

                } else {
                    ProgressDialog progressDialog3 = activity.progressDialog;
                    Intrinsics.checkNotNull(progressDialog3);
                    progressDialog3.dismiss();

                    RelativeLayout mainLayout = activity.mainLayout;
                    Intrinsics.checkNotNull(mainLayout);
                    Snackbar snackbar = Snackbar.make(mainLayout, json.getString("msg"), Snackbar.LENGTH_LONG);
                    View view2 = snackbar.getView();
                    Intrinsics.checkNotNullExpressionValue(view2, "snackbar.view");
                    view2.setBackgroundColor(activity.getResources().getColor(R.color.red_dark));
                    snackbar.show();
                }
            } catch (JSONException e) {
                ProgressDialog progressDialog4 = activity.progressDialog;
                Intrinsics.checkNotNull(progressDialog4);
                progressDialog4.dismiss();
                e.printStackTrace();
            }
        } else if (response.code() == 500) {
            ProgressDialog progressDialog5 = activity.progressDialog;
            Intrinsics.checkNotNull(progressDialog5);
            progressDialog5.dismiss();
            RelativeLayout mainLayout2 = activity.mainLayout;
            Intrinsics.checkNotNull(mainLayout2);

            Snackbar snackbar = Snackbar.make(mainLayout2, mainLayout2.getResources().getText(R.string.internalserver), Snackbar.LENGTH_LONG);
            View view = snackbar.getView();
            Intrinsics.checkNotNullExpressionValue(view, "snackbar.view");
            view.setBackgroundColor(activity.getResources().getColor(R.color.red_dark));
            snackbar.show();
        } else {
            ProgressDialog progressDialog6 = activity.progressDialog;
            Intrinsics.checkNotNull(progressDialog6);
            progressDialog6.dismiss();
            RelativeLayout mainLayout3 = activity.mainLayout;
            Intrinsics.checkNotNull(mainLayout3);

            Snackbar snackbar = Snackbar.make(mainLayout3, mainLayout3.getResources().getText(R.string.error404), Snackbar.LENGTH_LONG);
            View view3 = snackbar.getView();
            Intrinsics.checkNotNullExpressionValue(view3, "snackbar1.view");
            view3.setBackgroundColor(activity.getResources().getColor(R.color.red_dark));
            snackbar.show();
        }
    }

    @Override
    public void onFailure(Call<JsonObject> call, Throwable throwable) {
        RelativeLayout mainLayout = activity.mainLayout;
        Intrinsics.checkNotNull(mainLayout);
        Snackbar snackbar = Snackbar.make(mainLayout, mainLayout.getResources().getText(R.string.serverError), Snackbar.LENGTH_LONG);
        View view = snackbar.getView();
        Intrinsics.checkNotNullExpressionValue(view, "snackbar.view");
        view.setBackgroundColor(activity.getResources().getColor(R.color.red_dark));
        snackbar.show();
        ProgressDialog progressDialog2 = activity.progressDialog;
        Intrinsics.checkNotNull(progressDialog2);
        progressDialog2.dismiss();
    }

    public NoticeCallback(NoticesActivity activity) {
        this.activity = activity;
    }
}
