/*
 * Runs one Room database job chosen by kind, with owner as the DAO and argument as its input.
 * Kinds 0 and 1, and any kind other than 0, 1 or 2, are transactional writes: a batch insert of
 * DWord entities, a batch update through the kana DAO, and a batch delete through the word DAO.
 * Each write commits only if it returns and rolls back on an exception. Kind 2 instead runs a
 * prepared query and maps every cursor row into a Word, returning the list. Write branches return
 * Unit.INSTANCE.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.zenlazo.learn.app.database.AppDatabase_Impl;
import com.zenlazo.learn.app.word.common.Word;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DbCallable implements Callable {
    /**
     * Selects the branch in call, and every value other than 0, 1 and 2 falls through to the
     * delete branch.
     */
    public final int kind;
    public final Object owner;
    public final Object argument;

    public DbCallable(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                DWordDao_Impl dWordDao = (DWordDao_Impl) this.owner;
                RoomDatabase roomDatabase = dWordDao.get__db();
                roomDatabase.beginTransaction();
                try {
                    // The whole list is written inside one transaction, so a failure partway
                    // through leaves none of it stored.
                    dWordDao.get__insertionAdapterOfDWord().insert((List) this.argument);
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            case 1:
                KanaDao_Impl kanaDao_Impl = (KanaDao_Impl) this.owner;
                RoomDatabase roomDatabase2 = kanaDao_Impl.getDatabase();
                roomDatabase2.beginTransaction();
                try {
                    // The argument must be an ArrayList here, not merely a List, or the cast
                    // throws.
                    kanaDao_Impl.getUpdateAdapter().handleMultiple((ArrayList) this.argument);
                    roomDatabase2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase2.endTransaction();
                }
            case 2:
                AppDatabase_Impl database2 = ((WordDao_Impl) this.owner).getDatabase();
                RoomSQLiteQuery roomSQLiteQuery = (RoomSQLiteQuery) this.argument;
                // No transaction is opened for this read. The false argument skips copying the
                // cursor into memory, and null means the query cannot be cancelled.
                Cursor query = DBUtil.query(database2, roomSQLiteQuery, false, null);
                try {
                    // Column positions are looked up once by name before the loop, and a result
                    // lacking any of these 21 columns throws IllegalArgumentException here, before
                    // any row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "no");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "wordId");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "bookId");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "startTime");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "endTime");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "familiarity");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "errorTimes");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, "errorReviewTimes");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, "collect");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, "easy");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query, "review");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query, "sync");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query, "planId");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query, "word");
                    int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(query, "item1");
                    int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(query, "item2");
                    int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(query, "item3");
                    int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(query, "item4");
                    int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(query, "item5");
                    int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(query, "item6");
                    int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(query, "objectId");
                    // Sized from the row count so the list does not grow while filling, and zero
                    // rows give an empty list.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // Nullable text columns are checked with isNull so SQL NULL becomes Java
                        // null, while integer columns are read directly. sync is stored as an
                        // integer and becomes true for any nonzero value, for example 1 or 2, and
                        // false for 0.
                        Word word = new Word(query.getInt(columnIndexOrThrow), query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2), query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3), query.getLong(columnIndexOrThrow4), query.getLong(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7), query.getInt(columnIndexOrThrow8), query.getInt(columnIndexOrThrow9), query.getInt(columnIndexOrThrow10), query.getInt(columnIndexOrThrow11), query.getInt(columnIndexOrThrow12) != 0, query.isNull(columnIndexOrThrow13) ? null : query.getString(columnIndexOrThrow13), query.isNull(columnIndexOrThrow14) ? null : query.getString(columnIndexOrThrow14), query.isNull(columnIndexOrThrow15) ? null : query.getString(columnIndexOrThrow15), query.isNull(columnIndexOrThrow16) ? null : query.getString(columnIndexOrThrow16), query.isNull(columnIndexOrThrow17) ? null : query.getString(columnIndexOrThrow17), query.isNull(columnIndexOrThrow18) ? null : query.getString(columnIndexOrThrow18), query.isNull(columnIndexOrThrow19) ? null : query.getString(columnIndexOrThrow19), query.isNull(columnIndexOrThrow20) ? null : query.getString(columnIndexOrThrow20));
                        // objectId is not a constructor argument, so it is set on the built Word
                        // afterwards.
                        word.setObjectId(query.isNull(columnIndexOrThrow21) ? null : query.getString(columnIndexOrThrow21));
                        arrayList.add(word);
                    }
                    return arrayList;
                } finally {
                    // Runs whether mapping succeeds or throws: the cursor is closed and the query
                    // is released back to Room, so the caller must not reuse that RoomSQLiteQuery
                    // after this call.
                    query.close();
                    roomSQLiteQuery.release();
                }
            default:
                WordDao_Impl wordDao_Impl = (WordDao_Impl) this.owner;
                RoomDatabase roomDatabase3 = wordDao_Impl.getDatabase();
                roomDatabase3.beginTransaction();
                try {
                    // Deletes each entity in the list through the Word DAO's deletion adapter
                    // within one transaction.
                    wordDao_Impl.getDeletionAdapter().handleMultiple((List) this.argument);
                    roomDatabase3.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase3.endTransaction();
                }
        }
    }
}
