package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The stand-in backend's endpoints for home data, markets, bids, histories and rates. Markets, their
 * daily results, rates and limits come from the "games" key of the data file; a market's result is
 * declared once its open or close time has passed today (and for every earlier day). Bids are kept
 * per user under "bids"; once a bid's result is declared it is settled, and a winning bid is paid
 * into the wallet and listed under "wins".
 */
class GameEndpoints {
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-uuuu");
    private static final DateTimeFormatter ANY_DATE = DateTimeFormatter.ofPattern("d-M-uuuu");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);
    private static final String[] PANAS = {"Single Digit", "Jodi Digit", "Single Pana", "Double Pana", "Triple Pana",
            "Half Sangam", "Full Sangam"};
    private static final String[] RATES = {"single_digit", "jodi_digit", "single_pana", "double_pana", "tripple_pana",
            "half_sangam", "full_sangam"};

    private final StubServer server;

    GameEndpoints(StubServer server) {
        this.server = server;
        server.endpoint("getHomeData", this::homeData);
        server.endpoint("getSliderImages", this::sliderImages);
        server.endpoint("getGameDataList", this::gameDataList);
        server.endpoint("getWalletBalance", this::walletBalance);
        server.endpoint("getBidLimits", this::bidLimits);
        server.endpoint("submitBid", this::submitBid);
        server.endpoint("placeBids", this::placeBids);
        server.endpoint("getSpDpTpBids", this::spDpTpBids);
        server.endpoint("bidHistory", request -> history(request, "bids", "bid_from", "bid_to", "bid_data"));
        server.endpoint("starlineBidHistory", request -> history(request, "starline_bids", "bid_from", "bid_to", "bid_data"));
        server.endpoint("getWinHistory", request -> history(request, "wins", "date_from", "date_to", "win_data"));
        server.endpoint("getStarlineWinHistory", request -> history(request, "starline_wins", "date_from", "date_to", "win_data"));
        server.endpoint("getLanriLia", this::lanriLia);
    }

    private JsonObject games() {
        return server.data.getAsJsonObject("games");
    }

    /** The caller when the app key and token are right (its bids settled first), else null. */
    private JsonObject caller(JsonObject request) {
        JsonObject user = server.keyOk(request) ? server.user(request) : null;
        if (user != null) {
            settle(user);
        }
        return user;
    }

    private JsonObject refusal(JsonObject request) {
        return StubServer.answer(false, server.keyOk(request) ? "Session expired, please log in again" : "Invalid app key");
    }

    /** Every key HomeDataCallback reads; a refused caller gets them too, with the flags that log it out. */
    private JsonObject homeData(JsonObject request) {
        JsonObject user = caller(request);
        JsonObject config = server.data.getAsJsonObject("config");
        JsonObject answer = games().getAsJsonObject("home").deepCopy();
        answer.addProperty("status", user != null);
        answer.addProperty("msg", user != null ? "Success" : StubServer.text(refusal(request), "msg"));
        answer.addProperty("app_maintainence_msg", StubServer.text(config, "app_maintainence_msg"));
        answer.addProperty("maintainence_msg_status", StubServer.text(config, "maintainence_msg_status"));
        answer.addProperty("app_date", LocalDate.now().format(DATE));
        String code = StubServer.text(user, "referral_code");
        answer.addProperty("referral_code", code);
        for (String key : new String[] {"share_referral_content", "display_referral_content"}) {
            answer.addProperty(key, StubServer.text(answer, key).replace("{code}", code));
        }
        answer.addProperty("wallet_amt", user == null ? 0 : user.get("wallet_amt").getAsInt());
        for (String flag : new String[] {"betting_status", "transfer_point_status", "account_block_status", "withdraw_status"}) {
            if (user == null) {
                answer.addProperty(flag, "0");
            } else if (user.has(flag)) {
                answer.addProperty(flag, StubServer.text(user, flag));
            }
        }
        answer.add("device_result", devices(user));
        return answer;
    }

    /** The user's devices as login records them under "device_result", each with its two flags. */
    private static JsonArray devices(JsonObject user) {
        return user != null && user.has("device_result") ? user.getAsJsonArray("device_result") : new JsonArray();
    }

    private JsonObject sliderImages(JsonObject request) {
        JsonObject answer = server.keyOk(request) ? StubServer.answer(true, "Success") : refusal(request);
        answer.add("sliderdata", server.keyOk(request) ? games().getAsJsonArray("sliderdata").deepCopy() : new JsonArray());
        return answer;
    }

    /** The markets with today's times and the results declared by now; running until the close time. */
    private JsonObject gameDataList(JsonObject request) {
        JsonObject user = caller(request);
        JsonObject answer = user != null ? StubServer.answer(true, "Success") : refusal(request);
        JsonArray result = new JsonArray();
        long now = Instant.now().getEpochSecond();
        for (JsonElement element : user != null ? games().getAsJsonArray("markets") : new JsonArray()) {
            JsonObject market = element.getAsJsonObject();
            long open = at(StubServer.text(market, "open_time"));
            long close = at(StubServer.text(market, "close_time"));
            JsonObject game = new JsonObject();
            for (String key : new String[] {"game_id", "game_name", "game_name_hindi", "game_name_letter", "open_time", "close_time"}) {
                game.addProperty(key, StubServer.text(market, key));
            }
            String openPanna = declared(market, "Open", LocalDate.now()) ? StubServer.text(market, "open_panna") : "";
            String closePanna = declared(market, "Close", LocalDate.now()) ? StubServer.text(market, "close_panna") : "";
            game.addProperty("open_result", openPanna.isEmpty() ? "" : openPanna + "-" + digit(openPanna));
            game.addProperty("close_result", closePanna.isEmpty() ? "" : digit(closePanna) + "-" + closePanna);
            game.addProperty("msg_status", now < close ? "1" : "0");
            game.addProperty("msg", now < close ? "Betting is running for today" : "Betting is closed for today");
            game.addProperty("open_duration", String.valueOf(Math.max(0, open - now)));
            game.addProperty("close_duration", String.valueOf(Math.max(0, close - now)));
            game.addProperty("time_srt", String.valueOf(open));
            game.addProperty("web_chart_url", chart(StubServer.text(market, "game_name"),
                    new String[][] {{LocalDate.now().format(DATE), StubServer.text(game, "open_result") + StubServer.text(game, "close_result")}}));
            result.add(game);
        }
        answer.add("result", result);
        List<String[]> starline = new ArrayList<>();
        for (JsonElement element : games().getAsJsonArray("starline")) {
            JsonObject draw = element.getAsJsonObject();
            if (Instant.now().getEpochSecond() >= at(StubServer.text(draw, "time"))) {
                starline.add(new String[] {StubServer.text(draw, "time"), StubServer.text(draw, "panna") + "-" + digit(StubServer.text(draw, "panna"))});
            }
        }
        answer.addProperty("web_starline_chart_url", chart("Starline", starline.toArray(new String[0][])));
        return answer;
    }

    /** A chart page as a data: URL, one row per draw, so the web view needs no other host. */
    private static String chart(String title, String[][] rows) {
        StringBuilder html = new StringBuilder("<html><body><h3>").append(title).append("</h3><table border=\"1\">");
        for (String[] row : rows) {
            html.append("<tr><td>").append(row[0]).append("</td><td>").append(row[1]).append("</td></tr>");
        }
        html.append("</table></body></html>");
        return "data:text/html;charset=utf-8," + URLEncoder.encode(html.toString(), StandardCharsets.UTF_8).replace("+", "%20");
    }

    private JsonObject walletBalance(JsonObject request) {
        JsonObject user = caller(request);
        if (user == null) {
            return refusal(request);
        }
        JsonObject answer = StubServer.answer(true, "Success");
        answer.addProperty("wallet_amt", user.get("wallet_amt").getAsInt());
        return answer;
    }

    private JsonObject bidLimits(JsonObject request) {
        if (caller(request) == null) {
            return refusal(request);
        }
        JsonObject answer = StubServer.answer(true, "Success");
        answer.addProperty("new_date", LocalDate.now().format(DATE));
        answer.addProperty("min_bid_amount", games().get("min_bid_amount").getAsInt());
        answer.addProperty("max_bid_amount", games().get("max_bid_amount").getAsInt());
        return answer;
    }

    /** Records the bids of new_result for its user and takes their points from the wallet. */
    private JsonObject submitBid(JsonObject request) {
        JsonObject bidsOf = request.has("new_result") ? request.getAsJsonObject("new_result") : new JsonObject();
        bidsOf.addProperty("app_key", StubServer.text(request, "app_key"));
        JsonObject user = caller(bidsOf);
        if (user == null) {
            return refusal(bidsOf);
        }
        JsonObject market = market(StubServer.text(bidsOf, "gameid"));
        JsonArray bids = bidsOf.has("result") ? bidsOf.getAsJsonArray("result") : new JsonArray();
        if (market == null || bids.isEmpty()) {
            return StubServer.answer(false, market == null ? "Market not found" : "No bids to submit");
        }
        LocalDate date;
        try {
            date = LocalDate.parse(StubServer.text(bidsOf, "bid_date"), ANY_DATE);
        } catch (RuntimeException e) {
            return StubServer.answer(false, "Invalid bid date");
        }
        JsonArray records = new JsonArray();
        int total = 0;
        for (JsonElement element : bids) {
            JsonObject bid = element.getAsJsonObject();
            JsonObject record = new JsonObject();
            record.addProperty("game_id", StubServer.text(market, "game_id"));
            record.addProperty("game_name", StubServer.text(market, "game_name"));
            String pana = StubServer.text(bid, "pana").isEmpty() ? StubServer.text(bidsOf, "pana") : StubServer.text(bid, "pana");
            String digits = StubServer.text(bid, "digits");
            if (pana.equals("SpDpTpMotors") && pannas(0).contains(digits)) {
                pana = PANAS[5 - distinct(digits)];
            }
            record.addProperty("pana", pana);
            String session = bid.has("session") ? StubServer.text(bid, "session") : StubServer.text(bidsOf, "session");
            record.addProperty("session", session);
            record.addProperty("digits", digits);
            record.addProperty("closedigits", StubServer.text(bid, "closedigits"));
            record.addProperty("bid_date", date.format(DATE));
            int points;
            try {
                points = Integer.parseInt(StubServer.text(bid, "points"));
            } catch (NumberFormatException e) {
                return StubServer.answer(false, "Enter valid bid amount");
            }
            record.addProperty("points", String.valueOf(points));
            String refused = limits(points);
            if (refused == null && !valid(pana, digits, StubServer.text(bid, "closedigits"))) {
                refused = "Digit not available";
            }
            if (refused == null && passed(market, session.equals("Close") ? "Close" : "Open", date)) {
                refused = session.equals("Close") ? "Close session is closed now. You can't place bid!"
                        : "Open session is closed now. You can't place bid!";
            }
            if (refused != null) {
                return StubServer.answer(false, refused);
            }
            total += points;
            records.add(record);
        }
        if (total > user.get("wallet_amt").getAsInt()) {
            return StubServer.answer(false, "Insufficient Wallet balance to place a Bid");
        }
        if (!user.has("bids")) {
            user.add("bids", new JsonArray());
        }
        user.getAsJsonArray("bids").addAll(records);
        server.move(user, -total, "Bid placed: " + StubServer.text(market, "game_name") + " (" + StubServer.text(bidsOf, "pana") + ")");
        JsonObject answer = StubServer.answer(true, "Bid Successfully Submitted");
        answer.addProperty("wallet_amt", user.get("wallet_amt").getAsInt());
        return answer;
    }

    /** The limits' message for these points, or null when they are within them. */
    private String limits(int points) {
        if (points < games().get("min_bid_amount").getAsInt()) {
            return "Minimum Bid amount should be more than " + games().get("min_bid_amount").getAsInt();
        }
        if (points > games().get("max_bid_amount").getAsInt()) {
            return "Maximum Bid amount should be less than " + games().get("max_bid_amount").getAsInt();
        }
        return null;
    }

    /** Whether the digits suit the game: a pana game takes the pannas of its kind (CodeTables' lists). */
    private static boolean valid(String pana, String digits, String closeDigits) {
        switch (pana) {
            case "Single Digit": return digits.matches("[0-9]");
            case "Jodi Digit": return digits.matches("[0-9]{2}");
            case "Single Pana": return pannas(3).contains(digits);
            case "Double Pana": return pannas(2).contains(digits);
            case "Triple Pana": return pannas(1).contains(digits);
            case "Half Sangam": return digits.matches("[0-9]") && pannas(0).contains(closeDigits);
            case "Full Sangam": return pannas(0).contains(digits) && pannas(0).contains(closeDigits);
            default: return false;
        }
    }

    /** SP Motor ("8") and DP Motor ("9"): the single or double pannas made of the given digits. */
    private JsonObject placeBids(JsonObject request) {
        String type = StubServer.text(request, "type");
        if (type.equals("SP DP TP")) {
            return spDpTpBids(request);
        }
        int kind = type.equals("8") || type.equals("SP Motor") ? 3 : type.equals("9") || type.equals("DP Motor") ? 2 : -1;
        String number = StubServer.text(request, "number");
        if (kind < 0 || !number.matches("[0-9]+")) {
            return caller(request) == null ? refusal(request) : StubServer.answer(false, kind < 0 ? "Unknown game type" : "Enter valid digits");
        }
        List<String> possible = new ArrayList<>();
        for (String panna : pannas(kind)) {
            if (panna.chars().allMatch(c -> number.indexOf(c) >= 0)) {
                possible.add(panna);
            }
        }
        return possible(request, possible);
    }

    /** SP DP TP: the pannas of the chosen kinds whose digits add up to the given digit. */
    private JsonObject spDpTpBids(JsonObject request) {
        String number = StubServer.text(request, "number");
        if (!number.matches("[0-9]")) {
            return caller(request) == null ? refusal(request) : StubServer.answer(false, "Enter 1 digit code");
        }
        List<String> possible = new ArrayList<>();
        String[] flags = {"tp_flag", "dp_flag", "sp_flag"};
        for (int kind = 3; kind >= 1; kind--) {
            if (!StubServer.text(request, flags[kind - 1]).equals("0")) {
                for (String panna : pannas(kind)) {
                    if (digit(panna) == number.charAt(0) - '0') {
                        possible.add(panna);
                    }
                }
            }
        }
        return possible(request, possible);
    }

    /** The pannas as bids of the given points, with the wallet as it would be after them (not yet debited). */
    private JsonObject possible(JsonObject request, List<String> pannas) {
        JsonObject user = caller(request);
        if (user == null) {
            return refusal(request);
        }
        int points;
        try {
            points = Integer.parseInt(StubServer.text(request, "points"));
        } catch (NumberFormatException e) {
            return StubServer.answer(false, "Enter valid bid amount");
        }
        String refused = limits(points);
        if (refused != null || pannas.isEmpty()) {
            return StubServer.answer(false, refused != null ? refused : "No pana can be made of these digits");
        }
        int after = user.get("wallet_amt").getAsInt() - points * pannas.size();
        if (after < 0) {
            return StubServer.answer(false, "Insufficient Wallet balance to place a Bid");
        }
        JsonArray array = new JsonArray();
        for (String panna : pannas) {
            JsonObject bid = new JsonObject();
            bid.addProperty("number", panna);
            bid.addProperty("points", String.valueOf(points));
            bid.addProperty("pana", PANAS[5 - distinct(panna)]);
            array.add(bid);
        }
        JsonObject answer = StubServer.answer(true, "Success");
        answer.add("posssible_array", array);
        answer.addProperty("wallet_amt_after_bid", after);
        return answer;
    }

    /** The user's entries of the given list whose bid_date lies between the two dates, both included. */
    private JsonObject history(JsonObject request, String list, String fromKey, String toKey, String answerKey) {
        JsonObject user = caller(request);
        if (user == null) {
            return refusal(request);
        }
        LocalDate from;
        LocalDate to;
        try {
            from = LocalDate.parse(StubServer.text(request, fromKey), ANY_DATE);
            to = LocalDate.parse(StubServer.text(request, toKey), ANY_DATE);
        } catch (RuntimeException e) {
            return StubServer.answer(false, "Invalid date");
        }
        JsonArray entries = new JsonArray();
        for (JsonElement element : user.has(list) ? user.getAsJsonArray(list) : new JsonArray()) {
            LocalDate date = LocalDate.parse(StubServer.text(element.getAsJsonObject(), "bid_date"), ANY_DATE);
            if (!date.isBefore(from) && !date.isAfter(to)) {
                entries.add(element.deepCopy());
            }
        }
        JsonObject answer = StubServer.answer(true, entries.isEmpty() ? "No data available!" : "Success");
        answer.add(answerKey, entries);
        return answer;
    }

    private JsonObject lanriLia(JsonObject request) {
        if (!server.keyOk(request)) {
            return refusal(request);
        }
        JsonObject answer = StubServer.answer(true, "Success");
        JsonArray rates = new JsonArray();
        rates.add(games().getAsJsonObject("game_rates").deepCopy());
        answer.add("game_rates", rates);
        return answer;
    }

    /** Settles each of the user's bids whose result is declared: a win is paid and listed under "wins". */
    private void settle(JsonObject user) {
        for (JsonElement element : user.has("bids") ? user.getAsJsonArray("bids") : new JsonArray()) {
            JsonObject bid = element.getAsJsonObject();
            JsonObject market = market(StubServer.text(bid, "game_id"));
            if (bid.has("win_points") || market == null) {
                continue;
            }
            LocalDate date = LocalDate.parse(StubServer.text(bid, "bid_date"), DATE);
            String pana = StubServer.text(bid, "pana");
            boolean open = StubServer.text(bid, "session").equals("Open");
            boolean openOnly = open && (pana.equals("Single Digit") || pana.endsWith("Pana"));
            if (!declared(market, openOnly ? "Open" : "Close", date) || !declared(market, "Open", date)) {
                continue;
            }
            String openPanna = StubServer.text(market, "open_panna");
            String closePanna = StubServer.text(market, "close_panna");
            String jodi = "" + digit(openPanna) + digit(closePanna);
            String digits = StubServer.text(bid, "digits");
            String closeDigits = StubServer.text(bid, "closedigits");
            boolean won;
            switch (pana) {
                case "Single Digit": won = digits.equals(String.valueOf(jodi.charAt(open ? 0 : 1))); break;
                case "Jodi Digit": won = digits.equals(jodi); break;
                case "Half Sangam": won = open ? digits.equals(jodi.substring(0, 1)) && closeDigits.equals(closePanna)
                        : digits.equals(jodi.substring(1)) && closeDigits.equals(openPanna); break;
                case "Full Sangam": won = digits.equals(openPanna) && closeDigits.equals(closePanna); break;
                default: won = digits.equals(open ? openPanna : closePanna);
            }
            int index = Arrays.asList(PANAS).indexOf(pana);
            int winPoints = 0;
            if (won && index >= 0) {
                JsonObject rates = games().getAsJsonObject("game_rates");
                winPoints = Integer.parseInt(StubServer.text(bid, "points"))
                        * rates.get(RATES[index] + "_val_2").getAsInt() / rates.get(RATES[index] + "_val_1").getAsInt();
            }
            bid.addProperty("win_points", String.valueOf(winPoints));
            if (winPoints > 0) {
                server.move(user, winPoints, "Win: " + StubServer.text(bid, "game_name") + " (" + pana + ")");
                if (!user.has("wins")) {
                    user.add("wins", new JsonArray());
                }
                user.getAsJsonArray("wins").add(bid.deepCopy());
            }
        }
    }

    private JsonObject market(String gameId) {
        for (JsonElement element : games().getAsJsonArray("markets")) {
            if (StubServer.text(element.getAsJsonObject(), "game_id").equals(gameId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** Whether the market's open or close result of that day is out: its time has passed and it has one. */
    private static boolean declared(JsonObject market, String session, LocalDate date) {
        return passed(market, session, date) && !StubServer.text(market, session.equals("Open") ? "open_panna" : "close_panna").isEmpty();
    }

    /** Whether the market's open or close time of that day has passed. */
    private static boolean passed(JsonObject market, String session, LocalDate date) {
        String time = StubServer.text(market, session.equals("Open") ? "open_time" : "close_time");
        return date.isBefore(LocalDate.now()) || date.equals(LocalDate.now()) && Instant.now().getEpochSecond() >= at(time);
    }

    /** Today's epoch second at a time of day such as "09:30 AM". */
    private static long at(String time) {
        return LocalDate.now().atTime(LocalTime.parse(time, TIME)).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    /** The pannas of a kind (3 = single, 2 = double, 1 = triple, 0 = all), digits ordered 1..9 then 0. */
    private static List<String> pannas(int kind) {
        List<String> pannas = new ArrayList<>();
        for (int a = 1; a <= 10; a++) {
            for (int b = a; b <= 10; b++) {
                for (int c = b; c <= 10; c++) {
                    String panna = "" + a % 10 + b % 10 + c % 10;
                    if (kind == 0 || distinct(panna) == kind) {
                        pannas.add(panna);
                    }
                }
            }
        }
        return pannas;
    }

    private static int distinct(String panna) {
        return (int) panna.chars().distinct().count();
    }

    /** A panna's digit: the last digit of the sum of its digits. */
    private static int digit(String panna) {
        return panna.chars().map(c -> c - '0').sum() % 10;
    }
}
