// Part of the stand-in for the app's backend API: the reading articles and the listening articles,
// each as a paged list, a detail for a logged-in user (one more reader counted) and
// the page of its new words.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ArticleRoutes {

    static final int NO_SUCH_ARTICLE = 8404;

    private ArticleRoutes() {
    }

    static void register(ApiServer s) {
        s.route("v1/jp/article/find", c -> WordRoutes.page(rows(c, c.server.data.readings, READING_FIELDS), c.str("page"), c.str("size")));
        s.route("v3/jp/check/vip/article/find/{articleId}/{userId}", c -> {
            c.user();
            JsonObject detail = detail(c, c.server.data.readings, c.path("articleId"));
            detail.addProperty("image", c.server.url(detail.get("image").getAsString()));
            detail.addProperty("state", 0);
            return detail;
        });
        s.route("v1/jpword/article/find/nwords/{userId}", c -> {
            c.user();
            return WordRoutes.page(words(c, find(c, c.server.data.readings, c.str("articleId"))), c.str("page"), c.str("size"));
        });
        s.route("v1/jp/listening/article/find", c -> WordRoutes.page(rows(c, c.server.data.listenings, LISTENING_FIELDS), c.str("page"), c.str("size")));
        s.route("v3/jp/check/vip/listening/article/find/{articleId}/{userId}", c -> {
            c.user();
            JsonObject detail = detail(c, c.server.data.listenings, c.path("articleId"));
            // Audio goes as a path from the media host's root ("/static/..."): the app puts that
            // host before any address that is not https://.
            for (JsonElement audio : detail.getAsJsonArray("audios")) {
                JsonObject a = audio.getAsJsonObject();
                a.addProperty("url", "/" + a.get("url").getAsString());
            }
            return detail;
        });
        s.route("v1/jpword/listening/article/find/nwords/{userId}", c -> {
            c.user();
            return WordRoutes.page(words(c, find(c, c.server.data.listenings, c.str("articleId"))), c.str("page"), c.str("size"));
        });
    }

    private static final String[] READING_FIELDS = {"objectId", "title", "titleKana", "titleTrans", "image", "time", "readNum", "wordNum", "tag"};
    private static final String[] LISTENING_FIELDS = {"objectId", "title", "time", "readNum", "wordNum", "duration", "tag"};

    /** The list rows: the given fields, counts as text, images made absolute. */
    private static List<JsonObject> rows(Call c, JsonArray articles, String[] fields) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : articles) {
            JsonObject a = e.getAsJsonObject();
            JsonObject row = new JsonObject();
            for (String f : fields) {
                if (!a.has(f)) continue;
                if (f.equals("image")) row.addProperty(f, c.server.url(a.get(f).getAsString()));
                else if (f.equals("readNum") || f.equals("wordNum") || f.equals("duration")) row.addProperty(f, a.get(f).getAsString());
                else row.add(f, a.get(f));
            }
            if (a.has("wordIds")) row.addProperty("wordNum", String.valueOf(a.getAsJsonArray("wordIds").size()));
            out.add(row);
        }
        return out;
    }

    private static JsonObject find(Call c, JsonArray articles, String id) {
        for (JsonElement e : articles) {
            if (e.getAsJsonObject().get("objectId").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new ApiServer.ApiError(NO_SUCH_ARTICLE, "文章不存在");
    }

    /** The whole article with its new words as rows, one more reader counted. */
    private static JsonObject detail(Call c, JsonArray articles, String id) {
        JsonObject a = find(c, articles, id);
        a.addProperty("readNum", a.get("readNum").getAsInt() + 1);
        JsonObject out = a.deepCopy();
        out.remove("wordIds");
        List<JsonObject> words = words(c, a);
        JsonArray list = new JsonArray();
        for (JsonObject w : words) list.add(w);
        out.add("words", list);
        out.addProperty("wordNum", words.size());
        return out;
    }

    /** The article's new words as the app's DWordSearch rows. */
    private static List<JsonObject> words(Call c, JsonObject article) {
        List<JsonObject> out = new ArrayList<>();
        if (!article.has("wordIds")) return out;
        for (JsonElement id : article.getAsJsonArray("wordIds")) {
            for (JsonElement e : c.server.data.dwords) {
                JsonObject w = e.getAsJsonObject();
                if (!w.get("objectId").getAsString().equals(id.getAsString())) continue;
                JsonObject row = new JsonObject();
                for (String f : new String[]{"objectId", "word", "phEn", "phAm", "inter", "sound", "soundZh", "version"}) {
                    if (w.has(f)) row.add(f, w.get(f));
                }
                out.add(row);
            }
        }
        return out;
    }
}
