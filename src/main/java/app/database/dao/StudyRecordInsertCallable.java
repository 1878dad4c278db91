package app.database.dao;

import androidx.room.RoomDatabase;

import com.zenlazo.learn.app.word.common.StudyRecord;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Inserts one StudyRecord in a transaction; the adapter's INSERT OR REPLACE overwrites a record
 * with the same key.
 */
public final class StudyRecordInsertCallable implements Callable<Unit> {
    public final StudyRecordDao_Impl dao;
    public final StudyRecord studyRecord;

    public StudyRecordInsertCallable(StudyRecordDao_Impl dao, StudyRecord studyRecord) {
        this.dao = dao;
        this.studyRecord = studyRecord;
    }

    @Override
    public Unit call() {
        RoomDatabase database = dao.getDatabase();
        database.beginTransaction();
        try {
            dao.getInsertionAdapter().insert(studyRecord);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
