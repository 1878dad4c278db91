// Part of the stand-in for the app's backend API: word book categories and books with their words,
// recite plans (create from a word book or a user book, rename, cover, daily count, reset, learn
// all, switch, delete, list, study-record upload and download, adding a book's words), the daily
// study records, words by id, detail and search, the user's word collect books (which are also the
// books shared by their ten-letter id), collecting, notes, error reports, and the upload signature
// for plan covers. Per-user state lives in memory for the server's lifetime.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

final class WordRoutes {

    static final int NO_SUCH_WORD = 8080;
    static final int NO_SUCH_BOOK = 8081;
    static final int NO_SUCH_PLAN = 8082;
    static final int BAD_PLAN = 8083;
    static final int BAD_BOOK_NAME = 8084;
    static final int DEFAULT_BOOK = 8085;
    static final int EMPTY_TEXT = 8086;

    private static final long DAY_SECONDS = 24L * 60 * 60;

    /**
     * One user's collect books in list order (the default book first), with the item ids each
     * holds; used for word books here and for grammar books by GrammarRoutes.
     */
    static final class Books {
        final List<JsonObject> books = new ArrayList<>();
        final Map<String, Set<String>> ids = new HashMap<>();

        /** Books made with one default book. */
        Books(String defaultName) {
            add(defaultName).addProperty("def", 1);
        }

        /** Books as given, without a default book. */
        Books() {
        }

        JsonObject add(String name) {
            JsonObject b = new JsonObject();
            b.addProperty("objectId", newId());
            b.addProperty("name", checkName(name, null));
            b.addProperty("def", 0);
            books.add(b);
            ids.put(b.get("objectId").getAsString(), new LinkedHashSet<>());
            return b;
        }

        /** Renames (name given) and/or makes the book the default (def "1"; the old default gives it up). */
        JsonObject update(String id, String name, String def) {
            JsonObject b = get(id);
            if (name != null) b.addProperty("name", checkName(name, b));
            if ("1".equals(def)) {
                for (JsonObject other : books) other.addProperty("def", 0);
                b.addProperty("def", 1);
                books.remove(b);
                books.add(0, b);
            }
            return b;
        }

        /** Adds a book when id is empty, else updates it; def "1" makes it the default either way. */
        JsonObject addOrUpdate(String id, String name, String def) {
            if (id == null || id.isEmpty()) return update(add(name).get("objectId").getAsString(), null, def);
            return update(id, name, def);
        }

        void delete(String id) {
            JsonObject b = get(id);
            if (b.get("def").getAsInt() == 1) throw new ApiServer.ApiError(DEFAULT_BOOK, "不能删除默认收藏本");
            books.remove(b);
            ids.remove(b.get("objectId").getAsString());
        }

        /** A book by id; "default" names the default book. */
        JsonObject get(String id) {
            for (JsonObject b : books) {
                if (b.get("objectId").getAsString().equals(id) || ("default".equals(id) && b.get("def").getAsInt() == 1)) return b;
            }
            throw new ApiServer.ApiError(NO_SUCH_BOOK, "收藏本不存在");
        }

        Set<String> held(String bookId) {
            return ids.get(get(bookId).get("objectId").getAsString());
        }

        /** Applies a collect change: s and d are JSON arrays of book ids to add itemId to and remove it from. */
        void collect(String itemId, String s, String d) {
            for (String id : jsonIds(s)) held(id).add(itemId);
            for (String id : jsonIds(d)) held(id).remove(itemId);
        }

        void uncollectAll(String itemId) {
            for (Set<String> held : ids.values()) held.remove(itemId);
        }

        int count(String itemId) {
            int n = 0;
            for (Set<String> held : ids.values()) {
                if (held.contains(itemId)) n++;
            }
            return n;
        }

        /** A book as the app shows it: numField counts its items; collect says whether it holds itemId. */
        JsonObject out(JsonObject b, String numField, String itemId) {
            JsonObject out = b.deepCopy();
            Set<String> held = ids.get(b.get("objectId").getAsString());
            out.addProperty(numField, held.size());
            out.addProperty("collect", itemId != null && held.contains(itemId));
            return out;
        }

        private String checkName(String name, JsonObject self) {
            String trimmed = name == null ? "" : name.trim();
            if (trimmed.isEmpty()) throw new ApiServer.ApiError(BAD_BOOK_NAME, "请输入收藏本名称");
            if (trimmed.length() > 20) throw new ApiServer.ApiError(BAD_BOOK_NAME, "收藏本名称不能超过20个字");
            for (JsonObject b : books) {
                if (b != self && b.get("name").getAsString().equals(trimmed)) throw new ApiServer.ApiError(BAD_BOOK_NAME, "已有同名收藏本");
            }
            return trimmed;
        }
    }

    /** One user's word state. */
    private static final class UserWords {
        Books books;
        /** Plans in list order, the one being learned first, each with "bookId" kept server-side. */
        final List<JsonObject> plans = new ArrayList<>();
        /** Each plan's study records (the app's Word), by word id in plan order. */
        final Map<String, Map<String, JsonObject>> records = new HashMap<>();
        final Map<String, String> notes = new LinkedHashMap<>();
        /** Daily study records by the day's start in seconds: t, n (duration), c, v, p. */
        final Map<Long, JsonObject> days = new TreeMap<>();
    }

    private WordRoutes() {
    }

    static void register(ApiServer s) {
        Map<String, UserWords> byUser = new HashMap<>();
        List<JsonObject> reports = new ArrayList<>();

        // Word book categories and books.
        s.route("v1/en/users/word/dict/wordbook/find/category/{userId}", c -> {
            UserWords u = state(byUser, c.user());
            JsonArray out = new JsonArray();
            for (JsonElement e : c.server.data.wordbookCategories) {
                JsonObject category = e.getAsJsonObject().deepCopy();
                JsonArray seconds = new JsonArray();
                for (JsonElement sec : category.getAsJsonArray("list")) seconds.add(secondOut(c, u, sec.getAsJsonObject()));
                category.add("list", seconds);
                out.add(category);
            }
            return out;
        });
        s.route("v1/en/users/word/dict/wordbook/find/category/second/{categoryId}/{userId}", c -> {
            UserWords u = state(byUser, c.user());
            JsonArray out = new JsonArray();
            for (JsonElement id : second(c, c.path("categoryId")).getAsJsonArray("bookIds")) out.add(bookOut(u, wordbook(c, id.getAsString())));
            return out;
        });
        s.route("v1/en/users/word/dict/wordbook/find/wordbook/{bookId}/{userId}", c -> bookOut(state(byUser, c.user()), wordbook(c, c.path("bookId"))));
        s.route("v1/en/users/word/dict/wordbook/find/list/{userId}", c -> {
            UserWords u = state(byUser, c.user());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement id : wordbook(c, c.str("wordbookId")).getAsJsonArray("wordIds")) rows.add(search(word(c, id.getAsString()), u));
            return page(rows, c.str("page"), c.str("size"));
        });

        // Recite plans.
        s.route("v1/en/users/recite/plan/list/{userId}", c -> {
            UserWords u = state(byUser, c.user());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : u.plans) out.add(planOut(u, p, false));
            return out;
        });
        s.route("v1/en/users/recite/plan/add/{userId}", c -> {
            UserWords u = state(byUser, c.user());
            JsonObject book = wordbook(c, c.str("bookId"));
            return planOut(u, addPlan(c, u, book.get("objectId").getAsString(), book.getAsJsonArray("wordIds")), false);
        });
        s.route("v1/en/users/recite/plan/userbook/add/{userId}", c -> {
            UserWords u = state(byUser, c.user());
            String bookId = c.str("bookId");
            JsonArray wordIds = new JsonArray();
            for (String id : sharedBook(c, byUser, bookId)) wordIds.add(id);
            return planOut(u, addPlan(c, u, bookId, wordIds), false);
        });
        s.route("v1/en/users/recite/plan/userbook/check/{userId}", c -> {
            UserWords u = state(byUser, c.user());
            String bookId = c.str("bookId");
            Set<String> wordIds = sharedBook(c, byUser, bookId);
            if (wordIds.isEmpty()) throw new ApiServer.ApiError(NO_SUCH_BOOK, "该词书还没有单词");
            for (Books books : allBooks(c, byUser)) {
                for (JsonObject b : books.books) {
                    if (b.get("objectId").getAsString().equals(bookId)) {
                        JsonObject out = books.out(b, "wordNum", null);
                        out.addProperty("learning", planOf(u, bookId) != null);
                        return out;
                    }
                }
            }
            throw new ApiServer.ApiError(NO_SUCH_BOOK, "词书不存在");
        });
        s.route("v1/en/users/recite/plan/update/{userId}", c -> {
            UserWords u = state(byUser, c.user());
            JsonObject p = plan(u, c.str("recitePlanId"));
            if (c.str("name") != null) p.addProperty("name", checkPlanName(c.str("name")));
            if (c.str("cover") != null) p.addProperty("cover", c.str("cover"));
            if (c.str("dailyWordNum") != null) {
                p.addProperty("dailyWordNum", checkDaily(c.str("dailyWordNum")));
                schedule(u, p);
            }
            return planOut(u, p, false);
        });
        s.route("v1/en/users/recite/plan/switch/{userId}", c -> {
            UserWords u = state(byUser, c.user());
            JsonObject p = plan(u, c.str("recitePlanId"));
            learn(u, p);
            return planOut(u, p, false);
        });
        s.route("v1/en/users/recite/plan/delete/{userId}", c -> {
            UserWords u = state(byUser, c.user());
            JsonObject p = plan(u, c.str("recitePlanId"));
            u.plans.remove(p);
            u.records.remove(p.get("objectId").getAsString());
            if (p.get("learning").getAsBoolean() && !u.plans.isEmpty()) learn(u, u.plans.get(0));
            JsonObject out = planOut(u, p, false);
            out.addProperty("learning", false);
            return out;
        });
        s.route("v1/en/users/recite/plan/reset/{userId}", c -> {
            UserWords u = state(byUser, c.user());
            JsonObject p = plan(u, c.str("recitePlanId"));
            for (JsonObject r : u.records.get(p.get("objectId").getAsString()).values()) {
                for (String f : new String[]{"startTime", "endTime", "familiarity", "errorTimes", "errorReviewTimes", "easy", "review"}) r.addProperty(f, 0);
            }
            p.addProperty("startTime", System.currentTimeMillis() / 1000);
            schedule(u, p);
            return planOut(u, p, false);
        });
        s.route("v1/en/users/recite/plan/recite/all/{userId}", c -> {
            UserWords u = state(byUser, c.user());
            JsonObject p = plan(u, c.str("recitePlanId"));
            long now = System.currentTimeMillis();
            for (JsonObject r : u.records.get(p.get("objectId").getAsString()).values()) {
                if (r.get("startTime").getAsLong() <= 0) r.addProperty("startTime", startOfDay(now));
            }
            p.addProperty("endTime", now / 1000);
            return planOut(u, p, false);
        });
        s.route("v1/en/users/recite/plan/sync/upload/{userId}", c -> {
            UserWords u = state(byUser, c.user());
            JsonObject p = plan(u, c.str("recitePlanId"));
            Map<String, JsonObject> records = u.records.get(p.get("objectId").getAsString());
            String data = c.str("data");
            if (data == null || data.isEmpty()) throw new ApiServer.ApiError(BAD_PLAN, "没有需要上传的学习记录");
            for (JsonElement e : JsonParser.parseString(data).getAsJsonArray()) {
                JsonObject r = e.getAsJsonObject();
                String wordId = r.get("wordId").getAsString();
                if (!records.containsKey(wordId)) throw new ApiServer.ApiError(NO_SUCH_WORD, "计划中没有该单词");
                r.addProperty("sync", true);
                records.put(wordId, r);
            }
            p.addProperty("lastSyncTime", System.currentTimeMillis() / 1000);
            return null;
        });
        s.route("v1/en/users/recite/plan/sync/download/{userId}", c -> {
            UserWords u = state(byUser, c.user());
            return planOut(u, plan(u, c.str("recitePlanId")), true);
        });
        s.route("v1/en/users/recite/plan/add/wordbook/word/{userId}", c -> {
            UserWords u = state(byUser, c.user());
            List<String> ids = new ArrayList<>();
            for (JsonElement id : wordbook(c, c.str("bookId")).getAsJsonArray("wordIds")) ids.add(id.getAsString());
            return addWords(c, u, plan(u, c.str("planId")), c.str("bookId"), ids);
        });
        s.route("v1/en/users/recite/plan/add/userbook/word/{userId}", c -> {
            UserWords u = state(byUser, c.user());
            String bookId = c.str("bookId");
            return addWords(c, u, plan(u, c.str("planId")), bookId, new ArrayList<>(sharedBook(c, byUser, bookId)));
        });

        // Daily study records.
        s.route("v1/en/users/study/record/update/{userId}", c -> {
            UserWords u = state(byUser, c.user());
            String list = c.str("list");
            if (list == null || list.isEmpty()) throw new ApiServer.ApiError(EMPTY_TEXT, "没有学习记录");
            for (JsonElement e : JsonParser.parseString(list).getAsJsonArray()) {
                JsonObject day = e.getAsJsonObject();
                u.days.put(day.get("t").getAsLong(), day);
            }
            return null;
        });
        s.route("v1/en/users/study/record/get/{userId}", c -> {
            UserWords u = state(byUser, c.user());
            long today = startOfDay(System.currentTimeMillis());
            JsonObject out = new JsonObject();
            out.addProperty("objectId", c.user().objectId);
            out.addProperty("todayTime", today);
            JsonObject t = u.days.get(today);
            out.addProperty("todayNum", t == null ? 0 : t.get("c").getAsInt());
            out.addProperty("todayReviewNum", t == null ? 0 : t.get("v").getAsInt());
            out.addProperty("todayDuration", t == null ? 0 : t.get("n").getAsLong());
            int num = 0;
            int review = 0;
            long duration = 0;
            for (JsonObject d : u.days.values()) {
                num += d.get("c").getAsInt();
                review += d.get("v").getAsInt();
                duration += d.get("n").getAsLong();
            }
            out.addProperty("totalNum", num);
            out.addProperty("totalReviewNum", review);
            out.addProperty("totalDuration", duration);
            return out;
        });

        // Words.
        s.route("v1/en/users/word/find/word/ids/{userId}", c -> {
            UserWords u = state(byUser, c.user());
            List<JsonObject> out = new ArrayList<>();
            String ids = c.str("wordIds");
            if (ids == null || ids.isEmpty()) throw new ApiServer.ApiError(NO_SUCH_WORD, "没有要查询的单词");
            for (String id : ids.split(";")) out.add(detail(word(c, id), u));
            return out;
        });
        s.route("v1/en/users/word/find/word/detail/{userId}", c -> {
            UserWords u = state(byUser, c.user());
            String id = c.str("wordId");
            if (id != null && !id.isEmpty()) return detail(word(c, id), u);
            for (JsonElement e : c.server.data.dwords) {
                if (e.getAsJsonObject().get("word").getAsString().equals(c.str("word"))) return detail(e.getAsJsonObject(), u);
            }
            throw new ApiServer.ApiError(NO_SUCH_WORD, "暂时没有收录【" + c.str("word") + "】");
        });
        s.route("v1/en/users/word/query/inter/{keyword}/{page}/{size}/{userId}", c -> {
            UserWords u = state(byUser, c.user());
            String keyword = c.path("keyword").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : c.server.data.dwords) {
                JsonObject w = e.getAsJsonObject();
                if (!keyword.isEmpty() && (w.get("word").getAsString().contains(keyword) || w.get("phEn").getAsString().contains(keyword)
                        || w.get("inter").getAsString().contains(keyword) || formsContain(w, keyword))) rows.add(search(w, u));
            }
            return page(rows, c.path("page"), c.path("size"));
        });

        // The user's word collect books.
        s.route("v1/en/users/word/wordbook/find/{userId}", c -> {
            UserWords u = state(byUser, c.user());
            JsonArray out = new JsonArray();
            for (JsonObject b : u.books.books) out.add(userBookOut(u, b, null));
            return out;
        });
        s.route("v1/en/users/word/wordbook/add/{userId}", c -> {
            UserWords u = state(byUser, c.user());
            return userBookOut(u, u.books.add(c.str("name")), null);
        });
        s.route("v1/en/users/word/wordbook/update/{userId}", c -> {
            UserWords u = state(byUser, c.user());
            return userBookOut(u, u.books.update(c.str("wordbookId"), c.str("name"), c.str("def")), null);
        });
        s.route("v1/en/users/word/wordbook/add/update/{userId}", c -> {
            UserWords u = state(byUser, c.user());
            String id = c.str("wordbookId") != null ? c.str("wordbookId") : c.str("objectId");
            return userBookOut(u, u.books.addOrUpdate(id, c.str("name"), c.str("def")), null);
        });
        s.route("v1/en/users/word/wordbook/delete/{userId}", c -> {
            state(byUser, c.user()).books.delete(c.str("wordbookId"));
            return null;
        });
        s.route("v1/en/users/word/collect/is/{userId}", c -> {
            UserWords u = state(byUser, c.user());
            String wordId = word(c, c.str("wordId")).get("objectId").getAsString();
            JsonArray out = new JsonArray();
            for (JsonObject b : u.books.books) out.add(userBookOut(u, b, wordId));
            return out;
        });
        s.route("v1/en/users/word/collect/add/state/{userId}", c -> {
            UserWords u = state(byUser, c.user());
            JsonObject w = word(c, c.str("wordId"));
            u.books.collect(w.get("objectId").getAsString(), c.str("s"), c.str("d"));
            return detail(w, u);
        });
        s.route("v1/en/users/word/collect/add/default/state/{userId}", c -> {
            UserWords u = state(byUser, c.user());
            JsonObject w = word(c, c.str("wordId"));
            u.books.held("default").add(w.get("objectId").getAsString());
            return detail(w, u);
        });
        s.route("v1/en/users/word/collect/delete/default/state/{userId}", c -> {
            UserWords u = state(byUser, c.user());
            JsonObject w = word(c, c.str("wordId"));
            u.books.uncollectAll(w.get("objectId").getAsString());
            return detail(w, u);
        });
        // Collects several words at once: w is a JSON array of word ids; b a JSON array of collect
        // books (a recite plan's id adds the words to that plan), or the default book without b.
        s.route("v1/en/users/word/collect/patch/add/{userId}", c -> patchCollect(c, state(byUser, c.user()), jsonIds(c.str("b"))));
        s.route("v1/en/users/word/collect/patch/add/default/{userId}", c -> patchCollect(c, state(byUser, c.user()), List.of("default")));
        s.route("v1/en/users/word/collect/find/{userId}", c -> {
            UserWords u = state(byUser, c.user());
            List<JsonObject> rows = new ArrayList<>();
            for (String id : u.books.held(c.str("wordbookId"))) rows.add(search(word(c, id), u));
            return page(rows, c.str("page"), c.str("size"));
        });

        // Notes and error reports.
        s.route("v1/en/users/word/note/add/{userId}", c -> {
            UserWords u = state(byUser, c.user());
            String note = c.str("note");
            if (note == null || note.trim().isEmpty()) throw new ApiServer.ApiError(EMPTY_TEXT, "请输入你的单词笔记");
            if (note.length() > 300) throw new ApiServer.ApiError(EMPTY_TEXT, "笔记不能超过300个字符");
            u.notes.put(word(c, c.str("wordId")).get("objectId").getAsString(), note);
            return null;
        });
        s.route("v1/en/users/word/note/delete/{userId}", c -> {
            UserWords u = state(byUser, c.user());
            if (u.notes.remove(word(c, c.str("wordId")).get("objectId").getAsString()) == null) {
                throw new ApiServer.ApiError(NO_SUCH_WORD, "该单词没有笔记");
            }
            return null;
        });
        s.route("v1/en/users/word/note/list/{userId}", c -> {
            UserWords u = state(byUser, c.user());
            List<JsonObject> rows = new ArrayList<>();
            for (String id : u.notes.keySet()) rows.add(search(word(c, id), u));
            return page(rows, c.str("page"), c.str("size"));
        });
        s.route("v1/en/users/word/error/report/add/{userId}", c -> report(c, reports, "请简单描述一下单词错误"));
        s.route("v1/en/users/example/error/report/add/{userId}", c -> report(c, reports, "请简单描述一下例句错误"));

        // The object-store signature for a plan cover (and the app's other uploads).
        s.route("v1/en/users/upload/others/sign/{bucket}/{filePath}/{fileName}/{userId}", c -> {
            c.user();
            JsonObject out = new JsonObject();
            out.addProperty("appid", "stand-in");
            out.addProperty("bucket", c.path("bucket"));
            out.addProperty("cosPath", "/" + c.path("filePath") + "/" + c.path("fileName"));
            // The sign is a fresh random UUID. A real object-store upload signature is computed
            // from the account's secret key and the request, so a real store would not accept this
            // one.
            out.addProperty("sign", UUID.randomUUID().toString());
            return out;
        });
    }

    /** The user's word state, made with a default collect book the first time. */
    private static UserWords state(Map<String, UserWords> byUser, Data.User user) {
        UserWords u = byUser.get(user.objectId);
        if (u == null) {
            u = new UserWords();
            u.books = new Books("默认收藏本");
            byUser.put(user.objectId, u);
        }
        return u;
    }

    private static JsonObject word(Call c, String id) {
        for (JsonElement e : c.server.data.dwords) {
            if (e.getAsJsonObject().get("objectId").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new ApiServer.ApiError(NO_SUCH_WORD, "单词不存在");
    }

    private static JsonObject wordbook(Call c, String id) {
        for (JsonElement e : c.server.data.wordbooks) {
            if (e.getAsJsonObject().get("objectId").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new ApiServer.ApiError(NO_SUCH_BOOK, "单词本不存在");
    }

    private static JsonObject second(Call c, String id) {
        for (JsonElement e : c.server.data.wordbookCategories) {
            for (JsonElement s : e.getAsJsonObject().getAsJsonArray("list")) {
                if (s.getAsJsonObject().get("objectId").getAsString().equals(id) && s.getAsJsonObject().has("bookIds")) return s.getAsJsonObject();
            }
        }
        throw new ApiServer.ApiError(NO_SUCH_BOOK, "分类不存在");
    }

    /** A second-level row as the app's WordbookCategorySecond: a book (bookId) or a list of books (bookIds). */
    private static JsonObject secondOut(Call c, UserWords u, JsonObject second) {
        JsonObject out = second.deepCopy();
        out.remove("bookIds");
        int words = 0;
        int users = 0;
        if (second.has("bookId")) {
            JsonObject book = wordbook(c, second.get("bookId").getAsString());
            words = book.getAsJsonArray("wordIds").size();
            users = book.get("userNum").getAsInt();
            out.addProperty("points", book.get("points").getAsInt());
            out.addProperty("learning", planOf(u, second.get("bookId").getAsString()) != null);
        } else {
            for (JsonElement id : second.getAsJsonArray("bookIds")) {
                JsonObject book = wordbook(c, id.getAsString());
                words += book.getAsJsonArray("wordIds").size();
                users += book.get("userNum").getAsInt();
            }
            out.addProperty("points", 0);
            out.addProperty("learning", false);
        }
        out.addProperty("wordNum", String.valueOf(words));
        out.addProperty("wdNum", words);
        out.addProperty("userNum", String.valueOf(users));
        return out;
    }

    /** A book as the app's Wordbook: wordNum counts its words; learning says whether a plan of the user holds it. */
    private static JsonObject bookOut(UserWords u, JsonObject book) {
        JsonObject out = book.deepCopy();
        out.addProperty("wordNum", book.getAsJsonArray("wordIds").size());
        out.addProperty("learning", planOf(u, book.get("objectId").getAsString()) != null);
        out.remove("wordIds");
        return out;
    }

    /** The word ids of a user book by id, any user's (a shared book) or one of the data file's. */
    private static Set<String> sharedBook(Call c, Map<String, UserWords> byUser, String id) {
        for (Books books : allBooks(c, byUser)) {
            for (JsonObject b : books.books) {
                if (b.get("objectId").getAsString().equals(id)) return books.ids.get(id);
            }
        }
        throw new ApiServer.ApiError(NO_SUCH_BOOK, "没有找到ID为" + id + "的词书");
    }

    /** Every user's collect books, and the shared books of the data file as one more set. */
    private static List<Books> allBooks(Call c, Map<String, UserWords> byUser) {
        List<Books> all = new ArrayList<>();
        for (UserWords u : byUser.values()) all.add(u.books);
        Books seeded = new Books();
        for (JsonElement e : c.server.data.wordUserBooks) {
            JsonObject b = e.getAsJsonObject().deepCopy();
            Set<String> ids = new LinkedHashSet<>();
            for (JsonElement id : b.getAsJsonArray("wordIds")) ids.add(id.getAsString());
            b.remove("wordIds");
            seeded.books.add(b);
            seeded.ids.put(b.get("objectId").getAsString(), ids);
        }
        all.add(seeded);
        return all;
    }

    /** A new plan over the given words, made the one being learned. */
    private static JsonObject addPlan(Call c, UserWords u, String bookId, JsonArray wordIds) {
        if (planOf(u, bookId) != null) throw new ApiServer.ApiError(BAD_PLAN, "该单词本已添加");
        if (wordIds.size() == 0) throw new ApiServer.ApiError(BAD_PLAN, "该词书还没有单词");
        String cover = c.str("cover");
        JsonObject p = new JsonObject();
        p.addProperty("objectId", newId());
        p.addProperty("name", checkPlanName(c.str("name")));
        p.addProperty("cover", cover == null || cover.isEmpty() ? "/image/cover_collect_default.png" : cover);
        p.addProperty("points", 0);
        p.addProperty("dailyWordNum", checkDaily(c.str("dailyWordNum")));
        p.addProperty("startTime", System.currentTimeMillis() / 1000);
        p.addProperty("learning", false);
        p.addProperty("sync", true);
        p.addProperty("lastSyncTime", System.currentTimeMillis() / 1000);
        p.addProperty("bookId", bookId);
        u.plans.add(p);
        u.records.put(p.get("objectId").getAsString(), new LinkedHashMap<>());
        List<String> ids = new ArrayList<>();
        for (JsonElement id : wordIds) ids.add(id.getAsString());
        addRecords(c, p, u, bookId, ids);
        learn(u, p);
        return p;
    }

    /** Adds the words the plan does not hold yet; the answer's data holds just the new study records. */
    private static JsonObject addWords(Call c, UserWords u, JsonObject p, String bookId, List<String> wordIds) {
        List<JsonObject> added = addRecords(c, p, u, bookId, wordIds);
        if (added.isEmpty()) throw new ApiServer.ApiError(BAD_PLAN, "该词书的单词已全部在计划中");
        JsonObject out = planOut(u, p, false);
        JsonArray data = new JsonArray();
        for (JsonObject r : added) data.add(r);
        out.addProperty("data", data.toString());
        return out;
    }

    private static List<JsonObject> addRecords(Call c, JsonObject p, UserWords u, String bookId, List<String> wordIds) {
        String planId = p.get("objectId").getAsString();
        Map<String, JsonObject> records = u.records.get(planId);
        List<JsonObject> added = new ArrayList<>();
        for (String id : wordIds) {
            if (records.containsKey(id)) continue;
            JsonObject r = new JsonObject();
            r.addProperty("objectId", planId + "-" + id);
            r.addProperty("no", records.size() + 1);
            r.addProperty("wordId", id);
            r.addProperty("bookId", bookId);
            r.addProperty("planId", planId);
            r.addProperty("word", word(c, id).get("word").getAsString());
            for (String f : new String[]{"startTime", "endTime", "familiarity", "errorTimes", "errorReviewTimes", "collect", "easy", "review"}) r.addProperty(f, 0);
            r.addProperty("sync", true);
            records.put(id, r);
            added.add(r);
        }
        schedule(u, p);
        return added;
    }

    /** Sets the plan's end: the days its not yet recited words take at its daily count. */
    private static void schedule(UserWords u, JsonObject p) {
        int left = 0;
        for (JsonObject r : u.records.get(p.get("objectId").getAsString()).values()) {
            if (r.get("startTime").getAsLong() <= 0) left++;
        }
        int daily = p.get("dailyWordNum").getAsInt();
        long from = Math.max(p.get("startTime").getAsLong(), System.currentTimeMillis() / 1000);
        p.addProperty("endTime", from + (left + daily - 1) / daily * DAY_SECONDS);
    }

    /** Makes the plan the one being learned, first in the list. */
    private static void learn(UserWords u, JsonObject p) {
        for (JsonObject other : u.plans) other.addProperty("learning", false);
        p.addProperty("learning", true);
        u.plans.remove(p);
        u.plans.add(0, p);
    }

    private static Object patchCollect(Call c, UserWords u, List<String> targets) {
        List<String> ids = jsonIds(c.str("w"));
        if (ids.isEmpty()) throw new ApiServer.ApiError(NO_SUCH_WORD, "请先选择要添加的单词～");
        for (String id : ids) word(c, id);
        for (String target : targets) {
            JsonObject plan = null;
            for (JsonObject p : u.plans) {
                if (p.get("objectId").getAsString().equals(target)) plan = p;
            }
            if (plan != null) {
                addRecords(c, plan, u, plan.get("bookId").getAsString(), ids);
            } else {
                u.books.held(target).addAll(ids);
            }
        }
        return null;
    }

    private static JsonObject plan(UserWords u, String id) {
        for (JsonObject p : u.plans) {
            if (p.get("objectId").getAsString().equals(id)) return p;
        }
        throw new ApiServer.ApiError(NO_SUCH_PLAN, "计划不存在");
    }

    private static JsonObject planOf(UserWords u, String bookId) {
        for (JsonObject p : u.plans) {
            if (p.get("bookId").getAsString().equals(bookId)) return p;
        }
        return null;
    }

    /** A plan as the app's RecitePlan, with its counts; with records, data holds its study records as JSON text. */
    private static JsonObject planOut(UserWords u, JsonObject p, boolean records) {
        JsonObject out = p.deepCopy();
        out.remove("bookId");
        Map<String, JsonObject> held = u.records.getOrDefault(p.get("objectId").getAsString(), new LinkedHashMap<>());
        int recited = 0;
        JsonArray data = new JsonArray();
        for (JsonObject r : held.values()) {
            if (r.get("startTime").getAsLong() > 0) recited++;
            data.add(r);
        }
        out.addProperty("totalWordNum", held.size());
        out.addProperty("totalRecitedNum", recited);
        if (records) out.addProperty("data", data.toString());
        return out;
    }

    private static String checkPlanName(String name) {
        String trimmed = name == null ? "" : name.trim();
        if (trimmed.isEmpty()) throw new ApiServer.ApiError(BAD_PLAN, "请输入计划名称");
        if (trimmed.length() > 20) throw new ApiServer.ApiError(BAD_PLAN, "计划名称不能超过20个字");
        return trimmed;
    }

    private static int checkDaily(String text) {
        int daily;
        try {
            daily = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            daily = 0;
        }
        if (daily <= 0) throw new ApiServer.ApiError(BAD_PLAN, "每日背诵单词数需大于0");
        return daily;
    }

    /** The word as the app's DWord, with this user's note and collect state. */
    private static JsonObject detail(JsonObject w, UserWords u) {
        JsonObject out = w.deepCopy();
        String id = w.get("objectId").getAsString();
        out.addProperty("note", u.notes.getOrDefault(id, ""));
        out.addProperty("count", u.books.count(id));
        // With the default book alone a tap collects at once; with more books the user picks.
        out.addProperty("def", u.books.books.size() == 1);
        return out;
    }

    /**
     * Whether one of a verb's forms (its exchange) holds the keyword, written as in the data or in
     * kana: the word's part before the kana it shares with its reading (its okurigana) read as the
     * reading's, so 飲みます is also found as のみます.
     */
    private static boolean formsContain(JsonObject w, String keyword) {
        if (!w.has("exchange")) return false;
        String word = w.get("word").getAsString();
        String kana = w.get("phEn").getAsString();
        int shared = 0;
        while (shared < Math.min(word.length(), kana.length())
                && word.charAt(word.length() - 1 - shared) == kana.charAt(kana.length() - 1 - shared)) shared++;
        String stem = word.substring(0, word.length() - shared);
        String stemKana = kana.substring(0, kana.length() - shared);
        for (Map.Entry<String, JsonElement> f : w.getAsJsonObject("exchange").entrySet()) {
            String form = f.getValue().getAsString();
            if (form.contains(keyword) || form.startsWith(stem) && (stemKana + form.substring(stem.length())).contains(keyword)) return true;
        }
        return false;
    }

    /** The word as the app's DWordSearch row, with this user's note. */
    private static JsonObject search(JsonObject w, UserWords u) {
        JsonObject out = new JsonObject();
        for (String f : new String[]{"objectId", "word", "phEn", "phAm", "inter", "sound", "soundZh", "version"}) {
            if (w.has(f)) out.add(f, w.get(f));
        }
        out.addProperty("note", u.notes.getOrDefault(w.get("objectId").getAsString(), ""));
        return out;
    }

    private static JsonObject userBookOut(UserWords u, JsonObject b, String wordId) {
        JsonObject out = u.books.out(b, "wordNum", wordId);
        out.addProperty("learning", planOf(u, b.get("objectId").getAsString()) != null);
        return out;
    }

    private static Object report(Call c, List<JsonObject> reports, String emptyMessage) {
        Data.User user = c.user();
        String desc = c.str("desc");
        if (desc == null || desc.trim().isEmpty()) throw new ApiServer.ApiError(EMPTY_TEXT, emptyMessage);
        JsonObject report = new JsonObject();
        report.addProperty("userId", user.objectId);
        report.addProperty("wordId", c.str("wordId"));
        report.addProperty("exId", c.str("exId"));
        report.addProperty("desc", desc);
        reports.add(report);
        return null;
    }

    /** The start of the day (this machine's time zone) of a time in milliseconds, in seconds as the app counts days. */
    static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis() / 1000;
    }

    /** The page asked for (page from 0, size rows), the whole list without a size. */
    static JsonArray page(List<JsonObject> rows, String page, String size) {
        int n = size == null ? rows.size() : Integer.parseInt(size);
        int from = page == null ? 0 : Integer.parseInt(page) * n;
        JsonArray out = new JsonArray();
        for (int i = from; i < rows.size() && i < from + n; i++) out.add(rows.get(i));
        return out;
    }

    /** A new ten-letter id of lowercase letters and digits, the form a shared book id takes. */
    static String newId() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 10);
    }

    /** The ids of a JSON array text such as ["a1","b2"]; none for null or empty. */
    static List<String> jsonIds(String json) {
        List<String> out = new ArrayList<>();
        if (json == null || json.isEmpty()) return out;
        for (JsonElement e : JsonParser.parseString(json).getAsJsonArray()) out.add(e.getAsString());
        return out;
    }
}
