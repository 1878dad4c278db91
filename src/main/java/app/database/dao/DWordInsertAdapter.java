/*
 * Binds one DWord entity onto Room's insert statement, so each of its 31 fields lands in the
 * matching column of the DWord table and any row that collides on a unique key is replaced. Plain
 * strings are bound directly or as SQL NULL. Structured fields are turned into text with Gson,
 * with the Converters helpers or with a comma join. Numbers and the flag go in as integers. Room
 * compiles createQuery once and then calls bind for each entity it writes.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.google.gson.Gson;
import com.zenlazo.learn.app.database.AppDatabase_Impl;
import com.zenlazo.learn.app.dict.common.DWord;

import java.util.List;

import converter.Converters;

public final class DWordInsertAdapter extends EntityInsertionAdapter {
    public final DWordDao_Impl dao;

    /**
     * The database goes to Room's base adapter, which compiles and caches the statement against
     * it, and the owning DAO reference is stored alongside.
     */
    public DWordInsertAdapter(DWordDao_Impl dao1, AppDatabase_Impl database) {
        super(database);
        this.dao = dao1;
    }

    @Override
    public String createQuery() {
        // The 31 placeholders are positional: placeholder n takes the nth column named in the
        // list, so bind must use indices 1 to 31 in exactly this order, and adding a column means
        // editing both places. OR REPLACE makes SQLite delete any row that conflicts on a primary
        // or unique key before inserting the new one.
        return "INSERT OR REPLACE INTO `DWord` (`word`,`phEn`,`phAm`,`inter`,`simpleInters`,`exchange`,`tags`,`collocation`,`synonym`,`antonym`,`derivative`,`similar`,`syllables`,`etymology`,`components`,`examFrq`,`item1`,`item2`,`item3`,`item4`,`item5`,`item6`,`inters`,`enInters`,`sound`,`soundZh`,`version`,`note`,`count`,`def`,`objectId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object value) {
        // Room passes each entity as Object, so anything other than a DWord fails here with a
        // ClassCastException before any value is bound.
        DWord dWord = (DWord) value;
        if (dWord.getWord() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, dWord.getWord());
        }
        if (dWord.getPhEn() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, dWord.getPhEn());
        }
        if (dWord.getPhAm() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, dWord.getPhAm());
        }
        if (dWord.getInter() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, dWord.getInter());
        }
        Converters converters1 = dao.getConverters();
        // Gson serialises the simpleInters object to JSON text for column 5, and exchange and
        // components below are stored the same way.
        String iSimpleInters = new Gson().toJson(dWord.getSimpleInters());
        if (iSimpleInters == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, iSimpleInters);
        }
        String iExchange = new Gson().toJson(dWord.getExchange());
        if (iExchange == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, iExchange);
        }
        List<String> tags = dWord.getTags();
        String joinedTags = null;
        if (tags != null) {
            // Joins with a comma, no prefix or suffix and no length limit (-1), so tags a and b
            // become a,b and an empty list becomes an empty string rather than NULL; only a null
            // list gives NULL.
            joinedTags = kotlin.collections.CollectionsKt.joinToString(tags, ",", "", "", -1, "...", null);
        }
        if (joinedTags == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, joinedTags);
        }
        String iCollocation = Converters.toStringOrNull(dWord.getCollocation());
        if (iCollocation == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, iCollocation);
        }
        String iSynonym = Converters.toStringOrNull(dWord.getSynonym());
        if (iSynonym == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, iSynonym);
        }
        String iAntonym = Converters.toStringOrNull(dWord.getAntonym());
        if (iAntonym == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, iAntonym);
        }
        String iDerivative = Converters.toStringOrNull(dWord.getDerivative());
        if (iDerivative == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, iDerivative);
        }
        String iSimilar = Converters.toStringOrNull(dWord.getSimilar());
        if (iSimilar == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, iSimilar);
        }
        // Numeric fields are widened to long because bindLong is the statement's only integer
        // binder.
        statement.bindLong(13, (long) dWord.getSyllables());
        String iEtymology = Converters.toStringOrNull(dWord.getEtymology());
        if (iEtymology == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, iEtymology);
        }
        String iComponents = new Gson().toJson(dWord.getComponents());
        if (iComponents == null) {
            statement.bindNull(15);
        } else {
            statement.bindString(15, iComponents);
        }
        String iExamFrq = Converters.toStringOrNull(dWord.getExamFrq());
        if (iExamFrq == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, iExamFrq);
        }
        String iItem1 = Converters.toStringOrNull(dWord.getItem1());
        if (iItem1 == null) {
            statement.bindNull(17);
        } else {
            statement.bindString(17, iItem1);
        }
        String iItem2 = Converters.toStringOrNull(dWord.getItem2());
        if (iItem2 == null) {
            statement.bindNull(18);
        } else {
            statement.bindString(18, iItem2);
        }
        String iItem3 = Converters.toStringOrNull(dWord.getItem3());
        if (iItem3 == null) {
            statement.bindNull(19);
        } else {
            statement.bindString(19, iItem3);
        }
        String iItem4 = Converters.toStringOrNull(dWord.getItem4());
        if (iItem4 == null) {
            statement.bindNull(20);
        } else {
            statement.bindString(20, iItem4);
        }
        String iItem5 = Converters.toStringOrNull(dWord.getItem5());
        if (iItem5 == null) {
            statement.bindNull(21);
        } else {
            statement.bindString(21, iItem5);
        }
        String iItem6 = Converters.toStringOrNull(dWord.getItem6());
        if (iItem6 == null) {
            statement.bindNull(22);
        } else {
            statement.bindString(22, iItem6);
        }
        // Columns 23 and 24 are bound with bindString only, never bindNull, so these two values
        // must come out of the converter as text.
        statement.bindString(23, Converters.toNonNullString(dWord.getInters()));
        statement.bindString(24, Converters.toNonNullString(dWord.getEnInters()));
        statement.bindLong(25, (long) dWord.getSound());
        statement.bindLong(26, (long) dWord.getSoundZh());
        statement.bindLong(27, (long) dWord.getVersion());
        if (dWord.getNote() == null) {
            statement.bindNull(28);
        } else {
            statement.bindString(28, dWord.getNote());
        }
        statement.bindLong(29, (long) dWord.getCount());
        // SQLite has no boolean type, so def is stored as 1 for true and 0 for false.
        statement.bindLong(30, dWord.getDef() ? 1 : 0);
        // objectId is bound last, at index 31, matching its place at the end of the column list.
        if (dWord.getObjectId() == null) {
            statement.bindNull(31);
        } else {
            statement.bindString(31, dWord.getObjectId());
        }
    }
}
