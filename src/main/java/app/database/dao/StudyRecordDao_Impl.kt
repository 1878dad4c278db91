/*
 * Implements the study-record DAO over the generated database. getUnsynced maps cursor rows into
 * StudyRecord objects by hand, and updateAll runs the update adapter inside a transaction. update
 * and insert share one write callable and differ only in its boolean flag. getByStudyTime binds
 * its argument and hands the prepared statement to a shared callable. Every call goes through
 * CoroutinesRoom.execute, with true for writes and false for reads.
 */
package app.database.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.zenlazo.learn.app.database.AppDatabase_Impl
import com.zenlazo.learn.app.word.common.StudyRecord
import java.util.concurrent.Callable

class StudyRecordDao_Impl(
    val database: AppDatabase_Impl,
) : StudyRecordDao {
    // The second argument selects the study-record variant of the shared adapters.
    val insertionAdapter = RecordWordInsertAdapter(database, 0)
    val updateAdapter = RecordWordUpdateAdapter(database, 0)

    /**
     * Runs the same SQL as the interface declares; acquire gets 0 bind slots because the SQL has
     * no placeholders.
     */
    override suspend fun getUnsynced(): List<StudyRecord> {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM studyRecord where sync = 0 limit 60", 0)
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), object :
            Callable<List<StudyRecord>> {
            override fun call(): List<StudyRecord> {
                val _cursor = query(database, _statement, false, null)
                try {
                    // Column indices are looked up by name once, before any row is read.
                    val _cursorIndexOfStudyTime = getColumnIndexOrThrow(_cursor, "studyTime")
                    val _cursorIndexOfDuration = getColumnIndexOrThrow(_cursor, "duration")
                    val _cursorIndexOfRecitedNum = getColumnIndexOrThrow(_cursor, "recitedNum")
                    val _cursorIndexOfReviewedNum = getColumnIndexOrThrow(_cursor, "reviewedNum")
                    val _cursorIndexOfComplete = getColumnIndexOrThrow(_cursor, "complete")
                    val _cursorIndexOfSync = getColumnIndexOrThrow(_cursor, "sync")
                    val _cursorIndexOfObjectId = getColumnIndexOrThrow(_cursor, "objectId")
                    // The capacity equals the row count, which the LIMIT keeps at 60 or below.
                    val _result = ArrayList<StudyRecord>(_cursor.count)
                    while (_cursor.moveToNext()) {
                        val _item: StudyRecord
                        val _tmpStudyTime: Long
                        _tmpStudyTime = _cursor.getLong(_cursorIndexOfStudyTime)
                        val _tmpDuration: Long
                        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration)
                        val _tmpRecitedNum: Int
                        _tmpRecitedNum = _cursor.getInt(_cursorIndexOfRecitedNum)
                        val _tmpReviewedNum: Int
                        _tmpReviewedNum = _cursor.getInt(_cursorIndexOfReviewedNum)
                        val _tmpComplete: Int
                        _tmpComplete = _cursor.getInt(_cursorIndexOfComplete)
                        val _tmpSync: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(_cursorIndexOfSync)
                        // sync is stored as an integer and any nonzero value maps to true, e.g. 1
                        // gives true and 0 gives false; the WHERE clause means every row read here
                        // maps to false.
                        _tmpSync = _tmp != 0
                        _item = StudyRecord(_tmpStudyTime,_tmpDuration,_tmpRecitedNum,_tmpReviewedNum,_tmpComplete,_tmpSync)
                        val _tmpObjectId: String?
                        if (_cursor.isNull(_cursorIndexOfObjectId)) {
                            _tmpObjectId = null
                        } else {
                            _tmpObjectId = _cursor.getString(_cursorIndexOfObjectId)
                        }
                        // objectId is assigned after construction and asserted non-null, so a row
                        // with NULL objectId throws and aborts the whole read.
                        _item.objectId = _tmpObjectId!!
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // Closing and releasing in finally returns the pooled statement even when
                    // mapping a row throws.
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * Updates the whole list in one transaction, so either every record is updated or, on an
     * exception, none is.
     */
    override suspend fun updateAll(list: List<StudyRecord>): Unit =
            CoroutinesRoom.execute(database, true, object : Callable<Unit> {
        override fun call() {
            database.beginTransaction()
            try {
                updateAdapter.handleMultiple(list)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    })

    /**
     * update passes true and insert passes false to the same StudyRecordWriteCallable; that flag
     * is the only difference between the two calls.
     */
    override suspend fun update(studyRecord: StudyRecord) = CoroutinesRoom.execute(database, true,
            StudyRecordWriteCallable(this, studyRecord, true))

    override suspend fun insert(studyRecord: StudyRecord) = CoroutinesRoom.execute(database, true,
            StudyRecordWriteCallable(this, studyRecord, false))

    /**
     * Returns the first row whose studyTime equals the argument, or null when there is none.
     */
    override suspend fun getByStudyTime(studyTime: Long): StudyRecord? {
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM studyRecord where studyTime = ? limit 1", 1)
        var _argIndex = 1
        // Bind indexes start at 1, matching the single ? in the SQL.
        _statement.bindLong(_argIndex, studyTime)
        // Runs as a read with no transaction (false); the result is cast to the nullable
        // StudyRecord?, so a null result passes through the cast.
        return CoroutinesRoom.execute(database, false, createCancellationSignal(),
                DaoCallable(1, this, _statement)) as StudyRecord?
    }
}
