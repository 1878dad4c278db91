/*
 * Maps a Kana entity onto a 17-column INSERT OR IGNORE statement so Room's insertion adapter can
 * write kana rows. Room prepares the statement from createQuery and calls bind once per entity, so
 * the bind indexes must follow the column order in the SQL exactly.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenlazo.learn.app.kana.common.Kana;

public final class KanaInsertAdapter extends EntityInsertionAdapter {
    @Override
    public String createQuery() {
        // OR IGNORE skips a row whose key already exists instead of failing or overwriting it, so
        // re-inserting a kana keeps the stored progress fields.
        return "INSERT OR IGNORE INTO `Kana` (`no`,`hiragana`,`katakana`,`romaji`,`type`,`associate`,`source`,`example`,`startTime`,`endTime`,`familiarity`,`errorTimes`,`errorReviewTimes`,`collect`,`easy`,`review`,`objectId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    public KanaInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        // Any object that is not a Kana throws ClassCastException here.
        Kana kana = (Kana) obj;
        supportSQLiteStatement.bindLong(1, kana.getNo());
        // Nullable text fields go through bindNull, because a null cannot be passed to bindString;
        // the same pattern repeats for every string column.
        if (kana.getHiragana() == null) {
            supportSQLiteStatement.bindNull(2);
        } else {
            supportSQLiteStatement.bindString(2, kana.getHiragana());
        }
        if (kana.getKatakana() == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, kana.getKatakana());
        }
        if (kana.getRomaji() == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, kana.getRomaji());
        }
        // Numeric fields, including type and the timing and count fields below, are bound as
        // longs, with ints widened.
        supportSQLiteStatement.bindLong(5, kana.getType());
        if (kana.getAssociate() == null) {
            supportSQLiteStatement.bindNull(6);
        } else {
            supportSQLiteStatement.bindString(6, kana.getAssociate());
        }
        if (kana.getSource() == null) {
            supportSQLiteStatement.bindNull(7);
        } else {
            supportSQLiteStatement.bindString(7, kana.getSource());
        }
        if (kana.getExample() == null) {
            supportSQLiteStatement.bindNull(8);
        } else {
            supportSQLiteStatement.bindString(8, kana.getExample());
        }
        supportSQLiteStatement.bindLong(9, kana.getStartTime());
        supportSQLiteStatement.bindLong(10, kana.getEndTime());
        supportSQLiteStatement.bindLong(11, kana.getFamiliarity());
        supportSQLiteStatement.bindLong(12, kana.getErrorTimes());
        supportSQLiteStatement.bindLong(13, kana.getErrorReviewTimes());
        supportSQLiteStatement.bindLong(14, kana.getCollect());
        supportSQLiteStatement.bindLong(15, kana.getEasy());
        supportSQLiteStatement.bindLong(16, kana.getReview());
        // objectId is the 17th and last placeholder, matching the final column in the INSERT list.
        if (kana.getObjectId() == null) {
            supportSQLiteStatement.bindNull(17);
        } else {
            supportSQLiteStatement.bindString(17, kana.getObjectId());
        }
    }
}
