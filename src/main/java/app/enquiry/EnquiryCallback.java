package app.enquiry;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.Activities.Enquiry.EnquiryActivity;
import com.ralvelin.onlinetiger.R;

import e7.a0_2;
import e7.b_2;
import e7.d_2;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each path dismisses the progress dialog opened by the click listener.
 */
public final class EnquiryCallback implements d_2<JsonObject>{
	public final EnquiryActivity activity;
	
	public EnquiryCallback(EnquiryActivity enquiryActivity) {
		activity = enquiryActivity;
	}
	
	@Override
	public void a(b_2<JsonObject> call, Throwable t) {
		View view = activity.getMainRelay();
		Snackbar snackbar = Snackbar.make(view, view.getResources().getText(R.string.error404), Snackbar.LENGTH_LONG);
		View sbView = snackbar.c;
		sbView.setBackgroundColor(activity.getResources().getColor(R.color.red));
		snackbar.k();
		activity.getProgressDialog().dismiss();
	}
	
	@Override
	public void b(b_2<JsonObject> call, a0_2<JsonObject> response) {
		Snackbar snackbar;  Snackbar snackbar1;
		if (response.a()) {
			try {
				// The body is turned back into JSON text and parsed again with org.json.
				JSONObject obj = new JSONObject(new Gson().e(response.b));
				activity.getProgressDialog().dismiss();
				
				// Only the exact string "true" counts as success: green message and the enquiry
				// field cleared; anything else shows red.
				if (obj.getString("status").equals("true")) {
					activity.getProgressDialog().dismiss();
					snackbar = Snackbar.make(activity.getMainRelay(), obj.getString("msg"), Snackbar.LENGTH_LONG);
					View sbView = snackbar.c;
					sbView.setBackgroundColor(activity.getResources().getColor(R.color.green));
					snackbar.k();
					activity.getEnquiryEdit().getText().clear();
				} else {
					activity.getProgressDialog().dismiss();
					snackbar = Snackbar.make(activity.getMainRelay(), obj.getString("msg"), Snackbar.LENGTH_LONG);
					View sbView = snackbar.c;
					sbView.setBackgroundColor(activity.getResources().getColor(R.color.red_dark));
					snackbar.k();
				}
				
				
			} catch (JSONException e) {
				// A missing status or msg, or a body that is not an object, ends here: the dialog
				// closes with no message shown.
				activity.getProgressDialog().dismiss();
				e.printStackTrace();
			}
		} else {
			int statusCode = response.a.g;
			// A 500 gets the internal-server text; every other failure status gets the same text
			// as a network failure.
			if (statusCode == 500) {
				activity.getProgressDialog().dismiss();
				View view = activity.getMainRelay();
				snackbar = Snackbar.make(view, view.getResources().getText(R.string.internalserver), Snackbar.LENGTH_LONG);
				View sbView = snackbar.c;
				sbView.setBackgroundColor(activity.getResources().getColor(R.color.red_dark));
				snackbar.k();
			} else {
				
				activity.getProgressDialog().dismiss();
				View view = activity.getMainRelay();
				snackbar1 = Snackbar.make(view, view.getResources().getText(R.string.error404), Snackbar.LENGTH_LONG);
				
				View snackBarView1 = snackbar1.c;
				snackBarView1.setBackgroundColor(activity.getResources().getColor(R.color.red_dark));
				snackbar1.k();
			}
		}
	}
}
