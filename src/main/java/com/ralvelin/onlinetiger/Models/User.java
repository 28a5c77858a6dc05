/*
 * Holds one user's account fields, kept as non-null strings plus an int and a boolean, and shared
 * across the app through a single instance in a static field. Companion.getInstance creates that
 * instance on its first call with every string empty, then returns the same object until
 * setInstance replaces it. Because of this, code holding the instance sees changes made elsewhere.
 * createUser fills six fields at once and the rest are set one by one, with every String setter
 * rejecting null through Intrinsics.
 */
package com.ralvelin.onlinetiger.Models;

import kotlin.jvm.internal.Intrinsics;

public final class User {

    /**
     * The companion is the access point for the shared instance and is built with a null marker.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Shared user; null until the first getInstance call, or again after setInstance(null).
     */
    private static User instance;

    private String name;
    private String email;
    private String password;
    private String mobile;
    private String security_pin;
    private String app_key;
    private String env_type;
    private String user_name;
    private String unique_token;
    private String msg;
    private String device_id;
    /**
     * betting_status and isStatus are primitives, so they start at 0 and false rather than empty
     * strings.
     */
    private int betting_status;
    private String referral_code;
    private boolean isStatus;

    /**
     * Sets every String field to an empty string, so a fresh object's getters never return null.
     */
    private User() {
        env_type = "";
        name = "";
        email = "";
        password = "";
        mobile = "";
        security_pin = "";
        app_key = "";
        user_name = "";
        unique_token = "";
        msg = "";
        device_id = "";
        referral_code = "";
    }

    /**
     * Public path to the private constructor; the marker argument is not read, and getInstance
     * passes null.
     */
    public User(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }

    // Singleton instance
    public static final class Companion {
        private Companion() {}

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Replaces the shared instance outright; passing null makes the next getInstance build a
         * fresh, empty User.
         */
        public final void setInstance(User user) {
            instance = user;
        }

        /**
         * Builds the empty User on the first call and returns that same object on every later
         * call.
         */
        public final User getInstance() {
            if (instance == null) {
                instance = new User(null);
            }
            return instance;
        }
    }

    /**
     * Every argument is checked before any field changes, so a null leaves the object untouched.
     * Fields outside these six keep their values.
     */
    public final void createUser(String name, String email, String password, String mobile, String security_pin, String app_key) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        Intrinsics.checkNotNullParameter(security_pin, "security_pin");
        Intrinsics.checkNotNullParameter(app_key, "app_key");

        this.name = name;
        this.email = email;
        this.password = password;
        this.mobile = mobile;
        this.app_key = app_key;
        this.security_pin = security_pin;
    }

    @Override
    public String toString() {
        // Covers only the six fields that createUser sets.
        return "User{" +
                "name='" + name + '\'' +
                ", email='" + email + '\'' +
                ", password='" + password + '\'' +
                ", mobile='" + mobile + '\'' +
                ", security_pin='" + security_pin + '\'' +
                ", app_key='" + app_key + '\'' + '}';
    }

    // ========================= Getters and Setters =========================

    public final String getEnv_type() {
        return env_type;
    }

    public final void setEnv_type(String env_type) {
        Intrinsics.checkNotNullParameter(env_type, "<set-?>");
        this.env_type = env_type;
    }

    public final String getName() {
        return name;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final String getEmail() {
        return email;
    }

    public final void setEmail(String email) {
        Intrinsics.checkNotNullParameter(email, "<set-?>");
        this.email = email;
    }

    public final String getPassword() {
        return password;
    }

    public final void setPassword(String password) {
        Intrinsics.checkNotNullParameter(password, "<set-?>");
        this.password = password;
    }

    public final String getMobile() {
        return mobile;
    }

    public final void setMobile(String mobile) {
        Intrinsics.checkNotNullParameter(mobile, "<set-?>");
        this.mobile = mobile;
    }

    public final String getSecurity_pin() {
        return security_pin;
    }

    public final void setSecurity_pin(String security_pin) {
        Intrinsics.checkNotNullParameter(security_pin, "<set-?>");
        this.security_pin = security_pin;
    }

    public final String getApp_key() {
        return app_key;
    }

    public final void setApp_key(String app_key) {
        Intrinsics.checkNotNullParameter(app_key, "<set-?>");
        this.app_key = app_key;
    }

    public final String getUnique_token() {
        return unique_token;
    }

    public final void setUnique_token(String unique_token) {
        Intrinsics.checkNotNullParameter(unique_token, "<set-?>");
        this.unique_token = unique_token;
    }

    public final String getUser_name() {
        return user_name;
    }

    public final void setUser_name(String user_name) {
        Intrinsics.checkNotNullParameter(user_name, "<set-?>");
        this.user_name = user_name;
    }

    public final boolean isStatus() {
        return isStatus;
    }

    public final void setStatus(boolean status) {
        isStatus = status;
    }

    public final String getMsg() {
        return msg;
    }

    public final void setMsg(String msg) {
        Intrinsics.checkNotNullParameter(msg, "<set-?>");
        this.msg = msg;
    }

    public final String getDevice_id() {
        return device_id;
    }

    public final void setDevice_id(String device_id) {
        Intrinsics.checkNotNullParameter(device_id, "<set-?>");
        this.device_id = device_id;
    }

    public final int getBetting_status() {
        return betting_status;
    }

    public final void setBetting_status(int betting_status) {
        this.betting_status = betting_status;
    }

    public final String getReferral_code() {
        return referral_code;
    }

    public final void setReferral_code(String referral_code) {
        Intrinsics.checkNotNullParameter(referral_code, "<set-?>");
        this.referral_code = referral_code;
    }
}
