package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.BiFunction;
import java.util.function.Function;

/** The stand-in backend's endpoints for accounts, sign-up, OTPs, security PIN, profile and the side screens. */
class AccountEndpoints {
    private final StubServer server;
    private final Random random = new Random();
    /** Mobile -> what its last OTP was sent for ("signUp" or "forgotPassword"); register and reset need it. */
    private final Map<String, String> otpSentFor = new HashMap<>();
    /** Mobile -> the last OTP sent to it, as its phone receives it (data key "sent_otps"); a new one always differs. */
    private final JsonObject sentOtps = new JsonObject();

    AccountEndpoints(StubServer server) {
        this.server = server;
        server.data.add("sent_otps", sentOtps);
        server.endpoint("getConfig", request -> {
            JsonObject answer = server.data.getAsJsonObject("config").deepCopy();
            answer.addProperty("status", true);
            answer.addProperty("msg", "OK");
            return answer;
        });
        keyed("login", this::login);
        keyed("sendOtp", request -> {
            if (byMobile(StubServer.text(request, "mobile")) != null) {
                return StubServer.answer(false, "Mobile number is already registered");
            }
            return otp(request, "signUp");
        });
        keyed("resendOtp", request -> {
            String purpose = otpSentFor.get(StubServer.text(request, "mobile"));
            return purpose == null ? StubServer.answer(false, "No OTP was sent to this number") : otp(request, purpose);
        });
        keyed("forgotPassword", request -> {
            if (byMobile(StubServer.text(request, "mobile")) == null) {
                return StubServer.answer(false, "Mobile number is not registered");
            }
            return otp(request, "forgotPassword");
        });
        keyed("register", this::register);
        keyed("resetPassword", request -> {
            String mobile = StubServer.text(request, "mobile");
            JsonObject user = byMobile(mobile);
            if (user == null || !"forgotPassword".equals(otpSentFor.get(mobile))) {
                return StubServer.answer(false, "Please verify your mobile number first");
            }
            if (!StubServer.text(sentOtps, mobile).equals(StubServer.text(request, "otp"))) {
                return StubServer.answer(false, "Invalid OTP");
            }
            if (StubServer.text(request, "new_pass").length() < 6) {
                return StubServer.answer(false, "Password should be minimum 6 characters long");
            }
            otpSentFor.remove(mobile);
            user.addProperty("password", StubServer.text(request, "new_pass"));
            return StubServer.answer(true, "Password reset successfully, please log in");
        });
        keyed("checkReferralCode", request -> {
            JsonObject referrer = byReferralCode(StubServer.text(request, "referral_code"));
            if (referrer == null) {
                return StubServer.answer(false, "Invalid referral code");
            }
            JsonObject answer = StubServer.answer(true, "Valid referral code");
            answer.addProperty("user_name", StubServer.text(referrer, "user_name"));
            return answer;
        });
        keyed("getAppDetails", request -> {
            JsonObject answer = StubServer.answer(true, "OK");
            answer.addProperty("mobile_no", StubServer.text(contact(), "whatsapp_no"));
            return answer;
        });
        withUser("verifySecurityPin", (request, user) -> StubServer.text(user, "security_pin").equals(StubServer.text(request, "security_pin"))
                ? StubServer.answer(true, "Security PIN verified")
                : StubServer.answer(false, "Wrong security PIN"));
        withUser("changePassword", (request, user) -> {
            if (!StubServer.text(user, "password").equals(StubServer.text(request, "old_pass"))) {
                return StubServer.answer(false, "Old password is incorrect");
            }
            if (StubServer.text(request, "new_pass").length() < 6) {
                return StubServer.answer(false, "Password should be minimum 6 characters long");
            }
            user.addProperty("password", StubServer.text(request, "new_pass"));
            return StubServer.answer(true, "Password changed successfully");
        });
        withUser("getProfile", this::profile);
        withUser("updateProfile", (request, user) -> {
            if (StubServer.text(request, "user_name").trim().isEmpty()) {
                return StubServer.answer(false, "Name is required");
            }
            user.addProperty("user_name", StubServer.text(request, "user_name").trim());
            user.addProperty("email", StubServer.text(request, "email").trim());
            return StubServer.answer(true, "Profile updated successfully");
        });
        keyed("getContactDetails", request -> {
            JsonObject answer = contact().deepCopy();
            answer.addProperty("status", true);
            answer.addProperty("msg", "OK");
            return answer;
        });
        keyed("getNotices", request -> {
            JsonObject answer = StubServer.answer(true, "OK");
            answer.add("notices", server.data.getAsJsonArray("notices").deepCopy());
            answer.addProperty("mobile_no", StubServer.text(contact(), "whatsapp_no"));
            return answer;
        });
        keyed("submitEnquiry", this::enquiry);
        keyed("sendEnquiry", this::enquiry);
        keyed("getHowToPlay", request -> {
            JsonObject answer = server.data.getAsJsonObject("how_to_play").deepCopy();
            answer.addProperty("status", true);
            answer.addProperty("msg", "OK");
            return answer;
        });
        withUser("getReferrals", (request, user) -> {
            JsonArray result = new JsonArray();
            for (JsonElement element : server.data.getAsJsonArray("users")) {
                JsonObject other = element.getAsJsonObject();
                if (StubServer.text(other, "referred_by").equals(StubServer.text(user, "referral_code"))) {
                    JsonObject row = new JsonObject();
                    row.addProperty("user_name", StubServer.text(other, "user_name"));
                    row.addProperty("mobile", StubServer.text(other, "mobile"));
                    row.addProperty("insert_date", StubServer.text(other, "insert_date"));
                    result.add(row);
                }
            }
            JsonObject answer = StubServer.answer(true, result.isEmpty() ? "No referrals yet" : "OK");
            answer.add("result", result);
            return answer;
        });
    }

    /** Registers an endpoint that first checks the app key, then the environment every app request names. */
    private void keyed(String name, Function<JsonObject, JsonObject> handler) {
        server.endpoint(name, request -> !server.keyOk(request) ? StubServer.answer(false, "Invalid app key")
                : !"Prod".equals(StubServer.text(request, "env_type")) ? StubServer.answer(false, "Invalid environment")
                : handler.apply(request));
    }

    /** Registers an endpoint that checks the app key and hands on the user whose token the request carries. */
    private void withUser(String name, BiFunction<JsonObject, JsonObject, JsonObject> handler) {
        keyed(name, request -> {
            JsonObject user = server.user(request);
            return user == null ? StubServer.answer(false, "Session expired, please log in again") : handler.apply(request, user);
        });
    }

    private JsonObject login(JsonObject request) {
        JsonObject user = byMobile(StubServer.text(request, "mobile"));
        if (user == null || !StubServer.text(user, "password").equals(StubServer.text(request, "password"))) {
            return StubServer.answer(false, "Invalid mobile number or password");
        }
        if ("0".equals(StubServer.text(user, "account_block_status"))) {
            return StubServer.answer(false, "Your account is blocked, please contact us");
        }
        String deviceId = StubServer.text(request, "device_id");
        if (!user.has("device_result")) {
            user.add("device_result", new JsonArray());
        }
        JsonObject device = null;
        for (JsonElement known : user.getAsJsonArray("device_result")) {
            device = deviceId.equals(StubServer.text(known.getAsJsonObject(), "device_id")) ? known.getAsJsonObject() : device;
        }
        if (device == null) {
            device = new JsonObject();
            device.addProperty("device_id", deviceId);
            user.getAsJsonArray("device_result").add(device);
        }
        // Logging in again clears a forced logout or PIN request on this device, as a new device record starts.
        device.addProperty("logout_status", "0");
        device.addProperty("security_pin_status", "0");
        JsonObject answer = account(user, "Logged in successfully");
        answer.add("betting_status", user.get("betting_status"));
        return answer;
    }

    private JsonObject register(JsonObject request) {
        String mobile = StubServer.text(request, "mobile");
        String code = StubServer.text(request, "referral_code");
        JsonObject referrer = code.isEmpty() ? null : byReferralCode(code);
        if (byMobile(mobile) != null) {
            return StubServer.answer(false, "Mobile number is already registered");
        }
        if (!"signUp".equals(otpSentFor.get(mobile))) {
            return StubServer.answer(false, "Please verify your mobile number first");
        }
        if (!StubServer.text(sentOtps, mobile).equals(StubServer.text(request, "otp"))) {
            return StubServer.answer(false, "Invalid OTP");
        }
        if (!code.isEmpty() && referrer == null) {
            return StubServer.answer(false, "Invalid referral code");
        }
        otpSentFor.remove(mobile);
        JsonObject user = new JsonObject();
        user.addProperty("user_name", StubServer.text(request, "name").trim());
        user.addProperty("mobile", mobile);
        user.addProperty("email", StubServer.text(request, "email").trim());
        user.addProperty("password", StubServer.text(request, "password"));
        user.addProperty("security_pin", StubServer.text(request, "security_pin"));
        user.addProperty("referral_code", newReferralCode(StubServer.text(request, "name")));
        user.addProperty("referred_by", referrer == null ? "" : StubServer.text(referrer, "referral_code"));
        user.addProperty("unique_token", UUID.randomUUID().toString());
        user.addProperty("wallet_amt", 0);
        user.addProperty("betting_status", 1);
        user.addProperty("transfer_point_status", "1");
        user.addProperty("account_block_status", "1");
        user.addProperty("insert_date", StubServer.now());
        server.data.getAsJsonArray("users").add(user);
        return account(user, "Registered successfully");
    }

    /** A new OTP for the request's mobile, made for the given purpose; it replaces any earlier one. */
    private JsonObject otp(JsonObject request, String purpose) {
        otpSentFor.put(StubServer.text(request, "mobile"), purpose);
        int code;
        do {
            code = 1000 + random.nextInt(9000);
        } while (StubServer.text(sentOtps, StubServer.text(request, "mobile")).equals(String.valueOf(code)));
        sentOtps.addProperty(StubServer.text(request, "mobile"), code);
        return StubServer.answer(true, "OTP sent successfully");
    }

    private JsonObject account(JsonObject user, String msg) {
        JsonObject answer = StubServer.answer(true, msg);
        for (String name : new String[] {"unique_token", "user_name", "mobile", "email"}) {
            answer.addProperty(name, StubServer.text(user, name));
        }
        return answer;
    }

    /** An enquiry sent from the Enquiry screen, kept with the sender's details. */
    private JsonObject enquiry(JsonObject request) {
        if (StubServer.text(request, "enquiry").trim().isEmpty()) {
            return StubServer.answer(false, "Please write your enquiry");
        }
        JsonObject enquiry = new JsonObject();
        for (String name : new String[] {"user_id", "user_name", "mobile", "email", "enquiry"}) {
            enquiry.addProperty(name, StubServer.text(request, name));
        }
        enquiry.addProperty("insert_date", StubServer.now());
        server.data.getAsJsonArray("enquiries").add(enquiry);
        return StubServer.answer(true, "Your enquiry has been sent");
    }

    private JsonObject profile(JsonObject request, JsonObject user) {
        JsonObject row = new JsonObject();
        for (String name : new String[] {"user_name", "email", "mobile"}) {
            row.addProperty(name, StubServer.text(user, name));
        }
        JsonArray profile = new JsonArray();
        profile.add(row);
        JsonObject answer = StubServer.answer(true, "OK");
        answer.add("profile", profile);
        return answer;
    }

    /** Four letters of the name (padded with X) and two digits, unused by any other account. */
    private String newReferralCode(String name) {
        String letters = (name.toUpperCase().replaceAll("[^A-Z]", "") + "XXXX").substring(0, 4);
        String code;
        do {
            code = letters + String.format("%02d", random.nextInt(100));
        } while (byReferralCode(code) != null);
        return code;
    }

    private JsonObject byMobile(String mobile) {
        return find("mobile", mobile);
    }

    private JsonObject byReferralCode(String code) {
        return code.isEmpty() ? null : find("referral_code", code);
    }

    private JsonObject find(String key, String value) {
        for (JsonElement element : server.data.getAsJsonArray("users")) {
            if (StubServer.text(element.getAsJsonObject(), key).equalsIgnoreCase(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject contact() {
        return server.data.getAsJsonObject("contact");
    }
}
