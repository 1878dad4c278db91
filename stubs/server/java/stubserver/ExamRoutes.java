// Part of the stand-in for the app's backend API: exam paper categories and papers, a paper's
// questions by subject, random tests, the daily question, question detail and search, handed-in
// answer sheets scored against the stored answers (paper history and the error books they fill),
// the user's question collect books, collecting, notes and error reports. Per-user state (books,
// collects, notes, history, error books) lives in memory for the server's lifetime.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class ExamRoutes {

    static final int NO_SUCH_PAPER = 8060;
    static final int NO_SUCH_QUESTION = 8061;
    static final int NO_SUCH_BOOK = 8062;
    static final int EMPTY_TEXT = 8065;
    static final int NO_SUCH_HISTORY = 8066;

    // Routes with nothing to send answer an empty object: the app's callbacks take a non-null payload.

    /** Names of the app's ExamPaperMode values, by ordinal. */
    private static final String[] MODES = {"考试模式", "练习模式", "答题模式"};

    /** One user's exam state. */
    private static final class UserExam {
        /** Collect books in list order, the default book first, with the question ids each holds. */
        final WordRoutes.Books books = new WordRoutes.Books("默认收藏本");
        final Map<String, String> notes = new LinkedHashMap<>();
        /** Error books by paper id: question id to the times it was answered wrong. */
        final Map<String, Map<String, Integer>> errors = new LinkedHashMap<>();
        /** Paper history, newest first, and the answers handed in with each record. */
        final List<JsonObject> history = new ArrayList<>();
        final Map<String, JsonObject> answers = new HashMap<>();
    }

    private ExamRoutes() {
    }

    static void register(ApiServer s) {
        Map<String, UserExam> byUser = new HashMap<>();
        List<JsonObject> reports = new ArrayList<>();

        s.route("v1/jp/exam/paper/category", c -> c.server.data.examPaperCategories);
        s.route("v1/jp/exam/question/daily/{level}", c -> {
            List<JsonObject> matching = new ArrayList<>();
            for (JsonElement e : c.server.data.examQuestions) {
                // The daily card shows one question with its options: groups (reading, listening) are left out.
                if (e.getAsJsonObject().get("level").getAsString().equals(c.path("level")) && e.getAsJsonObject().has("options")) matching.add(e.getAsJsonObject());
            }
            if (matching.isEmpty()) throw new ApiServer.ApiError(NO_SUCH_QUESTION, "没有" + c.path("level") + "的试题");
            long day = System.currentTimeMillis() / (24L * 60 * 60 * 1000);
            JsonObject q = matching.get((int) (day % matching.size()));
            JsonObject out = search(q, null);
            // The daily card reads its options from source, one per line.
            List<String> options = new ArrayList<>();
            for (JsonElement o : q.getAsJsonArray("options")) options.add(o.getAsString());
            out.addProperty("source", String.join("\n", options));
            return out;
        });
        s.route("v1/jpword/exam/question/find/paper/{userId}", c -> {
            UserExam u = state(byUser, c.user());
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject q : questions(c, paper(c, c.str("paperId")), c.str("subject"))) out.add(detail(q, u));
            return out;
        });
        s.route("v2/jp/check/vip/exam/question/find/rand/{userId}", c -> {
            UserExam u = state(byUser, c.user());
            List<String> types = Arrays.asList(c.str("type").split(","));
            List<String> levels = Arrays.asList(c.str("level").split(","));
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : c.server.data.examPaperCategories) {
                if (!levels.contains(e.getAsJsonObject().get("objectId").getAsString())) continue;
                for (JsonElement p : e.getAsJsonObject().getAsJsonArray("list")) {
                    for (JsonObject q : questions(c, p.getAsJsonObject(), null)) {
                        if (types.contains(q.get("type").getAsString())) found.add(q);
                    }
                }
            }
            Collections.shuffle(found);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject q : found.subList(0, Math.min(found.size(), Integer.parseInt(c.str("num"))))) out.add(detail(q, u));
            return out;
        });
        s.route("v3/jp/check/vip/exam/question/find/id/{questionId}/{userId}", c -> detail(question(c, c.path("questionId")), state(byUser, c.user())));
        s.route("v1/jpword/exam/question/find/id/{questionId}/{userId}", c -> detail(question(c, c.path("questionId")), state(byUser, c.user())));
        s.route("v1/jpword/exam/query/{keyword}/{page}/{size}/{userId}", c -> {
            UserExam u = state(byUser, c.user());
            String keyword = c.path("keyword").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : c.server.data.examQuestions) {
                if (!keyword.isEmpty() && text(e.getAsJsonObject()).contains(keyword)) rows.add(search(e.getAsJsonObject(), u));
            }
            return page(rows, c.path("page"), c.path("size"));
        });

        s.route("v1/jpword/exam/question/paper/history/and/error/item/add/{userId}", c -> {
            UserExam u = state(byUser, c.user());
            String paperId = c.str("paperId");
            if (paperId == null || paperId.isEmpty()) throw new ApiServer.ApiError(NO_SUCH_PAPER, "随机测试不保存做题记录");
            JsonObject paper = paper(c, paperId);
            JsonObject answers = JsonParser.parseString(c.str("content")).getAsJsonObject();
            JsonArray subjects = paper.getAsJsonArray("items");
            JsonArray items = new JsonArray();
            StringBuilder titles = new StringBuilder();
            float score = 0;
            float total = 0;
            float pass = 0;
            for (int i : subjects(c.str("subject"), subjects.size())) {
                JsonObject subject = subjects.get(i).getAsJsonObject();
                JsonObject item = score(c, u, paper, subject, i, answers);
                items.add(item);
                score += item.get("userScore").getAsFloat();
                total += item.get("score").getAsFloat();
                pass += item.get("passScore").getAsFloat();
                titles.append(titles.length() == 0 ? "" : "、").append(subject.get("title").getAsString());
            }
            int mode = Integer.parseInt(c.str("mode"));
            JsonObject record = new JsonObject();
            record.addProperty("objectId", UUID.randomUUID().toString().replace("-", "").substring(0, 10));
            record.addProperty("paperId", paperId);
            record.addProperty("title", paper.get("title").getAsString());
            record.addProperty("subtitle", MODES[mode] + "  " + titles);
            record.addProperty("mode", mode);
            record.addProperty("subject", c.str("subject"));
            record.addProperty("score", score);
            record.addProperty("totalScore", total);
            record.addProperty("startTime", Long.parseLong(c.str("startTime")));
            record.addProperty("endTime", System.currentTimeMillis() / 1000);
            record.addProperty("pass", score >= pass);
            record.add("items", items);
            u.history.add(0, record);
            u.answers.put(record.get("objectId").getAsString(), answers);
            return record;
        });
        s.route("v1/jpword/exam/paper/history/find/{userId}", c -> {
            UserExam u = state(byUser, c.user());
            String paperId = c.str("paperId");
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject h : u.history) {
                if (paperId == null || h.get("paperId").getAsString().equals(paperId)) rows.add(h);
            }
            return page(rows, c.str("page"), c.str("size"));
        });
        s.route("v1/jpword/exam/question/find/history/{userId}", c -> {
            UserExam u = state(byUser, c.user());
            JsonObject h = history(u, c.str("historyId"));
            JsonObject paper = paper(c, h.get("paperId").getAsString());
            JsonObject answers = u.answers.get(h.get("objectId").getAsString());
            JsonArray list = new JsonArray();
            for (JsonObject q : questions(c, paper, h.get("subject").getAsString())) {
                JsonObject out = detail(q, u);
                answer(out, answers);
                if (out.has("items")) {
                    for (JsonElement item : out.getAsJsonArray("items")) answer(item.getAsJsonObject(), answers);
                }
                list.add(out);
            }
            return report(paper, list);
        });
        s.route("v1/jpword/exam/paper/history/delete/{userId}", c -> {
            UserExam u = state(byUser, c.user());
            JsonObject h = history(u, c.str("historyId"));
            u.history.remove(h);
            u.answers.remove(h.get("objectId").getAsString());
            return new JsonObject();
        });

        s.route("v1/jpword/exam/question/errorbook/rand/collect/add/{userId}", c -> {
            UserExam u = state(byUser, c.user());
            JsonObject content = JsonParser.parseString(c.str("content")).getAsJsonObject();
            for (Map.Entry<String, JsonElement> paper : content.entrySet()) {
                for (String id : paper.getValue().getAsJsonObject().keySet()) {
                    JsonObject q = question(c, id);
                    if (!q.get("paperId").getAsString().equals(paper.getKey())) throw new ApiServer.ApiError(NO_SUCH_QUESTION, "试题不存在");
                    addError(u, q);
                }
            }
            return new JsonObject();
        });
        s.route("v1/jpword/exam/question/errorbook/find/{page}/{size}/{userId}", c -> {
            UserExam u = state(byUser, c.user());
            List<JsonObject> rows = new ArrayList<>();
            for (Map.Entry<String, Map<String, Integer>> e : u.errors.entrySet()) {
                JsonObject book = new JsonObject();
                book.addProperty("objectId", e.getKey());
                book.addProperty("paperId", e.getKey());
                book.addProperty("name", paper(c, e.getKey()).get("title").getAsString());
                book.addProperty("num", e.getValue().size());
                rows.add(book);
            }
            return page(rows, c.path("page"), c.path("size"));
        });
        s.route("v1/jpword/exam/question/errorbook/collect/find/{userId}", c -> {
            UserExam u = state(byUser, c.user());
            List<JsonObject> rows = new ArrayList<>();
            for (String id : errorBook(u, c.str("bookId")).keySet()) rows.add(search(question(c, id), u));
            return page(rows, c.str("page"), c.str("size"));
        });
        s.route("v1/jpword/exam/question/errorbook/collect/find/detail/{userId}", c -> {
            UserExam u = state(byUser, c.user());
            JsonArray list = new JsonArray();
            for (String id : errorBook(u, c.str("bookId")).keySet()) list.add(detail(question(c, id), u));
            return report(paper(c, c.str("bookId")), list);
        });
        s.route("v1/jpword/exam/question/errorbook/collect/delete/{userId}", c -> {
            UserExam u = state(byUser, c.user());
            Map<String, Integer> book = errorBook(u, c.str("bookId"));
            for (String id : WordRoutes.jsonIds(c.str("d"))) book.remove(id);
            if (book.isEmpty()) u.errors.remove(c.str("bookId"));
            return new JsonObject();
        });
        s.route("v1/jpword/exam/question/errorbook/delete/{userId}", c -> {
            UserExam u = state(byUser, c.user());
            errorBook(u, c.str("bookId"));
            u.errors.remove(c.str("bookId"));
            return new JsonObject();
        });

        s.route("v1/jpword/exam/question/userbook/find/{userId}", c -> {
            UserExam u = state(byUser, c.user());
            JsonArray out = new JsonArray();
            for (JsonObject b : u.books.books) out.add(u.books.out(b, "num", null));
            return out;
        });
        s.route("v1/jpword/exam/question/userbook/update/{userId}", c -> {
            UserExam u = state(byUser, c.user());
            return u.books.out(u.books.addOrUpdate(c.str("bookId"), c.str("name"), c.str("def")), "num", null);
        });
        s.route("v1/jpword/exam/question/userbook/delete/{userId}", c -> {
            state(byUser, c.user()).books.delete(c.str("bookId"));
            return new JsonObject();
        });
        s.route("v1/jpword/exam/question/collect/book/is/{userId}", c -> {
            UserExam u = state(byUser, c.user());
            String questionId = question(c, c.str("questionId")).get("objectId").getAsString();
            JsonArray out = new JsonArray();
            for (JsonObject b : u.books.books) out.add(u.books.out(b, "num", questionId));
            return out;
        });
        s.route("v1/jpword/exam/question/collect/add/{userId}", c -> {
            UserExam u = state(byUser, c.user());
            JsonObject q = question(c, c.str("questionId"));
            String questionId = q.get("objectId").getAsString();
            u.books.collect(questionId, c.str("s"), c.str("d"));
            return detail(q, u);
        });
        s.route("v1/jpword/exam/question/collect/add/default/{userId}", c -> {
            UserExam u = state(byUser, c.user());
            JsonObject q = question(c, c.str("questionId"));
            u.books.held("default").add(q.get("objectId").getAsString());
            return detail(q, u);
        });
        s.route("v1/jpword/exam/question/collect/delete/default/{userId}", c -> {
            UserExam u = state(byUser, c.user());
            JsonObject q = question(c, c.str("questionId"));
            u.books.held("default").remove(q.get("objectId").getAsString());
            return detail(q, u);
        });
        s.route("v1/jpword/exam/question/collect/find/{userId}", c -> {
            UserExam u = state(byUser, c.user());
            List<JsonObject> rows = new ArrayList<>();
            for (String id : u.books.held(c.str("bookId"))) rows.add(search(question(c, id), u));
            return page(rows, c.str("page"), c.str("size"));
        });

        s.route("v1/jpword/exam/question/note/add/{userId}", c -> {
            UserExam u = state(byUser, c.user());
            String note = c.str("note");
            if (note == null || note.trim().isEmpty()) throw new ApiServer.ApiError(EMPTY_TEXT, "请输入你的试题笔记");
            if (note.length() > 300) throw new ApiServer.ApiError(EMPTY_TEXT, "笔记不能超过300个字符");
            u.notes.put(question(c, c.str("questionId")).get("objectId").getAsString(), note);
            return new JsonObject();
        });
        s.route("v1/jpword/exam/question/note/delete/{userId}", c -> {
            UserExam u = state(byUser, c.user());
            if (u.notes.remove(c.str("wordId")) == null) throw new ApiServer.ApiError(NO_SUCH_QUESTION, "该试题没有笔记");
            return new JsonObject();
        });
        s.route("v1/jpword/exam/question/note/list/{userId}", c -> {
            UserExam u = state(byUser, c.user());
            List<JsonObject> rows = new ArrayList<>();
            for (String id : u.notes.keySet()) rows.add(search(question(c, id), u));
            return page(rows, c.str("page"), c.str("size"));
        });
        s.route("v1/jpword/exam/question/error/report/add/{userId}", c -> {
            Data.User user = c.user();
            String content = c.str("content");
            if (content == null || content.trim().isEmpty()) throw new ApiServer.ApiError(EMPTY_TEXT, "请简单描述一下试题错误");
            JsonObject report = new JsonObject();
            report.addProperty("userId", user.objectId);
            report.addProperty("questionId", question(c, c.str("questionId")).get("objectId").getAsString());
            report.addProperty("content", content);
            reports.add(report);
            return new JsonObject();
        });
    }

    private static JsonObject paper(Call c, String id) {
        for (JsonElement e : c.server.data.examPaperCategories) {
            for (JsonElement p : e.getAsJsonObject().getAsJsonArray("list")) {
                if (p.getAsJsonObject().get("objectId").getAsString().equals(id)) return p.getAsJsonObject();
            }
        }
        throw new ApiServer.ApiError(NO_SUCH_PAPER, "试卷不存在");
    }

    private static JsonObject question(Call c, String id) {
        for (JsonElement e : c.server.data.examQuestions) {
            if (e.getAsJsonObject().get("objectId").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new ApiServer.ApiError(NO_SUCH_QUESTION, "试题不存在");
    }

    /** The subject indexes of a text such as "0;2"; every subject for null or empty. */
    private static List<Integer> subjects(String text, int count) {
        List<Integer> out = new ArrayList<>();
        if (text == null || text.isEmpty()) {
            for (int i = 0; i < count; i++) out.add(i);
        } else {
            for (String part : text.split(";")) out.add(Integer.parseInt(part));
        }
        return out;
    }

    /** The paper's questions whose number falls in one of the chosen subjects, in number order. */
    private static List<JsonObject> questions(Call c, JsonObject paper, String subject) {
        JsonArray subjects = paper.getAsJsonArray("items");
        List<JsonObject> out = new ArrayList<>();
        for (int i : subjects(subject, subjects.size())) out.addAll(inSubject(c, paper, subjects.get(i).getAsJsonObject()));
        return out;
    }

    private static List<JsonObject> inSubject(Call c, JsonObject paper, JsonObject subject) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : c.server.data.examQuestions) {
            JsonObject q = e.getAsJsonObject();
            int no = q.get("no").getAsInt();
            if (q.get("paperId").getAsString().equals(paper.get("objectId").getAsString())
                    && no >= subject.get("start").getAsInt() && no <= subject.get("end").getAsInt()) out.add(q);
        }
        out.sort((a, b) -> a.get("no").getAsInt() - b.get("no").getAsInt());
        return out;
    }

    /**
     * Scores one subject as the app's ExamPaperHistoryItem: each sub-item of a question group counts
     * as one question, answers are option indexes compared with the stored right answer, and every
     * question answered wrong goes into the user's error book of its paper.
     */
    private static JsonObject score(Call c, UserExam u, JsonObject paper, JsonObject subject, int index, JsonObject answers) {
        int num = 0;
        int correct = 0;
        int wrong = 0;
        float total = 0;
        float got = 0;
        for (JsonObject q : inSubject(c, paper, subject)) {
            boolean missed = false;
            List<JsonObject> units = new ArrayList<>();
            if (q.has("items")) {
                for (JsonElement item : q.getAsJsonArray("items")) units.add(item.getAsJsonObject());
            } else {
                units.add(q);
            }
            for (JsonObject unit : units) {
                num++;
                float points = unit.get("score").getAsFloat();
                total += points;
                JsonElement answer = answers.get(unit.get("objectId").getAsString());
                if (answer == null || answer.getAsString().isEmpty()) continue;
                if (answer.getAsString().equals(unit.get("rightAnswer").getAsString())) {
                    correct++;
                    got += points;
                } else {
                    wrong++;
                    missed = true;
                }
            }
            if (missed) addError(u, q);
        }
        JsonObject item = new JsonObject();
        item.addProperty("objectId", subject.get("objectId").getAsString());
        item.addProperty("no", index);
        item.addProperty("title", subject.get("title").getAsString());
        item.addProperty("start", subject.get("start").getAsInt());
        item.addProperty("end", subject.get("end").getAsInt());
        item.addProperty("num", num);
        item.addProperty("score", subject.get("score").getAsFloat());
        item.addProperty("passScore", subject.get("passScore").getAsFloat());
        item.addProperty("realTotalScore", total);
        item.addProperty("userScore", got);
        item.addProperty("errorNum", wrong);
        item.addProperty("correctNum", correct);
        return item;
    }

    private static void addError(UserExam u, JsonObject q) {
        u.errors.computeIfAbsent(q.get("paperId").getAsString(), k -> new LinkedHashMap<>())
                .merge(q.get("objectId").getAsString(), 1, Integer::sum);
    }

    private static Map<String, Integer> errorBook(UserExam u, String paperId) {
        Map<String, Integer> book = u.errors.get(paperId);
        if (book == null) throw new ApiServer.ApiError(NO_SUCH_BOOK, "错题本不存在");
        return book;
    }

    private static JsonObject history(UserExam u, String id) {
        for (JsonObject h : u.history) {
            if (h.get("objectId").getAsString().equals(id)) return h;
        }
        throw new ApiServer.ApiError(NO_SUCH_HISTORY, "做题记录不存在");
    }

    /** Puts the answer handed in for this question or sub-item on it, as the app's answer. */
    private static void answer(JsonObject out, JsonObject answers) {
        JsonElement answer = answers.get(out.get("objectId").getAsString());
        if (answer != null) out.addProperty("answer", answer.getAsString());
    }

    /** The app's ExamPaperReport. */
    private static JsonObject report(JsonObject paper, JsonArray list) {
        JsonObject out = new JsonObject();
        out.addProperty("objectId", paper.get("objectId").getAsString());
        out.add("paper", paper);
        out.add("list", list);
        return out;
    }

    /** Question, translation and sub-question texts, where a search looks. */
    private static String text(JsonObject q) {
        StringBuilder sb = new StringBuilder(q.get("title").getAsString()).append('\n').append(q.get("translation").getAsString());
        if (q.has("items")) {
            for (JsonElement item : q.getAsJsonArray("items")) sb.append('\n').append(item.getAsJsonObject().get("title").getAsString());
        }
        return sb.toString();
    }

    /** The question as the app's ExamQuestion, with this user's note and collect state. */
    private static JsonObject detail(JsonObject q, UserExam u) {
        JsonObject out = q.deepCopy();
        String id = q.get("objectId").getAsString();
        out.addProperty("note", u.notes.getOrDefault(id, ""));
        out.addProperty("collect", u.books.count(id));
        out.addProperty("collectDef", u.books.held("default").contains(id));
        return out;
    }

    /** The question as the app's ExamQuestionSearch row, with this user's note and error count. */
    private static JsonObject search(JsonObject q, UserExam u) {
        String id = q.get("objectId").getAsString();
        Map<String, Integer> errors = u == null ? null : u.errors.get(q.get("paperId").getAsString());
        JsonObject out = new JsonObject();
        out.addProperty("objectId", id);
        out.addProperty("keyword", "");
        out.addProperty("content", q.get("title").getAsString());
        out.addProperty("source", q.get("source").getAsString());
        out.addProperty("level", q.get("level").getAsString());
        out.addProperty("type", q.get("type").getAsInt());
        out.addProperty("errorTimes", errors == null ? 0 : errors.getOrDefault(id, 0));
        out.addProperty("note", u == null ? "" : u.notes.getOrDefault(id, ""));
        return out;
    }

    /** The page asked for (page from 0, size rows), the whole list without one. */
    private static JsonArray page(List<JsonObject> rows, String page, String size) {
        int n = size == null ? rows.size() : Integer.parseInt(size);
        int from = page == null ? 0 : Integer.parseInt(page) * n;
        JsonArray out = new JsonArray();
        for (int i = from; i < rows.size() && i < from + n; i++) out.add(rows.get(i));
        return out;
    }

    /** The user's state, made with one default collect book the first time. */
    private static UserExam state(Map<String, UserExam> byUser, Data.User user) {
        return byUser.computeIfAbsent(user.objectId, id -> new UserExam());
    }
}
