/*
 * Stand-in for the UPI payment apps (Google Pay, PhonePe, any upi://pay handler) that Add Funds
 * hands a payment to. A UPI app is a billing service, which is not rebuilt: this plain stand-in
 * takes the app's upi://pay intent and answers it as such an app does, with the extras the app
 * reads (Status, txnId, txnRef). It answers unpaid (Status FAILURE); only a test's own call to
 * payNext() makes the next payment answer as made, and answerBareNext() makes the next answer RESULT_OK
 * without those extras, as some UPI apps give. Tests run it through AppDriver.
 */
package upi;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class UpiApp {
    /** The payment apps the stand-in is installed as, besides answering any upi://pay intent. */
    public static final String[] PACKAGES = {"com.google.android.apps.nbu.paisa.user", "com.phonepe.app"};

    /** Every payment request handed over, oldest first. */
    public final List<Uri> requests = new ArrayList<>();
    private boolean payNext;
    private Boolean bareNext;

    public UpiApp() {
        for (String name : PACKAGES) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
    }

    /** The test's call: the next payment request is paid. */
    public void payNext() {
        payNext = true;
    }

    /** The test's call: the next request is answered RESULT_OK with a result that has no extras, or with none. */
    public void answerBareNext(boolean withResult) {
        bareNext = withResult;
    }

    /** Whether the intent is a payment request for a UPI app. */
    public boolean handles(Intent intent) {
        Uri uri = intent.getData();
        return Intent.ACTION_VIEW.equals(intent.getAction()) && uri != null && "upi".equals(uri.getScheme())
                && "pay".equals(uri.getAuthority());
    }

    /** Answers the caller's payment request as its result: paid only after payNext(), else unpaid. */
    public void answer(Activity caller, Intent request) {
        Uri uri = request.getData();
        requests.add(uri);
        if (bareNext != null) {
            Shadows.shadowOf(caller).receiveResult(request, Activity.RESULT_OK, bareNext ? new Intent() : null);
            bareNext = null;
            return;
        }
        String status = payNext ? "SUCCESS" : "FAILURE";
        String txnId = payNext ? "UPI" + UUID.randomUUID().toString().replace("-", "").substring(0, 12) : "";
        payNext = false;
        Intent result = new Intent();
        result.putExtra("Status", status);
        result.putExtra("txnId", txnId);
        result.putExtra("txnRef", uri.getQueryParameter("tr"));
        result.putExtra("response", "txnId=" + txnId + "&txnRef=" + uri.getQueryParameter("tr") + "&Status=" + status);
        Shadows.shadowOf(caller).receiveResult(request, Activity.RESULT_OK, result);
    }
}
