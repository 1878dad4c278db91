// Part of the stand-in for the app's backend API: song lyrics (main page, ranking by plays, search by
// name, lyricist, singer or composer), lyrics detail (a song marked "transOnRequest" sends its line
// translations only when asked), lines without words, kana and dictionary forms given them by the
// dictionary segmentation, translations filled word by word where the data has none, the user's
// collected songs, and the user's own lyrics (copied from a song, or made from typed lines, then
// edited or deleted), newest first in the user's list. Per-user state lives in memory for the server's lifetime.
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
import java.util.UUID;

final class LyricsRoutes {

    static final int NO_SUCH_LYRICS = 8110;
    static final int EMPTY_TEXT = 8111;
    static final int NOT_COLLECTED = 8112;
    static final int ALREADY_ADDED = 8113;

    /** One user's collected song ids (oldest first) and own lyrics by id. */
    private static final class UserLyrics {
        final LinkedHashSet<String> collects = new LinkedHashSet<>();
        final Map<String, JsonObject> own = new LinkedHashMap<>();
    }

    private LyricsRoutes() {
    }

    static void register(ApiServer s) {
        Map<String, UserLyrics> byUser = new HashMap<>();

        s.route("v1/jp/nlyrics/main", c -> {
            List<JsonObject> songs = songs(c);
            songs.sort((a, b) -> b.get("date").getAsString().compareTo(a.get("date").getAsString()));
            JsonArray banners = new JsonArray();
            JsonArray rows = new JsonArray();
            for (JsonObject song : songs) {
                if (banners.size() < 3) {
                    JsonObject banner = new JsonObject();
                    banner.addProperty("objectId", song.get("objectId").getAsString());
                    banner.addProperty("title", song.get("name").getAsString());
                    banner.addProperty("image", cover(c, song.get("cover")));
                    banner.addProperty("link", "app://lyrics/" + song.get("objectId").getAsString());
                    banner.add("tag", song.get("artist"));
                    banners.add(banner);
                }
                rows.add(search(c, song));
            }
            JsonObject out = new JsonObject();
            out.add("banners", banners);
            out.add("lyrics", rows);
            return out;
        });
        s.route("v1/jp/nlyrics/ranking", c -> {
            List<JsonObject> songs = songs(c);
            songs.sort((a, b) -> Long.compare(b.get("times").getAsLong(), a.get("times").getAsLong()));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject song : songs) out.add(search(c, song));
            return out;
        });
        s.route("v1/jpword/nlyrics/query/{keyword}/{type}/{page}/{size}/{userId}", c -> {
            c.user();
            String keyword = c.path("keyword").trim();
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject song : songs(c)) {
                if (!keyword.isEmpty() && matches(song, keyword, c.path("type"))) rows.add(search(c, song));
            }
            return WordRoutes.page(rows, c.path("page"), c.path("size"));
        });

        s.route("v2/jp/check/vip/nlyrics/{lyricsId}/{userId}", c -> {
            UserLyrics u = state(byUser, c.user());
            JsonObject song = song(c, c.path("lyricsId"));
            song.addProperty("times", song.get("times").getAsLong() + 1);
            return detail(c, lyrics(c, song, false), u);
        });
        s.route("v2/jp/check/vip/nlyrics/user/{lyricsId}/{userId}", c -> {
            UserLyrics u = state(byUser, c.user());
            return detail(c, own(u, c.path("lyricsId")), u);
        });
        s.route("v2/jp/check/vip/nlyrics/translate/{lyricsId}/{userId}", c -> {
            UserLyrics u = state(byUser, c.user());
            String id = c.path("lyricsId");
            JsonObject lyrics = u.own.containsKey(id) ? u.own.get(id) : lyrics(c, song(c, id), true);
            for (JsonElement e : lyrics.getAsJsonArray("singles")) {
                JsonObject single = e.getAsJsonObject();
                if (untranslated(single)) {
                    single.addProperty("trans", TranslateRoutes.translate(c.server.data, single.get("sent").getAsString(), "jp", "zh"));
                }
            }
            return detail(c, lyrics, u);
        });
        s.route("v1/jpword/nlyrics/user/add/{lyricsId}/{userId}", c -> {
            UserLyrics u = state(byUser, c.user());
            JsonObject song = song(c, c.path("lyricsId"));
            String id = song.get("objectId").getAsString();
            if (u.own.containsKey(id)) throw new ApiServer.ApiError(ALREADY_ADDED, "已添加到我的歌词");
            u.own.put(id, lyrics(c, song, true));
            return null;
        });
        s.route("v1/jpword/nlyrics/user/list/{page}/{size}/{userId}", c -> {
            UserLyrics u = state(byUser, c.user());
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject own : u.own.values()) rows.add(0, search(c, own));
            return WordRoutes.page(rows, c.path("page"), c.path("size"));
        });
        s.route("v1/jpword/nlyrics/user/delete/{lyricsId}/{userId}", c -> {
            UserLyrics u = state(byUser, c.user());
            if (u.own.remove(c.path("lyricsId")) == null) throw new ApiServer.ApiError(NO_SUCH_LYRICS, "歌词不存在");
            return null;
        });
        s.route("v2/jp/check/vip/nlyrics/token/{userId}", c -> {
            UserLyrics u = state(byUser, c.user());
            String text = c.str("lyrics") == null ? "" : c.str("lyrics").trim();
            if (text.isEmpty()) throw new ApiServer.ApiError(EMPTY_TEXT, "请先输入日语歌词");
            JsonArray singles = new JsonArray();
            for (String line : text.split("\n")) {
                JsonObject single = new JsonObject();
                single.addProperty("no", singles.size() + 1);
                single.addProperty("sent", line.trim().isEmpty() ? "\n" : line.trim());
                single.addProperty("startTime", 0.0);
                single.addProperty("endTime", 0.0);
                singles.add(single);
            }
            JsonObject made = new JsonObject();
            made.addProperty("objectId", UUID.randomUUID().toString().replace("-", "").substring(0, 8));
            made.addProperty("times", 0);
            made.add("singles", singles);
            segment(c, made);
            u.own.put(made.get("objectId").getAsString(), made);
            return detail(c, made, u);
        });
        s.route("v1/jp/users/nlyrics/user/update/{userId}", c -> {
            UserLyrics u = state(byUser, c.user());
            JsonObject edited = JsonParser.parseString(c.str("lyrics")).getAsJsonObject();
            JsonObject stored = own(u, edited.get("objectId").getAsString());
            JsonElement name = edited.get("name");
            if (name == null || name.isJsonNull() || name.getAsString().trim().isEmpty()) {
                throw new ApiServer.ApiError(EMPTY_TEXT, "请输入歌名");
            }
            for (String f : new String[]{"name", "translate", "artist", "lyricist", "composer", "cover", "date", "songUrl", "singles"}) {
                if (edited.has(f)) stored.add(f, edited.get(f));
            }
            return detail(c, stored, u);
        });

        s.route("v1/jpword/nlyrics/collect/add/{lyricsId}/{userId}", c -> {
            UserLyrics u = state(byUser, c.user());
            String id = song(c, c.path("lyricsId")).get("objectId").getAsString();
            u.collects.remove(id);
            u.collects.add(id);
            return null;
        });
        s.route("v1/jpword/nlyrics/collect/delete/{lyricsId}/{userId}", c -> {
            UserLyrics u = state(byUser, c.user());
            if (!u.collects.remove(c.path("lyricsId"))) throw new ApiServer.ApiError(NOT_COLLECTED, "没有收藏这首歌词");
            return null;
        });
        s.route("v1/jpword/nlyrics/collect/{page}/{size}/{userId}", c -> {
            UserLyrics u = state(byUser, c.user());
            List<JsonObject> rows = new ArrayList<>();
            for (String id : u.collects) rows.add(0, search(c, song(c, id)));
            return WordRoutes.page(rows, c.path("page"), c.path("size"));
        });
    }

    private static UserLyrics state(Map<String, UserLyrics> byUser, Data.User user) {
        return byUser.computeIfAbsent(user.objectId, k -> new UserLyrics());
    }

    private static List<JsonObject> songs(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : c.server.data.lyrics) out.add(e.getAsJsonObject());
        return out;
    }

    private static JsonObject song(Call c, String id) {
        for (JsonObject song : songs(c)) {
            if (song.get("objectId").getAsString().equals(id)) return song;
        }
        throw new ApiServer.ApiError(NO_SUCH_LYRICS, "歌词不存在");
    }

    private static JsonObject own(UserLyrics u, String id) {
        JsonObject lyrics = u.own.get(id);
        if (lyrics == null) throw new ApiServer.ApiError(NO_SUCH_LYRICS, "歌词不存在");
        return lyrics;
    }

    /** Search type (the app's search options) 0: name or its translation holds the keyword; 1: the lyricist; 2: the singer; 3: the composer. */
    private static boolean matches(JsonObject song, String keyword, String type) {
        switch (type) {
            case "1":
                return song.get("lyricist").getAsString().contains(keyword);
            case "2":
                return song.get("artist").getAsString().contains(keyword);
            case "3":
                return song.get("composer").getAsString().contains(keyword);
            default:
                return song.get("name").getAsString().contains(keyword) || song.get("translate").getAsString().contains(keyword);
        }
    }

    /** A song as the app's LyricsSearch row. */
    private static JsonObject search(Call c, JsonObject song) {
        JsonObject out = new JsonObject();
        for (String f : new String[]{"objectId", "name", "translate", "artist", "lyricist", "composer", "date", "times"}) out.add(f, song.get(f));
        out.addProperty("cover", cover(c, song.get("cover")));
        return out;
    }

    /** A cover path made absolute against this server; none stays none. */
    private static String cover(Call c, JsonElement cover) {
        if (cover == null || cover.isJsonNull() || cover.getAsString().isEmpty()) return null;
        String path = cover.getAsString();
        return c.server.url(path.startsWith("/") ? path.substring(1) : path);
    }

    /** A song's lyrics (a copy) with its lines segmented; without withTrans a song marked "transOnRequest" loses its translations. */
    private static JsonObject lyrics(Call c, JsonObject song, boolean withTrans) {
        JsonObject out = song.deepCopy();
        out.remove("transOnRequest");
        segment(c, out);
        if (!withTrans && song.has("transOnRequest") && song.get("transOnRequest").getAsBoolean()) {
            for (JsonElement e : out.getAsJsonArray("singles")) e.getAsJsonObject().add("trans", null);
        }
        return out;
    }

    /** Fills each line's words, kana and dictionary forms (";" between words, "-" inside one). */
    private static void segment(Call c, JsonObject lyrics) {
        for (JsonElement e : lyrics.getAsJsonArray("singles")) {
            JsonObject single = e.getAsJsonObject();
            if ("\n".equals(single.get("sent").getAsString()) || (single.has("ssent") && !single.get("ssent").getAsString().isEmpty())) continue;
            JsonObject seg = TranslateRoutes.segment(c.server.data, single.get("sent").getAsString());
            single.addProperty("ssent", seg.get("ssent").getAsString());
            single.addProperty("skana", seg.get("skana").getAsString());
            single.addProperty("sdict", seg.get("sdict").getAsString());
        }
    }

    private static boolean untranslated(JsonObject single) {
        JsonElement trans = single.get("trans");
        return !"\n".equals(single.get("sent").getAsString()) && (trans == null || trans.isJsonNull() || trans.getAsString().isEmpty());
    }

    /** The lyrics as the app's Lyrics: cover made absolute, the user's collect state, whether lines lack translations. */
    private static JsonObject detail(Call c, JsonObject lyrics, UserLyrics u) {
        JsonObject out = lyrics.deepCopy();
        out.addProperty("cover", cover(c, out.get("cover")));
        out.addProperty("collect", u.collects.contains(out.get("objectId").getAsString()));
        boolean requestTrans = false;
        for (JsonElement e : out.getAsJsonArray("singles")) requestTrans |= untranslated(e.getAsJsonObject());
        out.addProperty("requestTrans", requestTrans);
        return out;
    }
}
