/*
 * Handles clicks on the enquiry screen, with the behavior fixed by the action code given at
 * construction: 0 triggers back navigation, and any other value validates and submits the form.
 * Submission checks the email first and then requires a non-empty enquiry. It then shows the
 * progress dialog and posts a JSON body through the activity's service, and EnquiryCallback
 * handles the reply.
 */
package app.enquiry;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.irozon.sneaker.Sneaker;
import com.ralvelin.onlinetiger.Activities.Enquiry.EnquiryActivity;
import com.ralvelin.onlinetiger.Models.HomeDataModel;
import com.ralvelin.onlinetiger.R;

import retrofit2.Call;

import validation.EmailValidator;

public final class EnquiryClickListener implements View.OnClickListener{
	public final int action;
	public final EnquiryActivity activity;
	
	public EnquiryClickListener(EnquiryActivity enquiryActivity,int id) {
		action=id;
		activity = enquiryActivity;
	}
	
	@Override
	public final void onClick(View v) {
		switch (action){
			case 0:
				// back navigation
				activity.getOnBackPressedDispatcher().onBackPressed();
				break;
			default:
			if (EmailValidator.isValid(activity.getEmailEdit().getText())) {
				Snackbar snackbar;
				// This check uses untrimmed text, so whitespace-only input passes here and is sent
				// as an empty string after the trim below.
				if (activity.getEnquiryEdit().getText().toString().length() == 0) {
					snackbar = Snackbar.make(activity.getMainRelay(), "Please enter your enquiry message", Snackbar.LENGTH_LONG);
					View sbView = snackbar.getView();
					sbView.setBackgroundColor(activity.getResources().getColor(R.color.red_dark));
					snackbar.show();
				} else {
					// The dialog is shown before enqueueing, and each branch of EnquiryCallback
					// dismisses it.
					activity.getProgressDialog().show();
					
					JsonObject jsonObject = new JsonObject();
					
					jsonObject.addProperty("app_key",HomeDataModel.Companion.getInstance().getApp_key());
					jsonObject.addProperty("env_type","Prod");
					// These are sent from activity fields, not from what is currently typed in the
					// edits, except the email, the one edit the user may change.
					jsonObject.addProperty("user_id", activity.userId);
					jsonObject.addProperty("user_name", activity.name);
					jsonObject.addProperty("mobile", activity.mobile);
					jsonObject.addProperty("email", activity.getEmailEdit().getText().toString());
					jsonObject.addProperty("enquiry", activity.getEnquiryEdit().getText().toString().trim());
					
					Call<JsonObject> call = activity.mservice.sendEnquiry(jsonObject);
					call.enqueue(new EnquiryCallback(activity));
				}
			} else {
				// An invalid email shows a Sneaker error instead of a Snackbar and sends nothing.
				Sneaker sneaker = Sneaker.Companion.with(activity);
				sneaker.setMessage("Invalid Email Address!");
				sneaker.sneakError();
			}
			break;
		}
	}
}
