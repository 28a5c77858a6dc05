/*
 * Handles clicks on the profile screen, with the branch fixed by an action code given at
 * construction. Code 0 unlocks the name and email fields for editing. Code 1 validates them and
 * sends an update request. Any other code goes back. Every branch reads or changes widgets held on
 * the activity. The save branch passes the request to ProfileUpdateCallback, whose handling of the
 * reply sets what the screen shows next.
 */
package profile;

import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.Activities.MyProfile.MyProfileActivity;
import com.ralvelin.onlinetiger.Models.HomeDataModel;

import validation.EmailValidator;

import retrofit2.Call;

import api.ApiService;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ProfileClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Only 0 and 1 have their own cases, so every other value,
     * negatives included, falls to back navigation.
     */
    public final int action;
    public final MyProfileActivity activity;

    public ProfileClickListener(MyProfileActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Starts true and is cleared by either failing check. The name check runs first, so an
        // empty name skips the email check entirely.
        boolean isValid = true;
        int action = this.action;
        switch (action) {
            // Edit action
            case 0: {
                MyProfileActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Each widget is null-checked here, so a missing view is skipped instead of
                // stopping the switch into edit mode.
                Button button = activity.nextButton;
                if (button != null) {
                    button.setVisibility(View.VISIBLE);
                }
                TextView textView = activity.editButton;
                if (textView != null) {
                    textView.setVisibility(View.INVISIBLE);
                }
                EditText editText = activity.nameField;
                if (editText != null) {
                    editText.setEnabled(true);
                }
                EditText editText2 = activity.emailField;
                if (editText2 == null) {
                    return;
                }
                editText2.setEnabled(true);
                return;
            }
            // Save action (next button)
            case 1: {
                MyProfileActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Hidden before validation and shown again below only if validation fails, so
                // while a request is pending the save button stays hidden.
                Button button2 = activity.nextButton;
                if (button2 != null) {
                    button2.setVisibility(View.INVISIBLE);
                }
                EditText editText = activity.nameField;
                // Unlike the edit branch, these checks throw if a field is null.
                Intrinsics.checkNotNull(editText);
                if (editText.length() == 0) {
                    EditText editText2 = activity.nameField;
                    Intrinsics.checkNotNull(editText2);
                    editText2.setError("Username is Required");
                    isValid = false;
                } else {
                    EditText editText3 = activity.emailField;
                    Intrinsics.checkNotNull(editText3);
                    // An empty email is accepted and only a non-empty one must pass
                    // EmailValidator. A filled name with a blank email goes straight to the
                    // request.
                    if (editText3.length() > 0) {
                        EditText editText4 = activity.emailField;
                        Intrinsics.checkNotNull(editText4);
                        Editable text = editText4.getText();
                        Objects.requireNonNull(text);
                        if (!EmailValidator.isValid(text.toString())) {
                            EditText editText5 = activity.emailField;
                            Intrinsics.checkNotNull(editText5);
                            editText5.setError("Invalid Email");
                            isValid = false;
                        }
                    }
                }
                // Show the button again when the name or email is invalid
                if (!isValid) {
                    Button button = activity.nextButton;
                    Intrinsics.checkNotNull(button);
                    button.setVisibility(View.VISIBLE);
                } else {
                    // The request body carries env_type, email, user_name, app_key and
                    // unique_token.
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("env_type", "Prod");

                    EditText editText6 = activity.emailField;
                    // String.valueOf on a null widget yields the text "null", so that literal
                    // would be sent in place of the field's value.
                    jsonObject.addProperty("email", String.valueOf(editText6 != null ? editText6.getText() : null));

                    EditText editText7 = activity.nameField;
                    jsonObject.addProperty("user_name", String.valueOf(editText7 != null ? editText7.getText() : null));

                    HomeDataModel companion = HomeDataModel.Companion.getInstance();
                    // With no HomeDataModel instance, a null String is passed, which Gson stores
                    // as a JSON null.
                    jsonObject.addProperty("app_key", companion != null ? companion.getApp_key() : null);

                    // The token is read from the "User" preferences in private mode. A missing
                    // token is sent as an empty string.
                    jsonObject.addProperty("unique_token", activity.getSharedPreferences("User", 0).getString("unique_token", ""));

                    ApiService apiService = activity.apiService;
                    // Without an ApiService no call is made, leaving the save button hidden and
                    // the fields still editable.
                    Call<JsonObject> updateProfileCall = apiService != null ? apiService.updateProfile(jsonObject) : null;

                    if (updateProfileCall != null) {
                        // The call runs asynchronously, and the callback later updates the screen
                        // from the result.
                        updateProfileCall.enqueue(new ProfileUpdateCallback(activity));
                    }
                }
                return;
            }
            // Back action
            default: {
                ComponentActivity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Goes through the dispatcher, so registered back callbacks run before the default
                // back behaviour.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
        }
    }
}
