// Part of the stand-in for the app's backend API: the in-memory data, in the shapes of the app's
// own data classes, as read from the data file.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

final class Data {

    List<User> users;
    /** The fields of the app's AppConfig. */
    JsonObject appConfig;
    /** The latest release the update check knows: versionCode, versionName, updateContent, url. */
    JsonObject appUpdate;
    /** Items with the fields of the app's Banner; image is relative to the server. */
    JsonArray banners;
    /** Items with the fields of the app's Recommend; image is relative to the server. */
    JsonArray recommendations;
    /** Items with the fields of the app's PayInfo: the VIP options on sale. */
    JsonArray payInfos;
    /** Items with the fields of the app's Kanji (readings and examples in "single"). */
    JsonArray kanjis;
    /**
     * The app's KanjiBookCategory items; each second level's "list" holds books with the fields of
     * KanjiBook plus "kanjiIds", the ids of their kanji in order.
     */
    JsonArray kanjiBookCategories;
    /**
     * The app's ExamPaperCategory items (the ids are the levels the random test sends); their
     * papers have the fields of ExamPaper, subjects covering question numbers start to end.
     */
    JsonArray examPaperCategories;
    /**
     * Items with the fields of the app's ExamQuestion, each on its paper by paperId and no; a group's
     * sub-questions are in "items". rightAnswer is the index of the right option.
     */
    JsonArray examQuestions;
    /**
     * Items with the fields of the app's DWord (phEn and phAm hold the kana reading, inter the
     * meaning; a verb's exchange holds its forms: proto the dictionary form, third the ます form,
     * past the た form, ing the ている form).
     */
    JsonArray dwords;
    /** Items with the fields of the app's Wordbook plus "wordIds", the ids of their words in order. */
    JsonArray wordbooks;
    /**
     * The app's WordbookCategory items; a second-level row with "bookId" is one book, a row with
     * "bookIds" opens a list of books. Counts and learning flags are filled in when sent.
     */
    JsonArray wordbookCategories;
    /** Shared word books (the app's DUserBook fields plus "wordIds"), found by their ten-letter id. */
    JsonArray wordUserBooks;
    /** Items with the fields of the app's Grammar (forms, meanings and examples in "single"). */
    JsonArray grammars;
    /**
     * The app's GrammarBookCategory items; each second level's "list" holds books with the fields
     * of GrammarBook plus "grammarIds", the ids of their grammar in order.
     */
    JsonArray grammarBookCategories;
    /**
     * Items with the fields of the app's ReadingDetail (image relative to the server) plus
     * "wordIds", the ids of its new words in dwords.
     */
    JsonArray readings;
    /**
     * Items with the fields of the app's ListeningDetail (audio urls relative to the server) plus
     * "wordIds", the ids of its new words in dwords.
     */
    JsonArray listenings;
    /**
     * Items with the fields of the app's Lyrics and its LyricsSingle lines; with "transOnRequest"
     * the lines' translations are sent only after the user asks for them.
     */
    JsonArray lyrics;
    /**
     * The word-by-word dictionary of translation and segmentation: "word" and "kana" split into
     * kanji and kana parts by "-", dictionary form "dict", part of speech "pos", "romaji", the
     * Chinese "zh" and English "en" (empty for particles left out), and "wordId" in dwords if any.
     */
    JsonArray dictionary;
    /** Items with the fields of the app's Conversation plus its "group"; the splits are made when sent. */
    JsonArray conversations;
    /** Items with the fields of the app's Emergency; kana and romaji are made when sent. */
    JsonArray emergencies;

    /** The app's UserInfo; password is kept here and never sent back. */
    static final class User {
        String objectId;
        String username;
        String password;
        String email;
        boolean emailVerified;
        String sessionToken;
        String mobilePhoneNumber;
        boolean mobilePhoneNumberVerified;
        String nickname;
        String userIcon;
        String loginType;
        String thirdUserIcon;
        long vipStartTime;
        long vipEndTime;
        String weiboId;
        String weixinId;
        String qqId;
        int vipState;
        boolean paidVip;
        int punchDays;
        int punchDuration;

        /** A member holds VIP (state 1 or 2) that has not ended. */
        boolean isMember() {
            return (vipState == 1 || vipState == 2) && vipEndTime > System.currentTimeMillis() / 1000;
        }
    }
}
