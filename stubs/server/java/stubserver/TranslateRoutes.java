// Part of the stand-in for the app's backend API: text translation between Chinese, English and
// Japanese, Japanese sentence segmentation, the speech token, conversation groups and emergency
// phrases. Translation and segmentation work word by word from the small dictionary in the data
// file (longest match first); words it does not hold pass through unchanged.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenlazo.learn.app.common.utils.KakaJpUtils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class TranslateRoutes {

    static final int EMPTY_TEXT = 8090;
    static final int BAD_LANGUAGE = 8091;
    static final int TOO_LONG = 8092;
    static final int BAD_TTS_TOKEN = 8093;

    private static final List<String> LANGUAGES = Arrays.asList("zh", "en", "jp");
    /** Punctuation by language, position for position: full stop, comma, question and exclamation mark. */
    private static final Map<String, String> PUNCTUATION = Map.of("jp", "。、？！", "zh", "。，？！", "en", ".,?!");
    private static final String OTHER_MARKS = "「」『』（）()・…～~:：；\"'";
    private static final Pattern EN_UNIT = Pattern.compile("[A-Za-z0-9']+|\\S");

    private TranslateRoutes() {
    }

    static void register(ApiServer s) {
        Map<String, JsonObject> ttsTokens = new HashMap<>();

        s.route("v1/en/translate", c -> {
            String text = text(c, "请输入要翻译的内容", 1000);
            String from = c.str("from");
            String to = c.str("to");
            if (!LANGUAGES.contains(from) || !LANGUAGES.contains(to) || from.equals(to)) {
                throw new ApiServer.ApiError(BAD_LANGUAGE, "不支持的翻译语言");
            }
            JsonObject out = new JsonObject();
            out.addProperty("objectId", id(from + to + text));
            out.addProperty("from", from);
            out.addProperty("to", to);
            out.add("src", single(text));
            out.add("dst", single(translate(c.server.data, text, from, to)));
            return out;
        });
        s.route("v3/jp/check/vip/sentence/token/{userId}", c -> {
            c.user();
            return segment(c.server.data, text(c, "请输入要分词的日语句子", 300));
        });
        s.route("v1/en/users/tts/token/{userId}", c -> {
            Data.User user = c.user();
            long now = System.currentTimeMillis() / 1000;
            JsonObject token = ttsTokens.get(user.objectId);
            if (token == null || token.get("expireTime").getAsLong() <= now) {
                token = new JsonObject();
                token.addProperty("appKey", "stand-in");
                token.addProperty("accessToken", UUID.randomUUID().toString().replace("-", ""));
                token.addProperty("expireTime", now + 24 * 60 * 60);
                ttsTokens.put(user.objectId, token);
            }
            return token;
        });
        // Stand-in for the outside speech service, which the app calls directly with a token from
        // the route above: it can't synthesise speech, so a valid token gets silent MP3 audio as
        // long as the text takes to read (0.2 s a character); any other token is refused.
        s.route("stream/v1/tts", c -> {
            boolean known = false;
            for (JsonObject t : ttsTokens.values()) {
                known |= t.get("accessToken").getAsString().equals(c.str("token"))
                        && t.get("appKey").getAsString().equals(c.str("appkey"));
            }
            if (!known) {
                JsonObject refused = new JsonObject();
                refused.addProperty("status", BAD_TTS_TOKEN);
                refused.addProperty("message", "token invalid");
                return new ApiServer.Plain(refused.toString().getBytes(StandardCharsets.UTF_8), "application/json", 400);
            }
            String text = text(c, "请输入要朗读的内容", 300);
            byte[] frame = new byte[104];
            frame[0] = (byte) 0xFF;
            frame[1] = (byte) 0xFB;
            frame[2] = 0x10;
            frame[3] = (byte) 0xC0;
            int frames = (int) (text.length() * 0.2 * 44100 / 1152) + 1;
            byte[] audio = new byte[frames * frame.length];
            for (int i = 0; i < frames; i++) System.arraycopy(frame, 0, audio, i * frame.length, frame.length);
            return new ApiServer.Plain(audio, "audio/mpeg");
        });

        s.route("v2/japanese/users/conversation/{groupId}/20/{userId}", c -> {
            c.user();
            JsonArray out = new JsonArray();
            for (JsonElement e : c.server.data.conversations) {
                JsonObject item = e.getAsJsonObject();
                if (!item.get("group").getAsString().equals(c.path("groupId")) || out.size() == 20) continue;
                JsonObject row = item.deepCopy();
                StringJoiner words = new StringJoiner("-");
                StringJoiner kana = new StringJoiner("-");
                for (JsonObject t : tokens(c.server.data, item.get("sentence").getAsString())) {
                    words.add(t.get("word").getAsString());
                    kana.add(t.get("kana").getAsString());
                }
                row.addProperty("sentenceSplit", words.toString());
                row.addProperty("kanaSplit", kana.toString());
                out.add(row);
            }
            return out;
        });
        s.route("v1/jp/emergency", c -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : c.server.data.emergencies) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                StringBuilder kana = new StringBuilder();
                StringJoiner romaji = new StringJoiner("-");
                boolean known = true;
                for (JsonObject t : tokens(c.server.data, row.get("sentence").getAsString())) {
                    kana.append(t.get("kana").getAsString().replace("-", ""));
                    known &= !t.has("oov");
                    characterRomaji(t, romaji);
                }
                row.addProperty("sentenceId", row.get("objectId").getAsString());
                row.addProperty("kana", kana.toString());
                // One reading a character, as the app pairs them; without every word's reading the
                // app makes the romaji from the kana.
                row.addProperty("romaji", known ? romaji.toString() : null);
                out.add(row);
            }
            return out;
        });
    }

    /**
     * Adds the token's romaji to [out], one part a character: a kanji its kana's romaji, each kana
     * or mark its own, and a word of several kanji read as a whole its reading on the first. A
     * word of one character keeps its entry's romaji (the particle は is "wa").
     */
    private static void characterRomaji(JsonObject token, StringJoiner out) {
        if (token.get("word").getAsString().length() == 1 && !token.has("mark")) {
            out.add(token.get("romaji").getAsString());
            return;
        }
        String[] words = token.get("word").getAsString().split("-");
        String[] kana = token.get("kana").getAsString().split("-");
        for (int i = 0; i < words.length; i++) {
            if (words[i].equals(kana[i])) {
                for (char ch : words[i].toCharArray()) out.add(KakaJpUtils.toRomaji(String.valueOf(ch)));
            } else {
                out.add(KakaJpUtils.toRomaji(kana[i]));
                for (int j = 1; j < words[i].length(); j++) out.add("");
            }
        }
    }

    /** The body's "text", trimmed; refused when empty or longer than max. */
    private static String text(Call c, String emptyMessage, int max) {
        String text = c.str("text") == null ? "" : c.str("text").trim();
        if (text.isEmpty()) throw new ApiServer.ApiError(EMPTY_TEXT, emptyMessage);
        if (text.length() > max) throw new ApiServer.ApiError(TOO_LONG, "不能超过" + max + "字");
        return text;
    }

    private static JsonObject single(String content) {
        JsonObject out = new JsonObject();
        out.addProperty("content", content);
        return out;
    }

    private static String id(String text) {
        return UUID.nameUUIDFromBytes(text.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "").substring(0, 10);
    }

    /**
     * Japanese text as the app's Segment: the tokens' words, kana, dictionary forms and parts of
     * speech joined by ";" (a word's kanji and kana parts split by "-"), and one SegmentSingle each.
     */
    static JsonObject segment(Data data, String text) {
        StringJoiner ssent = new StringJoiner(";");
        StringJoiner skana = new StringJoiner(";");
        StringJoiner sdict = new StringJoiner(";");
        StringJoiner spos = new StringJoiner(";");
        StringJoiner dst = new StringJoiner(" ");
        JsonArray list = new JsonArray();
        for (JsonObject t : tokens(data, text)) {
            String surface = t.get("word").getAsString().replace("-", "");
            ssent.add(t.get("word").getAsString());
            skana.add(t.get("kana").getAsString());
            sdict.add(t.get("dict").getAsString());
            spos.add(t.get("pos").getAsString());
            dst.add(surface);
            JsonObject single = new JsonObject();
            single.addProperty("objectId", id(surface + list.size()));
            single.addProperty("surface", surface);
            single.addProperty("pos", t.get("pos").getAsString());
            single.addProperty("normal", t.get("dict").getAsString());
            single.addProperty("dict", t.get("dict").getAsString());
            single.addProperty("reading", t.get("kana").getAsString().replace("-", ""));
            single.addProperty("romaji", t.get("romaji").getAsString());
            single.addProperty("oov", t.has("oov"));
            single.addProperty("ood", !t.has("wordId"));
            single.addProperty("wordId", t.has("wordId") ? t.get("wordId").getAsString() : "");
            single.addProperty("mark", t.has("mark"));
            single.addProperty("selected", false);
            list.add(single);
        }
        JsonObject out = new JsonObject();
        out.addProperty("objectId", id(text));
        out.addProperty("src", text);
        out.addProperty("dst", dst.toString());
        out.addProperty("ssent", ssent.toString());
        out.addProperty("skana", skana.toString());
        out.addProperty("sdict", sdict.toString());
        out.addProperty("spos", spos.toString());
        out.add("list", list);
        return out;
    }

    /** Text translated word by word: each known word becomes its entry's word in the other language. */
    static String translate(Data data, String text, String from, String to) {
        StringBuilder out = new StringBuilder();
        for (JsonObject t : parse(data, text, from)) {
            boolean mark = t.has("mark");
            String piece;
            if (mark) {
                String word = t.get("word").getAsString();
                int i = PUNCTUATION.get(from).indexOf(word);
                piece = i < 0 ? word : String.valueOf(PUNCTUATION.get(to).charAt(i));
            } else if (t.has("oov")) {
                piece = t.get("word").getAsString();
            } else {
                piece = "jp".equals(to) ? t.get("word").getAsString().replace("-", "") : t.get(to).getAsString();
            }
            if (piece.isEmpty()) continue;
            if ("en".equals(to) && !mark && out.length() > 0) out.append(' ');
            out.append(piece);
        }
        return out.toString();
    }

    /** Japanese text as dictionary tokens. */
    static List<JsonObject> tokens(Data data, String text) {
        return parse(data, text, "jp");
    }

    /**
     * Text cut into the longest dictionary entries that match in the given language; runs of unknown
     * words become one token marked "oov", punctuation a token marked "mark", white space nothing.
     * Each token has the entry's fields (word and kana split by "-", dict, pos, romaji, zh, en).
     */
    private static List<JsonObject> parse(Data data, String text, String lang) {
        boolean en = "en".equals(lang);
        List<String> units = new ArrayList<>();
        if (en) {
            Matcher m = EN_UNIT.matcher(text);
            while (m.find()) units.add(m.group());
        } else {
            text.codePoints().forEach(cp -> units.add(new String(Character.toChars(cp))));
        }
        List<JsonObject> out = new ArrayList<>();
        StringBuilder unknown = new StringBuilder();
        int i = 0;
        while (i < units.size()) {
            String unit = units.get(i);
            JsonObject best = null;
            int bestLength = 0;
            for (JsonElement e : data.dictionary) {
                List<String> key = key(e.getAsJsonObject(), lang);
                if (key.size() > bestLength && matchesAt(units, i, key)) {
                    best = e.getAsJsonObject();
                    bestLength = key.size();
                }
            }
            boolean space = unit.isBlank();
            boolean mark = !space && (PUNCTUATION.get(lang).contains(unit) || OTHER_MARKS.contains(unit));
            if (best == null && !space && !mark) {
                if (en && unknown.length() > 0) unknown.append(' ');
                unknown.append(unit);
                i++;
                continue;
            }
            if (unknown.length() > 0) {
                out.add(plain(unknown.toString(), "未知", "oov"));
                unknown.setLength(0);
            }
            if (best != null) {
                out.add(best.deepCopy());
                i += bestLength;
            } else {
                if (mark) out.add(plain(unit, "标点", "mark"));
                i++;
            }
        }
        if (unknown.length() > 0) out.add(plain(unknown.toString(), "未知", "oov"));
        return out;
    }

    /** An entry's words in the language, as units: characters, or lower-case English words. */
    private static List<String> key(JsonObject entry, String lang) {
        String text = "jp".equals(lang) ? entry.get("word").getAsString().replace("-", "") : entry.get(lang).getAsString();
        List<String> units = new ArrayList<>();
        if (text.isEmpty()) return units;
        if ("en".equals(lang)) return Arrays.asList(text.toLowerCase().split(" "));
        text.codePoints().forEach(cp -> units.add(new String(Character.toChars(cp))));
        return units;
    }

    private static boolean matchesAt(List<String> units, int at, List<String> key) {
        if (at + key.size() > units.size()) return false;
        for (int j = 0; j < key.size(); j++) {
            if (!units.get(at + j).equalsIgnoreCase(key.get(j))) return false;
        }
        return true;
    }

    /** A token that is its own word, kana and dictionary form. */
    private static JsonObject plain(String text, String pos, String flag) {
        JsonObject t = new JsonObject();
        t.addProperty("word", text);
        t.addProperty("kana", text);
        t.addProperty("dict", text);
        t.addProperty("pos", pos);
        t.addProperty("romaji", "");
        t.addProperty(flag, true);
        return t;
    }
}
