/*
 * One click listener serves nine screens. The constructor that is used fixes caseIndex (0 to 8)
 * and stores the activity as target, and onClick switches on caseIndex and casts target back to
 * that activity type. Cases 1, 2, 6, 7 and 8 trigger the activity's back handling, and case 5
 * closes the task. Case 3 opens a chat link built from a shown phone number. Cases 0 and 4
 * validate form fields before they send a change-password request or schedule a sign-up step.
 */
package app.actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import api.ApiService;
import app.login.ActionRunnable;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.Activities.ChangePassword.ChangePasswordActivity;
import com.ralvelin.onlinetiger.Activities.ContactUs.ContactUsActivity;
import com.ralvelin.onlinetiger.Activities.LanriLia.LanriLiaActivity;
import com.ralvelin.onlinetiger.Activities.Login.SecurityPinActivity;
import com.ralvelin.onlinetiger.Activities.Login.SignUpActivity;
import com.ralvelin.onlinetiger.Activities.MaintenanceActivity.MaintenanceActivity;
import com.ralvelin.onlinetiger.Activities.Refer.MyReferralsActivity;
import com.ralvelin.onlinetiger.Activities.wallet.WalletStatement.WalletStatementActivity;
import com.ralvelin.onlinetiger.Activities.webView.WebViewActivity;
import com.ralvelin.onlinetiger.Models.HomeDataModel;

import validation.EmailValidator;

import retrofit2.Call;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Holds the activity passed to the constructor. Its real type is known only through caseIndex,
     * so every constructor sets the two together.
     */
    public final Object target;
    /**
     * Selects the branch in onClick. Each constructor sets a distinct value from 0 to 8 that
     * matches its activity type, and onClick does nothing for any other value.
     */
    public final int caseIndex;

    public ClickHandler(ChangePasswordActivity activity) {
        caseIndex = 0;
        this.target = activity;
    }

    public ClickHandler(ContactUsActivity activity) {
        caseIndex = 1;
        this.target = activity;
    }

    public ClickHandler(LanriLiaActivity activity) {
        caseIndex = 2;
        this.target = activity;
    }

    public ClickHandler(SecurityPinActivity activity) {
        caseIndex = 3;
        this.target = activity;
    }

    public ClickHandler(SignUpActivity activity) {
        caseIndex = 4;
        this.target = activity;
    }

    public ClickHandler(MaintenanceActivity activity) {
        caseIndex = 5;
        this.target = activity;
    }

    public ClickHandler(MyReferralsActivity activity) {
        caseIndex = 6;
        this.target = activity;
    }

    public ClickHandler(WalletStatementActivity activity) {
        caseIndex = 7;
        this.target = activity;
    }

    public ClickHandler(WebViewActivity activity) {
        caseIndex = 8;
        this.target = activity;
    }

    @Override
    public void onClick(View v) {
        // Each case's cast relies on the constructor pairing, and a target of another type would
        // throw ClassCastException here.
        switch (caseIndex) {
            case 0:
                ChangePasswordActivity activity = (ChangePasswordActivity) target;
                // The else-if chain stops at the first rule that fails. At most one error is shown
                // per click, checked in the order old, new, confirm.
                boolean isValid = true;
                if (activity.oldPasswordEdit != null && activity.oldPasswordEdit.length() == 0) {
                    TextInputLayout layout = activity.oldPasswordLayout;
                    if (layout != null) layout.setError("Password is required");
                    isValid = false;
                } else if (activity.oldPasswordEdit.length() < 6) {
                    TextInputLayout layout = activity.oldPasswordLayout;
                    if (layout != null) layout.setError("Password should be 8 to 16 digits long");
                    isValid = false;
                } else if (activity.newPasswordEdit != null && activity.newPasswordEdit.length() == 0) {
                    TextInputLayout layout = activity.newPasswordLayout;
                    if (layout != null) layout.setError("Password is required");
                    isValid = false;
                } else if (activity.newPasswordEdit.length() < 6) {
                    TextInputLayout layout = activity.newPasswordLayout;
                    if (layout != null) layout.setError("Password should be minimum 6 digits long");
                    isValid = false;
                } else if (String.valueOf((activity.newPasswordEdit == null ? null : activity.newPasswordEdit.getText())).equals(String.valueOf(activity.oldPasswordEdit.getText()))) {
                    TextInputLayout layout = activity.newPasswordLayout;
                    if (layout != null) layout.setError("Old and new password can't be same");
                    isValid = false;
                } else if (activity.newPasswordEdit.length() < 6) {
                    TextInputLayout layout = activity.newPasswordLayout;
                    if (layout != null) layout.setError("Password should be minimum 6 digits long");
                    isValid = false;
                } else if (activity.confirmPasswordEdit != null && activity.confirmPasswordEdit.length() == 0) {
                    // An empty confirm field gets its error on the EditText itself, while the
                    // later confirm errors go on confirmPasswordLayout.
                    EditText editText = activity.confirmPasswordEdit;
                    if (editText != null) editText.setError("Password is required");
                    isValid = false;
                } else if (activity.confirmPasswordEdit.length() < 6) {
                    TextInputLayout layout = activity.confirmPasswordLayout;
                    if (layout != null) layout.setError("Password should be minimum 6 digits long");
                    isValid = false;
                } else if (!String.valueOf((activity.newPasswordEdit == null ? null : activity.newPasswordEdit.getText())).equals(String.valueOf((activity.confirmPasswordEdit == null ? null : activity.confirmPasswordEdit.getText())))) {
                    TextInputLayout layout = activity.confirmPasswordLayout;
                    if (layout != null) layout.setError("New password and confirm password should be same");
                    isValid = false;
                }
                // The request is built only when no rule above failed.
                if (isValid) {
                    JsonObject object = new JsonObject();
                    object.addProperty("env_type", "Prod");
                    HomeDataModel model = HomeDataModel.Companion.getInstance();
                    object.addProperty("app_key", model.getApp_key());
                    // The unique_token is read from the private User preferences and falls back to
                    // an empty string when it is absent.
                    object.addProperty("unique_token", activity.getSharedPreferences("User", Context.MODE_PRIVATE).getString("unique_token", ""));
                    object.addProperty("old_pass", String.valueOf((activity.oldPasswordEdit == null ? null : activity.oldPasswordEdit.getText())));
                    object.addProperty("new_pass", String.valueOf((activity.newPasswordEdit == null ? null : activity.newPasswordEdit.getText())));
                    ApiService apiService = activity.apiService;
                    // With no apiService, no call is made and the click has no further effect.
                    // Otherwise the request runs asynchronously, and ChangePasswordCallback
                    // handles the reply on this activity.
                    Call<JsonObject> call = apiService == null ? null : apiService.changePassword(object);
                    if (call != null) call.enqueue(new ChangePasswordCallback(activity));
                }
                break;
            case 1:
                ContactUsActivity contactUsActivity = (ContactUsActivity) target;
                contactUsActivity.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 2:
                LanriLiaActivity lanriLiaActivity = (LanriLiaActivity) target;
                lanriLiaActivity.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 3:
                SecurityPinActivity activity1 = (SecurityPinActivity) target;
                StringBuilder sb = new StringBuilder();
                sb.append("https://api.whatsapp.com/send?phone=");
                TextView textView = activity1.numberTextView;
                // The ternary's type is CharSequence, so a null numberTextView makes StringBuilder
                // append the four characters null.
                sb.append(textView == null ? null : textView.getText());
                String url = sb.toString();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                // The view intent goes to whichever app claims the link, and startActivity throws
                // ActivityNotFoundException if no app does.
                activity1.startActivity(i);
                break;
            case 4:
                SignUpActivity signUpActivity = (SignUpActivity) target;
                // Sign-up rules run in the order name, email, mobile, password, pin, referral, and
                // only the first failure is reported.
                if (signUpActivity.nameField.length() == 0) {
                    signUpActivity.nameField.setError("Username is Required");
                } else if (signUpActivity.emailField.getText().length() > 0 && !EmailValidator.isValid(signUpActivity.emailField.getText().toString().trim())) {
                    signUpActivity.emailField.setError("Invalid Email");
                } else if (signUpActivity.mobileField.length() == 0) {
                    signUpActivity.mobileField.setError("Phone number is required");
                } else if (signUpActivity.mobileField.length() < 10) {
                    signUpActivity.mobileField.setError("Invalid Phone Number");
                } else if (signUpActivity.passwordField.length() == 0) {
                    signUpActivity.passwordField.setError("Password is required");
                } else if (signUpActivity.passwordField.length() < 6) {
                    signUpActivity.passwordField.setError("Minimum 6 digits long");
                } else if (signUpActivity.pinField.length() == 0) {
                    signUpActivity.pinField.setError("MPin is required");
                } else if (signUpActivity.pinField.length() < 4) {
                    signUpActivity.pinField.setError("MPin should be 4 digits long");
                } else if (signUpActivity.referralCodeField.length() != 0 && !signUpActivity.referralVerified) {
                    ToastUtils.showShort("Invalid Refer Code!");
                } else {
                    // The progress dialog is shown first, and ActionRunnable is posted to run
                    // about 1000 ms later on the current thread's looper.
                    signUpActivity.progressDialog.show();
                    final Handler handler = new Handler();
                    handler.postDelayed(new ActionRunnable(signUpActivity), 1000);
                }
                break;
            case 5:
                MaintenanceActivity maintenanceActivity = (MaintenanceActivity) target;
                // finish closes this screen, and finishAffinity also closes the activities below
                // it in the task that share its affinity.
                maintenanceActivity.finish();
                maintenanceActivity.finishAffinity();
                break;
            case 6:
                MyReferralsActivity myReferralsActivity = (MyReferralsActivity) target;
                myReferralsActivity.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 7:
                WalletStatementActivity walletStatementActivity = (WalletStatementActivity) target;
                walletStatementActivity.getOnBackPressedDispatcher().onBackPressed();
                break;
            case 8:
                WebViewActivity webViewActivity = (WebViewActivity) target;
                webViewActivity.getOnBackPressedDispatcher().onBackPressed();
                break;
        }
    }
}
