// Part of the stand-in for the app's backend API: grammar of the day, grammar book categories,
// books and their grammar, grammar detail and search, the user's grammar collect books,
// collecting, notes and error reports. Per-user state (books, collects, notes) lives in memory for
// the server's lifetime.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class GrammarRoutes {

    static final int NO_SUCH_GRAMMAR = 8100;
    static final int NO_SUCH_BOOK = 8101;
    static final int EMPTY_TEXT = 8102;

    /** One user's grammar state: collect books and notes by grammar id. */
    private static final class UserGrammar {
        final WordRoutes.Books books = new WordRoutes.Books("默认收藏本");
        final Map<String, String> notes = new LinkedHashMap<>();
    }

    private GrammarRoutes() {
    }

    static void register(ApiServer s) {
        Map<String, UserGrammar> byUser = new HashMap<>();
        List<JsonObject> reports = new ArrayList<>();

        s.route("v2/jp/grammar/daily/grammar/{level}", c -> {
            int level = Integer.parseInt(c.path("level"));
            List<JsonObject> matching = new ArrayList<>();
            for (JsonElement e : c.server.data.grammars) {
                if (e.getAsJsonObject().get("level").getAsInt() == level) matching.add(e.getAsJsonObject());
            }
            if (matching.isEmpty()) throw new ApiServer.ApiError(NO_SUCH_GRAMMAR, "没有N" + level + "的语法");
            long day = System.currentTimeMillis() / (24L * 60 * 60 * 1000);
            return search(matching.get((int) (day % matching.size())), null, 0);
        });
        s.route("v1/jp/grammar/book/find/category", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : c.server.data.grammarBookCategories) {
                JsonObject category = e.getAsJsonObject().deepCopy();
                for (JsonElement second : category.getAsJsonArray("list")) {
                    JsonObject row = second.getAsJsonObject();
                    row.addProperty("num", String.valueOf(row.getAsJsonArray("list").size()));
                    row.remove("list");
                }
                out.add(category);
            }
            return out;
        });
        s.route("v1/jp/grammar/book/find/category/second/{categoryId}", c -> {
            for (JsonElement e : c.server.data.grammarBookCategories) {
                for (JsonElement second : e.getAsJsonObject().getAsJsonArray("list")) {
                    if (!second.getAsJsonObject().get("objectId").getAsString().equals(c.path("categoryId"))) continue;
                    JsonArray books = new JsonArray();
                    for (JsonElement b : second.getAsJsonObject().getAsJsonArray("list")) books.add(bookOut(b.getAsJsonObject()));
                    return books;
                }
            }
            throw new ApiServer.ApiError(NO_SUCH_BOOK, "分类不存在");
        });
        s.route("v1/jpword/grammar/book/find/grammar/list/{userId}", c -> {
            UserGrammar u = state(byUser, c.user());
            JsonArray ids = book(c, c.str("grammarBookId")).getAsJsonArray("grammarIds");
            List<JsonObject> rows = new ArrayList<>();
            for (int i = 0; i < ids.size(); i++) rows.add(search(grammar(c, ids.get(i).getAsString()), u, i + 1));
            return WordRoutes.page(rows, c.str("page"), c.str("size"));
        });
        s.route("v1/jpword/grammar/book/find/collect/free/state/{userId}", c -> {
            UserGrammar u = state(byUser, c.user());
            JsonArray ids = book(c, c.str("bookId")).getAsJsonArray("grammarIds");
            int no = Integer.parseInt(c.str("no"));
            if (no < 0 || no >= ids.size()) throw new ApiServer.ApiError(NO_SUCH_GRAMMAR, "语法不存在");
            return detail(grammar(c, ids.get(no).getAsString()), u);
        });
        s.route("v3/jp/check/vip/grammar/find/id/{grammarId}/{userId}", c -> detail(grammar(c, c.path("grammarId")), state(byUser, c.user())));
        s.route("v1/jpword/grammar/find/id/free/{grammarId}/{userId}", c -> detail(grammar(c, c.path("grammarId")), state(byUser, c.user())));
        s.route("v1/jpword/grammar/query/{keyword}/{page}/{size}/{userId}", c -> {
            UserGrammar u = state(byUser, c.user());
            String keyword = c.path("keyword").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : c.server.data.grammars) {
                if (!keyword.isEmpty() && matches(e.getAsJsonObject(), keyword)) rows.add(search(e.getAsJsonObject(), u, 0));
            }
            return WordRoutes.page(rows, c.path("page"), c.path("size"));
        });

        s.route("v1/jpword/grammar/userbook/find/{userId}", c -> {
            UserGrammar u = state(byUser, c.user());
            JsonArray out = new JsonArray();
            for (JsonObject b : u.books.books) out.add(u.books.out(b, "grammarNum", null));
            return out;
        });
        s.route("v1/jpword/grammar/userbook/add/{userId}", c -> {
            UserGrammar u = state(byUser, c.user());
            return u.books.out(u.books.add(c.str("name")), "grammarNum", null);
        });
        s.route("v1/jpword/grammar/userbook/update/{userId}", c -> {
            UserGrammar u = state(byUser, c.user());
            return u.books.out(u.books.update(c.str("bookId"), c.str("name"), c.str("def")), "grammarNum", null);
        });
        s.route("v1/jpword/grammar/userbook/add/update/{userId}", c -> {
            UserGrammar u = state(byUser, c.user());
            String id = c.str("bookId") != null ? c.str("bookId") : c.str("objectId");
            return u.books.out(u.books.addOrUpdate(id, c.str("name"), c.str("def")), "grammarNum", null);
        });
        s.route("v1/jpword/grammar/userbook/delete/{userId}", c -> {
            state(byUser, c.user()).books.delete(c.str("bookId"));
            return new JsonObject();
        });

        s.route("v1/jpword/grammar/userbook/collect/is/{userId}", c -> {
            UserGrammar u = state(byUser, c.user());
            String grammarId = grammar(c, c.str("grammarId")).get("objectId").getAsString();
            JsonArray out = new JsonArray();
            for (JsonObject b : u.books.books) out.add(u.books.out(b, "grammarNum", grammarId));
            return out;
        });
        s.route("v1/jpword/grammar/userbook/collect/add/state/{userId}", c -> {
            UserGrammar u = state(byUser, c.user());
            JsonObject g = grammar(c, c.str("grammarId"));
            u.books.collect(g.get("objectId").getAsString(), c.str("s"), c.str("d"));
            return detail(g, u);
        });
        s.route("v1/jpword/grammar/userbook/collect/add/default/state/{userId}", c -> {
            UserGrammar u = state(byUser, c.user());
            JsonObject g = grammar(c, c.str("grammarId"));
            u.books.held("default").add(g.get("objectId").getAsString());
            return detail(g, u);
        });
        s.route("v1/jpword/grammar/userbook/collect/delete/default/state/{userId}", c -> {
            UserGrammar u = state(byUser, c.user());
            JsonObject g = grammar(c, c.str("grammarId"));
            u.books.uncollectAll(g.get("objectId").getAsString());
            return detail(g, u);
        });
        s.route("v1/jpword/grammar/userbook/collect/find/{userId}", c -> {
            UserGrammar u = state(byUser, c.user());
            List<JsonObject> rows = new ArrayList<>();
            for (String id : u.books.held(c.str("bookId"))) rows.add(search(grammar(c, id), u, 0));
            return WordRoutes.page(rows, c.str("page"), c.str("size"));
        });

        s.route("v1/jpword/grammar/note/add/{userId}", c -> {
            UserGrammar u = state(byUser, c.user());
            String note = c.str("note");
            if (note == null || note.trim().isEmpty()) throw new ApiServer.ApiError(EMPTY_TEXT, "请输入你的语法笔记");
            if (note.length() > 300) throw new ApiServer.ApiError(EMPTY_TEXT, "笔记不能超过300个字符");
            u.notes.put(grammar(c, c.str("grammarId")).get("objectId").getAsString(), note);
            return new JsonObject();
        });
        s.route("v1/jpword/grammar/note/delete/{userId}", c -> {
            UserGrammar u = state(byUser, c.user());
            if (u.notes.remove(grammar(c, c.str("grammarId")).get("objectId").getAsString()) == null) {
                throw new ApiServer.ApiError(NO_SUCH_GRAMMAR, "该语法没有笔记");
            }
            return new JsonObject();
        });
        s.route("v1/jpword/grammar/note/list/{userId}", c -> {
            UserGrammar u = state(byUser, c.user());
            List<JsonObject> rows = new ArrayList<>();
            for (String id : u.notes.keySet()) rows.add(search(grammar(c, id), u, 0));
            return WordRoutes.page(rows, c.str("page"), c.str("size"));
        });
        s.route("v1/jpword/grammar/error/report/add/{userId}", c -> {
            Data.User user = c.user();
            String content = c.str("content");
            if (content == null || content.trim().isEmpty()) throw new ApiServer.ApiError(EMPTY_TEXT, "请简单描述一下语法错误");
            JsonObject report = new JsonObject();
            report.addProperty("userId", user.objectId);
            report.addProperty("grammarId", grammar(c, c.str("grammarId")).get("objectId").getAsString());
            report.addProperty("content", content);
            reports.add(report);
            return new JsonObject();
        });
    }

    private static UserGrammar state(Map<String, UserGrammar> byUser, Data.User user) {
        return byUser.computeIfAbsent(user.objectId, id -> new UserGrammar());
    }

    private static JsonObject grammar(Call c, String id) {
        for (JsonElement e : c.server.data.grammars) {
            if (e.getAsJsonObject().get("objectId").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new ApiServer.ApiError(NO_SUCH_GRAMMAR, "语法不存在");
    }

    private static JsonObject book(Call c, String id) {
        for (JsonElement e : c.server.data.grammarBookCategories) {
            for (JsonElement second : e.getAsJsonObject().getAsJsonArray("list")) {
                for (JsonElement b : second.getAsJsonObject().getAsJsonArray("list")) {
                    if (b.getAsJsonObject().get("objectId").getAsString().equals(id)) return b.getAsJsonObject();
                }
            }
        }
        throw new ApiServer.ApiError(NO_SUCH_BOOK, "语法书不存在");
    }

    /** A book as the app's GrammarBook: grammarNum counts its grammar; current starts at the first. */
    private static JsonObject bookOut(JsonObject book) {
        JsonObject out = book.deepCopy();
        out.addProperty("grammarNum", book.getAsJsonArray("grammarIds").size());
        out.addProperty("current", 0);
        out.addProperty("learning", false);
        out.remove("grammarIds");
        return out;
    }

    /** The grammar, one of its forms or kana, or one of its meanings holds the keyword. */
    private static boolean matches(JsonObject g, String keyword) {
        if (g.get("grammar").getAsString().contains(keyword)) return true;
        for (JsonElement e : g.getAsJsonArray("single")) {
            JsonObject single = e.getAsJsonObject();
            if (single.get("sgrammar").getAsString().contains(keyword) || single.get("skana").getAsString().contains(keyword)) return true;
            for (JsonElement inter : single.getAsJsonArray("inters")) {
                JsonElement text = inter.getAsJsonObject().get("inter");
                if (text != null && !text.isJsonNull() && text.getAsString().contains(keyword)) return true;
            }
        }
        return false;
    }

    /** The grammar as the app's Grammar, with this user's note and collect state. */
    private static JsonObject detail(JsonObject g, UserGrammar u) {
        JsonObject out = g.deepCopy();
        String id = g.get("objectId").getAsString();
        out.addProperty("note", u.notes.getOrDefault(id, ""));
        out.addProperty("collectCount", u.books.count(id));
        // With the default book alone a tap collects at once; with more books the user picks.
        out.addProperty("collectDef", u.books.books.size() == 1);
        return out;
    }

    /** The grammar as the app's GrammarSearch row: its first form's connection and meaning, this user's note. */
    private static JsonObject search(JsonObject g, UserGrammar u, int no) {
        JsonObject first = g.getAsJsonArray("single").get(0).getAsJsonObject();
        JsonObject out = new JsonObject();
        out.addProperty("objectId", g.get("objectId").getAsString());
        out.addProperty("no", no > 0 ? String.valueOf(no) : null);
        out.addProperty("grammar", g.get("grammar").getAsString());
        out.add("connection", first.get("connection"));
        out.add("inter", first.getAsJsonArray("inters").get(0).getAsJsonObject().get("inter"));
        out.addProperty("level", g.get("level").getAsInt());
        out.addProperty("note", u == null ? "" : u.notes.getOrDefault(g.get("objectId").getAsString(), ""));
        return out;
    }
}
