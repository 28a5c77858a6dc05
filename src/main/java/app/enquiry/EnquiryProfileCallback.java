package app.enquiry;

import com.google.gson.JsonObject;
import com.irozon.sneaker.Sneaker;
import com.ralvelin.onlinetiger.Activities.Enquiry.EnquiryActivity;

import e7.a0_2;
import e7.b_2;
import e7.d_2;

import util.ResponseChecks;

public final class EnquiryProfileCallback implements d_2<JsonObject> {
	public final EnquiryActivity activity;
	
	public EnquiryProfileCallback(EnquiryActivity enquiryActivity) {
		activity = enquiryActivity;
	}
	
	@Override
	public void a(b_2<JsonObject> call, Throwable t) {
		// Only shows a message; the edits and activity fields keep their earlier values.
		Sneaker sneaker = Sneaker.x.a(activity);
		sneaker.j("Connection error, Please try again!");
		sneaker.k();
	}
	
	@Override
	public void b(b_2<JsonObject> call, a0_2<JsonObject> response) {
	// Fills the visible edits and the activity fields that the enquiry request later sends.
	if(ResponseChecks.isValid(call, "call", response, "response")) {
			activity.getNameEdit().setText(response.b.i("profile")
				.c().h(0).d().i("user_name").f());
			
			activity.getEmailEdit().setText(response.b.i("profile")
				.c().h(0).d().i("email").f());
			
			activity.getMobileEdit().setText(response.b.i("profile")
				.c().h(0).d().i("mobile").f());
			
			activity.name = response.b.i("profile")
				.c().h(0).d().i("user_name").f();
			
			activity.mobile = response.b.i("profile")
				.c().h(0).d().i("mobile").f();
			
			activity.email = response.b.i("profile")
				.c().h(0).d().i("email").f();
		}
	}
}
