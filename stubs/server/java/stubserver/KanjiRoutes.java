// Part of the stand-in for the app's backend API: kanji of the day, kanji books and their kanji,
// kanji detail and search, the user's kanji collect books, collecting, notes and error reports.
// Per-user state (books, collects, notes) lives in memory for the server's lifetime.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class KanjiRoutes {

    static final int NO_SUCH_KANJI = 8050;
    static final int NO_SUCH_BOOK = 8051;
    static final int BAD_BOOK_NAME = 8052;
    static final int DEFAULT_BOOK = 8053;
    static final int EMPTY_TEXT = 8054;

    /** One user's collect books, in list order (the default book first), with the kanji ids each holds. */
    private static final class UserBooks {
        final List<JsonObject> books = new ArrayList<>();
        final Map<String, Set<String>> kanjiIds = new HashMap<>();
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
            for (JsonObject b : u.books) out.add(userBookOut(u, b, null));
            return out;
        });
        s.route("v1/jpword/kanji/kanjibook/add/{userId}", c -> {
            UserBooks u = state(byUser, c.user());
            return userBookOut(u, addBook(u, c.str("name")), null);
        });
        s.route("v1/jpword/kanji/kanjibook/update/{userId}", c -> {
            UserBooks u = state(byUser, c.user());
            return userBookOut(u, updateBook(u, c.str("kanjiBookId"), c.str("name"), c.str("def")), null);
        });
        s.route("v1/jpword/kanji/kanjibook/add/update/{userId}", c -> {
            UserBooks u = state(byUser, c.user());
            String id = c.str("kanjiBookId");
            JsonObject b = id == null || id.isEmpty() ? addBook(u, c.str("name")) : updateBook(u, id, c.str("name"), null);
            if (id == null || id.isEmpty()) {
                if ("1".equals(c.str("def"))) updateBook(u, b.get("objectId").getAsString(), null, "1");
            } else if (c.str("def") != null) {
                updateBook(u, id, null, c.str("def"));
            }
            return userBookOut(u, b, null);
        });
        s.route("v1/jpword/kanji/kanjibook/delete/{userId}", c -> {
            UserBooks u = state(byUser, c.user());
            JsonObject b = userBook(u, c.str("kanjiBookId"));
            if (b.get("def").getAsInt() == 1) throw new ApiServer.ApiError(DEFAULT_BOOK, "不能删除默认收藏本");
            u.books.remove(b);
            u.kanjiIds.remove(b.get("objectId").getAsString());
            return new JsonObject();
        });

        s.route("v1/jpword/kanji/collect/is/{userId}", c -> {
            UserBooks u = state(byUser, c.user());
            String kanjiId = kanji(c, c.str("kanjiId")).get("objectId").getAsString();
            JsonArray out = new JsonArray();
            for (JsonObject b : u.books) out.add(userBookOut(u, b, kanjiId));
            return out;
        });
        s.route("v1/jpword/kanji/collect/add/state/{userId}", c -> {
            UserBooks u = state(byUser, c.user());
            JsonObject k = kanji(c, c.str("kanjiId"));
            String kanjiId = k.get("objectId").getAsString();
            for (String bookId : ids(c.str("s"))) u.kanjiIds.get(userBook(u, bookId).get("objectId").getAsString()).add(kanjiId);
            for (String bookId : ids(c.str("d"))) u.kanjiIds.get(userBook(u, bookId).get("objectId").getAsString()).remove(kanjiId);
            return detail(k, u);
        });
        s.route("v1/jpword/kanji/collect/add/default/state/{userId}", c -> {
            UserBooks u = state(byUser, c.user());
            JsonObject k = kanji(c, c.str("kanjiId"));
            u.kanjiIds.get(u.books.get(0).get("objectId").getAsString()).add(k.get("objectId").getAsString());
            return detail(k, u);
        });
        s.route("v1/jpword/kanji/collect/delete/default/state/{userId}", c -> {
            UserBooks u = state(byUser, c.user());
            JsonObject k = kanji(c, c.str("kanjiId"));
            String kanjiId = k.get("objectId").getAsString();
            for (Set<String> held : u.kanjiIds.values()) held.remove(kanjiId);
            return detail(k, u);
        });
        s.route("v1/jpword/kanji/collect/find/{userId}", c -> {
            UserBooks u = state(byUser, c.user());
            JsonObject b = userBook(u, c.str("kanjiBookId"));
            List<JsonObject> rows = new ArrayList<>();
            for (String id : u.kanjiIds.get(b.get("objectId").getAsString())) rows.add(search(c, kanji(c, id), u));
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
        int count = 0;
        for (Set<String> held : u.kanjiIds.values()) {
            if (held.contains(id)) count++;
        }
        out.addProperty("collectCount", count);
        // With the default book alone a tap collects at once; with more books the user picks.
        out.addProperty("collectDef", u.books.size() == 1);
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
        UserBooks u = byUser.get(user.objectId);
        if (u == null) {
            u = new UserBooks();
            byUser.put(user.objectId, u);
            JsonObject def = newBook(u, "默认收藏本");
            def.addProperty("def", 1);
        }
        return u;
    }

    private static JsonObject newBook(UserBooks u, String name) {
        JsonObject b = new JsonObject();
        b.addProperty("objectId", UUID.randomUUID().toString().replace("-", "").substring(0, 8));
        b.addProperty("name", name);
        b.addProperty("def", 0);
        u.books.add(b);
        u.kanjiIds.put(b.get("objectId").getAsString(), new LinkedHashSet<>());
        return b;
    }

    private static JsonObject addBook(UserBooks u, String name) {
        return newBook(u, checkName(u, name, null));
    }

    /** Renames (name given) and/or makes the book the default (def "1"; the old default gives it up). */
    private static JsonObject updateBook(UserBooks u, String id, String name, String def) {
        JsonObject b = userBook(u, id);
        if (name != null) b.addProperty("name", checkName(u, name, b));
        if ("1".equals(def)) {
            for (JsonObject other : u.books) other.addProperty("def", 0);
            b.addProperty("def", 1);
            u.books.remove(b);
            u.books.add(0, b);
        }
        return b;
    }

    private static String checkName(UserBooks u, String name, JsonObject self) {
        String trimmed = name == null ? "" : name.trim();
        if (trimmed.isEmpty()) throw new ApiServer.ApiError(BAD_BOOK_NAME, "请输入收藏本名称");
        if (trimmed.length() > 20) throw new ApiServer.ApiError(BAD_BOOK_NAME, "收藏本名称不能超过20个字");
        for (JsonObject b : u.books) {
            if (b != self && b.get("name").getAsString().equals(trimmed)) {
                throw new ApiServer.ApiError(BAD_BOOK_NAME, "已有同名收藏本");
            }
        }
        return trimmed;
    }

    /** A book of the user by id; "default" names the default book. */
    private static JsonObject userBook(UserBooks u, String id) {
        for (JsonObject b : u.books) {
            if (b.get("objectId").getAsString().equals(id) || ("default".equals(id) && b.get("def").getAsInt() == 1)) return b;
        }
        throw new ApiServer.ApiError(NO_SUCH_BOOK, "收藏本不存在");
    }

    /** A book as the app's KanjiUserBook: num counts its kanji; collect says whether it holds kanjiId. */
    private static JsonObject userBookOut(UserBooks u, JsonObject b, String kanjiId) {
        JsonObject out = b.deepCopy();
        Set<String> held = u.kanjiIds.get(b.get("objectId").getAsString());
        out.addProperty("num", held.size());
        out.addProperty("collect", kanjiId != null && held.contains(kanjiId));
        return out;
    }

    /** The book ids of a JSON array text such as ["a1","b2"]; none for null or empty. */
    private static List<String> ids(String json) {
        List<String> out = new ArrayList<>();
        if (json == null || json.isEmpty()) return out;
        for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) out.add(e.getAsString());
        return out;
    }
}
