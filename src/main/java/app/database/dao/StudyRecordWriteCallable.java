/*
 * Runs one study-record write as a Callable<Unit>, using the dao's database and adapters. The
 * update flag, fixed at construction, picks which adapter is used.
 */
package app.database.dao;

import androidx.room.RoomDatabase;

import com.zenlazo.learn.app.word.common.StudyRecord;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Writes one StudyRecord in a transaction: an update of the row with the same objectId, or an
 * insert whose INSERT OR REPLACE overwrites a record with the same key.
 */
public final class StudyRecordWriteCallable implements Callable<Unit> {
    public final StudyRecordDao_Impl dao;
    public final StudyRecord studyRecord;
    public final boolean update;

    public StudyRecordWriteCallable(StudyRecordDao_Impl dao, StudyRecord studyRecord, boolean update) {
        this.dao = dao;
        this.studyRecord = studyRecord;
        this.update = update;
    }

    @Override
    public Unit call() {
        RoomDatabase database = dao.getDatabase();
        database.beginTransaction();
        try {
            if (update) {
                // An update that matches no row changes nothing and does not throw.
                dao.getUpdateAdapter().handle(studyRecord);
            } else {
                dao.getInsertionAdapter().insert(studyRecord);
            }
            database.setTransactionSuccessful();
            // Unit.INSTANCE is the Kotlin Unit value that Callable<Unit> requires when implemented
            // from Java.
            return Unit.INSTANCE;
        } finally {
            // endTransaction in finally commits only if setTransactionSuccessful ran, so a
            // throwing adapter leaves the write rolled back.
            database.endTransaction();
        }
    }
}
