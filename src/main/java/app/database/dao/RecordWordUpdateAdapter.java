/*
 * Builds either an update for StudyRecord rows or a delete for Word rows, chosen by kind at
 * construction. Both statements find their row by objectId. bind must supply exactly the
 * placeholders that the chosen createQuery text contains.
 */
package app.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenlazo.learn.app.word.common.StudyRecord;
import com.zenlazo.learn.app.word.common.Word;

public final class RecordWordUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    // 0: update StudyRecord, otherwise: delete Word
    public final int kind;

    /**
     * kind is fixed for the adapter's life; 0 means StudyRecord update and any other value means
     * Word delete.
     */
    public RecordWordUpdateAdapter(RoomDatabase roomDatabase, final int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // Eight placeholders: seven new column values plus the objectId in the WHERE
                // clause.
                return "UPDATE OR ABORT `StudyRecord` SET `studyTime` = ?,`duration` = ?,`recitedNum` = ?,`reviewedNum` = ?,`complete` = ?,`sync` = ?,`objectId` = ? WHERE `objectId` = ?";
            default:
                // Only one placeholder, so the Word branch of bind binds index 1 and nothing else.
                return "DELETE FROM `Word` WHERE `objectId` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                StudyRecord studyRecord = (StudyRecord) obj;
                supportSQLiteStatement.bindLong(1, studyRecord.getStudyTime());
                supportSQLiteStatement.bindLong(2, studyRecord.getDuration());
                supportSQLiteStatement.bindLong(3, studyRecord.getRecitedNum());
                supportSQLiteStatement.bindLong(4, studyRecord.getReviewedNum());
                supportSQLiteStatement.bindLong(5, studyRecord.getComplete());
                supportSQLiteStatement.bindLong(6, studyRecord.getSync() ? 1 : 0);
                if (studyRecord.getObjectId() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, studyRecord.getObjectId());
                }
                // objectId is bound again as the WHERE key at index 8; a null id binds NULL, which
                // matches no row, so nothing is updated.
                if (studyRecord.getObjectId() == null) {
                    supportSQLiteStatement.bindNull(8);
                    return;
                } else {
                    supportSQLiteStatement.bindString(8, studyRecord.getObjectId());
                    return;
                }
            default:
                Word word = (Word) obj;
                // Only objectId is read from the Word; its other fields play no part in the
                // delete.
                if (word.getObjectId() == null) {
                    supportSQLiteStatement.bindNull(1);
                    return;
                } else {
                    supportSQLiteStatement.bindString(1, word.getObjectId());
                    return;
                }
        }
    }
}
