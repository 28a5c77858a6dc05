/*
 * Handles the home-data response that DashboardFragment requests after a successful game-list
 * load. On success it copies the JSON fields into the shared HomeDataModel singleton and stores
 * wallet_amt and betting_status in the User preferences. It then pushes the balance, contact
 * numbers and withdraw visibility into the fragment and the host DashboardActivity before calling
 * updateVisibility. Finally it decides from device_result and block status whether to force a
 * logout, whether to open MaintenanceActivity, and whether to show the update dialog. Both the
 * success and failure paths dismiss the loading dialog and stop the refresh indicator.
 */
package com.ralvelin.onlinetiger.Activities.Dashboard.fragments.Dashboard

import android.content.Context
import android.content.Intent
import android.view.View

import com.google.gson.JsonObject
import com.irozon.sneaker.Sneaker
import com.ralvelin.onlinetiger.Activities.Dashboard.DashboardActivity
import com.ralvelin.onlinetiger.Activities.Login.LoginActivity
import com.ralvelin.onlinetiger.Activities.MaintenanceActivity.MaintenanceActivity
import com.ralvelin.onlinetiger.Models.HomeDataModel

import listeners.DashboardClickListener

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import version.AppVersion

class HomeDataCallback(val fragment: DashboardFragment) : Callback<JsonObject> {

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        // The dialog is dismissed and the refresh stopped before any parsing, so both happen even
        // if a later step throws.
        fragment.pDialog.dismiss()
        fragment.refreshLayout?.isRefreshing = false
        if (!response.isSuccessful) fragment.progressBarLayout?.visibility = View.GONE
        if (response.isSuccessful) {
            val data = response.body()
            val model = HomeDataModel.getInstance()!!

            // Parsing JSON fields
            model.apply {
                // Each field is read with asString, so every key must be present and non-null. An
                // absent key throws, and everything below it is skipped.
                app_link = data!!["app_link"].asString
                share_msg = data["share_msg"].asString
                withdraw_status = data["withdraw_status"].asString
                app_maintainence_msg = data["app_maintainence_msg"].asString
                maintainence_msg_status = data["maintainence_msg_status"].asString
                user_current_version = data["user_current_version"].asString
                user_minimum_version = data["user_minimum_version"].asString
                pop_status = data["pop_status"].asString
                message = data["message"].asString
                action_type = data["action_type"].asString
                app_date = data["app_date"].asString
                wallet_amt = data["wallet_amt"].asString
                betting_status = data["betting_status"].asString
                transfer_point_status = data["transfer_point_status"].asString
                account_block_status = data["account_block_status"].asString
                mobile_no = data["mobile_no"].asString
                msg = data["msg"].asString
                status = data["status"].asString
                link_btn_text = data["link_btn_text"].asString
                action_btn_text = data["action_btn_text"].asString
                // This value comes from the fragment rather than the JSON, which is why this
                // request runs only after the game list has loaded.
                gameDataList = fragment.gameDataList
                telegram_no = data["telegram_no"].asString
                share_referral_content = data["share_referral_content"].asString
                display_referral_content = data["display_referral_content"].asString
                referral_code = data["referral_code"].asString
                // Saving to SharedPreferences
                fragment.context!!.getSharedPreferences("User", Context.MODE_PRIVATE)
                    .edit().apply {
                        putString("wallet_amt", data["wallet_amt"].asString)
                        apply()
                    }
                fragment.context!!.getSharedPreferences("User", Context.MODE_PRIVATE)
                    .edit().apply {
                        putString("betting_status", data["betting_status"].asString)
                        apply()
                    }
               // This cast requires the host to be a DashboardActivity.
               var dashboardActivity= fragment.activity as DashboardActivity
                dashboardActivity.walletBalanceView!!.text=model.wallet_amt
                // Disable loading animation
                fragment.refreshLayout!!.isRefreshing = false
                fragment.callNumberText?.text= model.mobile_no
                fragment.whatsAppNumberText?.text= model.mobile_no
                fragment.telegramNumberText?.text=
                    HomeDataModel.getInstance()!!.telegram_no
                // Only the exact string "1" shows the withdraw layout. updateVisibility below may
                // hide it again when betting_status is "0".
                if (model.withdraw_status == "1")
                fragment.withdrawNowRelativeLayout.visibility=View.VISIBLE
                else
                    fragment.withdrawNowRelativeLayout.visibility=View.GONE
               fragment.updateVisibility()


                // Example: with deviceId "abc" and entries [{device_id "x"}, {device_id "abc",
                // logout_status "0", security_pin_status "1"}], the second entry matches and
                // forceLogout becomes true. An empty array or no match also forces a logout.
                val deviceResultArray = data["device_result"].asJsonArray
                var foundMatchingDeviceId = false

                // Check if deviceResultArray is empty
                if (deviceResultArray.isEmpty) {
                    fragment.forceLogout = true
                } else {
                    // Iterate through deviceResultArray
                    for (deviceResultElement in deviceResultArray) {
                        val deviceResultObject = deviceResultElement.asJsonObject
                        val deviceId = deviceResultObject["device_id"].asString

                        // Check if the current deviceId matches
                        if (deviceId == fragment.deviceId) {
                            foundMatchingDeviceId = true
                            // A match sets forceLogout outright, so it becomes false when both
                            // flags differ from "1", even if an earlier response had left it true.
                            fragment.forceLogout =
                                deviceResultObject["logout_status"].asString
                                    .equals("1") || deviceResultObject["security_pin_status"].asString
                                    .equals("1")
                            break // Exit the loop if there's a match
                        }
                    }
                }

                // If no matching device ID was found
                if (!foundMatchingDeviceId) {
                    fragment.forceLogout = true
                }
                // Block status "0" forces a logout whatever the device check decided. A null
                // status compares unequal and leaves forceLogout as it is.
                if (HomeDataModel.getInstance()?.account_block_status.equals("0")) {
                    fragment.forceLogout = true
                }
                // Clearing the User preferences drops unique_token, wallet_amt and betting_status.
                // The login screen is started before the current activities are finished.
                if (fragment.forceLogout) {
                    val pref = fragment.requireActivity().getSharedPreferences("User", Context.MODE_PRIVATE)
                    pref.edit().clear().apply()
                    fragment.startActivity(Intent(fragment.activity, LoginActivity::class.java))
                    fragment.requireActivity().finish()
                    fragment.requireActivity().finishAffinity()
                }

                // This check is separate from the logout branch, so one response can trigger both
                // screens.
                if (HomeDataModel.getInstance()?.maintainence_msg_status.equals("1")) {
                    fragment.startActivity(
                        Intent(
                            fragment.activity, MaintenanceActivity::class.java
                        )
                    )
                }
                // This callback does not set checkUpdateStatus, so the update check depends on the
                // value already held by the model.
                if (HomeDataModel.getInstance()?.checkUpdateStatus.equals("0")) {
                    val currentVersion = AppVersion("2.1.2", 1)
                    if (currentVersion.isBelow(AppVersion(HomeDataModel.getInstance()?.user_current_version, 1))) {
                        fragment.updateText?.text = HomeDataModel.getInstance()?.message
                        fragment.updateShowButton?.text = HomeDataModel.getInstance()?.link_btn_text
                        fragment.updateContinueButton?.text = HomeDataModel.getInstance()?.action_btn_text
                        // The continue and link buttons get listener codes 0 and 1 on every
                        // qualifying response.
                        fragment.updateContinueButton?.setOnClickListener(
                            DashboardClickListener(
                                fragment, 0
                            )
                        )
                        fragment.updateShowButton?.setOnClickListener(
                            DashboardClickListener(
                                fragment, 1
                            )
                        )
                        // force update
                        if (currentVersion.isBelow(
                                AppVersion(HomeDataModel.getInstance()?.user_minimum_version, 1)
                            )
                        ) {
                            fragment.updateContinueButton?.visibility = View.GONE
                            fragment.updateDialog!!.setCancelable(false)
                        }
                        fragment.updateDialog!!.show()
                    }
                }
                // Reached only when the whole response parses; an error or failure hides this
                // layout on its own path.
                fragment.progressBarLayout?.visibility=View.GONE

            }
        }
    }

    /**
     * No model fields change here, so updateVisibility reapplies the values from the last
     * successful load before the loading indicators are reset.
     */
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        val sneaker = Sneaker.with(fragment.activity!!)
        sneaker.setMessage("Connection error, Please try again!")
        sneaker.sneakError()
        fragment.updateVisibility()

        // Dismiss progress dialog
        fragment.pDialog.dismiss()
        fragment.refreshLayout?.isRefreshing = false
        fragment.progressBarLayout?.visibility = View.GONE
    }
}
