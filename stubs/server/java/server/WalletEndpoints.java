package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalTime;
import java.time.temporal.ChronoUnit;
import java.util.Random;
import java.util.function.BiFunction;

/** The stand-in backend's endpoints for funds, withdrawals, transfers, payment methods and the wallet statement. */
class WalletEndpoints {
    /** The payment methods by the codes the app sends: submitUpi's upi_type, submitWithdrawRequest's payment_method. */
    private static final String[] NUMBER_KEYS = {"", "paytm_no", "google_pay_no", "phon_pay_no"};
    private static final String[] METHOD_NAMES = {"", "PayTm", "GPay", "PhonePe"};

    private final StubServer server;
    private final Random random = new Random();

    WalletEndpoints(StubServer server) {
        this.server = server;
        user("getUserDetails", (request, user) -> {
            JsonObject answer = StubServer.answer(true, "");
            for (String key : new String[]{"min_amt", "max_amt", "google_upi_option", "phone_upi_option", "other_upi_option"}) {
                answer.add(key, settings().get(key));
            }
            return answer;
        });
        server.endpoint("getAppConfig", request -> {
            if (!server.keyOk(request)) {
                return StubServer.answer(false, "Invalid app key");
            }
            JsonObject bank = new JsonObject();
            for (String key : new String[]{"upi_payment_id", "phonepay_upi_payment_id", "google_upi_payment_id"}) {
                bank.add(key, settings().get(key));
            }
            JsonArray details = new JsonArray();
            details.add(bank);
            JsonObject answer = StubServer.answer(true, "");
            answer.add("bank_details", details);
            return answer;
        });
        user("addFunds", (request, user) -> {
            int amount = amount(request, "amount");
            if (amount < setting("min_amt") || amount > setting("max_amt")) {
                return StubServer.answer(false, "Amount should be from " + setting("min_amt") + " to " + setting("max_amt"));
            }
            String method = "1".equals(StubServer.text(request, "upigpay")) ? "Google Pay"
                    : "1".equals(StubServer.text(request, "upiphonepe")) ? "PhonePe" : "Other UPI";
            JsonObject deposit = new JsonObject();
            deposit.addProperty("amount", amount);
            deposit.addProperty("insert_date", StubServer.now());
            deposit.addProperty("reject_remark", "");
            deposit.addProperty("payment_method", method);
            deposit.addProperty("txn_id", StubServer.text(request, "txn_id"));
            deposit.addProperty("txn_ref", StubServer.text(request, "txn_ref"));
            deposit.addProperty("fund_status", "1");
            records(user, "fund_requests").add(deposit);
            server.move(user, amount, "Deposit by " + method + ", Txn Id " + StubServer.text(request, "txn_id"));
            return StubServer.answer(true, "Points added to your wallet");
        });
        user("getFundHistory", (request, user) -> list("result", records(user, "fund_requests")));
        user("getFundStatus", (request, user) -> StubServer.answer(true, ""));
        user("getWithdrawSettings", (request, user) -> {
            JsonObject answer = StubServer.answer(true, "");
            answer.add("wallet_amt", user.get("wallet_amt"));
            for (String key : new String[]{"min_withdrawal", "max_withdrawal", "withdraw_open_time", "withdraw_close_time"}) {
                answer.add(key, settings().get(key));
            }
            return answer;
        });
        user("getPaymentDetails", (request, user) -> {
            JsonObject answer = StubServer.answer(true, "");
            for (int type = 1; type < NUMBER_KEYS.length; type++) {
                answer.addProperty(NUMBER_KEYS[type], StubServer.text(user, NUMBER_KEYS[type]));
            }
            return answer;
        });
        user("submitWithdrawRequest", (request, user) -> {
            int amount = amount(request, "request_amount");
            int type = code(StubServer.text(request, "payment_method").trim());
            LocalTime time = LocalTime.now().truncatedTo(ChronoUnit.MINUTES);
            if (amount < setting("min_withdrawal") || amount > setting("max_withdrawal")) {
                return StubServer.answer(false, "Amount should be from " + setting("min_withdrawal") + " to " + setting("max_withdrawal"));
            }
            if (time.isBefore(LocalTime.parse(StubServer.text(settings(), "withdraw_open_time")))
                    || time.isAfter(LocalTime.parse(StubServer.text(settings(), "withdraw_close_time")))) {
                return StubServer.answer(false, "Withdrawals are open from " + StubServer.text(settings(), "withdraw_open_time")
                        + " to " + StubServer.text(settings(), "withdraw_close_time"));
            }
            if (type == 0 || StubServer.text(user, NUMBER_KEYS[type]).isEmpty()) {
                return StubServer.answer(false, "Please add a payment method first");
            }
            if (amount > user.get("wallet_amt").getAsInt()) {
                return StubServer.answer(false, "Insufficient wallet balance");
            }
            JsonObject withdrawal = new JsonObject();
            withdrawal.addProperty("request_amount", amount);
            withdrawal.addProperty("payment_method", METHOD_NAMES[type]);
            withdrawal.addProperty("payment_number", StubServer.text(user, NUMBER_KEYS[type]));
            withdrawal.addProperty("request_status", "0");
            withdrawal.addProperty("insert_date", StubServer.now());
            withdrawal.addProperty("remark", "");
            records(user, "withdraw_requests").add(withdrawal);
            server.move(user, -amount, "Withdraw request to " + METHOD_NAMES[type] + " " + StubServer.text(user, NUMBER_KEYS[type]));
            return StubServer.answer(true, "Withdraw request submitted");
        });
        user("getWithdrawHistory", (request, user) -> {
            JsonArray requests = records(user, "withdraw_requests");
            JsonObject answer = list("withdrawdata", requests);
            answer.addProperty("last_request_status", requests.isEmpty() ? "1"
                    : StubServer.text(requests.get(requests.size() - 1).getAsJsonObject(), "request_status"));
            return answer;
        });
        user("loadWalletDetails", (request, user) -> {
            JsonObject answer = StubServer.answer(true, "");
            answer.add("wallet_amt", user.get("wallet_amt"));
            answer.add("min_transfer", settings().get("min_transfer"));
            answer.add("max_transfer", settings().get("max_transfer"));
            return answer;
        });
        user("verifyTransferUser", (request, user) -> {
            JsonObject receiver = receiver(request, user);
            if (receiver == null) {
                return StubServer.answer(false, "No user found with this number");
            }
            JsonObject answer = StubServer.answer(true, "");
            answer.add("user_name", receiver.get("user_name"));
            return answer;
        });
        user("transferPoints", (request, user) -> {
            JsonObject receiver = receiver(request, user);
            int amount = amount(request, "amount");
            if (!"1".equals(StubServer.text(user, "transfer_point_status"))) {
                return StubServer.answer(false, "Transfer funds is currently disabled");
            }
            if (receiver == null) {
                return StubServer.answer(false, "No user found with this number");
            }
            if (amount < setting("min_transfer") || amount > setting("max_transfer")) {
                return StubServer.answer(false, "Amount should be from " + setting("min_transfer") + " to " + setting("max_transfer"));
            }
            if (amount > user.get("wallet_amt").getAsInt()) {
                return StubServer.answer(false, "Insufficient wallet balance");
            }
            server.move(user, -amount, "Transferred to " + StubServer.text(receiver, "user_name") + " (" + StubServer.text(receiver, "mobile") + ")");
            server.move(receiver, amount, "Received from " + StubServer.text(user, "user_name") + " (" + StubServer.text(user, "mobile") + ")");
            return StubServer.answer(true, amount + " points transferred to " + StubServer.text(receiver, "user_name"));
        });
        user("requestOtp", (request, user) -> {
            user.addProperty("payment_otp", 1000 + random.nextInt(9000)); // the OTP as the user's phone receives it
            return StubServer.answer(true, "OTP sent");
        });
        user("submitUpi", (request, user) -> {
            if (!user.has("payment_otp") || !StubServer.text(user, "payment_otp").equals(StubServer.text(request, "otp"))) {
                return StubServer.answer(false, "Invalid OTP");
            }
            int type = code(StubServer.text(request, "upi_type"));
            String number = type == 0 ? "" : StubServer.text(request, NUMBER_KEYS[type]).trim();
            if (!number.matches("[0-9]{10}")) {
                return StubServer.answer(false, "Invalid number");
            }
            user.addProperty(NUMBER_KEYS[type], number);
            user.remove("payment_otp");
            return StubServer.answer(true, METHOD_NAMES[type] + " number saved");
        });
        user("getWalletStatement", (request, user) -> list("result", records(user, "statement")));
    }

    /** Registers an endpoint that needs the app key and a signed-in user's token. */
    private void user(String name, BiFunction<JsonObject, JsonObject, JsonObject> handler) {
        server.endpoint(name, request -> {
            if (!server.keyOk(request)) {
                return StubServer.answer(false, "Invalid app key");
            }
            JsonObject user = server.user(request);
            if (user == null) {
                return StubServer.answer(false, "Session expired, please login again");
            }
            return handler.apply(request, user);
        });
    }

    /** The wallet's limits, UPI ids and options, the withdraw window (data key "wallet_settings"). */
    private JsonObject settings() {
        return server.data.getAsJsonObject("wallet_settings");
    }

    private int setting(String name) {
        return settings().get(name).getAsInt();
    }

    /** A whole number of points from the request, or -1 when it is not one. */
    private static int amount(JsonObject request, String name) {
        String text = StubServer.text(request, name).trim();
        return text.matches("[0-9]{1,9}") ? Integer.parseInt(text) : -1;
    }

    /** A payment-method code 1, 2 or 3, else 0. */
    private static int code(String text) {
        return text.matches("[1-3]") ? Integer.parseInt(text) : 0;
    }

    /** The user another user names by mobile_no; null when there is none, or it is the sender. */
    private JsonObject receiver(JsonObject request, JsonObject sender) {
        String mobile = StubServer.text(request, "mobile_no");
        for (JsonElement other : server.data.getAsJsonArray("users")) {
            if (other != sender && mobile.equals(StubServer.text(other.getAsJsonObject(), "mobile"))) {
                return other.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user's records under name, created empty on first use. */
    private static JsonArray records(JsonObject user, String name) {
        if (!user.has(name)) {
            user.add(name, new JsonArray());
        }
        return user.getAsJsonArray(name);
    }

    /** An answer that lists records under name, newest first. */
    private static JsonObject list(String name, JsonArray records) {
        JsonArray newestFirst = new JsonArray();
        for (int i = records.size() - 1; i >= 0; i--) {
            newestFirst.add(records.get(i));
        }
        JsonObject answer = StubServer.answer(true, records.isEmpty() ? "No records found" : "");
        answer.add(name, newestFirst);
        return answer;
    }
}
