/*
 * Runs one of three Room database jobs when called, chosen by kind. The jobs are a kana list
 * insert, a single study-record lookup and a word list insert. target holds the generated DAO,
 * which supplies the database and, for the inserts, its insertion adapter. argument holds either
 * the list to insert or the prepared query. Each insert runs in a transaction, and the lookup maps
 * at most one cursor row to a StudyRecord.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.zenlazo.learn.app.database.AppDatabase_Impl;
import com.zenlazo.learn.app.word.common.StudyRecord;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DaoCallable implements Callable {
    // 0: insert kana list, 1: query one study record, otherwise: insert word list
    public final int kind;
    /**
     * Must be the DAO type matching kind (KanaDao_Impl, StudyRecordDao_Impl or WordDao_Impl), or
     * the cast in call throws ClassCastException.
     */
    public final Object target;
    public final Object argument;

    public DaoCallable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object call() {
        // Any kind other than 0 or 1 falls through to the word insert, so a mistyped kind silently
        // becomes a word insert.
        switch (this.kind) {
            case 0:
                KanaDao_Impl kanaDao_Impl = (KanaDao_Impl) this.target;
                RoomDatabase kanaDatabase = kanaDao_Impl.getDatabase();
                // setTransactionSuccessful must come before endTransaction for the batch to
                // commit; if insert throws, endTransaction runs without it and the whole list is
                // rolled back.
                kanaDatabase.beginTransaction();
                try {
                    kanaDao_Impl.getInsertionAdapter().insert((ArrayList) this.argument);
                    kanaDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    kanaDatabase.endTransaction();
                }
            case 1:
                AppDatabase_Impl appDatabase_Impl = ((StudyRecordDao_Impl) this.target).getDatabase();
                RoomSQLiteQuery roomSQLiteQuery = (RoomSQLiteQuery) this.argument;
                StudyRecord studyRecord = null;
                // false asks Room not to copy the cursor into memory, and null passes no
                // cancellation signal.
                Cursor cursor = DBUtil.query(appDatabase_Impl, roomSQLiteQuery, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "studyTime");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "recitedNum");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "reviewedNum");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "complete");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "sync");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "objectId");
                    // Only the first row is read; an empty result leaves studyRecord null, which
                    // is what the caller gets back.
                    if (cursor.moveToFirst()) {
                        // sync is stored as an integer and any non-zero value becomes true.
                        StudyRecord studyRecord2 = new StudyRecord(cursor.getLong(columnIndexOrThrow), cursor.getLong(columnIndexOrThrow2), cursor.getInt(columnIndexOrThrow3), cursor.getInt(columnIndexOrThrow4), cursor.getInt(columnIndexOrThrow5), cursor.getInt(columnIndexOrThrow6) != 0);
                        // objectId is not a constructor argument, so it is set afterwards; a NULL
                        // column gives a null id.
                        studyRecord2.setObjectId(cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7));
                        studyRecord = studyRecord2;
                    }
                    return studyRecord;
                } finally {
                    cursor.close();
                    // release hands the query back to Room's shared pool, so this callable's query
                    // must not be run or reused after call returns.
                    roomSQLiteQuery.release();
                }
            default:
                WordDao_Impl wordDao_Impl = (WordDao_Impl) this.target;
                RoomDatabase wordDatabase = wordDao_Impl.getDatabase();
                wordDatabase.beginTransaction();
                try {
                    wordDao_Impl.getInsertionAdapter().insert((ArrayList) this.argument);
                    wordDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    wordDatabase.endTransaction();
                }
        }
    }
}
