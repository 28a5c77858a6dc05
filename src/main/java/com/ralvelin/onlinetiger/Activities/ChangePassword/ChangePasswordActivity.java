/*
 * Sets up a change-password screen. It binds three password inputs, their wrapping layouts and an
 * update button, then builds an ApiService from the shared Retrofit client. Each input gets a
 * watcher that clears its own layout's error as soon as the text changes. Clicks on the update
 * button go to a ClickHandler built with this activity. The public fields are only assigned inside
 * onCreate, so anything reading them through the activity must run after it.
 */
package com.ralvelin.onlinetiger.Activities.ChangePassword;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatButton;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralvelin.onlinetiger.R;

import app.actions.ClickHandler;
import api.ApiClient;
import api.ApiService;
import base.BaseActivity;
import retrofit2.Retrofit;
import kotlin.jvm.internal.Intrinsics;

public final class ChangePasswordActivity extends BaseActivity {
    /**
     * Created in onCreate from the shared Retrofit client and null before that.
     */
    public ApiService apiService;
    /**
     * Each input pairs with the TextInputLayout of the same role below; the watchers clear errors
     * on the layout, not on the input itself.
     */
    public TextInputEditText oldPasswordEdit;
    public TextInputEditText newPasswordEdit;
    public TextInputEditText confirmPasswordEdit;

    public TextInputLayout oldPasswordLayout;
    public TextInputLayout newPasswordLayout;
    public TextInputLayout confirmPasswordLayout;

    public AppCompatButton updateButton;

    @Override
    public void onCreate(
            Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_password);

        // findViewById returns null when the id is absent from the inflated layout, which is why
        // every listener attachment below is guarded by a null check.
        oldPasswordEdit =  (TextInputEditText) findViewById(R.id.oldPasswordET);
        newPasswordEdit =  (TextInputEditText) findViewById(R.id.newPasswordET);
        confirmPasswordEdit =  (TextInputEditText) findViewById(R.id.confirmPasswordET);
        updateButton = (AppCompatButton) findViewById(R.id.passwordUpdateButton);

        oldPasswordLayout = (TextInputLayout) findViewById(R.id.oldPasswordETLayout);
        newPasswordLayout = (TextInputLayout) findViewById(R.id.newPasswordETLayout);
        confirmPasswordLayout = (TextInputLayout) findViewById(R.id.confirmPasswordETLayout);


        // checkNotNull throws if the shared client is null, so a missing client fails here rather
        // than at create().
        Retrofit r = ApiClient.getClient();
        Intrinsics.checkNotNull(r);
        apiService =
                r.create(
                        ApiService.class);

        if (oldPasswordEdit != null) {
            // Only onTextChanged does work; the before and after callbacks just assert that their
            // argument is non-null.
            oldPasswordEdit.addTextChangedListener(
                    new TextWatcher() {
                        public void onTextChanged(
                                CharSequence s, int start, int before, int count) {
                            Intrinsics.checkNotNullParameter(s, "s");

                            if (oldPasswordLayout != null) {
                                // An empty string hides the layout's error text, so a message
                                // shown earlier disappears on the first keystroke in this field.
                                oldPasswordLayout.setError("");
                            }
                        }

                        public void beforeTextChanged(
                                CharSequence s, int start, int count, int after) {
                            Intrinsics.checkNotNullParameter(s, "s");
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            Intrinsics.checkNotNullParameter(editable, "s");
                        }
                    });
        }


        // Same pattern as the old-password watcher, but it clears only the new-password layout, so
        // errors on the other fields stay visible.
        if (newPasswordEdit != null) {
            newPasswordEdit.addTextChangedListener(
                    new TextWatcher() {
                        public void onTextChanged(
                                CharSequence s, int start, int before, int count) {
                            Intrinsics.checkNotNullParameter(s, "s");
                            if (newPasswordLayout != null) {
                                newPasswordLayout.setError("");
                            }
                        }

                        public void beforeTextChanged(
                                CharSequence s, int start, int count, int after) {
                            Intrinsics.checkNotNullParameter(s, "s");
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            Intrinsics.checkNotNullParameter(editable, "s");
                        }
                    });
        }

        // Clears the confirm field's error on its own; the watcher does not compare this text
        // against the new password.
        if (confirmPasswordEdit != null) {
            confirmPasswordEdit.addTextChangedListener(
                    new TextWatcher() {
                        public void onTextChanged(
                                CharSequence s, int start, int before, int count) {
                            Intrinsics.checkNotNullParameter(s, "s");
                            if (confirmPasswordLayout != null) {
                                confirmPasswordLayout.setError("");
                            }
                        }

                        public void beforeTextChanged(
                                CharSequence s, int start, int count, int after) {
                            Intrinsics.checkNotNullParameter(s, "s");
                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            Intrinsics.checkNotNullParameter(editable, "s");
                        }
                    });
        }
        // The button is wired last, after all views and the service are assigned, so any click
        // reaches the handler with those fields already set.
        if (updateButton != null) {
            updateButton.setOnClickListener(new ClickHandler(this));
        }
    }

}
