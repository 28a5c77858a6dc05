/*
 * Builds the dashboard screen. It inflates the layout, wires the contact, starline, withdraw and
 * pull-to-refresh controls to listener objects, and prepares a non-cancelable loading dialog plus
 * an update dialog that HomeDataCallback later fills and shows. Every onResume calls
 * fetchDashboardData, which shows the loading dialog and starts two Retrofit requests: slider
 * images, handled by SliderItemsCallback, and the game list. Only a successful game-list response
 * chains the home-data request. updateVisibility reads the shared HomeDataModel singleton to hide
 * or show betting-related views here and in the host DashboardActivity's drawer header.
 */
package com.ralvelin.onlinetiger.Activities.Dashboard.fragments.Dashboard

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.betting.GameAdapter

import api.ApiClient
import api.ApiService

import com.google.gson.JsonObject
import com.irozon.sneaker.Sneaker
import com.smarteist.autoimageslider.SliderView
import com.ralvelin.onlinetiger.R
import com.ralvelin.onlinetiger.Activities.Dashboard.DashboardActivity
import com.ralvelin.onlinetiger.Models.GameData
import com.ralvelin.onlinetiger.Models.GameDataList
import com.ralvelin.onlinetiger.Models.HomeDataModel
import com.ralvelin.onlinetiger.Models.SliderImages
import com.ralvelin.onlinetiger.Models.SliderItemsLsit

import listeners.DashboardClickListener
import listeners.OtpEventListener
import listeners.SliderItemsCallback
import listeners.StarlineClickListener

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fields are public so that DashboardClickListener, HomeDataCallback and the other listeners can
 * read and write this fragment's views and state directly.
 */
class DashboardFragment : Fragment() {

    /**
     * Set in onAttach. HomeDataCallback reads it with !! to open the User preferences, so the
     * fragment must still be attached when responses arrive.
     */
    @JvmField
    var context: Context? = null
    /**
     * Holds the attaching context only when it is a DashboardActivity and stays null otherwise.
     * The casts to DashboardActivity in updateVisibility and HomeDataCallback depend on it.
     */
    @JvmField
    var activity: Activity? = null
    var sliderImages: MutableList<SliderImages> = ArrayList()
    /**
     * This list is replaced, not only refilled, when the game list arrives. The adapter is then
     * pointed at the new instance through its games property, so both references have to move
     * together.
     */
    var gameDataList: MutableList<GameData> = ArrayList()
    var imageSlider: SliderView? = null
    var callNumberText: TextView? = null
    var whatsAppNumberText: TextView? = null
    var callButton: ConstraintLayout? = null
    var whatsAppButton: ConstraintLayout? = null
    var telegramButton: ConstraintLayout? = null
    var starlineButton: ConstraintLayout? = null
    var refreshLayout: SwipeRefreshLayout? = null
    var progressBarLayout: LinearLayout? = null
    var updateShowButton: AppCompatButton? = null
    var updateContinueButton: AppCompatButton? = null
    lateinit var withdrawNowRelativeLayout: RelativeLayout
    var updateText: TextView? = null
    var telegramNumberText: TextView? = null
    var updateDialogView: View? = null
    var updateDialog: AlertDialog? = null
    /**
     * Filled from Settings.Secure.ANDROID_ID in onCreateView. HomeDataCallback compares it with
     * each device_id entry in the home-data response.
     */
    var deviceId = ""
    /**
     * Written by HomeDataCallback on each home-data response. A true value clears the User
     * preferences and sends the user to LoginActivity.
     */
    var forceLogout = false
    var adapter: GameAdapter? = null
    var recyclerView: RecyclerView? = null
    var apiService: ApiService? = null
    /**
     * Created in onCreateView. It is used by fetchDashboardData and by both callbacks, which only
     * run after onResume and therefore after the view exists.
     */
    lateinit var pDialog: ProgressDialog

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DashboardActivity) {
            activity = context
        }
        this.context = context
    }

    @SuppressLint("HardwareIds")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view: View = inflater.inflate(R.layout.fragment_dashboard, container, false)
        // Initialize ProgressDialog
        pDialog = ProgressDialog(requireContext())
        pDialog.setMessage(resources.getString(R.string.Loading))
        pDialog.setCancelable(false)

        recyclerView = view.findViewById(R.id.recyclerView)
        callButton = view.findViewById(R.id.dashboardCallButton)
        whatsAppButton = view.findViewById(R.id.dashboardWhatsAppButton)
        starlineButton = view.findViewById(R.id.dashboardStarlineBtnLayout)
        refreshLayout = view.findViewById(R.id.dashboardRefreshLayout)
        progressBarLayout = view.findViewById(R.id.dashboardProgressBarLayout)
        callNumberText = view.findViewById(R.id.dashboardCallButtonNumberTV)
        whatsAppNumberText = view.findViewById(R.id.dashboardWhatsAppButtonNumberTV)
        telegramButton = view.findViewById(R.id.dashboardTelegramButton)
        telegramNumberText = view.findViewById(R.id.dashboardTelegramButtonNumberTV)
        withdrawNowRelativeLayout = view.findViewById(R.id.rlwithdraw)
        // The dialog content is inflated with a null parent because AlertDialog receives it
        // through setView. It uses the activity field set in onAttach.
        updateDialogView = LayoutInflater.from(activity).inflate(R.layout.update_dialog_view, null)
        updateShowButton = updateDialogView!!.findViewById(R.id.appUpdateShowUpdateBtn)
        updateContinueButton = updateDialogView!!.findViewById(R.id.appUpdateContinueBtn)
        updateText = updateDialogView?.findViewById(R.id.appUpdateText)
        // Built once, hidden and non-cancelable. HomeDataCallback sets its texts and button
        // listeners and shows it only when the server reports a newer version.
        updateDialog = AlertDialog.Builder(requireActivity()).create()
        updateDialog!!.setView(updateDialogView)
        updateDialog!!.setCancelable(false)
        deviceId = Settings.Secure.getString(
            requireActivity().contentResolver, Settings.Secure.ANDROID_ID
        )
        gameDataList = ArrayList()
        adapter = GameAdapter(gameDataList, requireActivity())


        val layoutManager = LinearLayoutManager(getContext())
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = adapter


        imageSlider = view.findViewById(R.id.imageSlider)

        // API ------ >>>>
        val retrofit = ApiClient.getClient()
        // A single ApiService instance is kept for all three requests made in fetchDashboardData.
        apiService = retrofit!!.create(ApiService::class.java)


        // The integer selects which action the shared DashboardClickListener performs. This class
        // uses 2, 3, 4 and 5, and HomeDataCallback uses 0 and 1 for the update dialog buttons.
        callButton?.setOnClickListener(
            DashboardClickListener(
                this, 2
            )
        )
        whatsAppButton?.setOnClickListener(
            DashboardClickListener(
                this, 3
            )
        )
        telegramButton?.setOnClickListener(
            DashboardClickListener(
                this, 4
            )
        )
        starlineButton?.setOnClickListener(StarlineClickListener.INSTANCE)
        // The refresh listener receives the fragment, so it can reach the fields it needs to
        // reload or reset the dashboard.
        refreshLayout?.setOnRefreshListener(OtpEventListener(fragment = this))
        withdrawNowRelativeLayout.setOnClickListener(DashboardClickListener(this, 5))
        return view
    }

    override fun onResume() {
        // The fetch is asynchronous, so the updateVisibility call that follows applies
        // HomeDataModel values from the previous load. HomeDataCallback calls it again once the
        // model has been refreshed.
        fetchDashboardData()
        updateVisibility()
        super.onResume()
    }

    fun updateVisibility() {
        // This only ever hides the withdraw layout. Showing it for withdraw_status "1" is done in
        // HomeDataCallback.
        if (HomeDataModel.getInstance()!!.withdraw_status == "0") {
            Log.d(
                "DashboardActivity",
                "checkBettingStatus: " + HomeDataModel.getInstance()!!.withdraw_status
            )
            withdrawNowRelativeLayout.visibility = View.GONE
        }

        // Handle betting status
        if (HomeDataModel.getInstance()?.betting_status!!.isNotEmpty()) {
            if (Integer.parseInt(HomeDataModel.getInstance()?.betting_status!!) == 0) {
                (activity as DashboardActivity).getHeader().apply {
                    findViewById<LinearLayout>(R.id.nav_myWallet).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.nav_bankAccounts).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.nav_winHistory).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.nav_bidHistory).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.nav_lanriLia).visibility = View.GONE
                    findViewById<LinearLayout>(R.id.nav_refer).visibility = View.GONE
                    // Additional specific view visibility settings
                    findViewById<View>(R.id.walletDividerView).visibility = View.GONE
                    findViewById<View>(R.id.bankAccountDividerView).visibility = View.GONE
                    findViewById<View>(R.id.nav_howToPlay).visibility = View.GONE
                }
                (activity as DashboardActivity?)!!.walletLayout?.visibility = View.GONE
                starlineButton!!.visibility = View.GONE
                withdrawNowRelativeLayout.visibility = View.GONE
            } else {
                (activity as DashboardActivity?)?.let { dashboard ->
                    dashboard.getHeader().apply {
                        // Reset visibility to visible if betting is allowed
                        findViewById<LinearLayout>(R.id.nav_myWallet).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.nav_bankAccounts).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.nav_winHistory).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.nav_bidHistory).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.nav_lanriLia).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.nav_refer).visibility = View.VISIBLE

                        // Set visibility for specific views
                        findViewById<View>(R.id.walletDividerView).visibility = View.VISIBLE
                        findViewById<View>(R.id.bankAccountDividerView).visibility = View.VISIBLE
                        findViewById<View>(R.id.nav_howToPlay).visibility = View.VISIBLE
                    }
                    dashboard.walletLayout?.visibility = View.VISIBLE
                }
                starlineButton?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Both requests send env_type and app_key. The game-list body also carries the saved
     * unique_token, or an empty string if none is stored, and the same object is reused as the
     * home-data body.
     */
    fun fetchDashboardData() {

        // The dialog is dismissed by whichever step ends the chain: a failed or unsuccessful
        // game-list call, or HomeDataCallback.
        pDialog.show()
        val jsonObject = JsonObject()

        // Add properties to the JsonObject
        jsonObject.addProperty("env_type", "Prod")
        jsonObject.addProperty("app_key", HomeDataModel.getInstance()?.app_key)

        // Make the API call
        val call: Call<SliderItemsLsit>? = apiService?.getSliderImages(jsonObject)
        // Slider images load on their own path, and their outcome does not gate the game list.
        call!!.enqueue(SliderItemsCallback(fragment = this)) // Handle response in the callback

        // Prepare request parameters
        val jsonObject1 = JsonObject()
        jsonObject1.addProperty("env_type", "Prod")
        jsonObject1.addProperty("app_key", HomeDataModel.getInstance()!!.app_key)
        jsonObject1.addProperty(
            "unique_token", requireContext().getSharedPreferences("User", Context.MODE_PRIVATE)
                .getString("unique_token", "")
        )

        // Fetch game data list
        val call2: Call<GameDataList>? = apiService!!.getGameDataList(jsonObject1)
        call2?.enqueue(object : Callback<GameDataList> {
            override fun onFailure(call: Call<GameDataList>, t: Throwable) {
                // The home-data step never runs after a failure, so visibility is recomputed from
                // whatever the model already holds.
                updateVisibility()

                val sneaker = Sneaker.with(activity!!)
                sneaker.setMessage("Connection error, Please try again!")
                sneaker.sneakError()
                pDialog.dismiss()
                refreshLayout?.isRefreshing = false
                progressBarLayout?.visibility = View.GONE
            }

            override fun onResponse(
                call: Call<GameDataList>, response: Response<GameDataList>
            ) {
                // An unsuccessful response ends the chain here, so HomeDataCallback is not called
                // and the loading indicators are reset directly.
                if (!response.isSuccessful) {
                    pDialog.dismiss()
                    refreshLayout?.isRefreshing = false
                    progressBarLayout?.visibility = View.GONE
                }
                if (response.isSuccessful) {
                    // clear empties the list the adapter still references, and then a fresh list
                    // built from the body replaces it. Reassigning adapter.games before
                    // notifyDataSetChanged makes the adapter draw the new list.
                    gameDataList.clear()
                    gameDataList = response.run {
                        body()!!.gameDataList
                    }!!.toMutableList()

                    adapter?.games = gameDataList
                    adapter?.notifyDataSetChanged()
                    // The starline chart URL is stored on the shared listener singleton that
                    // handles the starline button.
                    StarlineClickListener.INSTANCE.chartUrl = response.body()!!.starlineChartUrl

                    // Home data is requested only after the list is in place, because
                    // HomeDataCallback copies fragment.gameDataList into the model.
                    val call3 = apiService!!.getHomeData(jsonObject1)
                    call3?.enqueue(HomeDataCallback(fragment = this@DashboardFragment))
                }
            }
        })
    }
}
