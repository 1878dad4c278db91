/*
 * Implements WordDao over the generated database. deleteAll and update run inline transactions,
 * while reads, inserts, bulk updates and deletes are handed to shared callables chosen by a
 * numeric code. The adapters and the clear statement are built once per DAO instance and bound to
 * its database.
 */
package app.database.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import com.zenlazo.learn.app.database.AppDatabase_Impl
import com.zenlazo.learn.app.word.common.Word
import java.util.concurrent.Callable

class WordDao_Impl(
    val database: AppDatabase_Impl,
) : WordDao {
    // The second argument selects the word variant of the shared adapters.
    val insertionAdapter = RecordWordInsertAdapter(database, 1)

    val deletionAdapter = RecordWordUpdateAdapter(database, 1)

    val updateAdapter = WordUpdateAdapter(database)

    val deleteAllStatement = ClearWordsStatement(database)

    override suspend fun deleteAll() = CoroutinesRoom.execute(database, true, object :
            Callable<Unit> {
        override fun call() {
            // The statement is acquired before the transaction and released in the finally, after
            // endTransaction, so it goes back to the shared statement even if the delete throws.
            val _stmt = deleteAllStatement.acquire()
            database.beginTransaction()
            try {
                // The count of deleted rows that this returns is discarded.
                _stmt.executeUpdateDelete()
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
                deleteAllStatement.release(_stmt)
            }
        }
    })

    override suspend fun getByPlanId(planId: String): List<Word> {
        // One bind slot for the single ? placeholder.
        val _statement = RoomSQLiteQuery.acquire("SELECT * FROM word where planId = ?", 1)
        var _argIndex = 1
        if (planId == null) {
            _statement.bindNull(_argIndex)
        } else {
            _statement.bindString(_argIndex, planId)
        }
        // Runs as a read with no transaction (false); the result is cast to List<Word>.
        return CoroutinesRoom.execute(database, false, createCancellationSignal(),
                DbCallable(2, this, _statement)) as List<Word>
    }

    override suspend fun insertAll(words: ArrayList<Word>) = CoroutinesRoom.execute(database, true,
            DaoCallable(2, this, words)) as Unit

    override suspend fun update(word: Word): Unit = CoroutinesRoom.execute(database, true, object :
            Callable<Unit> {
        override fun call() {
            // A failure in handle skips setTransactionSuccessful, so endTransaction rolls the
            // update back.
            database.beginTransaction()
            try {
                updateAdapter.handle(word)
                database.setTransactionSuccessful()
            } finally {
                database.endTransaction()
            }
        }
    })

    /**
     * Runs on the write path (true) through DWordWriteCallable with code 1; the result is cast to
     * Unit.
     */
    override suspend fun updateAll(words: List<Word>) = CoroutinesRoom.execute(database, true,
            DWordWriteCallable(1, this, words)) as Unit

    override suspend fun deleteList(words: List<Word>) = CoroutinesRoom.execute(database, true,
            DbCallable(3, this, words)) as Unit
}
