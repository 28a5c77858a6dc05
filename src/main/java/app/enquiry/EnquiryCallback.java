/*
 * Handles the server's reply to an enquiry submission for an EnquiryActivity. Each branch
 * dismisses the activity's progress dialog. Most branches also show a colored Snackbar on the
 * activity's main view: green with the server message on success, dark red for a rejected enquiry
 * or an HTTP error, and plain red for a network failure.
 */
package app.enquiry;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.Activities.Enquiry.EnquiryActivity;
import com.ralvelin.onlinetiger.R;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import org.json.JSONException;
import org.json.JSONObject;

public final class EnquiryCallback implements Callback<JsonObject>{
	public final EnquiryActivity activity;
	
	public EnquiryCallback(EnquiryActivity enquiryActivity) {
		activity = enquiryActivity;
	}
	
	@Override
	public void onFailure(Call<JsonObject> call, Throwable t) {
		// A network or conversion failure shows the error404 text on plain red, unlike the dark
		// red used for server-side errors.
		View view = activity.getMainRelay();
		Snackbar snackbar = Snackbar.make(view, view.getResources().getText(R.string.error404), Snackbar.LENGTH_LONG);
		View sbView = snackbar.getView();
		sbView.setBackgroundColor(activity.getResources().getColor(R.color.red));
		snackbar.show();
		activity.getProgressDialog().dismiss();
	}
	
	@Override
	public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
		Snackbar snackbar;  Snackbar snackbar1;
		if (response.isSuccessful()) {
			try {
				// The Gson body is serialized back to text and parsed with org.json, so a missing
				// status or msg key throws JSONException, which is handled below.
				JSONObject obj = new JSONObject(new Gson().toJson(response.body()));
				activity.getProgressDialog().dismiss();
				
				// Status is compared as text against "true"; any other value takes the rejection
				// branch, which still shows the server's msg.
				if (obj.getString("status").equals("true")) {
					activity.getProgressDialog().dismiss();
					snackbar = Snackbar.make(activity.getMainRelay(), obj.getString("msg"), Snackbar.LENGTH_LONG);
					View sbView = snackbar.getView();
					sbView.setBackgroundColor(activity.getResources().getColor(R.color.green));
					snackbar.show();
					// Only a success clears the enquiry text, so a rejected message stays in place
					// for resending.
					activity.getEnquiryEdit().getText().clear();
				} else {
					activity.getProgressDialog().dismiss();
					snackbar = Snackbar.make(activity.getMainRelay(), obj.getString("msg"), Snackbar.LENGTH_LONG);
					View sbView = snackbar.getView();
					sbView.setBackgroundColor(activity.getResources().getColor(R.color.red_dark));
					snackbar.show();
				}
				
				
			} catch (JSONException e) {
				// A malformed body only dismisses the dialog and logs the trace; the user sees no
				// message.
				activity.getProgressDialog().dismiss();
				e.printStackTrace();
			}
		} else {
			// A 500 gets the internal-server text, and any other non-2xx code gets the same
			// error404 text as a network failure, both on dark red.
			int statusCode = response.code();
			if (statusCode == 500) {
				activity.getProgressDialog().dismiss();
				View view = activity.getMainRelay();
				snackbar = Snackbar.make(view, view.getResources().getText(R.string.internalserver), Snackbar.LENGTH_LONG);
				View sbView = snackbar.getView();
				sbView.setBackgroundColor(activity.getResources().getColor(R.color.red_dark));
				snackbar.show();
			} else {
				
				activity.getProgressDialog().dismiss();
				View view = activity.getMainRelay();
				snackbar1 = Snackbar.make(view, view.getResources().getText(R.string.error404), Snackbar.LENGTH_LONG);
				
				View snackBarView1 = snackbar1.getView();
				snackBarView1.setBackgroundColor(activity.getResources().getColor(R.color.red_dark));
				snackbar1.show();
			}
		}
	}
}
