/*
 * Maps a Kana entity onto an UPDATE OR ABORT statement that rewrites every column of the Kana row
 * whose objectId matches. Room's update adapter prepares the SQL from createQuery and calls bind
 * once per entity. Placeholders 1 to 17 carry the new column values in SQL order, and placeholder
 * 18 selects the row.
 */
package app.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenlazo.learn.app.kana.common.Kana;

public final class KanaUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public String createQuery() {
        // OR ABORT stops the statement on a constraint violation and undoes its changes.
        return "UPDATE OR ABORT `Kana` SET `no` = ?,`hiragana` = ?,`katakana` = ?,`romaji` = ?,`type` = ?,`associate` = ?,`source` = ?,`example` = ?,`startTime` = ?,`endTime` = ?,`familiarity` = ?,`errorTimes` = ?,`errorReviewTimes` = ?,`collect` = ?,`easy` = ?,`review` = ?,`objectId` = ? WHERE `objectId` = ?";
    }

    public KanaUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        Kana kana = (Kana) obj;
        // Indexes 1 to 17 use the same order and null handling as the kana insert adapter, so a
        // change to the column list must be made in both.
        supportSQLiteStatement.bindLong(1, kana.getNo());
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
        // objectId is bound twice: index 17 sets the column and index 18 is the WHERE key, so the
        // stored objectId is written back unchanged.
        if (kana.getObjectId() == null) {
            supportSQLiteStatement.bindNull(17);
        } else {
            supportSQLiteStatement.bindString(17, kana.getObjectId());
        }
        // With a null objectId the WHERE clause becomes objectId = NULL, which matches no row in
        // SQL, so nothing is updated.
        if (kana.getObjectId() == null) {
            supportSQLiteStatement.bindNull(18);
        } else {
            supportSQLiteStatement.bindString(18, kana.getObjectId());
        }
    }
}
