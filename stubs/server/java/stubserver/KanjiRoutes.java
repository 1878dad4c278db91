// Part of the stand-in for the app's backend API: kanji of the day, kanji books and their kanji,
// kanji detail and search, the user's kanji collect books, collecting, notes and error reports.
// Per-user state (books, collects, notes) lives in memory for the server's lifetime.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class KanjiRoutes {

    static final int NO_SUCH_KANJI = 8050;
    static final int NO_SUCH_BOOK = 8051;
    static final int EMPTY_TEXT = 8054;

    /** One user's kanji collect books (the default book first) and notes. */
    private static final class UserBooks {
        final WordRoutes.Books books = new WordRoutes.Books("默认收藏本");
        final Map<String, String> notes = new LinkedHashMap<>();
    }

    private KanjiRoutes() {
    }

    static void register(ApiServer s) {
        Map<String, UserBooks> byUser = new HashMap<>();
        List<JsonObject> reports = new ArrayList<>();

        s.route("v1/jp/kanji/daily/kanji/{level}", c -> {
            int level = Integer.parseInt(c.path("level"));
            List<JsonObject> matching = new ArrayList<>();
            for (JsonElement e : c.server.data.kanjis) {
                if (e.getAsJsonObject().get("level").getAsInt() == level) matching.add(e.getAsJsonObject());
            }
            if (matching.isEmpty()) throw new ApiServer.ApiError(NO_SUCH_KANJI, "没有N" + level + "的汉字");
            long day = System.currentTimeMillis() / (24L * 60 * 60 * 1000);
            return matching.get((int) (day % matching.size())).deepCopy();
        });
        s.route("v1/jp/kanji/kanjibook/find/category", c -> categories(c));
        s.route("v1/jpword/kanji/kanjibook/find/category/second/{categoryId}/{userId}", c -> {
            c.user();
            JsonObject second = second(c, c.path("categoryId"));
            JsonArray books = new JsonArray();
            for (JsonElement e : second.getAsJsonArray("list")) books.add(bookOut(e.getAsJsonObject()));
            return books;
        });
        s.route("v1/jpword/kanji/kanjibook/find/list/{userId}", c -> {
            UserBooks u = state(byUser, c.user());
            JsonObject book = book(c, c.str("kanjiBookId"));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement id : book.getAsJsonArray("kanjiIds")) rows.add(search(c, kanji(c, id.getAsString()), u));
            return page(c, rows);
        });
        s.route("v1/jpword/kanji/kanjibook/find/collect/state/{userId}", c -> {
            UserBooks u = state(byUser, c.user());
            JsonArray ids = book(c, c.str("kanjiBookId")).getAsJsonArray("kanjiIds");
            int index = Integer.parseInt(c.str("index"));
            if (index < 0 || index >= ids.size()) throw new ApiServer.ApiError(NO_SUCH_KANJI, "汉字不存在");
            return detail(kanji(c, ids.get(index).getAsString()), u);
        });
        s.route("v3/jp/check/vip/kanji/find/by/kanji/{kanji}/{userId}", c -> detail(byChar(c, c.path("kanji")), state(byUser, c.user())));
        s.route("v1/jpword/kanji/find/by/kanji/free/{kanji}/{userId}", c -> detail(byChar(c, c.path("kanji")), state(byUser, c.user())));
        s.route("v1/jpword/kanji/query/{keyword}/{userId}", c -> {
            UserBooks u = state(byUser, c.user());
            String keyword = c.path("keyword").trim();
            JsonArray out = new JsonArray();
            if (keyword.isEmpty()) return out;
            for (JsonElement e : c.server.data.kanjis) {
                JsonObject k = e.getAsJsonObject();
                if (matches(k, keyword)) out.add(search(c, k, u));
            }
            return out;
        });

        s.route("v1/jpword/kanji/kanjibook/find/{userId}", c -> {
            UserBooks u = state(byUser, c.user());
            JsonArray out = new JsonArray();
            for (JsonObject b : u.books.books) out.add(u.books.out(b, "num", null));
            return out;
        });
        s.route("v1/jpword/kanji/kanjibook/add/{userId}", c -> {
            UserBooks u = state(byUser, c.user());
            return u.books.out(u.books.add(c.str("name")), "num", null);
        });
        s.route("v1/jpword/kanji/kanjibook/update/{userId}", c -> {
            UserBooks u = state(byUser, c.user());
            return u.books.out(u.books.update(c.str("kanjiBookId"), c.str("name"), c.str("def")), "num", null);
        });
        s.route("v1/jpword/kanji/kanjibook/add/update/{userId}", c -> {
            UserBooks u = state(byUser, c.user());
            return u.books.out(u.books.addOrUpdate(c.str("kanjiBookId"), c.str("name"), c.str("def")), "num", null);
        });
        s.route("v1/jpword/kanji/kanjibook/delete/{userId}", c -> {
            state(byUser, c.user()).books.delete(c.str("kanjiBookId"));
            return new JsonObject();
        });

        s.route("v1/jpword/kanji/collect/is/{userId}", c -> {
            UserBooks u = state(byUser, c.user());
            String kanjiId = kanji(c, c.str("kanjiId")).get("objectId").getAsString();
            JsonArray out = new JsonArray();
            for (JsonObject b : u.books.books) out.add(u.books.out(b, "num", kanjiId));
            return out;
        });
        s.route("v1/jpword/kanji/collect/add/state/{userId}", c -> {
            UserBooks u = state(byUser, c.user());
            JsonObject k = kanji(c, c.str("kanjiId"));
            String kanjiId = k.get("objectId").getAsString();
            u.books.collect(kanjiId, c.str("s"), c.str("d"));
            return detail(k, u);
        });
        s.route("v1/jpword/kanji/collect/add/default/state/{userId}", c -> {
            UserBooks u = state(byUser, c.user());
            JsonObject k = kanji(c, c.str("kanjiId"));
            u.books.held("default").add(k.get("objectId").getAsString());
            return detail(k, u);
        });
        s.route("v1/jpword/kanji/collect/delete/default/state/{userId}", c -> {
            UserBooks u = state(byUser, c.user());
            JsonObject k = kanji(c, c.str("kanjiId"));
            String kanjiId = k.get("objectId").getAsString();
            u.books.uncollectAll(kanjiId);
            return detail(k, u);
        });
        s.route("v1/jpword/kanji/collect/find/{userId}", c -> {
            UserBooks u = state(byUser, c.user());
            List<JsonObject> rows = new ArrayList<>();
            for (String id : u.books.held(c.str("kanjiBookId"))) rows.add(search(c, kanji(c, id), u));
            return page(c, rows);
        });

        s.route("v1/jpword/kanji/note/add/{userId}", c -> {
            UserBooks u = state(byUser, c.user());
            String note = c.str("note");
            if (note == null || note.trim().isEmpty()) throw new ApiServer.ApiError(EMPTY_TEXT, "请输入你的汉字笔记");
            if (note.length() > 300) throw new ApiServer.ApiError(EMPTY_TEXT, "笔记不能超过300个字符");
            u.notes.put(kanji(c, c.str("kanjiId")).get("objectId").getAsString(), note);
            return new JsonObject();
        });
        s.route("v1/jpword/kanji/note/delete/{userId}", c -> {
            UserBooks u = state(byUser, c.user());
            String id = c.str("id") != null ? c.str("id") : c.str("kanjiId");
            if (u.notes.remove(kanji(c, id).get("objectId").getAsString()) == null) {
                throw new ApiServer.ApiError(NO_SUCH_KANJI, "该汉字没有笔记");
            }
            return new JsonObject();
        });
        s.route("v1/jpword/kanji/note/list/{userId}", c -> {
            UserBooks u = state(byUser, c.user());
            List<JsonObject> rows = new ArrayList<>();
            for (String id : u.notes.keySet()) rows.add(search(c, kanji(c, id), u));
            return page(c, rows);
        });
        s.route("v1/jpword/kanji/error/report/add/{userId}", c -> {
            Data.User user = c.user();
            String desc = c.str("desc");
            if (desc == null || desc.trim().isEmpty()) throw new ApiServer.ApiError(EMPTY_TEXT, "请简单描述一下汉字错误");
            JsonObject report = new JsonObject();
            report.addProperty("userId", user.objectId);
            report.addProperty("kanjiId", kanji(c, c.str("kanjiId")).get("objectId").getAsString());
            report.addProperty("desc", desc);
            reports.add(report);
            return new JsonObject();
        });
    }

    /** The categories with their second levels and books, books without their kanji id lists. */
    private static JsonArray categories(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : c.server.data.kanjiBookCategories) {
            JsonObject category = e.getAsJsonObject().deepCopy();
            for (JsonElement s : category.getAsJsonArray("list")) {
                JsonArray books = new JsonArray();
                for (JsonElement b : s.getAsJsonObject().getAsJsonArray("list")) books.add(bookOut(b.getAsJsonObject()));
                s.getAsJsonObject().add("list", books);
            }
            out.add(category);
        }
        return out;
    }

    private static JsonObject second(Call c, String id) {
        for (JsonElement e : c.server.data.kanjiBookCategories) {
            for (JsonElement s : e.getAsJsonObject().getAsJsonArray("list")) {
                if (s.getAsJsonObject().get("objectId").getAsString().equals(id)) return s.getAsJsonObject();
            }
        }
        throw new ApiServer.ApiError(NO_SUCH_BOOK, "分类不存在");
    }

    private static JsonObject book(Call c, String id) {
        for (JsonElement e : c.server.data.kanjiBookCategories) {
            for (JsonElement s : e.getAsJsonObject().getAsJsonArray("list")) {
                for (JsonElement b : s.getAsJsonObject().getAsJsonArray("list")) {
                    if (b.getAsJsonObject().get("objectId").getAsString().equals(id)) return b.getAsJsonObject();
                }
            }
        }
        throw new ApiServer.ApiError(NO_SUCH_BOOK, "汉字书不存在");
    }

    /** A book as the app's KanjiBook: num is its kanji count. */
    private static JsonObject bookOut(JsonObject book) {
        JsonObject out = book.deepCopy();
        out.addProperty("num", book.getAsJsonArray("kanjiIds").size());
        out.remove("kanjiIds");
        return out;
    }

    private static JsonObject kanji(Call c, String id) {
        for (JsonElement e : c.server.data.kanjis) {
            if (e.getAsJsonObject().get("objectId").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new ApiServer.ApiError(NO_SUCH_KANJI, "汉字不存在");
    }

    private static JsonObject byChar(Call c, String ch) {
        for (JsonElement e : c.server.data.kanjis) {
            JsonObject k = e.getAsJsonObject();
            if (k.get("kanji").getAsString().equals(ch) || k.get("hans").getAsString().equals(ch)
                    || k.get("hant").getAsString().equals(ch)) return k;
        }
        throw new ApiServer.ApiError(NO_SUCH_KANJI, "暂时没有收录汉字【" + ch + "】");
    }

    /** The kanji, its simplified or traditional form, or one of its readings (kana either way). */
    private static boolean matches(JsonObject k, String keyword) {
        if (k.get("kanji").getAsString().equals(keyword) || k.get("hans").getAsString().equals(keyword)
                || k.get("hant").getAsString().equals(keyword)) return true;
        String wanted = hiragana(keyword);
        for (JsonElement s : k.getAsJsonArray("single")) {
            if (hiragana(s.getAsJsonObject().get("reading").getAsString()).equals(wanted)) return true;
        }
        return false;
    }

    private static String hiragana(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (char ch : text.toCharArray()) sb.append(ch >= '\u30A1' && ch <= '\u30F6' ? (char) (ch - 0x60) : ch);
        return sb.toString();
    }

    /** The kanji as the app's Kanji, with this user's note and collect state. */
    private static JsonObject detail(JsonObject k, UserBooks u) {
        JsonObject out = k.deepCopy();
        String id = k.get("objectId").getAsString();
        out.addProperty("note", u.notes.getOrDefault(id, ""));
        out.addProperty("collectCount", u.books.count(id));
        // With the default book alone a tap collects at once; with more books the user picks.
        out.addProperty("collectDef", u.books.books.size() == 1);
        return out;
    }

    /** The kanji as the app's KanjiSearch row: its readings joined, this user's note. */
    private static JsonObject search(Call c, JsonObject k, UserBooks u) {
        JsonObject out = new JsonObject();
        out.addProperty("objectId", k.get("objectId").getAsString());
        out.addProperty("kanji", k.get("kanji").getAsString());
        StringBuilder reading = new StringBuilder();
        for (JsonElement s : k.getAsJsonArray("single")) {
            if (reading.length() > 0) reading.append(',');
            reading.append(s.getAsJsonObject().get("reading").getAsString());
        }
        out.addProperty("reading", reading.toString());
        out.addProperty("note", u.notes.getOrDefault(k.get("objectId").getAsString(), ""));
        return out;
    }

    /** The page the body asks for (page from 0, size rows), the whole list without one. */
    private static JsonArray page(Call c, List<JsonObject> rows) {
        int size = c.str("size") == null ? rows.size() : Integer.parseInt(c.str("size"));
        int from = c.str("page") == null ? 0 : Integer.parseInt(c.str("page")) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < rows.size() && i < from + size; i++) out.add(rows.get(i));
        return out;
    }

    /** The user's books, made with one default book the first time. */
    private static UserBooks state(Map<String, UserBooks> byUser, Data.User user) {
        return byUser.computeIfAbsent(user.objectId, id -> new UserBooks());
    }
}
