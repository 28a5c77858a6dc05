/*
 * Lets a user build and submit a list of bids for one game, chosen by the "panna" string in the
 * launching intent's extras. onCreate binds the views, shapes the entry fields and suggestion
 * lists for that game, wires the click handlers, and then starts two asynchronous server calls.
 * One call loads the wallet balance into walletAmount; the other loads the bid date and the
 * per-bid point limits into bidDate, minBidAmount and maxBidAmount. Pending bids live in bidList
 * as JSON objects: adding one takes its points off walletAmount, removeItem puts them back, and
 * motor games replace the whole list with combinations returned by fetchPossibleBids. A summary
 * dialog shows the bid count and total before the bids go out.
 */
package com.ralvelin.onlinetiger.Activities.games;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.BidRemoveListener;
import adapters.BidsAdapter;
import api.ApiService;
import api.ApiClient;
import base.BaseActivity;
import app.bids.listeners.CodeTables;
import app.bids.listeners.BidClickListener;
import app.bids.listeners.DigitToggleListener;
import app.bids.listeners.RadioListenerUtils;
import utils.TimeUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.irozon.sneaker.Sneaker;
import com.ralvelin.onlinetiger.Models.HomeDataModel;
import com.ralvelin.onlinetiger.Models.User;
import com.ralvelin.onlinetiger.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class BidsActivity extends BaseActivity implements BidRemoveListener {
    public static final int DEFAULT_FLAG = 0;
    public AutoCompleteTextView openDigitET;
    public TextView openDigitTV;
    public AutoCompleteTextView openPannaET;
    public AutoCompleteTextView closePannaET;
    public TextView openPannaTV;
    public TextView closePannaTV;
    public EditText pointsET;
    public EditText dateEditText;
    public RadioGroup sessionRadioGroup;
    public RadioButton openSessionRadioBtn;
    public RadioButton closeSessionRadioBtn;
    public AppCompatButton proceedButton;
    public AppCompatButton submitButton;
    public RecyclerView bidsRecyclerView;
    public ImageView backBtn;
    public TextView gameNameTV;
    public TextView walletBalanceTV;
    public TextView gameTitleTV;
    public TextView totalBidsTV;
    public TextView totalBidAmountTV;
    public TextView chooseSessionTV;
    public TextView chooseMotorTV;
    public RadioButton spMotorRadio;
    public RadioButton dpMotorRadio;
    public RadioButton tpMotorRadio;
    public LinearLayout chooseMotorLayout;
    public ProgressDialog pDialog;
    public ApiService api;
    public Bundle extras;
    /**
     * Empty until loadBidLimits gets a successful response and copies new_date into it. The
     * proceed handler below refuses to add a bid while it is still empty, which also keeps bids
     * from being checked against the zero limits that exist before that response.
     */
    public String bidDate = "";
    /**
     * Session label of the last bid checked by the proceed handler. fetchPossibleBids reads it
     * when it builds the returned combinations, so it must be set before that call. Full Sangam
     * sets it to empty, and Jodi Digit leaves it as it was.
     */
    public String session = "";
    public AlertDialog dialog;
    /**
     * Suggestion rows for the game's main entry field; each game branch builds it from its own
     * CodeTables list.
     */
    public ArrayAdapter<String> suggestionAdapter;
    /**
     * Balance shown to the user: the server's wallet amount minus the points of every bid still in
     * bidList. It stays 0 until loadWalletBalance succeeds, so until then any positive points fail
     * the balance check.
     */
    public int walletAmount;
    /**
     * minBidAmount and maxBidAmount are inclusive bounds for one bid's points, filled by
     * loadBidLimits. A bid passes when minBidAmount <= points <= maxBidAmount.
     */
    public int minBidAmount;
    public int maxBidAmount;
    public View bidSubmitConfirmationDialogView;
    public View bidSubmitSuccessfulDialogView;
    public AlertDialog successfulDialog;
    /**
     * Pending bids in entry order, each holding digits, closedigits, session and points. The
     * adapter, the submit total and removeItem all work on this one list, so row positions in the
     * view match indexes here.
     */
    public final List<JsonObject> bidList = new ArrayList<>();
    /**
     * Set to this activity in onCreate and handed to the adapter, which calls removeItem with the
     * position of the row to drop.
     */
    public BidRemoveListener removeListener;
    public BidsAdapter bidsRecyclerViewAdapter;

    /**
     * Builds the whole screen in one pass: views and dialogs first, then the setup for the game
     * named in "panna", then the click handlers, and last the two server loads. Because the loads
     * come last, their callbacks find every view they write to already bound.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bids);
        removeListener = this;
        // One Retrofit service instance serves all three server calls on this screen.
        api = ApiClient.getClient().create(ApiService.class);
        // Kept for the activity's life; every later read of "panna" and "time_srt", including the
        // one in removeItem, goes through this bundle.
        extras = getIntent().getExtras();
        dateEditText = findViewById(R.id.placeBidDateET);
        openDigitET = findViewById(R.id.placeBidOpenDigitET);
        closePannaET = findViewById(R.id.placeBidClosePannaET);
        pointsET = findViewById(R.id.placeBidPointsET);
        sessionRadioGroup = findViewById(R.id.placeBidRadioGroup);
        openSessionRadioBtn = findViewById(R.id.placeBidRadioButtonOpen);
        closeSessionRadioBtn = findViewById(R.id.placeBidRadioButtonClose);
        proceedButton = findViewById(R.id.placeBidProceedBtn);
        submitButton = findViewById(R.id.placeBidSubmitBtn);
        bidsRecyclerView = findViewById(R.id.placeBidRecyclerView);
        closePannaTV = findViewById(R.id.placeBidClosePannaTV);
        backBtn = findViewById(R.id.bidHistoryBackBtn);
        gameNameTV = findViewById(R.id.placeBidScreenTitleTV);
        walletBalanceTV = findViewById(R.id.placeBidWalletBalanceTV);
        openDigitTV = findViewById(R.id.placeBidOpenDigitTV);
        openPannaET = findViewById(R.id.placeBidOpenPannaET);
        openPannaTV = findViewById(R.id.placeBidOpenPannaTV);
        chooseSessionTV = findViewById(R.id.placeBidChooseSessionTV);
        chooseMotorTV = findViewById(R.id.chooseMotor);
        spMotorRadio = findViewById(R.id.spMotorRadioBtn);
        dpMotorRadio = findViewById(R.id.dpMotorRadioBtn);
        tpMotorRadio = findViewById(R.id.tpMotorRadioBtn);
        chooseMotorLayout = findViewById(R.id.motorLayout);
        // One progress dialog is shared by all three network calls. The user cannot cancel it, and
        // each callback dismisses it when it ends.
        pDialog = new ProgressDialog(this);
        pDialog.setMessage(getResources().getString(R.string.Loading));
        pDialog.setCancelable(false);
        // Both dialog layouts are inflated once and kept in fields. This lets the summary views
        // found just below be refreshed each time the confirmation dialog opens.
        setBidSubmitConfirmationDialogView(LayoutInflater.from(this).inflate(R.layout.bid_submit_dialog_box, null));
        gameTitleTV = getBidSubmitConfirmationDialogView().findViewById(R.id.bidConfirmDialogGameTitle);
        totalBidsTV = getBidSubmitConfirmationDialogView().findViewById(R.id.totalBidsTV);
        totalBidAmountTV = getBidSubmitConfirmationDialogView().findViewById(R.id.totalBidAmount);
        // Both dialogs are built once and shown again as needed. Neither can be cancelled, so they
        // close only through their own buttons.
        dialog = new AlertDialog.Builder(this).create();
        getDialog().setView(getBidSubmitConfirmationDialogView());
        getDialog().setCancelable(false);
        setBidSubmitSuccessfulDialogView(LayoutInflater.from(this).inflate(R.layout.bid_submit_succesful_dialog_box, null));
        successfulDialog = new AlertDialog.Builder(BidsActivity.this).create();
        getSuccessfulDialog().setView(getBidSubmitSuccessfulDialogView());
        getSuccessfulDialog().setCancelable(false);
        // Confirming hides the summary dialog before showing the success dialog. The isShowing
        // checks avoid dismissing a hidden dialog or showing a visible one again.
        getBidSubmitConfirmationDialogView().findViewById(R.id.bidSubmitPopUpConfirmBtn).setOnClickListener(v -> {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            if (successfulDialog != null && !successfulDialog.isShowing()) {
                successfulDialog.show();
            }
        });
        // Cancelling closes the summary and leaves the screen, so any pending bids in bidList are
        // dropped with it.
        getBidSubmitConfirmationDialogView().findViewById(R.id.bidSubmitCancelPopup).setOnClickListener(v -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
                finish();
            }
        });
        // Play again closes the success dialog and then the screen.
        getBidSubmitSuccessfulDialogView().findViewById(R.id.bidSubmitPlayAgainBtn).setOnClickListener(v -> {
            if (successfulDialog.isShowing()) {
                successfulDialog.dismiss();
                finish();
            }
        });

        // String.valueOf turns a missing "panna" entry into the text "null", so the adapter and
        // the title still receive a string.
        String gameTitle = String.valueOf(extras.get("panna"));
        bidsRecyclerViewAdapter = new BidsAdapter(gameTitle, bidList, removeListener);
        // Bids are laid out two per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        bidsRecyclerView.setLayoutManager(layoutManager);
        bidsRecyclerView.setAdapter(bidsRecyclerViewAdapter);
        backBtn.setOnClickListener(v -> finish());
        gameNameTV.setText(String.valueOf(extras.get("panna")));
        // Jodi Digit and Full Sangam hide the session choice further down, so only the other games
        // get a preselected session here.
        if (!Objects.equals(extras.get("panna"), "Jodi Digit") && !Objects.equals(extras.get("panna"), "Full Sangam")) {
            // time_srt is scaled by 1000 before it is compared with the current time. The long
            // literal makes the product long, so a value such as 1,700,000,000 gives
            // 1,700,000,000,000 instead of wrapping around int. While that moment is still ahead,
            // open is enabled and checked; once it has passed, open is disabled and close is
            // checked. A missing time_srt reads as 0, which selects close for any positive current
            // time.
            if (extras.getInt("time_srt") * 1000L > TimeUtils.getCurrentTime()) {
                openSessionRadioBtn.setEnabled(true);
                openSessionRadioBtn.setChecked(true);
            } else {
                openSessionRadioBtn.setEnabled(false);
                closeSessionRadioBtn.setChecked(true);
            }
        }
        // Submit stays hidden until the first bid is added.
        submitButton.setVisibility(View.GONE);
        // getString returns null for a missing key; in that case no game-specific setup runs and
        // the layout keeps its defaults.
        String gameName = extras.getString("panna");
        if (gameName != null) {
            switch (gameName) {
                // Half Sangam pairs a single digit with a three-character panna. Before the open
                // time the digit is labelled open and the panna close; after it, the labels swap
                // to close digit and open pana.
                case "Half Sangam": {
                    if (extras.getInt("time_srt") * 1000L > TimeUtils.getCurrentTime()) {
                        openDigitTV.setText(R.string.open_digit);
                        openDigitET.setHint(R.string.enter_open_digit);
                        closePannaTV.setText(R.string.close_pana);
                        closePannaET.setHint(R.string.enter_close_pana);
                    } else {
                        openDigitTV.setText(R.string.close_digit);
                        openDigitET.setHint(R.string.enter_close_digit);
                        closePannaTV.setText(R.string.open_pana);
                        closePannaET.setHint(R.string.enter_open_pana);
                    }
                    // The length filters cap the digit at 1 character and the panna at 3
                    // characters.
                    openDigitET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
                    closePannaET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                    suggestionAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                            CodeTables.getSingleDigits());
                    openDigitET.setAdapter(suggestionAdapter);
                    // Choosing a suggestion keeps only its first character, so the chosen row fits
                    // the 1-character filter, and the cursor then moves to the end of the text.
                    openDigitET.setOnItemClickListener((parent, view, position, id) -> {
                        openDigitET.setText(((TextView) view).getText().toString().substring(0, 1));
                        openDigitET.setSelection(openDigitET.getText().length());
                    });
                    // closeAdapter is kept in a local variable so the session handlers below can
                    // reattach the same panna list.
                    ArrayAdapter<String> closeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                            CodeTables.getAllCodes());
                    closePannaET.setAdapter(closeAdapter);
                    closePannaET.setOnItemClickListener((parent, view, position, id) -> {
                        closePannaET.setText(((TextView) view).getText().toString());
                        closePannaET.setSelection(closePannaET.getText().length());
                    });
                    // the session choice decides whether the digit or the panna belongs to the open result
                    openSessionRadioBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (isChecked) {
                            openDigitTV.setText(R.string.open_digit);
                            openDigitET.setHint(R.string.enter_open_digit);
                            closePannaTV.setText(R.string.close_pana);
                            closePannaET.setHint(R.string.enter_close_pana);
                            // The panna field gets the same list in either session, so only the
                            // labels change when the session flips.
                            closePannaET.setAdapter(closeAdapter);
                        }
                    });
                    closeSessionRadioBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (isChecked) {
                            openDigitTV.setText(R.string.close_digit);
                            openDigitET.setHint(R.string.enter_close_digit);
                            closePannaTV.setText(R.string.open_pana);
                            closePannaET.setHint(R.string.enter_open_pana);
                            closePannaET.setAdapter(closeAdapter);
                        }
                    });
                    openSessionRadioBtn.setOnCheckedChangeListener(new DigitToggleListener(this, closeAdapter, 0));
                    closeSessionRadioBtn.setOnCheckedChangeListener(new DigitToggleListener(this, closeAdapter, 1));
                    break;
                }

                // Full Sangam takes an open and a close panna of 3 characters each, both suggested
                // from the same base list, and has no session choice. The digit field is hidden
                // and the open panna field is shown in its place.
                case "Full Sangam": {
                    openPannaTV.setText(R.string.open_pana);
                    openPannaET.setHint(R.string.enter_open_pana);
                    closePannaTV.setText(R.string.close_pana);
                    closePannaET.setHint(R.string.enter_close_pana);
                    sessionRadioGroup.setVisibility(View.GONE);
                    chooseSessionTV.setVisibility(View.GONE);
                    openDigitET.setVisibility(View.GONE);
                    openDigitTV.setVisibility(View.GONE);
                    openPannaET.setVisibility(View.VISIBLE);
                    openPannaTV.setVisibility(View.VISIBLE);
                    openPannaET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                    closePannaET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                    suggestionAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                            CodeTables.getBaseCodes());
                    openPannaET.setAdapter(suggestionAdapter);
                    openPannaET.setOnItemClickListener((parent, view, position, id) -> {
                        openPannaET.setText(((TextView) view).getText().toString());
                        openPannaET.setSelection(openPannaET.getText().length());
                    });
                    ArrayAdapter<String> closeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                            CodeTables.getBaseCodes());
                    closePannaET.setAdapter(closeAdapter);
                    closePannaET.setOnItemClickListener((parent, view, position, id) -> {
                        closePannaET.setText(((TextView) view).getText().toString());
                        closePannaET.setSelection(closePannaET.getText().length());
                    });
                    break;
                }

                // Single Digit uses only the 1-character digit field, labelled open or close by
                // the same time test; the close panna field is hidden.
                case "Single Digit": {
                    if (extras.getInt("time_srt") * 1000L > TimeUtils.getCurrentTime()) {
                        openDigitTV.setText(R.string.open_digit);
                        openDigitET.setHint(R.string.enter_open_digit);
                    } else {
                        openDigitTV.setText(R.string.close_digit);
                        openDigitET.setHint(R.string.enter_close_digit);
                    }
                    closePannaET.setVisibility(View.GONE);
                    closePannaTV.setVisibility(View.GONE);
                    openDigitET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
                    suggestionAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                            CodeTables.getSingleDigits());
                    openDigitET.setAdapter(suggestionAdapter);
                    openDigitET.setOnItemClickListener((parent, view, position, id) -> {
                        openDigitET.setText(((TextView) view).getText().toString().substring(0, 1));
                        openDigitET.setSelection(openDigitET.getText().length());
                    });
                    // Each session button shows white text while checked and black1 text while
                    // unchecked. The same pair of handlers recurs in every game that shows the
                    // session radios.
                    openSessionRadioBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (isChecked) openSessionRadioBtn.setTextColor(getResources().getColor(R.color.white));
                        else openSessionRadioBtn.setTextColor(getResources().getColor(R.color.black1));
                    });
                    closeSessionRadioBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (isChecked) closeSessionRadioBtn.setTextColor(getResources().getColor(R.color.white));
                        else closeSessionRadioBtn.setTextColor(getResources().getColor(R.color.black1));
                    });
                    RadioListenerUtils.attachListener(this, 11, openSessionRadioBtn);
                    RadioListenerUtils.attachListener(this, 12, closeSessionRadioBtn);
                    break;
                }

                // Single Pana, Double Pana and Triple Pana share one layout: a 3-character panna
                // field labelled open or close by the time test, with the digit and close panna
                // fields hidden. They differ only in the suggestion list and in the numbers given
                // to RadioListenerUtils.
                case "Single Pana": {
                    if (extras.getInt("time_srt") * 1000L > TimeUtils.getCurrentTime()) {
                        openPannaTV.setText(R.string.open_pana);
                        openPannaET.setHint(R.string.enter_open_pana);
                    } else {
                        openPannaTV.setText(R.string.close_pana);
                        openPannaET.setHint(R.string.enter_close_pana);
                    }
                    closePannaET.setVisibility(View.GONE);
                    closePannaTV.setVisibility(View.GONE);
                    openPannaET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                    openDigitET.setVisibility(View.GONE);
                    openDigitTV.setVisibility(View.GONE);
                    openPannaTV.setVisibility(View.VISIBLE);
                    openPannaET.setVisibility(View.VISIBLE);
                    suggestionAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                            CodeTables.getShortCodes());
                    openPannaET.setAdapter(suggestionAdapter);
                    // Unlike the digit fields, a chosen panna suggestion is copied whole, with no
                    // trimming.
                    openPannaET.setOnItemClickListener((parent, view, position, id) -> openPannaET.setText(((TextView) view).getText().toString()));
                    openSessionRadioBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (isChecked) openSessionRadioBtn.setTextColor(getResources().getColor(R.color.white));
                        else openSessionRadioBtn.setTextColor(getResources().getColor(R.color.black1));
                    });
                    closeSessionRadioBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (isChecked) closeSessionRadioBtn.setTextColor(getResources().getColor(R.color.white));
                        else closeSessionRadioBtn.setTextColor(getResources().getColor(R.color.black1));
                    });
                    RadioListenerUtils.attachListener(this, 1, openSessionRadioBtn);
                    RadioListenerUtils.attachListener(this, 0, closeSessionRadioBtn);
                    break;
                }

                case "Double Pana": {
                    if (extras.getInt("time_srt") * 1000L > TimeUtils.getCurrentTime()) {
                        openPannaTV.setText(R.string.open_pana);
                        openPannaET.setHint(R.string.enter_open_pana);
                    } else {
                        openPannaTV.setText(R.string.close_pana);
                        openPannaET.setHint(R.string.enter_close_pana);
                    }
                    closePannaET.setVisibility(View.GONE);
                    closePannaTV.setVisibility(View.GONE);
                    openPannaET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                    openDigitET.setVisibility(View.GONE);
                    openDigitTV.setVisibility(View.GONE);
                    openPannaTV.setVisibility(View.VISIBLE);
                    openPannaET.setVisibility(View.VISIBLE);
                    suggestionAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                            CodeTables.getSpecialCodes());
                    openPannaET.setAdapter(suggestionAdapter);
                    openPannaET.setOnItemClickListener((parent, view, position, id) -> openPannaET.setText(((TextView) view).getText().toString()));
                    openSessionRadioBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (isChecked) openSessionRadioBtn.setTextColor(getResources().getColor(R.color.white));
                        else openSessionRadioBtn.setTextColor(getResources().getColor(R.color.black1));
                    });
                    closeSessionRadioBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (isChecked) closeSessionRadioBtn.setTextColor(getResources().getColor(R.color.white));
                        else closeSessionRadioBtn.setTextColor(getResources().getColor(R.color.black1));
                    });
                    RadioListenerUtils.attachListener(this, 3, openSessionRadioBtn);
                    RadioListenerUtils.attachListener(this, 2, closeSessionRadioBtn);
                    break;
                }

                case "Triple Pana": {
                    if (extras.getInt("time_srt") * 1000L > TimeUtils.getCurrentTime()) {
                        openPannaTV.setText(R.string.open_pana);
                        openPannaET.setHint(R.string.enter_open_pana);
                    } else {
                        openPannaTV.setText(R.string.close_pana);
                        openPannaET.setHint(R.string.enter_close_pana);
                    }
                    closePannaET.setVisibility(View.GONE);
                    closePannaTV.setVisibility(View.GONE);
                    openPannaET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
                    openDigitET.setVisibility(View.GONE);
                    openDigitTV.setVisibility(View.GONE);
                    openPannaTV.setVisibility(View.VISIBLE);
                    openPannaET.setVisibility(View.VISIBLE);
                    suggestionAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                            CodeTables.getRepeatedCodes());
                    openPannaET.setAdapter(suggestionAdapter);
                    openPannaET.setOnItemClickListener((parent, view, position, id) -> openPannaET.setText(((TextView) view).getText().toString()));
                    openSessionRadioBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (isChecked) openSessionRadioBtn.setTextColor(getResources().getColor(R.color.white));
                        else openSessionRadioBtn.setTextColor(getResources().getColor(R.color.black1));
                    });
                    closeSessionRadioBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (isChecked) closeSessionRadioBtn.setTextColor(getResources().getColor(R.color.white));
                        else closeSessionRadioBtn.setTextColor(getResources().getColor(R.color.black1));
                    });
                    RadioListenerUtils.attachListener(this, 5, openSessionRadioBtn);
                    RadioListenerUtils.attachListener(this, 4, closeSessionRadioBtn);
                    break;
                }

                // SP Motor and DP Motor label the panna field by the time test but take their
                // digits from openDigitET, which gets a 9-character limit. No suggestion list is
                // attached for these two games.
                case "DP Motor": {
                    if (extras.getInt("time_srt") * 1000L > TimeUtils.getCurrentTime()) {
                        openPannaTV.setText(R.string.open_pana);
                        openPannaET.setHint(R.string.enter_open_pana);
                    } else {
                        openPannaTV.setText(R.string.close_pana);
                        openPannaET.setHint(R.string.enter_close_pana);
                    }
                    closePannaET.setVisibility(View.GONE);
                    closePannaTV.setVisibility(View.GONE);
                    openDigitET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                    openSessionRadioBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (isChecked) openSessionRadioBtn.setTextColor(getResources().getColor(R.color.white));
                        else openSessionRadioBtn.setTextColor(getResources().getColor(R.color.black1));
                    });
                    closeSessionRadioBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (isChecked) closeSessionRadioBtn.setTextColor(getResources().getColor(R.color.white));
                        else closeSessionRadioBtn.setTextColor(getResources().getColor(R.color.black1));
                    });
                    break;
                }

                case "SP Motor": {
                    if (extras.getInt("time_srt") * 1000L > TimeUtils.getCurrentTime()) {
                        openPannaTV.setText(R.string.open_pana);
                        openPannaET.setHint(R.string.enter_open_pana);
                    } else {
                        openPannaTV.setText(R.string.close_pana);
                        openPannaET.setHint(R.string.enter_close_pana);
                    }
                    closePannaET.setVisibility(View.GONE);
                    closePannaTV.setVisibility(View.GONE);
                    openDigitET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                    openSessionRadioBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (isChecked) openSessionRadioBtn.setTextColor(getResources().getColor(R.color.white));
                        else openSessionRadioBtn.setTextColor(getResources().getColor(R.color.black1));
                    });
                    closeSessionRadioBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (isChecked) closeSessionRadioBtn.setTextColor(getResources().getColor(R.color.white));
                        else closeSessionRadioBtn.setTextColor(getResources().getColor(R.color.black1));
                    });
                    break;
                }

                // SP DP TP also shows the motor type radios, and fetchPossibleBids sends their
                // states as flags. Its digit field gets the single-digit suggestions but, like the
                // other motor games, accepts up to 9 characters.
                case "SP DP TP": {
                    if (extras.getInt("time_srt") * 1000L > TimeUtils.getCurrentTime()) {
                        openPannaTV.setText(R.string.open_pana);
                        openPannaET.setHint(R.string.enter_open_pana);
                    } else {
                        openPannaTV.setText(R.string.close_pana);
                        openPannaET.setHint(R.string.enter_close_pana);
                    }
                    openSessionRadioBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (isChecked) openSessionRadioBtn.setTextColor(getResources().getColor(R.color.white));
                        else openSessionRadioBtn.setTextColor(getResources().getColor(R.color.black1));
                    });
                    closeSessionRadioBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        if (isChecked) closeSessionRadioBtn.setTextColor(getResources().getColor(R.color.white));
                        else closeSessionRadioBtn.setTextColor(getResources().getColor(R.color.black1));
                    });
                    chooseMotorTV.setVisibility(View.VISIBLE);
                    chooseMotorLayout.setVisibility(View.VISIBLE);
                    closePannaET.setVisibility(View.GONE);
                    closePannaTV.setVisibility(View.GONE);
                    suggestionAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                            CodeTables.getSingleDigits());
                    openDigitET.setAdapter(suggestionAdapter);
                    openDigitET.setOnItemClickListener((parent, view, position, id) -> {
                        // A chosen suggestion still keeps only its first character, so entries
                        // longer than one digit have to be typed.
                        openDigitET.setText(((TextView) view).getText().toString().substring(0, 1));
                        openDigitET.setSelection(openDigitET.getText().length());
                    });
                    openDigitET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                    break;
                }

                // Jodi Digit takes a 2-character number with no session, so the session radios and
                // the close panna field are hidden.
                case "Jodi Digit": {
                    openDigitTV.setText(R.string.digit);
                    openDigitET.setHint(R.string.enter_digit);
                    closePannaET.setVisibility(View.GONE);
                    closePannaTV.setVisibility(View.GONE);
                    chooseSessionTV.setVisibility(View.GONE);
                    sessionRadioGroup.setVisibility(View.GONE);
                    openDigitET.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
                    suggestionAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1,
                            CodeTables.getTwoDigitCodes());
                    openDigitET.setAdapter(suggestionAdapter);
                    openDigitET.setOnItemClickListener((parent, view, position, id) -> openDigitET.setText(((TextView) view).getText().toString()));
                    break;
                }

                default:
                    break;
            }
        }
        // Checks the entry for the current game, then either adds one bid locally or, for motor
        // games, asks the server for the combinations. Each failed check focuses the field or
        // shows a toast and returns, leaving bidList and walletAmount untouched.
        proceedButton.setOnClickListener(v -> {
            // bidDate is set in the same response as the bid limits, so an empty date means
            // minBidAmount and maxBidAmount are still 0 and no bid can be checked yet.
            if (bidDate.isEmpty()) {
                ToastUtils.showShort(getString(R.string.wait_till_date_is_loaded));
                return;
            }
            String game = extras.getString("panna");
            String digits = "";
            String closeDigits = "";
            String pts = pointsET.getText().toString();
            // The session is the label of the checked radio. When open is not checked, close is
            // used, which also covers games whose session radios are hidden.
            String selectedSession = openSessionRadioBtn.isChecked()
                    ? openSessionRadioBtn.getText().toString()
                    : closeSessionRadioBtn.getText().toString();
            boolean isMotorGame = false;
            if (game != null) {
                switch (game) {
                    case "SP Motor":
                    case "DP Motor":
                    case "SP DP TP":
                        // Motor games need at least one character here; the server works out the
                        // combinations, so no other length check happens.
                        if (openDigitET.getText().length() < 1) {
                            openDigitET.requestFocus();
                            openDigitET.setError("Enter digits");
                            return;
                        }
                        digits = openDigitET.getText().toString();
                        session = selectedSession;
                        isMotorGame = true;
                        break;

                    case "Single Pana":
                    case "Double Pana":
                    case "Triple Pana":
                        // With the 3-character filter capping the panna, this check leaves only
                        // entries of exactly 3 characters.
                        if (openPannaET.getText().toString().length() < 3) {
                            openPannaET.requestFocus();
                            openPannaET.setError("Enter 3 digit pana");
                            return;
                        }
                        digits = openPannaET.getText().toString();
                        session = selectedSession;
                        break;

                    case "Full Sangam":
                        if (openPannaET.getText().toString().length() < 3) {
                            openPannaET.requestFocus();
                            openPannaET.setError("Enter 3 digit pana");
                            return;
                        }
                        if (closePannaET.getText().toString().length() < 3) {
                            closePannaET.requestFocus();
                            closePannaET.setError("Enter 3 digit pana");
                            return;
                        }
                        digits = openPannaET.getText().toString();
                        closeDigits = closePannaET.getText().toString();
                        // A Full Sangam bid spans both results, so it carries no session.
                        session = "";
                        break;

                    case "Half Sangam":
                        if (openDigitET.getText().length() < 1) {
                            openDigitET.requestFocus();
                            openDigitET.setError("Enter 1 digit code");
                            return;
                        }
                        if (closePannaET.getText().toString().length() < 3) {
                            closePannaET.requestFocus();
                            closePannaET.setError("Enter 3 digit pana");
                            return;
                        }
                        // Half Sangam reads the session radio at click time, as the labels follow
                        // it. Under the close session the fields swap roles: digits
                        // gets the panna and closeDigits gets the single digit. This matches the
                        // label swap done by the session listeners.
                        boolean isOpen = openSessionRadioBtn.isChecked();
                        if (isOpen) {
                            digits = openDigitET.getText().toString();
                            closeDigits = closePannaET.getText().toString();
                        } else {
                            digits = closePannaET.getText().toString();
                            closeDigits = openDigitET.getText().toString();
                        }
                        session = selectedSession;
                        break;

                    case "Single Digit":
                        if (openDigitET.getText().length() < 1) {
                            openDigitET.requestFocus();
                            openDigitET.setError("Enter 1 digit code");
                            return;
                        }
                        digits = openDigitET.getText().toString();
                        session = selectedSession;
                        break;

                    case "Jodi Digit":
                        // The 2-character filter and this minimum together require exactly 2
                        // characters.
                        if (openDigitET.getText().length() < 2) {
                            openDigitET.requestFocus();
                            openDigitET.setError("Enter 2 digit number");
                            return;
                        }
                        // session is not set here, so a Jodi bid carries whatever session the last
                        // checked bid left, which is empty for the first one.
                        digits = openDigitET.getText().toString();
                        break;

                    default:
                        break;
                }
            }
            // The checks run in this order and stop at the first failure. With walletAmount 500,
            // minBidAmount 10 and maxBidAmount 1000, points 700 fail the balance check before the
            // maximum is looked at. Points 5 fail the minimum, and points 50 pass.
            if (digits.isEmpty()) {
                ToastUtils.showShort("Invalid digit");
            } else if (pts.isEmpty()) {
                pointsET.requestFocus();
                pointsET.setError("Invalid points");
            } else if (Integer.parseInt(pts) > walletAmount) {
                ToastUtils.showShort(getString(R.string.not_sufficient_balance));
            } else if (Integer.parseInt(pts) == 0) {
                ToastUtils.showShort(getString(R.string.minimum_1_point));
            } else if (Integer.parseInt(pts) < minBidAmount) {
                ToastUtils.showShort("Minimum Bid amount should be more than " + minBidAmount);
            } else if (Integer.parseInt(pts) > maxBidAmount) {
                ToastUtils.showShort("Maximum Bid amount should be less than " + maxBidAmount);
            } else if (isMotorGame) {
                // motor games ask the server for all possible combinations of the entered digits
                fetchPossibleBids(game);
            } else {
                // A local bid stores points as a JSON number, while motor bids from the server
                // store them as strings. Readers use getAsString and parse the result, so both
                // forms work.
                JsonObject bid = new JsonObject();
                bid.addProperty("digits", digits);
                bid.addProperty("closedigits", closeDigits);
                bid.addProperty("session", session);
                bid.addProperty("points", Integer.parseInt(pts));
                bidList.add(bid);
                // The bid's points leave the shown balance at once, as removeItem gives them back.
                walletAmount -= Integer.parseInt(pts);
                walletBalanceTV.setText(String.valueOf(walletAmount));
                submitButton.setVisibility(View.VISIBLE);
                bidsRecyclerViewAdapter.updateBids(bidList);
                // The entry fields are cleared for the next bid.
                pointsET.getText().clear();
                openDigitET.getText().clear();
                closePannaET.getText().clear();
                // After a bid is added, open is disabled and close is checked, so further bids in
                // this list fall under close. removeItem lifts this only once the list is empty
                // again.
                openSessionRadioBtn.setEnabled(false);
                closeSessionRadioBtn.setChecked(true);
            }
        });
        // Summarises bidList into the confirmation dialog before showing it. With bids of 10 and
        // 25 points, the dialog shows 2 bids and a total of 35.
        submitButton.setOnClickListener(view -> {
            int bidItems = bidList.size();
            int totalAmount = 0;
            for (JsonObject bidItem : bidList) {
                totalAmount += Integer.parseInt(bidItem.get("points").getAsString());
            }
            totalBidsTV.setText(String.valueOf(bidItems));
            gameTitleTV.setText(view.getContext().getString(R.string.dialog_game_title, String.valueOf(extras.get("panna"))));
            totalBidAmountTV.setText(String.valueOf(totalAmount));
            getDialog().show();
        });
        // The bid steps run through BidClickListener: 3 checks and adds a bid, 4 shows the summary,
        // 0 sends the bids, 1 and 2 close the two dialogs, any other id goes back.
        proceedButton.setOnClickListener(new BidClickListener(this, 3));
        submitButton.setOnClickListener(new BidClickListener(this, 4));
        getBidSubmitConfirmationDialogView().findViewById(R.id.bidSubmitPopUpConfirmBtn).setOnClickListener(new BidClickListener(this, 0));
        getBidSubmitConfirmationDialogView().findViewById(R.id.bidSubmitCancelPopup).setOnClickListener(new BidClickListener(this, 1));
        getBidSubmitSuccessfulDialogView().findViewById(R.id.bidSubmitPlayAgainBtn).setOnClickListener(new BidClickListener(this, 2));
        backBtn.setOnClickListener(new BidClickListener(this, 5));
        // Both loads start together and may finish in either order. Until each one succeeds,
        // walletAmount, bidDate and the limits keep their starting values.
        loadWalletBalance();
        loadBidLimits();
    }

    /**
     * Called by the adapter with the position of the bid to drop. The points are read before the
     * row is removed, since remove shifts later rows down. With walletAmount 400 and a 50-point
     * bid, the balance becomes 450.
     */
    @Override
    public void removeItem(int position) {
        walletAmount = Integer.parseInt(bidList.get(position).get("points").getAsString()) + walletAmount;
        walletBalanceTV.setText(String.valueOf(walletAmount));
        bidList.remove(position);
        bidsRecyclerViewAdapter.updateBids(bidList);
        // Once the list is empty, submit hides and the session radios go back to the time rule
        // used at start, undoing the lock set when the first bid was added.
        if (bidList.size() == 0) {
            Button button = submitButton;
            button.setVisibility(View.GONE);
            // In the open-time branch close is enabled again as well, so either session can be
            // picked.
            if (extras.getInt("time_srt") * 1000L > System.currentTimeMillis()) {
                openSessionRadioBtn.setEnabled(true);
                openSessionRadioBtn.setChecked(true);
                closeSessionRadioBtn.setEnabled(true);
            } else {
                openSessionRadioBtn.setEnabled(false);
                closeSessionRadioBtn.setChecked(true);
            }
        }
    }

    public final void setBidSubmitConfirmationDialogView(View view) {
        bidSubmitConfirmationDialogView = view;
    }

    public final void setBidSubmitSuccessfulDialogView(View view) {
        bidSubmitSuccessfulDialogView = view;
    }

    public final View getBidSubmitConfirmationDialogView() {
        return bidSubmitConfirmationDialogView;
    }

    public final View getBidSubmitSuccessfulDialogView() {
        return bidSubmitSuccessfulDialogView;
    }

    public final AlertDialog getDialog() {
        return dialog;
    }

    public final AlertDialog getSuccessfulDialog() {
        return successfulDialog;
    }

    /**
     * Requests the wallet balance for the stored unique_token. Only a successful response with
     * status true updates walletAmount, stores wallet_amt in the "User" preferences and shows the
     * new value; any other outcome leaves the balance as it was.
     */
    public final void loadWalletBalance() {
        pDialog.show();
        JsonObject params = new JsonObject();
        params.addProperty("env_type", "Prod");
        params.addProperty("app_key", HomeDataModel.Companion.getInstance().getApp_key());
        SharedPreferences sp = getSharedPreferences("User", MODE_PRIVATE);
        // A missing token is sent as an empty string.
        params.addProperty("unique_token", sp.getString("unique_token", ""));
        Call<JsonObject> call = api.getWalletBalance(params);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Sneaker sneaker = Sneaker.Companion.with(BidsActivity.this);
                sneaker.setMessage("Connection error, Please try again!");
                sneaker.sneakError();
                pDialog.dismiss();
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    if (response.body().get("status").getAsBoolean()) {
                        walletAmount = response.body().get("wallet_amt").getAsInt();
                        SharedPreferences sharedPreferences = BidsActivity.this.getSharedPreferences("User", MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // The amount is stored under wallet_amt as text, then read back and
                        // parsed, so walletAmount ends up with the same number the response gave.
                        editor.putString("wallet_amt", response.body().get("wallet_amt").getAsString());
                        editor.apply();
                        walletAmount = Integer.parseInt(sharedPreferences.getString("wallet_amt", ""));
                        walletBalanceTV.setText(String.valueOf(walletAmount));
                    }
                }
                // Dismissed on every response, successful or not. loadBidLimits shows the same
                // dialog, so it closes as soon as the first of the two calls ends.
                pDialog.dismiss();
            }
        });
    }

    /**
     * Fetches the bid date and the minimum and maximum points for one bid. Whenever the HTTP call
     * succeeds it reads the body without a status check and fills the date field, bidDate and both
     * limits from it.
     */
    public final void loadBidLimits() {
        pDialog.show();
        JsonObject params = new JsonObject();
        params.addProperty("env_type", "Prod");
        params.addProperty("app_key", HomeDataModel.Companion.getInstance().getApp_key());
        params.addProperty("game_id", "1");
        params.addProperty("unique_token", getSharedPreferences("User", MODE_PRIVATE).getString("unique_token", ""));
        Call<JsonObject> call = api.getBidLimits(params);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On failure bidDate stays empty, so the proceed handler keeps refusing bids.
                Sneaker sneaker = Sneaker.Companion.with(BidsActivity.this);
                sneaker.setMessage("Connection error, Please try again!");
                sneaker.sneakError();
                pDialog.dismiss();
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (response.isSuccessful()) {
                    dateEditText.setText(response.body().get("new_date").getAsString());
                    // The date text turns black1 once the loaded date is shown.
                    dateEditText.setTextColor(ContextCompat.getColor(BidsActivity.this, R.color.black1));
                    bidDate = response.body().get("new_date").getAsString();
                    minBidAmount = response.body().get("min_bid_amount").getAsInt();
                    maxBidAmount = response.body().get("max_bid_amount").getAsInt();
                }
                pDialog.dismiss();
            }
        });
    }

    /**
     * Sends a motor bid. type is the game name, sent as "type", and the server returns the list of
     * combinations that replaces bidList.
     */
    public final void fetchPossibleBids(String type) {
        pDialog.show();
        JsonObject params = new JsonObject();
        params.addProperty("app_key", HomeDataModel.Companion.getInstance().getApp_key());
        params.addProperty("unique_token", getSharedPreferences("User", MODE_PRIVATE).getString("unique_token", ""));
        params.addProperty("env_type", "Prod");
        params.addProperty("type", type);
        // SP DP TP also sends the kinds of panna its motor radios chose, each as "1" or "0".
        if (type.equals("SP DP TP")) {
            params.addProperty("sp_flag", spMotorRadio.isChecked() ? "1" : "0");
            params.addProperty("dp_flag", dpMotorRadio.isChecked() ? "1" : "0");
            params.addProperty("tp_flag", tpMotorRadio.isChecked() ? "1" : "0");
        }
        // points and number are sent as the raw text of the fields, after the proceed handler has
        // checked the points against the balance and the limits.
        params.addProperty("points", pointsET.getText().toString());
        params.addProperty("number", openDigitET.getText().toString());
        Call<JsonObject> call = api.placeBids(params);
        call.enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                // On a network failure bidList is left unchanged, so submit stays for any bids in it.
                ToastUtils.showShort("Something went wrong!");
                submitButton.setVisibility(bidList.isEmpty() ? View.GONE : View.VISIBLE);
                pDialog.dismiss();
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                Log.d("TAG", "onResponse: " + response.body());
                if (response.isSuccessful()) {
                    // A successful HTTP response always clears the pending list, even when status
                    // is false. Motor results therefore replace any bids added earlier instead of
                    // being appended to them. The dropped bids' points go back to the balance, as
                    // removeItem gives them back.
                    for (JsonObject dropped : bidList) walletAmount += Integer.parseInt(dropped.get("points").getAsString());
                    bidList.clear();
                    // With status true, each entry of posssible_array becomes one bid. Its number
                    // becomes digits, closedigits is empty, session is the value set before the
                    // call, and points are the server's.
                    if (response.body().get("status").getAsBoolean()) {
                        for (JsonElement element : response.body().get("posssible_array").getAsJsonArray()) {
                            JsonObject js = new JsonObject();
                            js.addProperty("digits", element.getAsJsonObject().get("number").getAsString());
                            js.addProperty("closedigits", "");
                            js.addProperty("session", session);
                            js.addProperty("points", element.getAsJsonObject().get("points").getAsString());
                            bidList.add(js);
                        }
                        // An empty array leaves submit hidden.
                        if (bidList.size() == 0) submitButton.setVisibility(View.GONE);
                        else submitButton.setVisibility(View.VISIBLE);
                        // The balance then comes from wallet_amt_after_bid, replacing the value
                        // that included the refund added above.
                        walletAmount = response.body().get("wallet_amt_after_bid").getAsInt();
                        walletBalanceTV.setText(String.valueOf(walletAmount));
                        bidsRecyclerViewAdapter.updateBids(bidList);
                    } else {
                        ToastUtils.showShort(response.body().get("msg").getAsString());
                        submitButton.setVisibility(View.GONE);
                        walletBalanceTV.setText(String.valueOf(walletAmount));
                        bidsRecyclerViewAdapter.updateBids(bidList);
                    }
                }
                pDialog.dismiss();
            }
        });
    }
}
