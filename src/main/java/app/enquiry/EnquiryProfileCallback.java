/*
 * Fills the enquiry form from a profile fetch. When the checked response has a true status, it
 * copies user_name, email and mobile from the first profile entry into the visible edits and into
 * the activity fields that EnquiryClickListener later sends. A network failure shows a Sneaker
 * error, and a false status changes nothing.
 */
package app.enquiry;

import com.google.gson.JsonObject;
import com.irozon.sneaker.Sneaker;
import com.ralvelin.onlinetiger.Activities.Enquiry.EnquiryActivity;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import app.bidhistory.listeners.ChainedCheckKt;

public final class EnquiryProfileCallback implements Callback<JsonObject> {
	public final EnquiryActivity activity;
	
	public EnquiryProfileCallback(EnquiryActivity enquiryActivity) {
		activity = enquiryActivity;
	}
	
	@Override
	public void onFailure(Call<JsonObject> call, Throwable t) {
		Sneaker sneaker = Sneaker.Companion.with(activity);
		sneaker.setMessage("Connection error, Please try again!");
		sneaker.sneakError();
	}
	
	@Override
	public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
	if(ChainedCheckKt.check(call, "call", response, "response") && response.body().get("status").getAsBoolean()) {
			// Each value is read from element 0 of the profile array, so an empty array throws
			// instead of leaving the form blank.
			activity.getNameEdit().setText(response.body().get("profile")
				.getAsJsonArray().get(0).getAsJsonObject().get("user_name").getAsString());
			
			activity.getEmailEdit().setText(response.body().get("profile")
				.getAsJsonArray().get(0).getAsJsonObject().get("email").getAsString());
			
			activity.getMobileEdit().setText(response.body().get("profile")
				.getAsJsonArray().get(0).getAsJsonObject().get("mobile").getAsString());
			
			// These fields, not the edits, supply user_name and mobile when the enquiry is sent,
			// so the submit can only carry them once they are set here.
			activity.name = response.body().get("profile")
				.getAsJsonArray().get(0).getAsJsonObject().get("user_name").getAsString();
			
			activity.mobile = response.body().get("profile")
				.getAsJsonArray().get(0).getAsJsonObject().get("mobile").getAsString();
			
			activity.email = response.body().get("profile")
				.getAsJsonArray().get(0).getAsJsonObject().get("email").getAsString();
		}
	}
}
