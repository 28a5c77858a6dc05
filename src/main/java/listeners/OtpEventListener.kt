package listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.KeyboardUtils
import com.goodiebag.pinview.Pinview
import com.ralvelin.onlinetiger.Activities.Dashboard.fragments.Dashboard.DashboardFragment
import com.ralvelin.onlinetiger.Activities.PaymentMethods.PaymentMethodsActivity

/**
 * One listener class for two screens: pulling the dashboard down loads its data again; a complete
 * OTP on the payment-method screen puts the keyboard away, so its Confirm button shows.
 */
class OtpEventListener private constructor(
    private val fragment: DashboardFragment?,
    private val activity: PaymentMethodsActivity?
) : SwipeRefreshLayout.OnRefreshListener, Pinview.PinViewEventListener {

    constructor(fragment: DashboardFragment) : this(fragment, null)

    constructor(activity: PaymentMethodsActivity) : this(null, activity)

    override fun onRefresh() {
        fragment!!.fetchDashboardData()
    }

    override fun onDataEntered(pinview: Pinview, fromUser: Boolean) {
        KeyboardUtils.hideSoftInput(activity!!)
    }
}
