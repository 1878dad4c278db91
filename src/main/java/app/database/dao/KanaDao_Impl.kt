/*
 * Reads and writes Kana rows through Room on a generated AppDatabase_Impl. Each suspend call goes
 * through CoroutinesRoom.execute, which suspends the caller while the blocking database work runs
 * on Room's executor. getAll builds its own query and maps each cursor row to a Kana by hand.
 * update wraps the update adapter in an explicit transaction. insertAll and updateAll instead hand
 * a numeric code and their list to shared callables. Both adapters are created once per DAO
 * instance and bound to the same database.
 */
package app.database.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import com.zenlazo.learn.app.database.AppDatabase_Impl
import com.zenlazo.learn.app.kana.common.Kana
import java.util.concurrent.Callable

/**
 * Implements KanaDao against the concrete AppDatabase_Impl, the database that every method below
 * runs against.
 */
class KanaDao_Impl(
    val database: AppDatabase_Impl,
) : KanaDao {
    val insertionAdapter = KanaInsertAdapter(database)
    /**
     * Used by update inside its transaction, and bound to the same database as insertionAdapter.
     */
    val updateAdapter = KanaUpdateAdapter(database)

    // The first argument of the shared callables selects which operation they run.
    override suspend fun insertAll(
        kana: ArrayList<Kana>,
    ) = CoroutinesRoom.execute(database, true, DbCallable(1, this, kana)) as Unit

    /**
     * Returns every row of kana as a new list, which is empty when the table is empty; the SQL has
     * no placeholders, so acquire is asked for 0 bind slots.
     */
    override suspend fun getAll(): List<Kana> {
        // acquire takes the statement from Room's pool, and the finally block below hands it back
        // with release once the cursor is done.
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM kana", 0)
        // false means no transaction is opened for this read; the cancellation signal lets a
        // cancelled coroutine interrupt the running query.
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), object :
            Callable<List<Kana>> {
            override fun call(): List<Kana> {
                // The cursor is not copied into memory (false), and no cancellation signal is
                // given to query itself.
                val _cursor = query(database, _statement, false, null)
                try {
                    // Column positions are resolved by name once, before the loop, so each row is
                    // then read by index; a missing column makes getColumnIndexOrThrow throw
                    // before any row is read.
                    val _cursorIndexOfNo = getColumnIndexOrThrow(_cursor, "no")
                    val _cursorIndexOfHiragana = getColumnIndexOrThrow(_cursor, "hiragana")
                    val _cursorIndexOfKatakana = getColumnIndexOrThrow(_cursor, "katakana")
                    val _cursorIndexOfRomaji = getColumnIndexOrThrow(_cursor, "romaji")
                    val _cursorIndexOfType = getColumnIndexOrThrow(_cursor, "type")
                    val _cursorIndexOfAssociate = getColumnIndexOrThrow(_cursor, "associate")
                    val _cursorIndexOfSource = getColumnIndexOrThrow(_cursor, "source")
                    val _cursorIndexOfExample = getColumnIndexOrThrow(_cursor, "example")
                    val _cursorIndexOfStartTime = getColumnIndexOrThrow(_cursor, "startTime")
                    val _cursorIndexOfEndTime = getColumnIndexOrThrow(_cursor, "endTime")
                    val _cursorIndexOfFamiliarity = getColumnIndexOrThrow(_cursor, "familiarity")
                    val _cursorIndexOfErrorTimes = getColumnIndexOrThrow(_cursor, "errorTimes")
                    val _cursorIndexOfErrorReviewTimes = getColumnIndexOrThrow(_cursor, "errorReviewTimes")
                    val _cursorIndexOfCollect = getColumnIndexOrThrow(_cursor, "collect")
                    val _cursorIndexOfEasy = getColumnIndexOrThrow(_cursor, "easy")
                    val _cursorIndexOfReview = getColumnIndexOrThrow(_cursor, "review")
                    val _cursorIndexOfObjectId = getColumnIndexOrThrow(_cursor, "objectId")
                    // The list is presized to the row count, so 46 rows give a capacity of 46 and
                    // the list never has to grow.
                    val _result = ArrayList<Kana>(_cursor.count)
                    // moveToNext starts before the first row and returns false past the last, so
                    // an empty result skips the loop and an empty list is returned.
                    while (_cursor.moveToNext()) {
                        val _item: Kana
                        val _tmpNo: Int
                        _tmpNo = _cursor.getInt(_cursorIndexOfNo)
                        // Nullable text columns go through isNull first and become Kotlin null
                        // when the SQL value is NULL.
                        val _tmpHiragana: String?
                        if (_cursor.isNull(_cursorIndexOfHiragana)) {
                            _tmpHiragana = null
                        } else {
                            _tmpHiragana = _cursor.getString(_cursorIndexOfHiragana)
                        }
                        val _tmpKatakana: String?
                        if (_cursor.isNull(_cursorIndexOfKatakana)) {
                            _tmpKatakana = null
                        } else {
                            _tmpKatakana = _cursor.getString(_cursorIndexOfKatakana)
                        }
                        val _tmpRomaji: String?
                        if (_cursor.isNull(_cursorIndexOfRomaji)) {
                            _tmpRomaji = null
                        } else {
                            _tmpRomaji = _cursor.getString(_cursorIndexOfRomaji)
                        }
                        val _tmpType: Int
                        // Numeric columns are read directly, without a null check.
                        _tmpType = _cursor.getInt(_cursorIndexOfType)
                        val _tmpAssociate: String?
                        if (_cursor.isNull(_cursorIndexOfAssociate)) {
                            _tmpAssociate = null
                        } else {
                            _tmpAssociate = _cursor.getString(_cursorIndexOfAssociate)
                        }
                        val _tmpSource: String?
                        if (_cursor.isNull(_cursorIndexOfSource)) {
                            _tmpSource = null
                        } else {
                            _tmpSource = _cursor.getString(_cursorIndexOfSource)
                        }
                        val _tmpExample: String?
                        if (_cursor.isNull(_cursorIndexOfExample)) {
                            _tmpExample = null
                        } else {
                            _tmpExample = _cursor.getString(_cursorIndexOfExample)
                        }
                        val _tmpStartTime: Long
                        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime)
                        val _tmpEndTime: Long
                        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime)
                        val _tmpFamiliarity: Int
                        _tmpFamiliarity = _cursor.getInt(_cursorIndexOfFamiliarity)
                        val _tmpErrorTimes: Int
                        _tmpErrorTimes = _cursor.getInt(_cursorIndexOfErrorTimes)
                        val _tmpErrorReviewTimes: Int
                        _tmpErrorReviewTimes = _cursor.getInt(_cursorIndexOfErrorReviewTimes)
                        val _tmpCollect: Int
                        _tmpCollect = _cursor.getInt(_cursorIndexOfCollect)
                        val _tmpEasy: Int
                        _tmpEasy = _cursor.getInt(_cursorIndexOfEasy)
                        val _tmpReview: Int
                        _tmpReview = _cursor.getInt(_cursorIndexOfReview)
                        // Hiragana, katakana and romaji are asserted non-null with !!, so one row
                        // with NULL in any of them throws NullPointerException and getAll returns
                        // nothing; associate, source and example may stay null.
                        _item =
                            Kana(_tmpNo,_tmpHiragana!!,_tmpKatakana!!,_tmpRomaji!!,_tmpType,_tmpAssociate,_tmpSource,_tmpExample,_tmpStartTime,_tmpEndTime,_tmpFamiliarity,_tmpErrorTimes,_tmpErrorReviewTimes,_tmpCollect,_tmpEasy,_tmpReview)
                        // objectId is not a constructor argument, so it is set on the built object
                        // afterwards, and it is likewise asserted non-null.
                        val _tmpObjectId: String?
                        if (_cursor.isNull(_cursorIndexOfObjectId)) {
                            _tmpObjectId = null
                        } else {
                            _tmpObjectId = _cursor.getString(_cursorIndexOfObjectId)
                        }
                        _item.objectId = _tmpObjectId!!
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    // This runs on success and on exception alike, so the cursor is closed and the
                    // pooled statement returned exactly once per call.
                    _cursor.close()
                    _statement.release()
                }
            }
        })
    }

    /**
     * Writes one Kana inside an explicit transaction, on the write path (true).
     */
    override suspend fun update(kana: Kana): Unit = CoroutinesRoom.execute(database, true,
            object : Callable<Unit> {
        override fun call() {
            // If handle throws, setTransactionSuccessful is skipped, so endTransaction rolls the
            // change back before the exception reaches the caller.
            database.beginTransaction()
            try {
                updateAdapter.handle(kana)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    })

    /**
     * Works like insertAll but goes through DaoCallable with code 0; the result is cast to Unit so
     * that the override returns Unit.
     */
    override suspend fun updateAll(
        list: ArrayList<Kana>,
    ) = CoroutinesRoom.execute(database, true, DaoCallable(0, this, list)) as Unit
}
