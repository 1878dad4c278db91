package app.database.dao;

import androidx.room.RoomDatabase;

import com.zenlazo.learn.app.word.common.StudyRecord;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Updates the StudyRecord row with the same objectId in a transaction.
 */
public final class StudyRecordUpdateCallable implements Callable<Unit> {
    public final StudyRecordDao_Impl dao;
    public final StudyRecord studyRecord;

    public StudyRecordUpdateCallable(StudyRecordDao_Impl dao, StudyRecord studyRecord) {
        this.dao = dao;
        this.studyRecord = studyRecord;
    }

    @Override
    public Unit call() {
        RoomDatabase database = dao.getDatabase();
        database.beginTransaction();
        try {
            dao.getUpdateAdapter().handle(studyRecord);
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
