/*
 * Keeps one process-wide object of app settings and status flags, all strings, plus a GameData
 * list. The first getInstance call creates it through the Companion, using the private
 * constructor. That constructor sets every string to "" except four flags that start at "0". After
 * that, a setter call made through getInstance is seen by every other caller that reads through
 * it. A public 23-argument constructor also exists, but the object it builds is separate and never
 * becomes the shared one, because only Companion.getInstance assigns the static field.
 */
package com.ralvelin.onlinetiger.Models;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class HomeDataModel {
    /**
     * Null until the first getInstance call; nothing in this class resets it, so once created the
     * same object is returned for as long as the class stays loaded.
     */
    private static HomeDataModel instance;

    /**
     * Built through the marker constructor; the null argument only selects that overload.
     */
    public static final Companion Companion = new Companion(null);

    /** The shared instance, as Kotlin callers (the dashboard) reach it: HomeDataModel.getInstance(). */
    public static HomeDataModel getInstance() {
        // This static method and Companion.getInstance read and fill the same static field, so
        // both return the same object.
        return Companion.getInstance();
    }

    private String app_key;

    private String app_link;

    private String share_msg;

    private String withdraw_status;

    private String app_maintainence_msg;

    private String maintainence_msg_status;

    private String user_current_version;

    private String user_minimum_version;

    private String pop_status;

    private String message;

    private String mobile_no;

    private String link;

    private String link_btn_text;

    private String action_type;

    private String action_btn_text;

    private String app_date;

    private String wallet_amt;

    private String betting_status;

    private String transfer_point_status;

    private String account_block_status;

    private String msg;

    private String status;

    private String logout_status;

    private String security_pin_status;

    private String checkUpdateStatus;

    private String telegram_no;

    private List<GameData> gameDataList;

    private String share_referral_content;

    private String display_referral_content;

    private String referral_code;

    public static final class Companion {
        private Companion() {
        }

        // Lazily creates the shared instance.
        public final HomeDataModel getInstance() {
            if (HomeDataModel.instance == null) {
                // The null marker routes to the private constructor, so the new object starts with
                // the defaults set there.
                HomeDataModel.instance = new HomeDataModel(null);
            }
            return HomeDataModel.instance;
        }

        /**
         * The marker is ignored; it only gives a constructor distinct from the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Gives every field a non-null start: strings to "", four flags to "0" and the list to a new
     * empty ArrayList.
     */
    private HomeDataModel() {
        this.app_key = "";
        this.app_link = "";
        this.share_msg = "";
        this.withdraw_status = "";
        this.app_maintainence_msg = "";
        this.maintainence_msg_status = "";
        this.user_current_version = "";
        this.user_minimum_version = "";
        this.pop_status = "";
        this.message = "";
        this.mobile_no = "";
        this.link = "";
        this.link_btn_text = "";
        this.action_type = "";
        this.action_btn_text = "";
        this.app_date = "";
        this.wallet_amt = "";
        // Starts at "0" rather than "", as do logout_status, security_pin_status and
        // checkUpdateStatus, so code comparing these flags sees "0" before any setter runs.
        this.betting_status = "0";
        this.transfer_point_status = "";
        this.account_block_status = "";
        this.msg = "";
        this.status = "";
        this.logout_status = "0";
        this.security_pin_status = "0";
        this.checkUpdateStatus = "0";
        this.telegram_no = "";
        // A fresh mutable empty list, so callers can add entries through getGameDataList before
        // any list is set.
        this.gameDataList = new ArrayList<>();
        this.share_referral_content = "";
        this.display_referral_content = "";
        this.referral_code = "";
    }

    public final String getAccount_block_status() {
        return this.account_block_status;
    }

    public final String getAction_btn_text() {
        return this.action_btn_text;
    }

    public final String getAction_type() {
        return this.action_type;
    }

    public final String getApp_date() {
        return this.app_date;
    }

    public final String getApp_key() {
        return this.app_key;
    }

    public final String getApp_link() {
        return this.app_link;
    }

    public final String getApp_maintainence_msg() {
        return this.app_maintainence_msg;
    }

    /**
     * Reads "0" until setBetting_status replaces it.
     */
    public final String getBetting_status() {
        return this.betting_status;
    }

    public final String getCheckUpdateStatus() {
        return this.checkUpdateStatus;
    }

    public final String getDisplay_referral_content() {
        return this.display_referral_content;
    }

    /**
     * Returns the stored list itself; additions or removals through it change the shared object
     * for every caller.
     */
    public final List<GameData> getGameDataList() {
        return this.gameDataList;
    }

    public final String getLink() {
        return this.link;
    }

    public final String getLink_btn_text() {
        return this.link_btn_text;
    }

    public final String getLogout_status() {
        return this.logout_status;
    }

    public final String getMaintainence_msg_status() {
        return this.maintainence_msg_status;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getMobile_no() {
        return this.mobile_no;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final String getPop_status() {
        return this.pop_status;
    }

    public final String getReferral_code() {
        return this.referral_code;
    }

    public final String getSecurity_pin_status() {
        return this.security_pin_status;
    }

    public final String getShare_msg() {
        return this.share_msg;
    }

    public final String getShare_referral_content() {
        return this.share_referral_content;
    }

    public final String getStatus() {
        return this.status;
    }

    public final String getTelegram_no() {
        return this.telegram_no;
    }

    public final String getTransfer_point_status() {
        return this.transfer_point_status;
    }

    public final String getUser_current_version() {
        return this.user_current_version;
    }

    public final String getUser_minimum_version() {
        return this.user_minimum_version;
    }

    public final String getWallet_amt() {
        return this.wallet_amt;
    }

    public final String getWithdraw_status() {
        return this.withdraw_status;
    }

    /**
     * Every setter rejects null with an exception reporting "<set-?>", while an empty string is
     * accepted.
     */
    public final void setAccount_block_status(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.account_block_status = str;
    }

    public final void setAction_btn_text(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.action_btn_text = str;
    }

    public final void setAction_type(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.action_type = str;
    }

    public final void setApp_date(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.app_date = str;
    }

    public final void setApp_key(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.app_key = str;
    }

    public final void setApp_link(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.app_link = str;
    }

    public final void setApp_maintainence_msg(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.app_maintainence_msg = str;
    }

    public final void setBetting_status(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.betting_status = str;
    }

    public final void setCheckUpdateStatus(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.checkUpdateStatus = str;
    }

    public final void setDisplay_referral_content(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.display_referral_content = str;
    }

    /**
     * Replaces the list reference; a list obtained earlier from getGameDataList is no longer the
     * one this object holds.
     */
    public final void setGameDataList(List<GameData> list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.gameDataList = list;
    }

    public final void setLink(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.link = str;
    }

    public final void setLink_btn_text(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.link_btn_text = str;
    }

    public final void setLogout_status(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.logout_status = str;
    }

    public final void setMaintainence_msg_status(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.maintainence_msg_status = str;
    }

    public final void setMessage(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.message = str;
    }

    public final void setMobile_no(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.mobile_no = str;
    }

    public final void setMsg(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.msg = str;
    }

    public final void setPop_status(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.pop_status = str;
    }

    public final void setReferral_code(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.referral_code = str;
    }

    public final void setSecurity_pin_status(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.security_pin_status = str;
    }

    public final void setShare_msg(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.share_msg = str;
    }

    public final void setShare_referral_content(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.share_referral_content = str;
    }

    public final void setStatus(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.status = str;
    }

    public final void setTelegram_no(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.telegram_no = str;
    }

    public final void setTransfer_point_status(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.transfer_point_status = str;
    }

    public final void setUser_current_version(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.user_current_version = str;
    }

    public final void setUser_minimum_version(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.user_minimum_version = str;
    }

    public final void setWallet_amt(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.wallet_amt = str;
    }

    public final void setWithdraw_status(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.withdraw_status = str;
    }

    /**
     * Only Companion.getInstance calls this; the marker is ignored and the private constructor
     * sets all the defaults.
     */
    public HomeDataModel(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Calls this() first, so the seven fields not taken here keep their defaults: app_key,
     * logout_status, security_pin_status, checkUpdateStatus, share_referral_content,
     * display_referral_content and referral_code. The result is never stored in instance.
     */
    public HomeDataModel(String app_link, String share_msg, String withdraw_status, String app_maintainence_msg, String maintainence_msg_status, String user_current_version, String user_minimum_version, String pop_status, String message, String mobile_no, String link, String link_btn_text, String action_type, String action_btn_text, String app_date, String wallet_amt, String betting_status, String transfer_point_status, String account_block_status, String msg, String status, List<GameData> gameDataList, String telegram_no) {
        this();
        // The null checks run after the defaults are set, so a null argument throws midway and the
        // partly filled object is never returned.
        Intrinsics.checkNotNullParameter(app_link, "app_link");
        Intrinsics.checkNotNullParameter(share_msg, "share_msg");
        Intrinsics.checkNotNullParameter(withdraw_status, "withdraw_status");
        Intrinsics.checkNotNullParameter(app_maintainence_msg, "app_maintainence_msg");
        Intrinsics.checkNotNullParameter(maintainence_msg_status, "maintainence_msg_status");
        Intrinsics.checkNotNullParameter(user_current_version, "user_current_version");
        Intrinsics.checkNotNullParameter(user_minimum_version, "user_minimum_version");
        Intrinsics.checkNotNullParameter(pop_status, "pop_status");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(mobile_no, "mobile_no");
        Intrinsics.checkNotNullParameter(link, "link");
        Intrinsics.checkNotNullParameter(link_btn_text, "link_btn_text");
        Intrinsics.checkNotNullParameter(action_type, "action_type");
        Intrinsics.checkNotNullParameter(action_btn_text, "action_btn_text");
        Intrinsics.checkNotNullParameter(app_date, "app_date");
        Intrinsics.checkNotNullParameter(wallet_amt, "wallet_amt");
        Intrinsics.checkNotNullParameter(betting_status, "betting_status");
        Intrinsics.checkNotNullParameter(transfer_point_status, "transfer_point_status");
        Intrinsics.checkNotNullParameter(account_block_status, "account_block_status");
        Intrinsics.checkNotNullParameter(msg, "msg");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(gameDataList, "gameDataList");
        Intrinsics.checkNotNullParameter(telegram_no, "telegram_no");
        this.app_link = app_link;
        this.share_msg = share_msg;
        this.withdraw_status = withdraw_status;
        this.app_maintainence_msg = app_maintainence_msg;
        this.maintainence_msg_status = maintainence_msg_status;
        this.user_current_version = user_current_version;
        this.user_minimum_version = user_minimum_version;
        this.pop_status = pop_status;
        this.message = message;
        this.mobile_no = mobile_no;
        this.link = link;
        this.link_btn_text = link_btn_text;
        this.action_type = action_type;
        this.action_btn_text = action_btn_text;
        this.app_date = app_date;
        this.wallet_amt = wallet_amt;
        this.betting_status = betting_status;
        this.transfer_point_status = transfer_point_status;
        this.account_block_status = account_block_status;
        this.msg = msg;
        this.status = status;
        // Keeps the caller's list itself, so later changes the caller makes to that list show
        // through getGameDataList.
        this.gameDataList = gameDataList;
        this.telegram_no = telegram_no;
    }
}
