/*
 * Runs the main dashboard screen: a toolbar showing the wallet balance, a side drawer whose header
 * holds every navigation row, and a language picker dialog. onCreate builds the views, reads the
 * saved username and phone from the "User" preferences, and routes every header row's clicks to
 * onClick. onClick either starts another activity, expands or collapses a group of rows, or opens
 * the logout, share or rate actions. fetchWalletBalance is called from both onCreate and onStart.
 * It posts the app key and the stored token through apiService, then writes the returned balance
 * to preferences and to the toolbar.
 */
package com.ralvelin.onlinetiger.Activities.Dashboard;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.Navigation;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.irozon.sneaker.Sneaker;
import com.ralvelin.onlinetiger.Activities.BidHistory.BidHistoryActivity;
import com.ralvelin.onlinetiger.Activities.ChangePassword.ChangePasswordActivity;
import com.ralvelin.onlinetiger.Activities.ContactUs.ContactUsActivity;
import com.ralvelin.onlinetiger.Activities.Enquiry.EnquiryActivity;
import com.ralvelin.onlinetiger.Activities.LanriLia.LanriLiaActivity;
import com.ralvelin.onlinetiger.Activities.HowToPlay.HowToActivity;
import com.ralvelin.onlinetiger.Activities.MyProfile.MyProfileActivity;
import com.ralvelin.onlinetiger.Activities.Notices.NoticesActivity;
import com.ralvelin.onlinetiger.Activities.PaymentMethods.PaymentMethodsActivity;
import com.ralvelin.onlinetiger.Activities.Refer.ReferActivity;
import com.ralvelin.onlinetiger.Activities.WinHistory.WinHistoryActivity;
import com.ralvelin.onlinetiger.Activities.wallet.AddFunds.AddFundsActivity;
import com.ralvelin.onlinetiger.Activities.wallet.TransferFunds.TransferPointsActivity;
import com.ralvelin.onlinetiger.Activities.wallet.WalletStatement.WalletStatementActivity;
import com.ralvelin.onlinetiger.Activities.wallet.WithdrawFunds.WithdrawFundActivity;
import com.ralvelin.onlinetiger.Models.HomeDataModel;
import com.ralvelin.onlinetiger.R;

import de.mateware.snacky.Snacky;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import kotlin.jvm.internal.Intrinsics;

import base.BaseActivity;
import base.LocaleHelper;

import app.bidhistory.listeners.ChainedCheckKt;
import app.actions.RequestParams;

import api.ApiService;
import api.ApiClient;


import dashboard.listeners.LanguageClickListener;
import dashboard.listeners.DismissListener;
import dashboard.listeners.LogoutConfirmListener;

/**
 * Every header row is wired to this activity as its click listener, so a single onClick switch on
 * view ids handles all drawer navigation.
 */
public final class DashboardActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shows the saved username; it is filled once in onCreate and not refreshed afterwards.
     */
    public TextView usernameView;

    /**
     * The first header view of navigationView. Every drawer row is looked up inside it, so
     * getHeader fails until setHeader has stored it.
     */
    public View headerView;

    public DrawerLayout drawerLayout;

    /**
     * Balance parsed from the last successful response, kept as an int after its round trip
     * through the "wallet_amt" preference.
     */
    public int walletAmount;

    public TextView walletBalanceView;

    /**
     * Retrofit service built from ApiClient.getClient(); it stays null when the client is null,
     * and fetchWalletBalance then sends nothing.
     */
    public ApiService apiService;

    public LinearLayout walletLayout;

    /**
     * Cancelable dialog whose content is translateDialogView; it is built once in onCreate and
     * reused.
     */
    public AlertDialog languageDialog;

    public ImageView translateIcon;

    public View translateDialogView;

    public NavigationView navigationView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // Forces light mode for the app's AppCompat components regardless of the system setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        Retrofit retrofit = ApiClient.getClient();
        apiService = retrofit == null ? null : retrofit.create(ApiService.class);
        walletBalanceView = findViewById(R.id.appbar_walletBalance);
        walletLayout = findViewById(R.id.appbar_wallet_layout);
        translateIcon = findViewById(R.id.translateIcon);
        retrofit = ApiClient.getClient();
        apiService = retrofit == null ? null : retrofit.create(ApiService.class);
        // Starts the balance request as soon as apiService and walletBalanceView are assigned; the
        // callback writes into walletBalanceView, so it must be found first.
        fetchWalletBalance();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The language layout is inflated without a parent, so it takes its size from the dialog
        // once setView attaches it.
        translateDialogView = LayoutInflater.from(this).inflate(R.layout.dailoglanguage,null);
        languageDialog = new AlertDialog.Builder(this).create();
        languageDialog.setView(translateDialogView);
        languageDialog.setCancelable(true);
        NavigationView navigationView = findViewById(R.id.nav_view);
        this.navigationView = navigationView;
        if (translateIcon != null) {
            translateIcon.setOnClickListener(new LanguageClickListener(this, 0));
        }
        // Index 0 is the drawer's single header; all rows used below and in onClick belong to it
        // rather than to a menu.
        setHeader(navigationView.getHeaderView(0));
        drawerLayout = findViewById(R.id.drawer_layout_main);
        // Looks up the nav controller for the dashboard host, which throws if that host is not in
        // the inflated layout; the result is not kept.
        Navigation.findNavController(this, R.id.nav_host_dashboard);
        usernameView = getHeader().findViewById(R.id.tvusername);
        TextView navMobile = getHeader().findViewById(R.id.tvnavmobile);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(true);
        if (actionBar != null) actionBar.setHomeButtonEnabled(true);
        if (actionBar != null) actionBar.setHomeAsUpIndicator(R.drawable.ic_baseline_dehaze_24);
        // Ties the drawer to the toolbar's home button using the open and close strings for
        // accessibility. syncState after adding the listener makes the icon match the drawer's
        // current open or closed state.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.open, R.string.close);
        if (drawerLayout != null) {
            drawerLayout.addDrawerListener(drawerToggle);
        }
        drawerToggle.syncState();
        if (usernameView != null) {
            Context context = this;
            String PREF = "User";
            String KEY = "username";
            String DEFAULT_VALUE = "";
            // Mode 0 is MODE_PRIVATE; a missing username shows as empty text.
            SharedPreferences preferences = context.getSharedPreferences(PREF, 0);
            usernameView.setText(preferences.getString(KEY, DEFAULT_VALUE));
        }
        Context context = this;
        String PREF = "User";
        String KEY = "phone";
        String DEFAULT_VALUE = "";
        SharedPreferences preferences = context.getSharedPreferences(PREF, 0);
        // Phone number from the same "User" file, empty when never saved.
        navMobile.setText(preferences.getString(KEY, DEFAULT_VALUE));
        // Each row below is a LinearLayout in the header; a missing id makes the cast value null
        // and the setOnClickListener call throw.
        LinearLayout nav_myProfile = (LinearLayout) getHeader().findViewById(R.id.nav_myProfile);
        nav_myProfile.setOnClickListener(this);
        LinearLayout nav_wallet = (LinearLayout) getHeader().findViewById(R.id.nav_myWallet);
        nav_wallet.setOnClickListener(this);
        LinearLayout nav_bankAccounts = (LinearLayout) getHeader().findViewById(R.id.nav_bankAccounts);
        nav_bankAccounts.setOnClickListener(this);
        LinearLayout nav_winHistory = (LinearLayout) getHeader().findViewById(R.id.nav_winHistory);
        nav_winHistory.setOnClickListener(this);
        LinearLayout nav_bidHistory = (LinearLayout) getHeader().findViewById(R.id.nav_bidHistory);
        nav_bidHistory.setOnClickListener(this);
        LinearLayout nav_lanriLia = (LinearLayout) getHeader().findViewById(R.id.nav_lanriLia);
        nav_lanriLia.setOnClickListener(this);
        LinearLayout nav_notice = (LinearLayout) getHeader().findViewById(R.id.nav_notice);
        nav_notice.setOnClickListener(this);
        LinearLayout nav_howToPlay = (LinearLayout) getHeader().findViewById(R.id.nav_howToPlay);
        nav_howToPlay.setOnClickListener(this);
        LinearLayout nav_contactUs = (LinearLayout) getHeader().findViewById(R.id.nav_contactUs);
        nav_contactUs.setOnClickListener(this);
        LinearLayout nav_enquiry = (LinearLayout) getHeader().findViewById(R.id.nav_enquiry);
        nav_enquiry.setOnClickListener(this);
        LinearLayout nav_changePassword = (LinearLayout) getHeader().findViewById(R.id.nav_changePassword);
        nav_changePassword.setOnClickListener(this);
        LinearLayout nav_share = (LinearLayout) getHeader().findViewById(R.id.nav_share);
        nav_share.setOnClickListener(this);
        LinearLayout nav_rateApp = (LinearLayout) getHeader().findViewById(R.id.nav_rateApp);
        nav_rateApp.setOnClickListener(this);
        LinearLayout nav_logoutBtn = (LinearLayout) getHeader().findViewById(R.id.nav_logoutBtn);
        nav_logoutBtn.setOnClickListener(this);
        LinearLayout nav_addFunds = (LinearLayout) getHeader().findViewById(R.id.nav_addFunds);
        nav_addFunds.setOnClickListener(this);
        LinearLayout nav_withdrawFund = (LinearLayout) getHeader().findViewById(R.id.nav_withdrawFund);
        nav_withdrawFund.setOnClickListener(this);
        LinearLayout nav_transferPoints = (LinearLayout) getHeader().findViewById(R.id.nav_transferPoints);
        nav_transferPoints.setOnClickListener(this);
        LinearLayout nav_walletStatement = (LinearLayout) getHeader().findViewById(R.id.nav_walletStatement);
        nav_walletStatement.setOnClickListener(this);
        LinearLayout nav_paytm = (LinearLayout) getHeader().findViewById(R.id.nav_paytm);
        nav_paytm.setOnClickListener(this);
        LinearLayout nav_phonePe = (LinearLayout) getHeader().findViewById(R.id.nav_phonePe);
        nav_phonePe.setOnClickListener(this);
        LinearLayout nav_googlePay = (LinearLayout) getHeader().findViewById(R.id.nav_googlePay);
        nav_googlePay.setOnClickListener(this);
        LinearLayout nav_refer = (LinearLayout) getHeader().findViewById(R.id.nav_refer);
        nav_refer.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Retrofit retrofit = ApiClient.getClient();
        apiService = retrofit == null ? null : retrofit.create(ApiService.class);
        fetchWalletBalance();
    }

    /**
     * Saves the choice, applies the locale and restarts this activity with its original intent
     * under a fade transition. It returns true whenever exitProcess is false; otherwise the
     * process ends before the return.
     */
    public final boolean changeLanguage(String language,boolean exitProcess) {
        String languageToLoad  = language;
        // commit writes synchronously, so the chosen language is already on disk if System.exit
        // follows; apply could still be pending at that point.
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("CHOOSE_LANGUAGE",language).commit();
        LocaleHelper.setLocale(this,languageToLoad);
        // finish followed by startActivity(getIntent()) recreates the dashboard so its layouts are
        // inflated again under the new locale.
        finish();
        startActivity(getIntent());
        overridePendingTransition(R.anim.fadein,R.anim.fadeout);
        if(exitProcess){
            System.exit(0);
        }

       return true;
    }

    /**
     * Returns the header stored by setHeader; throw null raises a NullPointerException when it was
     * never set.
     */
    public final View getHeader() {
        View view = headerView;
        if (view == null) {
            throw null;
        }
        return view;
    }

    public final void setHeader(View view) {
        headerView = view;
    }

    /**
     * Replaces only the field; languageDialog keeps the view passed to setView in onCreate.
     */
    public final void setTranslateDialogView(View view) {
        translateDialogView = view;
    }

    @Override
    public void onClick(View view) {
        // Throws immediately for a null view, before the id switch.
        Intrinsics.checkNotNull(view);

        switch (view.getId()) {
            case R.id.nav_logoutBtn:
                // The confirm dialog delegates Yes to LogoutConfirmListener with this activity and
                // No to the shared DismissListener instance.
                new AlertDialog.Builder(this).setMessage("Are you sure you want to Logout?").setPositiveButton("Yes", new LogoutConfirmListener(this)).setNegativeButton("No", DismissListener.INSTANCE).create().show();
                break;
            case R.id.nav_myWallet:
                LinearLayout withdrawFund = (LinearLayout) getHeader().findViewById(R.id.nav_withdrawFund);
                // The four wallet rows are toggled together, and the withdraw row's visibility
                // serves as the state of the whole group. 0 is View.VISIBLE and 8 is View.GONE, so
                // a visible group collapses and a hidden one expands.
                if (withdrawFund.getVisibility() == 0) {
                    LinearLayout walletItem = (LinearLayout) getHeader().findViewById(R.id.nav_withdrawFund);
                    walletItem.setVisibility(8);
                    walletItem = (LinearLayout) getHeader().findViewById(R.id.nav_transferPoints);
                    walletItem.setVisibility(8);
                    walletItem = (LinearLayout) getHeader().findViewById(R.id.nav_walletStatement);
                    walletItem.setVisibility(8);
                    walletItem = (LinearLayout) getHeader().findViewById(R.id.nav_addFunds);
                    walletItem.setVisibility(8);
                } else {
                    LinearLayout walletItem = (LinearLayout) getHeader().findViewById(R.id.nav_withdrawFund);
                    walletItem.setVisibility(0);
                    walletItem = (LinearLayout) getHeader().findViewById(R.id.nav_transferPoints);
                    walletItem.setVisibility(0);
                    walletItem = (LinearLayout) getHeader().findViewById(R.id.nav_walletStatement);
                    walletItem.setVisibility(0);
                    walletItem = (LinearLayout) getHeader().findViewById(R.id.nav_addFunds);
                    walletItem.setVisibility(0);
                }
                break;
            case R.id.nav_myProfile:
                startActivity(new Intent(this, MyProfileActivity.class));
                break;
            case R.id.nav_bankAccounts:
                LinearLayout linearLayout = (LinearLayout) getHeader().findViewById(R.id.nav_paytm);
                // Same expand and collapse pattern for the three payment-method rows, keyed on the
                // first row.
                if (linearLayout.getVisibility() == 0) {
                    LinearLayout linearLayout2 = (LinearLayout) getHeader().findViewById(R.id.nav_paytm);
                    linearLayout2.setVisibility(8);
                    LinearLayout linearLayout3 = (LinearLayout) getHeader().findViewById(R.id.nav_phonePe);
                    linearLayout3.setVisibility(8);
                    LinearLayout linearLayout4 = (LinearLayout) getHeader().findViewById(R.id.nav_googlePay);
                    linearLayout4.setVisibility(8);
                } else {
                    LinearLayout linearLayout2 = (LinearLayout) getHeader().findViewById(R.id.nav_paytm);
                    linearLayout2.setVisibility(0);
                    LinearLayout linearLayout3 = (LinearLayout) getHeader().findViewById(R.id.nav_phonePe);
                    linearLayout3.setVisibility(0);
                    LinearLayout linearLayout4 = (LinearLayout) getHeader().findViewById(R.id.nav_googlePay);
                    linearLayout4.setVisibility(0);
                }
                break;
            case R.id.nav_winHistory:
                // The "location" extra tells the history screen which list it was opened for; bid
                // history below passes "bidHistory".
                startActivity(new Intent(this, WinHistoryActivity.class).putExtra("location", "winHistory"));
                break;
            case R.id.nav_bidHistory:
                startActivity(new Intent(this, BidHistoryActivity.class).putExtra("location", "bidHistory"));
                break;
            case R.id.nav_lanriLia:
                startActivity(new Intent(this, LanriLiaActivity.class));
                break;
            case R.id.nav_notice:
                startActivity(new Intent(this, NoticesActivity.class));
                break;
            case R.id.nav_howToPlay:
                startActivity(new Intent(this, HowToActivity.class));
                break;
            case R.id.nav_contactUs:
                startActivity(new Intent(this, ContactUsActivity.class));
                break;
            case R.id.nav_enquiry:
                startActivity(new Intent(this, EnquiryActivity.class));
                break;
            case R.id.nav_changePassword:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;

            case R.id.nav_share:
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                HomeDataModel shareData = HomeDataModel.Companion.getInstance();
                // The share text comes from the cached home data; without an instance the
                // EXTRA_TEXT extra is null.
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareData != null ? shareData.getShare_msg() : null);
                sharingIntent.setType("text/plain");
                startActivity(sharingIntent);
                break;
            case R.id.nav_rateApp:
                HomeDataModel homeData;
                // Opens the app link from the cached home data with a generic VIEW intent, so
                // whichever installed handler matches the URI receives it.
                startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse(((homeData = HomeDataModel.Companion.getInstance()) != null) ? homeData.getApp_link() : null)));
                break;
            case R.id.nav_addFunds:
                startActivity(new Intent(this, AddFundsActivity.class));
                break;
            case R.id.nav_withdrawFund:
                startActivity(new Intent(this, WithdrawFundActivity.class));
                break;
            case R.id.nav_transferPoints:
                HomeDataModel transferData = HomeDataModel.Companion.getInstance();
                // Requires the home data singleton to be loaded; a null instance throws here
                // instead of showing the snackbar.
                Intrinsics.checkNotNull(transferData);
                // Only the exact string "1" opens the transfer screen. Any other status, including
                // null, shows the disabled message.
                if (Intrinsics.areEqual(transferData.getTransfer_point_status(), "1")) {
                    startActivity(new Intent(this, TransferPointsActivity.class));
                } else {
                    Snacky.builder()
                            .setActivity(this)
                            .setText("Transfer funds is currently disabled\n Please contact admin!").error().show();
                }
                break;
            case R.id.nav_walletStatement:
                startActivity(new Intent(this, WalletStatementActivity.class));
                break;
            case R.id.nav_paytm:
                // All three payment rows open the same activity and differ only in the "type"
                // extra: "paytm", "phonePe" or "googlePay".
                startActivity(new Intent(this, PaymentMethodsActivity.class).putExtra("type", "paytm"));
                break;
            case R.id.nav_phonePe:
                startActivity(new Intent(this, PaymentMethodsActivity.class).putExtra("type", "phonePe"));
                break;
            case R.id.nav_googlePay:
                startActivity(new Intent(this, PaymentMethodsActivity.class).putExtra("type", "googlePay"));
                break;
            case R.id.nav_refer:
                startActivity(new Intent(this, ReferActivity.class));
                break;
        }


    }

    /**
     * The request body holds env_type "Prod", the cached app_key (null when home data is not
     * loaded) and the unique_token from the "User" preferences (empty when absent). Results arrive
     * asynchronously through the callback below.
     */
    public final void fetchWalletBalance() {
        JsonObject jsonObject = RequestParams.singleParam("env_type","Prod");
        HomeDataModel homeData = HomeDataModel.Companion.getInstance();
        jsonObject.addProperty("app_key", (homeData != null) ? homeData.getApp_key() : null);
        Context context = this;
        String PREF = "User";
        String KEY = "unique_token";
        String DEFAULT_VALUE = "";
        SharedPreferences preferences = context.getSharedPreferences(PREF, 0);

        jsonObject.addProperty("unique_token", preferences.getString(KEY, DEFAULT_VALUE));
        ApiService service = apiService;
        Callback<JsonObject> callback = new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // Any transport failure shows a generic connection error; the balance view keeps
                // its previous text.
                Sneaker sneaker = Sneaker.with(DashboardActivity.this);
                sneaker.setMessage("Connection error, Please try again!");
                sneaker.sneakError();
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                // The body is read only when ChainedCheckKt.check accepts the call and response;
                // otherwise the response is ignored.
                if (ChainedCheckKt.check(call, "call", response, "response")) {
                    JsonObject body = response.body();
                    // A false "status" leaves walletAmount, the stored preference and the view
                    // unchanged.
                    if (body.get("status").getAsBoolean()) {
                        walletAmount = response.body().get("wallet_amt").getAsInt();
                        Context walletContext = DashboardActivity.this;
                        String PREF = "User";
                        String KEY = "wallet_amt";
                        // The same "wallet_amt" element is read again as a string for storage, so
                        // a body value of 250 is saved as "250".
                        String walletAmt = response.body().get("wallet_amt").getAsString();
                        SharedPreferences userPreferences = walletContext.getSharedPreferences(PREF, 0);
                        SharedPreferences.Editor editor = userPreferences.edit();
                        editor.putString(KEY, walletAmt);
                        // apply updates the in-memory preference map at once, so the read a few
                        // lines below already sees the new value even though the disk write is
                        // still pending.
                        editor.apply();
                        Context savedContext = DashboardActivity.this;
                        String PREF3 = "User";
                        String KEY3 = "wallet_amt";
                        String DEFAULT_VALUE3 = "";
                        SharedPreferences savedPreferences = (savedContext.getSharedPreferences(PREF3, 0));
                        // Parses the stored string back; with "250" saved, walletAmount becomes
                        // 250 and the toolbar shows "250".
                        walletAmount = Integer.parseInt(savedPreferences.getString(KEY3, DEFAULT_VALUE3));
                        walletBalanceView.setText( String.valueOf(walletAmount));


                    }
                }
            }
        };


        // No call is made when apiService is null, so in that case the balance view keeps whatever
        // it showed before.
        Call<JsonObject> homeDataCall = service != null ? service.getHomeData(jsonObject) : null;
        if (homeDataCall != null) {
            homeDataCall.enqueue(callback);
        }
    }



}
