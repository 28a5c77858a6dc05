/*
 * Click handler for the add-funds screen. With mode 0 it acts as back navigation. With any other
 * mode it checks the typed amount against the activity's limits and merchant id, builds a UPI
 * payment URI, and launches a payment app through the activity's paymentLauncher. It reads and
 * changes the activity's fields and views directly. The add-fund button is disabled just before a
 * launch and turned back on at each early return or handled failure; after a launch, the
 * activity-result callback turns it back on.
 */
package app.addfunds;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;

import com.blankj.utilcode.util.ToastUtils;
import com.irozon.sneaker.Sneaker;
import com.ralvelin.onlinetiger.Activities.wallet.AddFunds.AddFundsActivity;

import java.util.UUID;

import kotlin.text.StringsKt;

public final class PayButtonClickListener implements View.OnClickListener {
    /**
     * Selects the behaviour: 0 means back navigation, and any other value runs the payment flow.
     */
    public final int mode;

    /**
     * Screen whose views, limits and UPI ids the handler reads, and whose button it enables and
     * disables.
     */
    public final AddFundsActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // Back navigation
                ComponentActivity componentActivity = this.activity;
                // Goes through the dispatcher so registered back callbacks get the first chance to
                // handle the press.
                componentActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            default: {
                AddFundsActivity addFundsActivity = this.activity;
                // The whole text must be one to nine digits, so the later Integer.parseInt calls
                // can't overflow: the largest accepted value, 999999999, is below 2147483647.
                // Empty text, signs, spaces and decimals fail here, while leading zeros pass
                // ("007" parses as 7).
                if (!addFundsActivity.pointsEditText.getText().toString().matches("[0-9]{1,9}")) {
                    addFundsActivity.pointsEditText.setError("Invalid Amount");
                    addFundsActivity.addFundButton.setEnabled(true);
                    return;
                }
                // The limits are tested for emptiness before they are parsed, because
                // Integer.parseInt on an empty string throws NumberFormatException.
                if (addFundsActivity.minAmount.length() == 0 || addFundsActivity.maxAmount.length() == 0) {
                    SneakerUtil.showError(Sneaker.Companion, addFundsActivity, "Connection error, Please try again!");
                    addFundsActivity.addFundButton.setEnabled(true);
                    return;
                }
                // Both bounds are inclusive: with minAmount "100" and maxAmount "5000", the
                // amounts 100 and 5000 pass, while 99 and 5001 are rejected.
                if (Integer.parseInt(addFundsActivity.pointsEditText.getText().toString()) < Integer.parseInt(addFundsActivity.minAmount)) {
                    Sneaker sneaker = Sneaker.Companion.with(addFundsActivity);
                    sneaker.setMessage("Minimum amount should be " + addFundsActivity.minAmount + " or more");
                    sneaker.sneakWarning();
                    addFundsActivity.addFundButton.setEnabled(true);
                    return;
                }
                if (Integer.parseInt(addFundsActivity.pointsEditText.getText().toString()) > Integer.parseInt(addFundsActivity.maxAmount)) {
                    Sneaker sneaker = Sneaker.Companion.with(addFundsActivity);
                    sneaker.setMessage("Maximum amount should be less than " + addFundsActivity.maxAmount);
                    sneaker.sneakWarning();
                    addFundsActivity.addFundButton.setEnabled(true);
                    return;
                } else if (addFundsActivity.upiId.length() == 0) {
                    Sneaker sneaker = Sneaker.Companion.with(addFundsActivity);
                    sneaker.setMessage("Merchant payment details not found \nPlease contact admin!");
                    sneaker.sneakError();
                    addFundsActivity.addFundButton.setEnabled(true);
                    return;
                }
                // Disabled before launching so repeated taps can't start a second payment while
                // one is in progress.
                addFundsActivity.addFundButton.setEnabled(false);
                // This generic URI is launched only in the othersRadioButton branch: pa carries
                // upiId as the payee, and pn is a single space.
                Uri.Builder builder = new Uri.Builder().scheme("upi").authority("pay").appendQueryParameter("pa", addFundsActivity.upiId).appendQueryParameter("pn", " ");
                String uuid = UUID.randomUUID().toString();
                // The transaction reference is a fresh random UUID with its hyphens stripped,
                // going from 36 characters to 32 hex digits; passing false to StringsKt.replace
                // makes the match case-sensitive.
                Uri.Builder builder2 = builder.appendQueryParameter("tr", StringsKt.replace(uuid, "-", "", false));
                StringBuilder sb = new StringBuilder();
                // The amount is the typed digits with ".00" appended, so "250" becomes am=250.00,
                // always in INR.
                Uri uri = builder2.appendQueryParameter("tn", "Fund deposit").appendQueryParameter("am", sb.append(addFundsActivity.pointsEditText.getText()).append(".00").toString()).appendQueryParameter("cu", "INR").build();
                // Stays false unless the target app's package lookup below succeeds.
                boolean installed = false;
                if (addFundsActivity.gPayRadioButton.isChecked()) {
                    // Same URI shape, but with googleUpiId as the payee and its own new
                    // transaction reference.
                    Uri.Builder builder3 = new Uri.Builder().scheme("upi").authority("pay").appendQueryParameter("pa", addFundsActivity.googleUpiId).appendQueryParameter("pn", " ");
                    String uuid2 = UUID.randomUUID().toString();
                    Uri.Builder builder4 = builder3.appendQueryParameter("tr", StringsKt.replace(uuid2, "-", "", false));
                    StringBuilder sb2 = new StringBuilder();
                    Uri gPayUri = builder4.appendQueryParameter("tn", "Fund deposit").appendQueryParameter("am", sb2.append(addFundsActivity.pointsEditText.getText()).append(".00").toString()).appendQueryParameter("cu", "INR").build();
                    PackageManager packageManager = addFundsActivity.getPackageManager();
                    try {
                        // getPackageInfo throws NameNotFoundException when the package is absent,
                        // which leaves installed false.
                        packageManager.getPackageInfo("com.google.android.apps.nbu.paisa.user", 0);
                        installed = true;
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                    if (installed) {
                        Intent intent = new Intent("android.intent.action.VIEW", gPayUri);
                        // Setting the package sends the intent only to that app instead of letting
                        // the system pick a handler.
                        intent.setPackage("com.google.android.apps.nbu.paisa.user");
                        try {
                            ActivityResultLauncher<Intent> launcher = addFundsActivity.paymentLauncher;
                            // The outcome is delivered to whichever callback the activity
                            // registered with paymentLauncher.
                            launcher.launch(intent, null);
                        } catch (Exception e) {
                            Sneaker sneaker = Sneaker.Companion.with(addFundsActivity);
                            sneaker.setMessage("Failed to open GPay");
                            sneaker.sneakError();
                            addFundsActivity.addFundButton.setEnabled(true);
                        }
                    } else {
                        Sneaker sneaker = Sneaker.Companion.with(addFundsActivity);
                        sneaker.setMessage("App not installed! \n Try another method");
                        sneaker.sneakError();
                        addFundsActivity.addFundButton.setEnabled(true);
                    }
                } else if (addFundsActivity.phonePeRadioButton.isChecked()) {
                    // Mirrors the gPayRadioButton branch, with phonePeUpiId as the payee and a
                    // different target package.
                    Uri.Builder builder5 = new Uri.Builder().scheme("upi").authority("pay").appendQueryParameter("pa", addFundsActivity.phonePeUpiId).appendQueryParameter("pn", " ");
                    String uuid3 = UUID.randomUUID().toString();
                    Uri.Builder builder6 = builder5.appendQueryParameter("tr", StringsKt.replace(uuid3, "-", "", false));
                    StringBuilder sb3 = new StringBuilder();
                    Uri phonePeUri = builder6.appendQueryParameter("tn", "Fund deposit").appendQueryParameter("am", sb3.append(addFundsActivity.pointsEditText.getText()).append(".00").toString()).appendQueryParameter("cu", "INR").build();
                    PackageManager packageManager2 = addFundsActivity.getPackageManager();
                    try {
                        packageManager2.getPackageInfo("com.phonepe.app", 0);
                        installed = true;
                    } catch (PackageManager.NameNotFoundException ignored) {
                    }
                    if (installed) {
                        Intent intent2 = new Intent("android.intent.action.VIEW", phonePeUri);
                        intent2.setPackage("com.phonepe.app");
                        try {
                            ActivityResultLauncher<Intent> launcher2 = addFundsActivity.paymentLauncher;
                            launcher2.launch(intent2, null);
                        } catch (Exception e) {
                            Sneaker sneaker = Sneaker.Companion.with(addFundsActivity);
                            sneaker.setMessage("No App Found");
                            sneaker.sneakError();
                            addFundsActivity.addFundButton.setEnabled(true);
                        }
                    } else {
                        Sneaker sneaker = Sneaker.Companion.with(addFundsActivity);
                        sneaker.setMessage("App not installed! \n Try another method");
                        sneaker.sneakError();
                        addFundsActivity.addFundButton.setEnabled(true);
                    }
                } else if (addFundsActivity.othersRadioButton.isChecked()) {
                    try {
                        // No package is set, so any app that handles upi: links may open it;
                        // ActivityNotFoundException means none can.
                        Intent intent3 = new Intent("android.intent.action.VIEW", uri);
                        ActivityResultLauncher<Intent> launcher3 = addFundsActivity.paymentLauncher;
                        launcher3.launch(intent3, null);
                    } catch (ActivityNotFoundException e) {
                        ToastUtils.showShort("No App Found");
                        addFundsActivity.addFundButton.setEnabled(true);
                    }
                } else {
                    // The button was disabled before the method check, so it must be turned back
                    // on when no method is selected.
                    addFundsActivity.addFundButton.setEnabled(true);
                    Sneaker sneaker = Sneaker.Companion.with(addFundsActivity);
                    sneaker.setMessage("Please select a payment method");
                    sneaker.sneakWarning();
                }
                return;
            }
        }
    }

    /**
     * The mode comes second; the same class serves both the back button and the pay button.
     */
    public PayButtonClickListener(AddFundsActivity addFundsActivity, int mode) {
        this.mode = mode;
        this.activity = addFundsActivity;
    }
}
