// Part of the stand-in for the app's backend API: the dictionary's word voices (a speaker's voice of a
// word or example is made on request and marked in the word's sound bits) and the lookup of typed
// words for a batch add. The dictionary's other word endpoints are WordRoutes'.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

final class DictRoutes {

    static final int NO_SUCH_VOICE = 8120;

    private DictRoutes() {
    }

    static void register(ApiServer s) {
        s.route("v1/en/word/get/voice/{speaker}/{type}/{rate}/{id}", c -> {
            JsonObject target = voiceTarget(c, c.path("type"), c.path("id"));
            int sound = target.has("sound") ? target.get("sound").getAsInt() : 0;
            target.addProperty("sound", sound | speakerBit(c.path("speaker")));
            JsonObject out = new JsonObject();
            out.addProperty("objectId", c.path("id"));
            out.addProperty("speaker", c.path("speaker"));
            out.addProperty("type", c.path("type"));
            out.addProperty("rate", c.path("rate"));
            out.addProperty("sound", target.get("sound").getAsInt());
            out.addProperty("soundZh", target.has("soundZh") ? target.get("soundZh").getAsInt() : 0);
            return out;
        });
        s.route("v1/en/users/word/patch/find/word/{userId}", c -> {
            c.user();
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement typed : JsonParser.parseString(c.str("w")).getAsJsonArray()) {
                String keyword = typed.getAsString().trim();
                for (JsonElement e : c.server.data.dwords) {
                    JsonObject w = e.getAsJsonObject();
                    if (keyword.isEmpty() || !(w.get("word").getAsString().equals(keyword) || w.get("phEn").getAsString().equals(keyword))) continue;
                    JsonObject row = new JsonObject();
                    for (String f : new String[]{"objectId", "word", "phEn", "phAm", "inter", "sound", "soundZh", "version"}) {
                        if (w.has(f)) row.add(f, w.get(f));
                    }
                    row.addProperty("keyword", keyword);
                    out.add(row);
                }
            }
            if (out.isEmpty()) throw new ApiServer.ApiError(WordRoutes.NO_SUCH_WORD, "没有找到这些单词");
            return out;
        });
    }

    /** The app's speaker bits: Sonia 0x4, Guy 0x2, Ryan 0x8, any other 0x1. */
    private static int speakerBit(String speaker) {
        switch (speaker) {
            case "Sonia":
                return 0x4;
            case "Guy":
                return 0x2;
            case "Ryan":
                return 0x8;
            default:
                return 0x1;
        }
    }

    /** The word (type "word") or example (type "example") with the id, as held in the data. */
    private static JsonObject voiceTarget(Call c, String type, String id) {
        for (JsonElement e : c.server.data.dwords) {
            JsonObject w = e.getAsJsonObject();
            if ("word".equals(type) && w.get("objectId").getAsString().equals(id)) return w;
            if (!"example".equals(type) || !w.has("inters")) continue;
            for (JsonElement inter : w.getAsJsonArray("inters")) {
                for (JsonElement ex : inter.getAsJsonObject().getAsJsonArray("examples")) {
                    if (ex.getAsJsonObject().get("objectId").getAsString().equals(id)) return ex.getAsJsonObject();
                }
            }
        }
        throw new ApiServer.ApiError(NO_SUCH_VOICE, "暂无发音");
    }
}
