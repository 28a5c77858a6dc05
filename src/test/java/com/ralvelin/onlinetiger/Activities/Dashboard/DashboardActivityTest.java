/*
 * Exercises the home screen after a login: the header's user details and rows, the wallet and bank
 * groups, logout with its confirmation, share and rate, and the switch to Hindi. Tests reach the
 * dashboard through open, which waits until the progress layout is gone so that home data is
 * loaded before anything is clicked. Started intents are read in click order with next.
 */
package com.ralvelin.onlinetiger.Activities.Dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.Activities.BidHistory.BidHistoryActivity;
import com.ralvelin.onlinetiger.Activities.ChangePassword.ChangePasswordActivity;
import com.ralvelin.onlinetiger.Activities.ContactUs.ContactUsActivity;
import com.ralvelin.onlinetiger.Activities.Enquiry.EnquiryActivity;
import com.ralvelin.onlinetiger.Activities.HowToPlay.HowToActivity;
import com.ralvelin.onlinetiger.Activities.LanriLia.LanriLiaActivity;
import com.ralvelin.onlinetiger.Activities.Login.LoginActivity;
import com.ralvelin.onlinetiger.Activities.MyProfile.MyProfileActivity;
import com.ralvelin.onlinetiger.Activities.Notices.NoticesActivity;
import com.ralvelin.onlinetiger.Activities.PaymentMethods.PaymentMethodsActivity;
import com.ralvelin.onlinetiger.Activities.Refer.ReferActivity;
import com.ralvelin.onlinetiger.Activities.WinHistory.WinHistoryActivity;
import com.ralvelin.onlinetiger.Activities.wallet.AddFunds.AddFundsActivity;
import com.ralvelin.onlinetiger.Activities.wallet.TransferFunds.TransferPointsActivity;
import com.ralvelin.onlinetiger.Activities.wallet.WalletStatement.WalletStatementActivity;
import com.ralvelin.onlinetiger.Activities.wallet.WithdrawFunds.WithdrawFundActivity;
import com.ralvelin.onlinetiger.AppDriver;
import com.ralvelin.onlinetiger.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Locale;

/** The drawer (header, rows, wallet and bank groups), logout, share, rate and the language choice. */
@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {
    @Test
    public void theDrawerShowsTheUserAndEachRowOpensItsScreen() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.logIn("token-ravi");
            DashboardActivity home = open(app);
            // getHeader holds both the user details and the menu rows, so every lookup goes
            // through it.
            View header = home.getHeader();
            assertEquals("Ravi Kumar", ((TextView) header.findViewById(R.id.tvusername)).getText().toString());
            assertEquals("9876543210", ((TextView) header.findViewById(R.id.tvnavmobile)).getText().toString());
            // These seven rows belong to the two groups. They must be VISIBLE after the group rows
            // are clicked once, and GONE after a second click on each.
            int[] walletAndBankRows = {R.id.nav_addFunds, R.id.nav_withdrawFund, R.id.nav_transferPoints,
                    R.id.nav_walletStatement, R.id.nav_paytm, R.id.nav_phonePe, R.id.nav_googlePay};
            header.findViewById(R.id.nav_myWallet).performClick();
            header.findViewById(R.id.nav_bankAccounts).performClick();
            for (int id : walletAndBankRows) {
                assertEquals(View.VISIBLE, header.findViewById(id).getVisibility());
            }
            // Each pair links a row id to the activity its click must start. The three payment
            // rows all open PaymentMethodsActivity.
            Object[][] rows = {{R.id.nav_myProfile, MyProfileActivity.class}, {R.id.nav_addFunds, AddFundsActivity.class},
                    {R.id.nav_withdrawFund, WithdrawFundActivity.class}, {R.id.nav_transferPoints, TransferPointsActivity.class},
                    {R.id.nav_walletStatement, WalletStatementActivity.class}, {R.id.nav_paytm, PaymentMethodsActivity.class},
                    {R.id.nav_phonePe, PaymentMethodsActivity.class}, {R.id.nav_googlePay, PaymentMethodsActivity.class},
                    {R.id.nav_winHistory, WinHistoryActivity.class}, {R.id.nav_bidHistory, BidHistoryActivity.class},
                    {R.id.nav_lanriLia, LanriLiaActivity.class}, {R.id.nav_notice, NoticesActivity.class},
                    {R.id.nav_howToPlay, HowToActivity.class}, {R.id.nav_contactUs, ContactUsActivity.class},
                    {R.id.nav_enquiry, EnquiryActivity.class}, {R.id.nav_changePassword, ChangePasswordActivity.class},
                    {R.id.nav_refer, ReferActivity.class}};
            for (Object[] row : rows) {
                // Visibility is checked first because performClick fires even on a hidden view.
                assertEquals(View.VISIBLE, header.findViewById((Integer) row[0]).getVisibility());
                header.findViewById((Integer) row[0]).performClick();
                // Class names are compared because the recorded intent carries a component name,
                // not the Class.
                assertEquals(((Class<?>) row[1]).getName(), next().getComponent().getClassName());
            }
            header.findViewById(R.id.nav_myWallet).performClick();
            header.findViewById(R.id.nav_bankAccounts).performClick();
            for (int id : walletAndBankRows) {
                assertEquals(View.GONE, header.findViewById(id).getVisibility());
            }
        }
    }

    @Test
    public void logoutAsksFirstAndYesForgetsTheLoginAndOpensLogin() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.logIn("token-ravi");
            DashboardActivity home = open(app);
            SharedPreferences user = home.getSharedPreferences("User", Context.MODE_PRIVATE);
            home.getHeader().findViewById(R.id.nav_logoutBtn).performClick();
            // The latest dialog is the logout question, and No must leave the saved login in
            // place.
            AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
            ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
            app.waitFor("No to close the question", () -> !ask.isShowing());
            assertEquals("token-ravi", user.getString("unique_token", ""));
            home.getHeader().findViewById(R.id.nav_logoutBtn).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            app.waitForActivity(LoginActivity.class);
            // Yes empties the whole "User" file, not only login_status, and leads to login.
            assertTrue(user.getAll().isEmpty());
        }
    }

    @Test
    public void shareSendsTheServersTextAndRateOpensTheAppLink() throws Exception {
        try (AppDriver app = new AppDriver()) {
            app.logIn("token-ravi");
            DashboardActivity home = open(app);
            // The expected share text and app link are read from the home data of the test server.
            JsonObject server = app.server.data.getAsJsonObject("games").getAsJsonObject("home");
            home.getHeader().findViewById(R.id.nav_share).performClick();
            Intent share = next();
            assertEquals(Intent.ACTION_SEND, share.getAction());
            assertEquals(server.get("share_msg").getAsString(), share.getStringExtra(Intent.EXTRA_TEXT));
            home.getHeader().findViewById(R.id.nav_rateApp).performClick();
            Intent rate = next();
            assertEquals(Intent.ACTION_VIEW, rate.getAction());
            assertEquals(server.get("app_link").getAsString(), rate.getDataString());
        }
    }

    @Test
    public void choosingHindiRestartsTheHomeScreenInHindi() throws Exception {
        // The default locale is saved here and restored in finally, so a change made by the
        // language switch cannot carry into other tests.
        Locale before = Locale.getDefault();
        try (AppDriver app = new AppDriver()) {
            app.logIn("token-ravi");
            DashboardActivity home = open(app);
            home.findViewById(R.id.translateIcon).performClick();
            Dialog languages = ShadowDialog.getLatestDialog();
            assertTrue(languages.isShowing());
            languages.findViewById(R.id.languageHindi).performClick();
            // The choice is saved as "hi" under CHOOSE_LANGUAGE in the default preferences, the
            // key AppTest shows App reading at start.
            assertEquals("hi", PreferenceManager.getDefaultSharedPreferences(home).getString("CHOOSE_LANGUAGE", ""));
            // The dashboard is replaced by a new activity, so the test waits until app.current is
            // no longer the old one.
            app.waitFor("the restarted home", () -> app.current != home);
            DashboardActivity hindi = open(app, (DashboardActivity) app.current);
            RecyclerView markets = hindi.findViewById(R.id.recyclerView);
            View row = markets.getLayoutManager().findViewByPosition(0);
            assertTrue(home.isFinishing());
            // Row 0, the first market, must show its game_name_hindi text from the test data.
            assertEquals(app.server.data.getAsJsonObject("games").getAsJsonArray("markets").get(0).getAsJsonObject()
                    .get("game_name_hindi").getAsString(), ((TextView) row.findViewById(R.id.gameTitleTV)).getText().toString());
        } finally {
            Locale.setDefault(before);
        }
    }

    private static DashboardActivity open(AppDriver app) {
        return open(app, app.launch(DashboardActivity.class));
    }

    private static DashboardActivity open(AppDriver app, DashboardActivity home) {
        // dashboardProgressBarLayout turning GONE is the signal that home data has arrived. The
        // tests read the header and lists only after it.
        app.waitFor("home data", () -> home.findViewById(R.id.dashboardProgressBarLayout).getVisibility() == View.GONE);
        return home;
    }

    private static Intent next() {
        // As in the contact test, this takes the oldest started intent, so the calls follow the
        // click order.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
