/*
 * Builds INSERT OR REPLACE statements for either StudyRecord or Word rows, using one adapter class
 * for both entity types. kind is fixed at construction. It selects both the SQL text in
 * createQuery and the field mapping in bind, so the two switches must stay in step. Room prepares
 * the SQL once and calls bind per entity, with each bind index matching the position of its column
 * in the SQL.
 */
package app.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenlazo.learn.app.word.common.StudyRecord;
import com.zenlazo.learn.app.word.common.Word;

public final class RecordWordInsertAdapter extends EntityInsertionAdapter {
    // 0: StudyRecord, otherwise: Word
    public final int kind;

    /**
     * kind cannot change later, so one instance always writes the same table.
     */
    public RecordWordInsertAdapter(RoomDatabase roomDatabase, final int kind) {
        super(roomDatabase);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // Only 0 selects StudyRecord; every other value selects Word.
        switch (this.kind) {
            case 0:
                // OR REPLACE deletes a row that conflicts on a key and inserts the new one, so
                // saving the same record again overwrites it.
                return "INSERT OR REPLACE INTO `StudyRecord` (`studyTime`,`duration`,`recitedNum`,`reviewedNum`,`complete`,`sync`,`objectId`) VALUES (?,?,?,?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `Word` (`no`,`wordId`,`bookId`,`startTime`,`endTime`,`familiarity`,`errorTimes`,`errorReviewTimes`,`collect`,`easy`,`review`,`sync`,`planId`,`word`,`item1`,`item2`,`item3`,`item4`,`item5`,`item6`,`objectId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        switch (this.kind) {
            case 0:
                // Passing a Word to a kind-0 adapter throws ClassCastException here, and the
                // reverse fails in the default branch.
                StudyRecord studyRecord = (StudyRecord) obj;
                supportSQLiteStatement.bindLong(1, studyRecord.getStudyTime());
                supportSQLiteStatement.bindLong(2, studyRecord.getDuration());
                supportSQLiteStatement.bindLong(3, studyRecord.getRecitedNum());
                supportSQLiteStatement.bindLong(4, studyRecord.getReviewedNum());
                supportSQLiteStatement.bindLong(5, studyRecord.getComplete());
                // The boolean sync is stored as 1 or 0; readers turn any non-zero value back into
                // true.
                supportSQLiteStatement.bindLong(6, studyRecord.getSync() ? 1 : 0);
                if (studyRecord.getObjectId() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, studyRecord.getObjectId());
                }
                // The return keeps the StudyRecord case from falling into the Word binding below.
                return;
            default:
                Word word = (Word) obj;
                // Word uses 21 placeholders, bound in the same order as the column list in the
                // Word INSERT.
                supportSQLiteStatement.bindLong(1, word.getNo());
                if (word.getWordId() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, word.getWordId());
                }
                if (word.getBookId() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, word.getBookId());
                }
                // startTime through review are numeric and bound as longs at indexes 4 to 11.
                supportSQLiteStatement.bindLong(4, word.getStartTime());
                supportSQLiteStatement.bindLong(5, word.getEndTime());
                supportSQLiteStatement.bindLong(6, word.getFamiliarity());
                supportSQLiteStatement.bindLong(7, word.getErrorTimes());
                supportSQLiteStatement.bindLong(8, word.getErrorReviewTimes());
                supportSQLiteStatement.bindLong(9, word.getCollect());
                supportSQLiteStatement.bindLong(10, word.getEasy());
                supportSQLiteStatement.bindLong(11, word.getReview());
                // Word's sync flag is also stored as 1 or 0, at index 12.
                supportSQLiteStatement.bindLong(12, word.getSync() ? 1 : 0);
                if (word.getPlanId() == null) {
                    supportSQLiteStatement.bindNull(13);
                } else {
                    supportSQLiteStatement.bindString(13, word.getPlanId());
                }
                if (word.getWord() == null) {
                    supportSQLiteStatement.bindNull(14);
                } else {
                    supportSQLiteStatement.bindString(14, word.getWord());
                }
                // item1 to item6 occupy indexes 15 to 20, each bound as NULL when absent.
                if (word.getItem1() == null) {
                    supportSQLiteStatement.bindNull(15);
                } else {
                    supportSQLiteStatement.bindString(15, word.getItem1());
                }
                if (word.getItem2() == null) {
                    supportSQLiteStatement.bindNull(16);
                } else {
                    supportSQLiteStatement.bindString(16, word.getItem2());
                }
                if (word.getItem3() == null) {
                    supportSQLiteStatement.bindNull(17);
                } else {
                    supportSQLiteStatement.bindString(17, word.getItem3());
                }
                if (word.getItem4() == null) {
                    supportSQLiteStatement.bindNull(18);
                } else {
                    supportSQLiteStatement.bindString(18, word.getItem4());
                }
                if (word.getItem5() == null) {
                    supportSQLiteStatement.bindNull(19);
                } else {
                    supportSQLiteStatement.bindString(19, word.getItem5());
                }
                if (word.getItem6() == null) {
                    supportSQLiteStatement.bindNull(20);
                } else {
                    supportSQLiteStatement.bindString(20, word.getItem6());
                }
                // objectId is the final placeholder; both paths return, since this is the last
                // field.
                if (word.getObjectId() == null) {
                    supportSQLiteStatement.bindNull(21);
                    return;
                } else {
                    supportSQLiteStatement.bindString(21, word.getObjectId());
                    return;
                }
        }
    }
}
