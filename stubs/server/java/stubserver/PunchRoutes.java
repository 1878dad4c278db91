// Part of the stand-in for the app's backend API: the daily punch (check-in), its month lists and
// the make-up cards. Times on the wire are in seconds; days are the server's local calendar days.
package stubserver;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class PunchRoutes {

    static final int NOT_MEMBER = 8040;
    static final int CARD_NOT_DUE = 8041;
    static final int NO_CARD = 8042;
    static final int BAD_DAY = 8043;
    private static final int CARD_PERIOD_DAYS = 30;

    /** One punched day of a user. */
    static final class Punch {
        String userId;
        long punchTime;
        int newWordNum;
        int reviewWordNum;
        int punchDays;
        int punchDuration;
    }

    /** A user's make-up cards: how many are left, and when the last one was claimed (seconds). */
    static final class Cards {
        int num;
        long lastTime;
    }

    private PunchRoutes() {
    }

    static void register(ApiServer s) {
        // Punches and cards are kept only in these two maps, so every user's punches and cards are
        // lost when this server stops, while a real backend keeps them.
        Map<String, TreeMap<LocalDate, Punch>> punches = new HashMap<>();
        Map<String, Cards> cards = new HashMap<>();
        s.route("v1/en/users/punch/{userId}", c -> {
            Data.User user = c.user();
            LocalDate today = LocalDate.now();
            TreeMap<LocalDate, Punch> days = punches.computeIfAbsent(user.objectId, k -> new TreeMap<>());
            Punch punch = days.computeIfAbsent(today, d -> newPunch(user, now()));
            punch.newWordNum = number(c.str("newWordNum"));
            punch.reviewWordNum = number(c.str("reviewWordNum"));
            return count(user, days, punch);
        });
        s.route("v1/en/users/punch/list/{userId}/{year}/{month}", c -> {
            Data.User user = c.user();
            int year = number(c.path("year"));
            int month = number(c.path("month"));
            List<Punch> list = new ArrayList<>();
            for (Map.Entry<LocalDate, Punch> e : punches.getOrDefault(user.objectId, new TreeMap<>()).entrySet()) {
                if (e.getKey().getYear() == year && e.getKey().getMonthValue() == month) list.add(e.getValue());
            }
            return list;
        });
        s.route("v1/en/users/punch/card/get/{userId}", c -> cardInfo(cards.computeIfAbsent(c.user().objectId, k -> new Cards())));
        s.route("v1/en/users/punch/card/{userId}", c -> {
            Data.User user = c.user();
            if (!user.isMember()) throw new ApiServer.ApiError(NOT_MEMBER, "会员才可以领取补签卡");
            Cards card = cards.computeIfAbsent(user.objectId, k -> new Cards());
            if (daysLeft(card) > 0) throw new ApiServer.ApiError(CARD_NOT_DUE, "还未到领取时间");
            card.num++;
            card.lastTime = now();
            return cardInfo(card);
        });
        s.route("v1/en/users/punch/time/{userId}", c -> {
            Data.User user = c.user();
            Cards card = cards.computeIfAbsent(user.objectId, k -> new Cards());
            if (card.num <= 0) throw new ApiServer.ApiError(NO_CARD, "补签卡数量不足");
            long time = Long.parseLong(c.str("punchTime"));
            LocalDate day = day(time);
            TreeMap<LocalDate, Punch> days = punches.computeIfAbsent(user.objectId, k -> new TreeMap<>());
            if (day.isAfter(LocalDate.now()) || days.containsKey(day)) {
                throw new ApiServer.ApiError(BAD_DAY, "该日期不能补签");
            }
            card.num--;
            Punch punch = newPunch(user, time);
            days.put(day, punch);
            return count(user, days, punch);
        });
    }

    private static Punch newPunch(Data.User user, long time) {
        Punch punch = new Punch();
        punch.userId = user.objectId;
        punch.punchTime = time;
        return punch;
    }

    /** Total punched days and the run of days up to today (or yesterday), kept on the user too. */
    private static Punch count(Data.User user, TreeMap<LocalDate, Punch> days, Punch punch) {
        LocalDate day = LocalDate.now();
        if (!days.containsKey(day)) day = day.minusDays(1);
        int run = 0;
        while (days.containsKey(day)) {
            run++;
            day = day.minusDays(1);
        }
        user.punchDays = days.size();
        user.punchDuration = run;
        punch.punchDays = user.punchDays;
        punch.punchDuration = user.punchDuration;
        return punch;
    }

    private static Map<String, Object> cardInfo(Cards card) {
        Map<String, Object> info = new HashMap<>();
        info.put("num", card.num);
        info.put("rate", 0);
        info.put("lastTime", card.lastTime);
        info.put("days", daysLeft(card));
        return info;
    }

    /** Days until the next card may be claimed; 0 when one is due. */
    private static int daysLeft(Cards card) {
        if (card.lastTime == 0) return 0;
        long passed = ChronoUnit.DAYS.between(day(card.lastTime), LocalDate.now());
        return (int) Math.max(0, CARD_PERIOD_DAYS - passed);
    }

    private static LocalDate day(long seconds) {
        return Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static int number(String text) {
        try {
            return text == null ? 0 : Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
