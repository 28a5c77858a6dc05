/*
 * Handles the clicks of the bids screen's buttons through one listener class whose actionId picks
 * the action: submitting the collected bids, closing either of two dialogs, adding one validated
 * bid, showing a summary dialog, or going back. The listener keeps no state of its own. It reads
 * and writes the BidsActivity fields directly, namely bidList, walletAmount, session, the input
 * views and the dialogs, so each add click changes what a later submit or summary click sees.
 * Submission builds a Gson JSON request from bidList, intent extras and stored preferences and
 * sends it through the Retrofit ApiService to BidSubmitCallback, while the SP DP TP game type
 * instead queues a lookup request whose answer goes to PossibleBidsCallback. Validation problems
 * are shown as Sneaker warnings and end the click without touching bidList or walletAmount.
 */
package app.bids.listeners;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.activity.ComponentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.irozon.sneaker.Sneaker;
import com.ralvelin.onlinetiger.Activities.games.BidsActivity;
import com.ralvelin.onlinetiger.Models.HomeDataModel;
import com.ralvelin.onlinetiger.Models.User;

import java.util.ArrayList;
import java.util.Iterator;

import adapters.BidsAdapter;
import api.ApiService;
import retrofit2.Call;
import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler shared by the buttons of BidsActivity; actionId selects which button it serves.
 */
public final class BidClickListener implements View.OnClickListener {
    /**
     * Fixed at construction and switched on for every click: 0 submits, 1 and 2 dismiss dialogs, 3
     * adds a bid, 4 opens the summary, and any other value takes the default branch and navigates
     * back.
     */
    public final int actionId;
    /**
     * The screen whose public fields this listener reads and mutates in place. No copy is kept, so
     * changes made here to bidList, walletAmount and session are exactly what the activity and
     * later clicks on other buttons see.
     */
    public final BidsActivity activity;

    /**
     * Each button gets its own instance with its own actionId, and all instances share the same
     * activity reference and therefore the same bid list and balance.
     */
    public BidClickListener(BidsActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Every branch ends in its own return, so no case falls through into the next one.
        switch (this.actionId) {
            case 0: {
                BidsActivity bidsActivity = this.activity;
                // Throws if the activity reference is null before any field is touched; each
                // branch begins with the same check.
                Intrinsics.checkNotNullParameter(bidsActivity, "this$0");
                ProgressDialog progressDialog = bidsActivity.pDialog;
                // An unassigned pDialog raises UninitializedPropertyAccessException naming the
                // field instead of a plain NullPointerException. The same guard repeats for each
                // view, dialog and service read further down, and the throw null after it is never
                // reached because the call before it always throws.
                if (progressDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pDialog");
                    throw null;
                }
                // The progress dialog appears before the request is built, and this branch never
                // hides it, not even when a parse below throws.
                progressDialog.show();
                // Inner payload: the user token, game details, the total staked, the date, the
                // session and, under "result", the bids themselves.
                JsonObject jsonObject = new JsonObject();
                JsonArray jsonArray = new JsonArray();
                // Copies the bids in list order. An empty bidList still produces a request, with
                // an empty result array and a total of whatever the wallet difference is.
                Iterator<JsonObject> it = bidsActivity.bidList.iterator();
                while (it.hasNext()) {
                    JsonObject bid = it.next();
                    jsonArray.add(bid);
                }
                // The token comes from the "User" preferences here, as in the SP DP TP lookup in
                // branch 3.
                jsonObject.addProperty("unique_token", bidsActivity.getSharedPreferences("User", 0).getString("unique_token", ""));
                Bundle bundle = bidsActivity.extras;
                Intrinsics.checkNotNull(bundle);
                // String.valueOf on Bundle.get turns a missing game_name extra into the text
                // "null" instead of failing; checkNotNull above only guards against the whole
                // Bundle being null.
                jsonObject.addProperty("Gamename", String.valueOf(bundle.get("game_name")));
                // Integer.parseInt below throws NumberFormatException when wallet_amt is absent,
                // because the default is an empty string, or when it is not a whole number. That
                // stops the submit after the progress dialog is already showing.
                String walletAmt = bidsActivity.getSharedPreferences("User", 0).getString("wallet_amt", "");
                Intrinsics.checkNotNull(walletAmt);
                // total of the placed bids: stored wallet amount minus the remaining balance
                Integer totalBid = Integer.valueOf(Integer.parseInt(walletAmt) - bidsActivity.walletAmount);
                JsonElement totalBidElement = totalBid == null ? JsonNull.INSTANCE : new JsonPrimitive(totalBid);
                // Worked example: a stored wallet_amt of "500" with walletAmount at 320 sends
                // totalbit 180, the sum of the points of the bids currently held in bidList.
                jsonObject.add("totalbit", totalBidElement);
                Bundle gameIdExtras = bidsActivity.extras;
                Intrinsics.checkNotNull(gameIdExtras);
                // gameid and pana both come from intent extras, and pana is filled from the
                // game_type extra, not from the panna extra that the add branch switches on.
                jsonObject.addProperty("gameid", String.valueOf(gameIdExtras.get("game_id")));
                Bundle gameTypeExtras = bidsActivity.extras;
                Intrinsics.checkNotNull(gameTypeExtras);
                jsonObject.addProperty("pana", String.valueOf(gameTypeExtras.get("game_type")));
                // bid_date is the activity's value. session is whatever the last add click set
                // from the session radio buttons, or its earlier value if neither radio was
                // checked then.
                jsonObject.addProperty("bid_date", bidsActivity.bidDate);
                jsonObject.addProperty("session", bidsActivity.session);
                jsonObject.add("result", jsonArray);
                // Outer envelope that wraps the payload under new_result, next to app_key and a
                // fixed env_type of Prod.
                JsonObject request = new JsonObject();
                // HomeDataModel must already hold an instance here, or checkNotNull throws before
                // any network call is made.
                HomeDataModel homeData = HomeDataModel.Companion.getInstance();
                Intrinsics.checkNotNull(homeData);
                request.addProperty("app_key", homeData.getApp_key());
                request.add("new_result", jsonObject);
                request.addProperty("env_type", "Prod");
                ApiService apiService = bidsActivity.api;
                if (apiService == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("api");
                    throw null;
                }
                // submitBid only creates the Retrofit Call. enqueue runs it asynchronously and
                // hands the outcome to BidSubmitCallback, which gets the activity, so onClick
                // returns before the server answers.
                Call<JsonObject> call = apiService.submitBid(request);
                Log.d("TAG", "submitBid");
                Intrinsics.checkNotNull(call);
                // The callback receives the activity and can reach bidList and walletAmount from
                // it; this branch does not clear either one itself.
                call.enqueue(new BidSubmitCallback(bidsActivity));
                return;
            }
            case 1: {
                BidsActivity bidsActivity = this.activity;
                Intrinsics.checkNotNullParameter(bidsActivity, "this$0");
                // Closes the dialog that action 4 opens. bidList and walletAmount are left as they
                // are, so the user can keep adding bids afterwards.
                bidsActivity.getDialog().dismiss();
                return;
            }
            case 2: {
                BidsActivity bidsActivity = this.activity;
                Intrinsics.checkNotNullParameter(bidsActivity, "this$0");
                // Only dismisses the success dialog; no bid, balance or input state is reset here.
                bidsActivity.getSuccessfulDialog().dismiss();
                return;
            }
            case 3: {
                // Adds one bid in stages: fix the session from the radio buttons, require points,
                // check points against the balance, check the entered digits for the game type in
                // the panna extra, check the minimum and maximum points, then either start a
                // server lookup for the Motor and SP DP TP games or append a local bid and deduct
                // its points.
                BidsActivity bidsActivity = this.activity;
                Intrinsics.checkNotNullParameter(bidsActivity, "this$0");
                RadioButton openSessionButton = bidsActivity.openSessionRadioBtn;
                if (openSessionButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("openSessionRadioBtn");
                    throw null;
                }
                // Whichever session radio is checked disables the other one, so once an add click
                // has run the session can no longer be switched on this screen. If neither is
                // checked, session keeps its previous value.
                if (openSessionButton.isChecked()) {
                    bidsActivity.session = "Open";
                    RadioButton closeSessionButton = bidsActivity.closeSessionRadioBtn;
                    if (closeSessionButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("closeSessionRadioBtn");
                        throw null;
                    }
                    // Disabling rather than unchecking keeps the close radio's checked state as it
                    // was.
                    closeSessionButton.setEnabled(false);
                } else {
                    RadioButton closeSessionButton = bidsActivity.closeSessionRadioBtn;
                    if (closeSessionButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("closeSessionRadioBtn");
                        throw null;
                    }
                    if (closeSessionButton.isChecked()) {
                        bidsActivity.session = "Close";
                        RadioButton openButton = bidsActivity.openSessionRadioBtn;
                        if (openButton == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("openSessionRadioBtn");
                            throw null;
                        }
                        openButton.setEnabled(false);
                    }
                }
                // Points are validated first, before any game-specific digit check.
                EditText pointsField = bidsActivity.pointsET;
                if (pointsField == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pointsET");
                    throw null;
                }
                // isValid turns true only when every check below passes. Any warning leaves it
                // false, and the click then ends with no change to bidList, walletAmount or the
                // input fields.
                boolean isValid = false;
                // This condition holds when the points text is non-empty; an empty field goes
                // straight to the "Empty fields are not allowed!" warning at the bottom.
                if ((pointsField.getText().toString().length() == 0 ? 1 : 0) == 0) {
                    int balance = bidsActivity.walletAmount;
                    EditText amountField = bidsActivity.pointsET;
                    if (amountField == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pointsET");
                        throw null;
                    }
                    // Integer.parseInt throws on text that is not a whole number in int range,
                    // such as "12a". The test compares against the current walletAmount, before
                    // any refund of a replaced bid further down: with 100 left, entering 150 shows
                    // the insufficient balance warning.
                    if (balance < Integer.parseInt(amountField.getText().toString())) {
                        Sneaker sneaker = Sneaker.with(bidsActivity);
                        sneaker.setMessage("Insufficient Wallet balance to place a Bid");
                        sneaker.sneakWarning();
                    } else {
                        Bundle gameExtras = bidsActivity.extras;
                        Intrinsics.checkNotNull(gameExtras);
                        // Starts true, so a game type with no case below, or a missing panna extra
                        // (read as the text "null"), skips digit validation entirely.
                        boolean digitAvailable = true;
                        // Each case checks the entered text for an exact match in a list from
                        // CodeTables. contains uses String equality, so a leading space or a
                        // different format fails the test.
                        switch (String.valueOf(gameExtras.get("panna"))) {
                            case "Half Sangam": {
                                // The open digit of Half Sangam is checked against the
                                // single-digit list, the same list Single Digit and SP DP TP use.
                                ArrayList<String> digits = CodeTables.getSingleDigits();
                                AutoCompleteTextView openDigit = bidsActivity.openDigitET;
                                if (openDigit == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("openDigitET");
                                    throw null;
                                }
                                if (!digits.contains(openDigit.getText().toString())) {
                                    Sneaker sneaker = Sneaker.with(bidsActivity);
                                    sneaker.setMessage("Digit not available");
                                    sneaker.sneakWarning();
                                    digitAvailable = false;
                                    // Leaving the switch here means a wrong open digit gives
                                    // exactly one warning, and the close panna is not checked at
                                    // all.
                                    break;
                                }
                                // The close panna is checked against getAllCodes, a different list
                                // from the one used for the open digit.
                                ArrayList<String> pannas = CodeTables.getAllCodes();
                                AutoCompleteTextView closePanna = bidsActivity.closePannaET;
                                if (closePanna == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("closePannaET");
                                    throw null;
                                }
                                if (!pannas.contains(closePanna.getText().toString())) {
                                    Sneaker sneaker = Sneaker.with(bidsActivity);
                                    sneaker.setMessage("Digit not available");
                                    sneaker.sneakWarning();
                                    digitAvailable = false;
                                }
                                break;
                            }
                            case "Triple Pana": {
                                // Triple Pana checks only the open panna field, against
                                // getRepeatedCodes.
                                ArrayList<String> pannas = CodeTables.getRepeatedCodes();
                                AutoCompleteTextView openPanna = bidsActivity.openPannaET;
                                if (openPanna == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("openPannaET");
                                    throw null;
                                }
                                if (!pannas.contains(openPanna.getText().toString())) {
                                    Sneaker sneaker = Sneaker.with(bidsActivity);
                                    sneaker.setMessage("Digit not available");
                                    sneaker.sneakWarning();
                                    digitAvailable = false;
                                }
                                break;
                            }
                            case "Full Sangam": {
                                // Full Sangam checks both the open and the close panna against
                                // getBaseCodes, stopping after the first failure as Half Sangam
                                // does.
                                ArrayList<String> pannas = CodeTables.getBaseCodes();
                                AutoCompleteTextView openPanna = bidsActivity.openPannaET;
                                if (openPanna == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("openPannaET");
                                    throw null;
                                }
                                if (!pannas.contains(openPanna.getText().toString())) {
                                    Sneaker sneaker = Sneaker.with(bidsActivity);
                                    sneaker.setMessage("Digit not available");
                                    sneaker.sneakWarning();
                                    digitAvailable = false;
                                    break;
                                }
                                ArrayList<String> closePannas = CodeTables.getBaseCodes();
                                AutoCompleteTextView closePanna = bidsActivity.closePannaET;
                                if (closePanna == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("closePannaET");
                                    throw null;
                                }
                                if (!closePannas.contains(closePanna.getText().toString())) {
                                    Sneaker sneaker = Sneaker.with(bidsActivity);
                                    sneaker.setMessage("Digit not available");
                                    sneaker.sneakWarning();
                                    digitAvailable = false;
                                }
                                break;
                            }
                            case "Single Pana": {
                                // Single Pana checks only the open panna field, against
                                // getShortCodes.
                                ArrayList<String> pannas = CodeTables.getShortCodes();
                                AutoCompleteTextView openPanna = bidsActivity.openPannaET;
                                if (openPanna == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("openPannaET");
                                    throw null;
                                }
                                if (!pannas.contains(openPanna.getText().toString())) {
                                    Sneaker sneaker = Sneaker.with(bidsActivity);
                                    sneaker.setMessage("Digit not available");
                                    sneaker.sneakWarning();
                                    digitAvailable = false;
                                }
                                break;
                            }
                            case "Double Pana": {
                                // Double Pana checks only the open panna field, against
                                // getSpecialCodes.
                                ArrayList<String> pannas = CodeTables.getSpecialCodes();
                                AutoCompleteTextView openPanna = bidsActivity.openPannaET;
                                if (openPanna == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("openPannaET");
                                    throw null;
                                }
                                if (!pannas.contains(openPanna.getText().toString())) {
                                    Sneaker sneaker = Sneaker.with(bidsActivity);
                                    sneaker.setMessage("Digit not available");
                                    sneaker.sneakWarning();
                                    digitAvailable = false;
                                }
                                break;
                            }
                            case "Single Digit": {
                                // Single Digit reads the open digit field, not the open panna
                                // field used by the pana games.
                                ArrayList<String> digits = CodeTables.getSingleDigits();
                                AutoCompleteTextView openDigit = bidsActivity.openDigitET;
                                if (openDigit == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("openDigitET");
                                    throw null;
                                }
                                if (!digits.contains(openDigit.getText().toString())) {
                                    Sneaker sneaker = Sneaker.with(bidsActivity);
                                    sneaker.setMessage("Digit not available");
                                    sneaker.sneakWarning();
                                    digitAvailable = false;
                                }
                                break;
                            }
                            // Motor games only need some text in the open digit field; its content
                            // is not matched against any list here.
                            case "DP Motor": {
                                AutoCompleteTextView openDigit = bidsActivity.openDigitET;
                                if (openDigit == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("openDigitET");
                                    throw null;
                                }
                                CharSequence text = openDigit.getText();
                                Intrinsics.checkNotNullExpressionValue(text, "openDigitET.text");
                                // This condition holds when the text is empty, which is the only
                                // case that fails for SP Motor and DP Motor.
                                if ((text.length() == 0 ? 1 : 0) != 0) {
                                    Sneaker sneaker = Sneaker.with(bidsActivity);
                                    sneaker.setMessage("Digit not available");
                                    sneaker.sneakWarning();
                                    digitAvailable = false;
                                }
                                break;
                            }
                            case "Jodi Digit": {
                                // Jodi Digit checks the open digit field against getTwoDigitCodes.
                                ArrayList<String> digits = CodeTables.getTwoDigitCodes();
                                AutoCompleteTextView openDigit = bidsActivity.openDigitET;
                                if (openDigit == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("openDigitET");
                                    throw null;
                                }
                                if (!digits.contains(openDigit.getText().toString())) {
                                    Sneaker sneaker = Sneaker.with(bidsActivity);
                                    sneaker.setMessage("Digit not available");
                                    sneaker.sneakWarning();
                                    digitAvailable = false;
                                }
                                break;
                            }
                            // SP DP TP uses the same single-digit list as Single Digit, and the
                            // digit that passes here is later sent as the lookup's number.
                            case "SP DP TP": {
                                ArrayList<String> digits = CodeTables.getSingleDigits();
                                AutoCompleteTextView openDigit = bidsActivity.openDigitET;
                                if (openDigit == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("openDigitET");
                                    throw null;
                                }
                                if (!digits.contains(openDigit.getText().toString())) {
                                    Sneaker sneaker = Sneaker.with(bidsActivity);
                                    sneaker.setMessage("Digit not available");
                                    sneaker.sneakWarning();
                                    digitAvailable = false;
                                }
                                break;
                            }
                            case "SP Motor": {
                                AutoCompleteTextView openDigit = bidsActivity.openDigitET;
                                if (openDigit == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("openDigitET");
                                    throw null;
                                }
                                CharSequence text = openDigit.getText();
                                Intrinsics.checkNotNullExpressionValue(text, "openDigitET.text");
                                if ((text.length() == 0 ? 1 : 0) != 0) {
                                    Sneaker sneaker = Sneaker.with(bidsActivity);
                                    sneaker.setMessage("Digit not available");
                                    sneaker.sneakWarning();
                                    digitAvailable = false;
                                }
                                break;
                            }
                            default:
                                break;
                        }
                        // The minimum and maximum checks run only after the digit check passed, so
                        // one click shows at most one warning.
                        if (digitAvailable) {
                            EditText pointsText = bidsActivity.pointsET;
                            if (pointsText == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("pointsET");
                                throw null;
                            }
                            if ((pointsText.getText().toString().length() == 0 ? 1 : 0) == 0) {
                                int minBid = bidsActivity.minBidAmount;
                                EditText minPointsField = bidsActivity.pointsET;
                                if (minPointsField == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("pointsET");
                                    throw null;
                                }
                                // The lower bound is inclusive: with minBidAmount 10, points of 10
                                // continue and 9 warn.
                                if (minBid > Integer.parseInt(minPointsField.getText().toString())) {
                                    Sneaker sneaker = Sneaker.with(bidsActivity);
                                    // stringPlus appends the number to the text, giving for
                                    // example "Minimum Bid amount should be more than 10".
                                    sneaker.setMessage(Intrinsics.stringPlus("Minimum Bid amount should be more than ", bidsActivity.minBidAmount));
                                    sneaker.sneakWarning();
                                } else {
                                    int maxBid = bidsActivity.maxBidAmount;
                                    EditText maxPointsField = bidsActivity.pointsET;
                                    if (maxPointsField == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("pointsET");
                                        throw null;
                                    }
                                    // The upper bound is inclusive too: with maxBidAmount 5000,
                                    // points of 5000 set isValid and 5001 warn.
                                    if (maxBid >= Integer.parseInt(maxPointsField.getText().toString())) {
                                        isValid = true;
                                    } else {
                                        Sneaker sneaker = Sneaker.with(bidsActivity);
                                        sneaker.setMessage(Intrinsics.stringPlus("Maximum Bid amount should be less than ", bidsActivity.maxBidAmount));
                                        sneaker.sneakWarning();
                                    }
                                }
                            } else {
                                Sneaker sneaker = Sneaker.with(bidsActivity);
                                sneaker.setMessage("Enter valid bid amount");
                                sneaker.sneakWarning();
                            }
                        }
                    }
                } else {
                    Sneaker sneaker = Sneaker.with(bidsActivity);
                    sneaker.setMessage("Empty fields are not allowed!");
                    sneaker.sneakWarning();
                }
                // From here on the bid has passed every check. The fresh bid object is filled by
                // the per-game switch further down, and only on the non-Motor path.
                if (isValid) {
                    JsonObject bid = new JsonObject();
                    Bundle pannaExtras = bidsActivity.extras;
                    Intrinsics.checkNotNull(pannaExtras);
                    // The three game types tested here never add to bidList or change walletAmount
                    // in this listener. They start their follow-up, then clear the inputs and
                    // return.
                    if (Intrinsics.areEqual(pannaExtras.getString("panna"), "SP Motor") || Intrinsics.areEqual(pannaExtras.getString("panna"), "DP Motor") || Intrinsics.areEqual(pannaExtras.getString("panna"), "SP DP TP")) {
                        Bundle extras = bidsActivity.extras;
                        Intrinsics.checkNotNull(extras);
                        String panna = extras.getString("panna");
                        if (panna != null) {
                            // Each nested test compares panna.hashCode() against the
                            // String.hashCode of a game name, and every match is confirmed with
                            // equals, so a hash collision cannot select the wrong branch.
                            int hashCode = panna.hashCode();
                            if (hashCode != 1523502017) {
                                if (hashCode != 1886536461) {
                                    if (hashCode == 1895853266 && panna.equals("SP Motor")) {
                                        // SP Motor and DP Motor hand off through fetchPossibleBids with
                                        // different string arguments, "8" and "9".
                                        bidsActivity.fetchPossibleBids("8");
                                    }
                                } else if (panna.equals("SP DP TP")) {
                                    // The progress dialog is shown before the asynchronous lookup
                                    // starts, and this branch never hides it.
                                    ProgressDialog progressDialog = bidsActivity.pDialog;
                                    if (progressDialog == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("pDialog");
                                        throw null;
                                    }
                                    progressDialog.show();
                                    JsonObject request = new JsonObject();
                                    HomeDataModel homeData = HomeDataModel.Companion.getInstance();
                                    Intrinsics.checkNotNull(homeData);
                                    request.addProperty("app_key", homeData.getApp_key());
                                    request.addProperty("env_type", "Prod");
                                    User user = User.Companion.getInstance();
                                    Intrinsics.checkNotNull(user);
                                    // Uses the same preference-stored token as the submit request;
                                    // the User instance above is only null-checked.
                                    request.addProperty("unique_token", bidsActivity.getSharedPreferences("User", 0).getString("unique_token", ""));
                                    AutoCompleteTextView openDigit = bidsActivity.openDigitET;
                                    if (openDigit == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("openDigitET");
                                        throw null;
                                    }
                                    // number carries the single digit entered, which already
                                    // matched getSingleDigits during validation.
                                    request.addProperty("number", openDigit.getText().toString());
                                    RadioButton spMotor = bidsActivity.spMotorRadio;
                                    if (spMotor == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("spMotorRadioBtn");
                                        throw null;
                                    }
                                    // Each of the three flags is "1" when its radio is checked and
                                    // "0" otherwise, so with only the SP radio checked the request
                                    // carries sp 1, dp 0, tp 0.
                                    request.addProperty("sp_flag", spMotor.isChecked() ? "1" : "0");
                                    RadioButton dpMotor = bidsActivity.dpMotorRadio;
                                    if (dpMotor == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("dpMotorRadioBtn");
                                        throw null;
                                    }
                                    request.addProperty("dp_flag", dpMotor.isChecked() ? "1" : "0");
                                    RadioButton tpMotor = bidsActivity.tpMotorRadio;
                                    if (tpMotor == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("tpMotorRadioBtn");
                                        throw null;
                                    }
                                    request.addProperty("tp_flag", tpMotor.isChecked() ? "1" : "0");
                                    EditText pointsInput = bidsActivity.pointsET;
                                    if (pointsInput == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("pointsET");
                                        throw null;
                                    }
                                    // Points are sent as the raw field text, which passed the
                                    // minimum, maximum and balance checks above.
                                    request.addProperty("points", pointsInput.getText().toString());
                                    ApiService apiService = bidsActivity.api;
                                    if (apiService == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("api");
                                        throw null;
                                    }
                                    // getSpDpTpBids runs asynchronously; PossibleBidsCallback
                                    // receives the activity, and this click returns right after
                                    // clearing the fields below.
                                    Call<JsonObject> call = apiService.getSpDpTpBids(request);
                                    Intrinsics.checkNotNull(call);
                                    call.enqueue(new PossibleBidsCallback(bidsActivity));
                                }
                            } else if (panna.equals("DP Motor")) {
                                bidsActivity.fetchPossibleBids("9");
                            }
                        }
                        // The inputs are cleared right after the request is queued, so by the time
                        // any response arrives the views are already empty.
                        AutoCompleteTextView closePanna = bidsActivity.closePannaET;
                        if (closePanna == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("closePannaET");
                            throw null;
                        }
                        closePanna.setText("");
                        AutoCompleteTextView openDigit = bidsActivity.openDigitET;
                        if (openDigit == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("openDigitET");
                            throw null;
                        }
                        openDigit.setText("");
                        AutoCompleteTextView openPanna = bidsActivity.openPannaET;
                        if (openPanna == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("openPannaET");
                            throw null;
                        }
                        openPanna.setText("");
                        EditText pointsInput = bidsActivity.pointsET;
                        if (pointsInput == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("pointsET");
                            throw null;
                        }
                        pointsInput.setText("");
                        return;
                    }
                    Bundle extras = bidsActivity.extras;
                    Intrinsics.checkNotNull(extras);
                    // getString returns null when the extra is missing or not a String, which
                    // skips the switch and leaves bid with no properties.
                    String panna = extras.getString("panna");
                    if (panna != null) {
                        // The case labels are String.hashCode values of the game names, each
                        // confirmed by equals inside, so an unlisted game type leaves bid with no
                        // properties.
                        switch (panna.hashCode()) {
                            case -1867451520: {
                                if (panna.equals("Half Sangam")) {
                                    // The close block runs first and the open block second. Both
                                    // write the same four keys, so if both radios read as checked,
                                    // the open block's values are the ones kept.
                                    RadioButton closeSessionButton = bidsActivity.closeSessionRadioBtn;
                                    if (closeSessionButton == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("closeSessionRadioBtn");
                                        throw null;
                                    }
                                    if (closeSessionButton.isChecked()) {
                                        AutoCompleteTextView openDigit = bidsActivity.openDigitET;
                                        if (openDigit == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("openDigitET");
                                            throw null;
                                        }
                                        bid.addProperty("digits", openDigit.getText().toString());
                                        AutoCompleteTextView closePanna = bidsActivity.closePannaET;
                                        if (closePanna == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("closePannaET");
                                            throw null;
                                        }
                                        bid.addProperty("closedigits", closePanna.getText().toString());
                                        EditText pointsInput = bidsActivity.pointsET;
                                        if (pointsInput == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("pointsET");
                                            throw null;
                                        }
                                        bid.addProperty("points", pointsInput.getText().toString());
                                        Bundle timeExtras = bidsActivity.extras;
                                        Intrinsics.checkNotNull(timeExtras);
                                        // time_srt is widened to long before the multiplication by
                                        // 1000, so a value such as 3,000,000 gives 3,000,000,000
                                        // without overflowing int. While that millisecond moment
                                        // is still ahead of the clock, the open radio decides the
                                        // session.
                                        if (((long) timeExtras.getInt("time_srt")) * 1000 > System.currentTimeMillis()) {
                                            RadioButton sessionButton = bidsActivity.openSessionRadioBtn;
                                            if (sessionButton == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("openSessionRadioBtn");
                                                throw null;
                                            }
                                            bid.addProperty("session", sessionButton.isChecked() ? "Open" : "Close");
                                        } else {
                                            // Once that moment has passed, the bid is recorded as
                                            // Close whatever the radio buttons show.
                                            bid.addProperty("session", "Close");
                                        }
                                    }
                                    RadioButton openButton = bidsActivity.openSessionRadioBtn;
                                    if (openButton == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("openSessionRadioBtn");
                                        throw null;
                                    }
                                    // This check runs even when the close block above already
                                    // filled bid, because nothing leaves the case between the two
                                    // blocks.
                                    if (openButton.isChecked()) {
                                        AutoCompleteTextView openDigit = bidsActivity.openDigitET;
                                        if (openDigit == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("openDigitET");
                                            throw null;
                                        }
                                        // Half Sangam stores the open digit under digits and the
                                        // close panna under closedigits, which are the two values
                                        // its duplicate matching below compares.
                                        bid.addProperty("digits", openDigit.getText().toString());
                                        AutoCompleteTextView closePanna = bidsActivity.closePannaET;
                                        if (closePanna == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("closePannaET");
                                            throw null;
                                        }
                                        bid.addProperty("closedigits", closePanna.getText().toString());
                                        EditText pointsInput = bidsActivity.pointsET;
                                        if (pointsInput == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("pointsET");
                                            throw null;
                                        }
                                        bid.addProperty("points", pointsInput.getText().toString());
                                        Bundle timeExtras = bidsActivity.extras;
                                        Intrinsics.checkNotNull(timeExtras);
                                        if (((long) timeExtras.getInt("time_srt")) * 1000 > System.currentTimeMillis()) {
                                            RadioButton sessionButton = bidsActivity.openSessionRadioBtn;
                                            if (sessionButton == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("openSessionRadioBtn");
                                                throw null;
                                            }
                                            bid.addProperty("session", sessionButton.isChecked() ? "Open" : "Close");
                                            break;
                                        } else {
                                            bid.addProperty("session", "Close");
                                            break;
                                        }
                                    }
                                }
                                break;
                            }
                            case -440963610: {
                                if (panna.equals("Triple Pana")) {
                                    AutoCompleteTextView openPanna = bidsActivity.openPannaET;
                                    if (openPanna == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("openPannaET");
                                        throw null;
                                    }
                                    // Pana games store the open panna field under digits, while
                                    // digit games use openDigitET instead. closedigits is copied
                                    // from the close panna field for every game type, whatever it
                                    // holds.
                                    bid.addProperty("digits", openPanna.getText().toString());
                                    AutoCompleteTextView closePanna = bidsActivity.closePannaET;
                                    if (closePanna == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("closePannaET");
                                        throw null;
                                    }
                                    bid.addProperty("closedigits", closePanna.getText().toString());
                                    EditText pointsInput = bidsActivity.pointsET;
                                    if (pointsInput == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("pointsET");
                                        throw null;
                                    }
                                    bid.addProperty("points", pointsInput.getText().toString());
                                    Bundle timeExtras = bidsActivity.extras;
                                    Intrinsics.checkNotNull(timeExtras);
                                    // The same cutoff rule as Half Sangam: before time_srt seconds
                                    // the radio choice is used, after it the session is Close.
                                    if (((long) timeExtras.getInt("time_srt")) * 1000 > System.currentTimeMillis()) {
                                        RadioButton sessionButton = bidsActivity.openSessionRadioBtn;
                                        if (sessionButton == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("openSessionRadioBtn");
                                            throw null;
                                        }
                                        bid.addProperty("session", sessionButton.isChecked() ? "Open" : "Close");
                                        break;
                                    } else {
                                        bid.addProperty("session", "Close");
                                        break;
                                    }
                                }
                                break;
                            }
                            case -336891484: {
                                if (panna.equals("Full Sangam")) {
                                    AutoCompleteTextView openPanna = bidsActivity.openPannaET;
                                    if (openPanna == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("openPannaET");
                                        throw null;
                                    }
                                    // Full Sangam stores both pannas and an empty session string,
                                    // with no time cutoff; Jodi Digit below follows the same
                                    // pattern.
                                    bid.addProperty("digits", openPanna.getText().toString());
                                    AutoCompleteTextView closePanna = bidsActivity.closePannaET;
                                    if (closePanna == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("closePannaET");
                                        throw null;
                                    }
                                    bid.addProperty("closedigits", closePanna.getText().toString());
                                    EditText pointsInput = bidsActivity.pointsET;
                                    if (pointsInput == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("pointsET");
                                        throw null;
                                    }
                                    bid.addProperty("points", pointsInput.getText().toString());
                                    bid.addProperty("session", "");
                                    break;
                                }
                                break;
                            }
                            case -123119556: {
                                if (panna.equals("Single Pana")) {
                                    AutoCompleteTextView openPanna = bidsActivity.openPannaET;
                                    if (openPanna == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("openPannaET");
                                        throw null;
                                    }
                                    // Single Pana records the open panna as digits and applies the
                                    // time_srt cutoff to the session.
                                    bid.addProperty("digits", openPanna.getText().toString());
                                    AutoCompleteTextView closePanna = bidsActivity.closePannaET;
                                    if (closePanna == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("closePannaET");
                                        throw null;
                                    }
                                    bid.addProperty("closedigits", closePanna.getText().toString());
                                    EditText pointsInput = bidsActivity.pointsET;
                                    if (pointsInput == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("pointsET");
                                        throw null;
                                    }
                                    bid.addProperty("points", pointsInput.getText().toString());
                                    Bundle timeExtras = bidsActivity.extras;
                                    Intrinsics.checkNotNull(timeExtras);
                                    if (((long) timeExtras.getInt("time_srt")) * 1000 > System.currentTimeMillis()) {
                                        RadioButton sessionButton = bidsActivity.openSessionRadioBtn;
                                        if (sessionButton == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("openSessionRadioBtn");
                                            throw null;
                                        }
                                        bid.addProperty("session", sessionButton.isChecked() ? "Open" : "Close");
                                        break;
                                    } else {
                                        bid.addProperty("session", "Close");
                                        break;
                                    }
                                }
                                break;
                            }
                            case -9130413: {
                                if (panna.equals("Double Pana")) {
                                    AutoCompleteTextView openPanna = bidsActivity.openPannaET;
                                    if (openPanna == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("openPannaET");
                                        throw null;
                                    }
                                    // Double Pana records the open panna as digits and applies the
                                    // same cutoff.
                                    bid.addProperty("digits", openPanna.getText().toString());
                                    AutoCompleteTextView closePanna = bidsActivity.closePannaET;
                                    if (closePanna == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("closePannaET");
                                        throw null;
                                    }
                                    bid.addProperty("closedigits", closePanna.getText().toString());
                                    EditText pointsInput = bidsActivity.pointsET;
                                    if (pointsInput == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("pointsET");
                                        throw null;
                                    }
                                    bid.addProperty("points", pointsInput.getText().toString());
                                    Bundle timeExtras = bidsActivity.extras;
                                    Intrinsics.checkNotNull(timeExtras);
                                    if (((long) timeExtras.getInt("time_srt")) * 1000 > System.currentTimeMillis()) {
                                        RadioButton sessionButton = bidsActivity.openSessionRadioBtn;
                                        if (sessionButton == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("openSessionRadioBtn");
                                            throw null;
                                        }
                                        bid.addProperty("session", sessionButton.isChecked() ? "Open" : "Close");
                                        break;
                                    } else {
                                        bid.addProperty("session", "Close");
                                        break;
                                    }
                                }
                                break;
                            }
                            case 467410773: {
                                if (panna.equals("Single Digit")) {
                                    AutoCompleteTextView openDigit = bidsActivity.openDigitET;
                                    if (openDigit == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("openDigitET");
                                        throw null;
                                    }
                                    // Single Digit records the open digit as digits and applies
                                    // the same cutoff.
                                    bid.addProperty("digits", openDigit.getText().toString());
                                    AutoCompleteTextView closePanna = bidsActivity.closePannaET;
                                    if (closePanna == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("closePannaET");
                                        throw null;
                                    }
                                    bid.addProperty("closedigits", closePanna.getText().toString());
                                    EditText pointsInput = bidsActivity.pointsET;
                                    if (pointsInput == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("pointsET");
                                        throw null;
                                    }
                                    bid.addProperty("points", pointsInput.getText().toString());
                                    Bundle timeExtras = bidsActivity.extras;
                                    Intrinsics.checkNotNull(timeExtras);
                                    if (((long) timeExtras.getInt("time_srt")) * 1000 > System.currentTimeMillis()) {
                                        RadioButton sessionButton = bidsActivity.openSessionRadioBtn;
                                        if (sessionButton == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("openSessionRadioBtn");
                                            throw null;
                                        }
                                        bid.addProperty("session", sessionButton.isChecked() ? "Open" : "Close");
                                        break;
                                    } else {
                                        bid.addProperty("session", "Close");
                                        break;
                                    }
                                }
                                break;
                            }
                            case 1742030359: {
                                if (panna.equals("Jodi Digit")) {
                                    AutoCompleteTextView openDigit = bidsActivity.openDigitET;
                                    if (openDigit == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("openDigitET");
                                        throw null;
                                    }
                                    // Jodi Digit records the open digit as digits and, like Full
                                    // Sangam, stores an empty session without a time check.
                                    bid.addProperty("digits", openDigit.getText().toString());
                                    AutoCompleteTextView closePanna = bidsActivity.closePannaET;
                                    if (closePanna == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("closePannaET");
                                        throw null;
                                    }
                                    bid.addProperty("closedigits", closePanna.getText().toString());
                                    EditText pointsInput = bidsActivity.pointsET;
                                    if (pointsInput == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("pointsET");
                                        throw null;
                                    }
                                    bid.addProperty("points", pointsInput.getText().toString());
                                    bid.addProperty("session", "");
                                    break;
                                }
                                break;
                            }
                            default:
                                break;
                        }
                    }
                    // the last earlier bid on the same digits is replaced and its points refunded
                    JsonObject existingBid = new JsonObject();
                    // The loop keeps overwriting existingBid, so when several earlier bids match,
                    // the last one in list order is the one replaced.
                    Iterator<JsonObject> iterator = bidsActivity.bidList.iterator();
                    while (iterator.hasNext()) {
                        JsonObject candidate = iterator.next();
                        Bundle candidateExtras = bidsActivity.extras;
                        Intrinsics.checkNotNull(candidateExtras);
                        // Half Sangam and Full Sangam bids match only when both digits and
                        // closedigits agree. Every other game type matches on digits alone, so a
                        // second Single Digit bid on "5" replaces the first whatever its session.
                        if (!Intrinsics.areEqual(candidateExtras.get("panna"), "Half Sangam")) {
                            Bundle sangamExtras = bidsActivity.extras;
                            Intrinsics.checkNotNull(sangamExtras);
                            if (!Intrinsics.areEqual(sangamExtras.get("panna"), "Full Sangam")) {
                                // getAsString on a missing digits member fails here, so every bid
                                // already in the list is expected to carry digits.
                                if (Intrinsics.areEqual(candidate.get("digits").getAsString(), bid.get("digits").getAsString())) {
                                    existingBid = candidate;
                                }
                                continue;
                            }
                        }
                        // Sangam matching needs both fields equal: open "123" with close "456"
                        // does not match an earlier open "123" with close "789".
                        if (Intrinsics.areEqual(candidate.get("digits").getAsString(), bid.get("digits").getAsString()) && Intrinsics.areEqual(candidate.get("closedigits").getAsString(), bid.get("closedigits").getAsString())) {
                            existingBid = candidate;
                        }
                    }
                    // When nothing matched, existingBid is still the empty object created above,
                    // and JsonObject equality compares content, so unless an empty bid sits in the
                    // list this block is skipped.
                    if (bidsActivity.bidList.contains(existingBid)) {
                        bidsActivity.bidList.remove(existingBid);
                        int currentBalance = bidsActivity.walletAmount;
                        // Refund example: walletAmount 300 plus a replaced bid of 50 points gives
                        // 350, shown at once. The new bid's points come off below, so an 80-point
                        // replacement ends at 270.
                        int refundedBalance = existingBid.get("points").getAsInt() + currentBalance;
                        bidsActivity.walletAmount = refundedBalance;
                        TextView walletText = bidsActivity.walletBalanceTV;
                        if (walletText == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("walletBalanceTV");
                            throw null;
                        }
                        // The label shows the refunded balance immediately; it is overwritten
                        // again a few lines down after the new points are deducted.
                        walletText.setText(String.valueOf(refundedBalance));
                        BidsAdapter bidsAdapter = bidsActivity.bidsRecyclerViewAdapter;
                        if (bidsAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bidsRecyclerViewAdapter");
                            throw null;
                        }
                        // The adapter is refreshed after the removal, and again after the add
                        // below, so the replaced row goes away before the new one appears.
                        bidsAdapter.updateBids(bidsActivity.bidList);
                    }
                    // The balance check earlier ensured points did not exceed the pre-refund
                    // balance, and a refund only raises it, so this subtraction cannot take
                    // walletAmount below zero.
                    int balanceBefore = bidsActivity.walletAmount;
                    EditText pointsInput = bidsActivity.pointsET;
                    if (pointsInput == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pointsET");
                        throw null;
                    }
                    int remainingBalance = balanceBefore - Integer.parseInt(pointsInput.getText().toString());
                    bidsActivity.walletAmount = remainingBalance;
                    TextView balanceText = bidsActivity.walletBalanceTV;
                    if (balanceText == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("walletBalanceTV");
                        throw null;
                    }
                    balanceText.setText(String.valueOf(remainingBalance));
                    // The new bid goes to the end of bidList, so list order follows the order in
                    // which bids were added or re-added.
                    bidsActivity.bidList.add(bid);
                    BidsAdapter adapter = bidsActivity.bidsRecyclerViewAdapter;
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bidsRecyclerViewAdapter");
                        throw null;
                    }
                    // The adapter gets the same live list object that this listener and the submit
                    // branch use.
                    adapter.updateBids(bidsActivity.bidList);
                    Button submitButton = bidsActivity.submitButton;
                    if (submitButton == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("submitButton");
                        throw null;
                    }
                    // 0 is View.VISIBLE, so the submit button appears once a bid has been added on
                    // this path; the Motor and SP DP TP path returns earlier and skips this.
                    submitButton.setVisibility(0);
                    // The inputs are cleared after the bid is recorded so the next click starts
                    // empty; the session lock set at the top stays in place.
                    AutoCompleteTextView closePanna = bidsActivity.closePannaET;
                    if (closePanna == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("closePannaET");
                        throw null;
                    }
                    closePanna.setText("");
                    AutoCompleteTextView openDigit = bidsActivity.openDigitET;
                    if (openDigit == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("openDigitET");
                        throw null;
                    }
                    openDigit.setText("");
                    AutoCompleteTextView openPanna = bidsActivity.openPannaET;
                    if (openPanna == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("openPannaET");
                        throw null;
                    }
                    openPanna.setText("");
                    EditText pointsReset = bidsActivity.pointsET;
                    if (pointsReset == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("pointsET");
                        throw null;
                    }
                    pointsReset.setText("");
                    return;
                }
                return;
            }
            case 4: {
                // Fills the summary dialog from the same sources the submit uses, so the total
                // shown matches the totalbit that would be sent and the count matches the size of
                // the result array.
                BidsActivity bidsActivity = this.activity;
                Intrinsics.checkNotNullParameter(bidsActivity, "this$0");
                TextView gameTitle = bidsActivity.gameTitleTV;
                if (gameTitle == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialogGameName");
                    throw null;
                }
                Bundle extras = bidsActivity.extras;
                Intrinsics.checkNotNull(extras);
                // As in the submit branch, a missing game_name extra shows up as the text "null".
                gameTitle.setText(String.valueOf(extras.get("game_name")));
                TextView totalAmount = bidsActivity.totalBidAmountTV;
                if (totalAmount == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialogTotalBidsAmountTV");
                    throw null;
                }
                String walletAmt = bidsActivity.getSharedPreferences("User", 0).getString("wallet_amt", "");
                Intrinsics.checkNotNull(walletAmt);
                // The same subtraction as the submit total, and it throws the same way when
                // wallet_amt is missing: a stored 500 with walletAmount 320 shows 180.
                totalAmount.setText(String.valueOf(Integer.parseInt(walletAmt) - bidsActivity.walletAmount));
                TextView totalBids = bidsActivity.totalBidsTV;
                if (totalBids == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dialogTotalBidsTV");
                    throw null;
                }
                // Counts the bids currently in the list. Replaced bids were removed on add, so a
                // bid on the same digits is not counted twice.
                totalBids.setText(String.valueOf(bidsActivity.bidList.size()));
                // The dialog is only shown here, and action 1 dismisses it again.
                bidsActivity.getDialog().show();
                return;
            }
            default: {
                // Any actionId other than 0 to 4 lands here and goes back through the activity's
                // OnBackPressedDispatcher, so callbacks registered there run before the default
                // back handling.
                ComponentActivity componentActivity = this.activity;
                Intrinsics.checkNotNullParameter(componentActivity, "this$0");
                componentActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
        }
    }
}
