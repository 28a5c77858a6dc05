/*
 * Retrofit builds HTTP calls from these annotations. Every method is a POST whose path has no
 * leading slash, so it is resolved against the base URL, and its JsonObject body is written as
 * JSON by the Gson converter. Most answers come back as a raw JsonObject that callers read key by
 * key; two are mapped by Gson onto model classes. Each returned Call runs once, through execute or
 * enqueue, and with ApiClient's executor an enqueued callback runs on the main thread.
 */
package api;

import com.google.gson.JsonObject;
import com.ralvelin.onlinetiger.Models.GameDataList;
import com.ralvelin.onlinetiger.Models.SliderItemsLsit;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The app's one Retrofit interface: each call posts its JSON body to /{method name} and reads the answer.
 */
public interface ApiService {

    // Start, login and sign-up
    @POST("getConfig")
    Call<JsonObject> getConfig(@Body JsonObject body);
    /**
     * This is a separate endpoint from getConfig, whose answer SplashCallback reads.
     */
    @POST("getAppDetails")
    Call<JsonObject> getAppDetails(@Body JsonObject body);
    @POST("login")
    Call<JsonObject> login(@Body JsonObject body);
    @POST("forgotPassword")
    Call<JsonObject> forgotPassword(@Body JsonObject body);
    @POST("resetPassword")
    Call<JsonObject> resetPassword(@Body JsonObject body);
    /**
     * sendOtp and resendOtp post to different paths; the body each expects is set by the server,
     * not here.
     */
    @POST("sendOtp")
    Call<JsonObject> sendOtp(@Body JsonObject body);
    @POST("resendOtp")
    Call<JsonObject> resendOtp(@Body JsonObject body);
    @POST("register")
    Call<JsonObject> register(@Body JsonObject body);
    @POST("checkReferralCode")
    Call<JsonObject> checkReferralCode(@Body JsonObject body);
    @POST("verifySecurityPin")
    Call<JsonObject> verifySecurityPin(@Body JsonObject body);

    // Home, games and bids
    @POST("getHomeData")
    Call<JsonObject> getHomeData(@Body JsonObject body);
    /**
     * Gson maps the answer onto SliderItemsLsit field by field. JSON keys with no matching field
     * are ignored and fields with no key keep their defaults, so renamed keys leave empty values
     * instead of failing.
     */
    @POST("getSliderImages")
    Call<SliderItemsLsit> getSliderImages(@Body JsonObject body);
    /**
     * Mapped onto GameDataList in the same field-by-field way.
     */
    @POST("getGameDataList")
    Call<GameDataList> getGameDataList(@Body JsonObject body);
    @POST("getWalletBalance")
    Call<JsonObject> getWalletBalance(@Body JsonObject body);
    @POST("getBidLimits")
    Call<JsonObject> getBidLimits(@Body JsonObject body);
    @POST("placeBids")
    Call<JsonObject> placeBids(@Body JsonObject body);
    /**
     * placeBids and submitBid are distinct endpoints, both taking and returning raw JSON.
     */
    @POST("submitBid")
    Call<JsonObject> submitBid(@Body JsonObject body);
    @POST("getSpDpTpBids")
    Call<JsonObject> getSpDpTpBids(@Body JsonObject body);
    @POST("bidHistory")
    Call<JsonObject> bidHistory(@Body JsonObject body);
    /**
     * The starline history calls mirror bidHistory and getWinHistory on their own paths.
     */
    @POST("starlineBidHistory")
    Call<JsonObject> starlineBidHistory(@Body JsonObject body);
    @POST("getWinHistory")
    Call<JsonObject> getWinHistory(@Body JsonObject body);
    @POST("getStarlineWinHistory")
    Call<JsonObject> getStarlineWinHistory(@Body JsonObject body);
    /**
     * Answered as raw JSON, not as the LanriLiaData list that LanriLiaAdapter shows.
     */
    @POST("getLanriLia")
    Call<JsonObject> getLanriLia(@Body JsonObject body);

    // Wallet, profile and side screens
    @POST("getAppConfig")
    Call<JsonObject> getAppConfig(@Body JsonObject body);
    @POST("getUserDetails")
    Call<JsonObject> getUserDetails(@Body JsonObject body);
    @POST("getFundHistory")
    Call<JsonObject> getFundHistory(@Body JsonObject body);
    @POST("getFundStatus")
    Call<JsonObject> getFundStatus(@Body JsonObject body);
    @POST("addFunds")
    Call<JsonObject> addFunds(@Body JsonObject body);
    @POST("getWithdrawSettings")
    Call<JsonObject> getWithdrawSettings(@Body JsonObject body);
    @POST("getWithdrawHistory")
    Call<JsonObject> getWithdrawHistory(@Body JsonObject body);
    @POST("getPaymentDetails")
    Call<JsonObject> getPaymentDetails(@Body JsonObject body);
    @POST("submitWithdrawRequest")
    Call<JsonObject> submitWithdrawRequest(@Body JsonObject body);
    @POST("requestOtp")
    Call<JsonObject> requestOtp(@Body JsonObject body);
    @POST("submitUpi")
    Call<JsonObject> submitUpi(@Body JsonObject body);
    @POST("getProfile")
    Call<JsonObject> getProfile(@Body JsonObject body);
    @POST("updateProfile")
    Call<JsonObject> updateProfile(@Body JsonObject body);
    @POST("changePassword")
    Call<JsonObject> changePassword(@Body JsonObject body);
    @POST("getContactDetails")
    Call<JsonObject> getContactDetails(@Body JsonObject body);
    @POST("getNotices")
    Call<JsonObject> getNotices(@Body JsonObject body);
    @POST("submitEnquiry")
    Call<JsonObject> submitEnquiry(@Body JsonObject body);
    @POST("sendEnquiry")
    Call<JsonObject> sendEnquiry(@Body JsonObject body);
    @POST("getHowToPlay")
    Call<JsonObject> getHowToPlay(@Body JsonObject body);
    @POST("getReferrals")
    Call<JsonObject> getReferrals(@Body JsonObject body);
    @POST("verifyTransferUser")
    Call<JsonObject> verifyTransferUser(@Body JsonObject body);
    @POST("transferPoints")
    Call<JsonObject> transferPoints(@Body JsonObject body);
    @POST("loadWalletDetails")
    Call<JsonObject> loadWalletDetails(@Body JsonObject body);
    @POST("getWalletStatement")
    Call<JsonObject> getWalletStatement(@Body JsonObject body);
}
