/*
 * Reads and writes dictionary words in the dword table. Inserts and updates go through shared
 * entity adapters, and clearing uses one pooled delete statement. Each public method is a suspend
 * function that passes a Callable to CoroutinesRoom.execute, with inTransaction true for writes
 * and false for reads. Reads take a pooled RoomSQLiteQuery, bind it, walk the cursor into DWord or
 * WordSelect objects, and give the cursor and query back in finally. JSON text columns become
 * objects through Gson or Converters.
 */
package app.database.dao

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.room.util.appendPlaceholders
import androidx.room.util.createCancellationSignal
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.newStringBuilder
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.gson.Gson
import com.zenlazo.learn.app.database.AppDatabase_Impl
import com.zenlazo.learn.app.dict.common.DComponents
import com.zenlazo.learn.app.dict.common.DExchange
import com.zenlazo.learn.app.dict.common.DFirstWord
import com.zenlazo.learn.app.dict.common.DInter
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.word.common.WordSelect
import converter.Converters
import converter.ComponentsType
import converter.ExchangeType
import converter.SimpleIntersType

/**
 * Implementation of DWordDao written against the Room runtime. Writes go through
 * CoroutinesRoom.execute with inTransaction set. Reads pass a cancellation signal so that
 * cancelling the calling coroutine can stop the query.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
class DWordDao_Impl(__db: AppDatabase_Impl) : DWordDao {
  /**
   * The database that every statement, transaction and cursor in this dao runs on; it is set in
   * init from the constructor parameter of the same name.
   */
  val __db: AppDatabase_Impl

  /**
   * Built in init with this dao as well as the database, and used by insertWord for every single
   * insert.
   */
  val __insertionAdapterOfDWord: DWordInsertAdapter

  /**
   * Property initialisers and init blocks run in declaration order, so this is set before the init
   * block runs. The adapters built there therefore receive this with converters already in place.
   */
  val converters: Converters = Converters()

  /**
   * Built the same way as the insertion adapter, with this dao and the database.
   */
  val __updateAdapterOfDWord: DWordUpdateAdapter

  /**
   * One compiled delete-all statement; deleteAll borrows it with acquire and hands it back with
   * release.
   */
  val __preparedStmtOfDeleteAll: DWordDeleteAllStatement

  /**
   * Properties without initialisers are assigned here. The parameter __db shadows the property,
   * which is why the left side uses this.
   */
  init {
    this.__db = __db
    this.__insertionAdapterOfDWord = DWordInsertAdapter(this, __db)
    this.__updateAdapterOfDWord = DWordUpdateAdapter(this, __db)
    this.__preparedStmtOfDeleteAll = DWordDeleteAllStatement(__db)
  }

  /**
   * The true flag makes Room run the callable inside a transaction.
   */
  public override suspend fun insertAll(words: List<DWord>): Unit = CoroutinesRoom.execute(__db,
      true, DbCallable(0, this, words)) as Unit

  /**
   * Inserts one DWord through the shared insertion adapter, inside its own transaction block.
   */
  public override suspend fun insertWord(words: DWord): Unit = CoroutinesRoom.execute(__db, true,
      object : java.util.concurrent.Callable<Unit> {
    public override fun call() {
      // This nests inside the transaction Room opens for inTransaction = true. If the insert
      // throws, setTransactionSuccessful is skipped and endTransaction rolls the write back.
      __db.beginTransaction()
      try {
        __insertionAdapterOfDWord.insert(words)
        // Reached only if insert returned normally; it marks the nested transaction to commit.
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    }
  })

  /**
   * Delegates the update to DWordWriteCallable, which receives this dao and the word; the result
   * is cast to Unit.
   */
  public override suspend fun updateWord(word: DWord): Unit = CoroutinesRoom.execute(__db, true,
      DWordWriteCallable(0, this, word)) as Unit

  /**
   * Clears the dword table inside a transaction, using the shared delete statement.
   */
  public override suspend fun deleteAll(): Unit = CoroutinesRoom.execute(__db, true, object :
      java.util.concurrent.Callable<Unit> {
    public override fun call() {
      val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAll.acquire()
      __db.beginTransaction()
      try {
        // Removes every row; on an empty table this is a no-op rather than an error.
        _stmt.executeUpdateDelete()
        // Success is marked only after executeUpdateDelete returns, so a throwing delete leaves
        // the table as it was once endTransaction rolls back.
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
        // Released only after endTransaction, and in finally, so the shared statement returns to
        // its pool even when the delete throws.
        __preparedStmtOfDeleteAll.release(_stmt)
      }
    }
  })

  /**
   * Looks up one word by objectId and leaves the cursor work to WordQueryCallable. The cast to
   * DWord? makes null an accepted return.
   */
  public override suspend fun getWordById(id: String?): DWord? {
    val _sql: String = "SELECT * FROM dword where objectId = ?"
    // Takes a pooled query sized for exactly one bind argument.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 1)
    // A null id binds SQL NULL, and objectId = NULL is never true, so no row can match.
    if (id == null) {
      _statement.bindNull(1)
    } else {
      _statement.bindString(1, id)
    }
    // Lets Room cancel the running query when the calling coroutine is cancelled.
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // The false flag makes this a plain read, so no transaction is opened around it.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal,
        WordQueryCallable(this, _statement)) as DWord?
  }

  /**
   * Fetches every word whose objectId is in ids, using one IN query built to the length of the
   * list.
   */
  public override suspend fun getWordsByIds(ids: List<String?>): List<DWord> {
    // One placeholder per id: for three ids the SQL becomes "... IN (?,?,?)" and _argCount is 3.
    val _stringBuilder: StringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT * FROM dword where objectId IN (")
    // An empty ids list yields IN (), which SQLite accepts and which matches nothing, so the
    // result is an empty list.
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // No fixed parameter comes before the list, so the count equals the list size. A list over
    // SQLite's host-parameter limit cannot be prepared.
    val _argCount: Int = 0 + _inputSize
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    // SQLite bind indices are 1-based, so the first id goes to index 1.
    var _argIndex: Int = 1
    for (_item: String? in ids) {
      // Null ids bind NULL, which IN never matches. Duplicate ids still return each row once, and
      // rows come back in no order tied to ids.
      if (_item == null) {
        _statement.bindNull(_argIndex)
      } else {
        _statement.bindString(_argIndex, _item)
      }
      // Moves on to the next placeholder; after the loop the index equals the list size plus one.
      _argIndex++
    }
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    // The read runs without a transaction. call owns the statement from here and releases it in
    // its finally.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        java.util.concurrent.Callable<List<DWord>> {
      public override fun call(): List<DWord> {
        // The false argument asks query not to copy the cursor, so rows are read straight from the
        // database cursor.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          val _cursorIndexOfWord: Int
          // Indices are resolved by name once, before the loop. A column missing from the table
          // throws here instead of misreading later rows.
          _cursorIndexOfWord = getColumnIndexOrThrow(_cursor, "word")
          val _cursorIndexOfPhEn: Int
          _cursorIndexOfPhEn = getColumnIndexOrThrow(_cursor, "phEn")
          val _cursorIndexOfPhAm: Int
          _cursorIndexOfPhAm = getColumnIndexOrThrow(_cursor, "phAm")
          val _cursorIndexOfInter: Int
          _cursorIndexOfInter = getColumnIndexOrThrow(_cursor, "inter")
          val _cursorIndexOfSimpleInters: Int
          _cursorIndexOfSimpleInters = getColumnIndexOrThrow(_cursor, "simpleInters")
          val _cursorIndexOfExchange: Int
          _cursorIndexOfExchange = getColumnIndexOrThrow(_cursor, "exchange")
          val _cursorIndexOfTags: Int
          _cursorIndexOfTags = getColumnIndexOrThrow(_cursor, "tags")
          val _cursorIndexOfCollocation: Int
          _cursorIndexOfCollocation = getColumnIndexOrThrow(_cursor, "collocation")
          val _cursorIndexOfSynonym: Int
          _cursorIndexOfSynonym = getColumnIndexOrThrow(_cursor, "synonym")
          val _cursorIndexOfAntonym: Int
          _cursorIndexOfAntonym = getColumnIndexOrThrow(_cursor, "antonym")
          val _cursorIndexOfDerivative: Int
          _cursorIndexOfDerivative = getColumnIndexOrThrow(_cursor, "derivative")
          val _cursorIndexOfSimilar: Int
          _cursorIndexOfSimilar = getColumnIndexOrThrow(_cursor, "similar")
          val _cursorIndexOfSyllables: Int
          _cursorIndexOfSyllables = getColumnIndexOrThrow(_cursor, "syllables")
          val _cursorIndexOfEtymology: Int
          _cursorIndexOfEtymology = getColumnIndexOrThrow(_cursor, "etymology")
          val _cursorIndexOfComponents: Int
          _cursorIndexOfComponents = getColumnIndexOrThrow(_cursor, "components")
          val _cursorIndexOfExamFrq: Int
          _cursorIndexOfExamFrq = getColumnIndexOrThrow(_cursor, "examFrq")
          val _cursorIndexOfItem1: Int
          _cursorIndexOfItem1 = getColumnIndexOrThrow(_cursor, "item1")
          val _cursorIndexOfItem2: Int
          _cursorIndexOfItem2 = getColumnIndexOrThrow(_cursor, "item2")
          val _cursorIndexOfItem3: Int
          _cursorIndexOfItem3 = getColumnIndexOrThrow(_cursor, "item3")
          val _cursorIndexOfItem4: Int
          _cursorIndexOfItem4 = getColumnIndexOrThrow(_cursor, "item4")
          val _cursorIndexOfItem5: Int
          _cursorIndexOfItem5 = getColumnIndexOrThrow(_cursor, "item5")
          val _cursorIndexOfItem6: Int
          _cursorIndexOfItem6 = getColumnIndexOrThrow(_cursor, "item6")
          val _cursorIndexOfInters: Int
          _cursorIndexOfInters = getColumnIndexOrThrow(_cursor, "inters")
          val _cursorIndexOfEnInters: Int
          _cursorIndexOfEnInters = getColumnIndexOrThrow(_cursor, "enInters")
          val _cursorIndexOfSound: Int
          _cursorIndexOfSound = getColumnIndexOrThrow(_cursor, "sound")
          val _cursorIndexOfSoundZh: Int
          _cursorIndexOfSoundZh = getColumnIndexOrThrow(_cursor, "soundZh")
          val _cursorIndexOfVersion: Int
          _cursorIndexOfVersion = getColumnIndexOrThrow(_cursor, "version")
          val _cursorIndexOfNote: Int
          _cursorIndexOfNote = getColumnIndexOrThrow(_cursor, "note")
          val _cursorIndexOfCount: Int
          _cursorIndexOfCount = getColumnIndexOrThrow(_cursor, "count")
          val _cursorIndexOfDef: Int
          _cursorIndexOfDef = getColumnIndexOrThrow(_cursor, "def")
          val _cursorIndexOfObjectId: Int
          // objectId is resolved like the other columns but is read last, after the DWord has been
          // built.
          _cursorIndexOfObjectId = getColumnIndexOrThrow(_cursor, "objectId")
          // Sized from the row count so the list does not grow while filling.
          val _result: MutableList<DWord> = ArrayList<DWord>(_cursor.getCount())
          // The cursor starts before the first row, so moveToNext visits each row once; a result
          // with no rows skips the loop and returns the empty list.
          while (_cursor.moveToNext()) {
            val _item_1: DWord
            // word and inter are read as nullable but passed to DWord with !!, so a NULL in either
            // throws NullPointerException and fails the whole read.
            val _tmpWord: String?
            if (_cursor.isNull(_cursorIndexOfWord)) {
              _tmpWord = null
            } else {
              _tmpWord = _cursor.getString(_cursorIndexOfWord)
            }
            val _tmpPhEn: String?
            if (_cursor.isNull(_cursorIndexOfPhEn)) {
              _tmpPhEn = null
            } else {
              _tmpPhEn = _cursor.getString(_cursorIndexOfPhEn)
            }
            val _tmpPhAm: String?
            if (_cursor.isNull(_cursorIndexOfPhAm)) {
              _tmpPhAm = null
            } else {
              _tmpPhAm = _cursor.getString(_cursorIndexOfPhAm)
            }
            val _tmpInter: String?
            if (_cursor.isNull(_cursorIndexOfInter)) {
              _tmpInter = null
            } else {
              _tmpInter = _cursor.getString(_cursorIndexOfInter)
            }
            // simpleInters, exchange and components hold JSON text that Gson turns into objects.
            // The Type from SimpleIntersType lets Gson build a list with the right element type,
            // and malformed JSON throws JsonSyntaxException.
            val _tmpSimpleInters: List<DInter>?
            val _tmp: String?
            if (_cursor.isNull(_cursorIndexOfSimpleInters)) {
              _tmp = null
            } else {
              _tmp = _cursor.getString(_cursorIndexOfSimpleInters)
            }
            // JSON columns decoded with Gson stay null when the column is NULL, unlike the
            // Converters-backed lists, which are declared non-null.
            _tmpSimpleInters = if (_tmp != null) Gson().fromJson(_tmp, SimpleIntersType().type) else null
            // Follows the same NULL-check-then-Gson pattern as simpleInters, but for a single
            // DExchange.
            val _tmpExchange: DExchange?
            val _tmp_1: String?
            if (_cursor.isNull(_cursorIndexOfExchange)) {
              _tmp_1 = null
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfExchange)
            }
            _tmpExchange = if (_tmp_1 != null) Gson().fromJson(_tmp_1, ExchangeType().type) else null
            // Tags use their own converter, separate from the DFirstWord lists; the possibly null
            // text is passed to it as is.
            val _tmpTags: List<String>
            val _tmp_2: String?
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp_2 = null
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTags)
            }
            _tmpTags = Converters.stringToArrayList(_tmp_2)
            val _tmpCollocation: List<DFirstWord>
            val _tmp_3: String?
            if (_cursor.isNull(_cursorIndexOfCollocation)) {
              _tmp_3 = null
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCollocation)
            }
            // The collocation, synonym, antonym, derivative, similar, etymology, examFrq and item1
            // to item6 columns all follow this read-then-stringToList pattern.
            _tmpCollocation = Converters.stringToList(_tmp_3)
            val _tmpSynonym: List<DFirstWord>
            val _tmp_4: String?
            if (_cursor.isNull(_cursorIndexOfSynonym)) {
              _tmp_4 = null
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfSynonym)
            }
            _tmpSynonym = Converters.stringToList(_tmp_4)
            val _tmpAntonym: List<DFirstWord>
            val _tmp_5: String?
            if (_cursor.isNull(_cursorIndexOfAntonym)) {
              _tmp_5 = null
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfAntonym)
            }
            _tmpAntonym = Converters.stringToList(_tmp_5)
            val _tmpDerivative: List<DFirstWord>
            val _tmp_6: String?
            if (_cursor.isNull(_cursorIndexOfDerivative)) {
              _tmp_6 = null
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfDerivative)
            }
            _tmpDerivative = Converters.stringToList(_tmp_6)
            val _tmpSimilar: List<DFirstWord>
            val _tmp_7: String?
            if (_cursor.isNull(_cursorIndexOfSimilar)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfSimilar)
            }
            _tmpSimilar = Converters.stringToList(_tmp_7)
            val _tmpSyllables: Int
            // Int columns are read without an isNull check, so a NULL here is not reported as
            // null.
            _tmpSyllables = _cursor.getInt(_cursorIndexOfSyllables)
            val _tmpEtymology: List<DFirstWord>
            val _tmp_8: String?
            if (_cursor.isNull(_cursorIndexOfEtymology)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfEtymology)
            }
            _tmpEtymology = Converters.stringToList(_tmp_8)
            val _tmpComponents: DComponents?
            val _tmp_9: String?
            if (_cursor.isNull(_cursorIndexOfComponents)) {
              _tmp_9 = null
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfComponents)
            }
            _tmpComponents = if (_tmp_9 != null) Gson().fromJson(_tmp_9, ComponentsType().type) else null
            val _tmpExamFrq: List<DFirstWord>
            val _tmp_10: String?
            if (_cursor.isNull(_cursorIndexOfExamFrq)) {
              _tmp_10 = null
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfExamFrq)
            }
            _tmpExamFrq = Converters.stringToList(_tmp_10)
            val _tmpItem1: List<DFirstWord>
            val _tmp_11: String?
            if (_cursor.isNull(_cursorIndexOfItem1)) {
              _tmp_11 = null
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfItem1)
            }
            _tmpItem1 = Converters.stringToList(_tmp_11)
            val _tmpItem2: List<DFirstWord>
            val _tmp_12: String?
            if (_cursor.isNull(_cursorIndexOfItem2)) {
              _tmp_12 = null
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfItem2)
            }
            _tmpItem2 = Converters.stringToList(_tmp_12)
            val _tmpItem3: List<DFirstWord>
            val _tmp_13: String?
            if (_cursor.isNull(_cursorIndexOfItem3)) {
              _tmp_13 = null
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfItem3)
            }
            _tmpItem3 = Converters.stringToList(_tmp_13)
            val _tmpItem4: List<DFirstWord>
            val _tmp_14: String?
            if (_cursor.isNull(_cursorIndexOfItem4)) {
              _tmp_14 = null
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfItem4)
            }
            _tmpItem4 = Converters.stringToList(_tmp_14)
            val _tmpItem5: List<DFirstWord>
            val _tmp_15: String?
            if (_cursor.isNull(_cursorIndexOfItem5)) {
              _tmp_15 = null
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfItem5)
            }
            _tmpItem5 = Converters.stringToList(_tmp_15)
            val _tmpItem6: List<DFirstWord>
            val _tmp_16: String?
            if (_cursor.isNull(_cursorIndexOfItem6)) {
              _tmp_16 = null
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfItem6)
            }
            _tmpItem6 = Converters.stringToList(_tmp_16)
            val _tmp_17: String?
            if (_cursor.isNull(_cursorIndexOfInters)) {
              _tmp_17 = null
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfInters)
            }
            // inters and enInters go through stringToInters, and their type is whatever that
            // converter returns.
            val _tmpInters = Converters.stringToInters(_tmp_17)
            val _tmp_18: String?
            if (_cursor.isNull(_cursorIndexOfEnInters)) {
              _tmp_18 = null
            } else {
              _tmp_18 = _cursor.getString(_cursorIndexOfEnInters)
            }
            val _tmpEnInters = Converters.stringToInters(_tmp_18)
            // sound, soundZh, version and count are read as plain Int, the same way as syllables.
            val _tmpSound: Int
            _tmpSound = _cursor.getInt(_cursorIndexOfSound)
            val _tmpSoundZh: Int
            _tmpSoundZh = _cursor.getInt(_cursorIndexOfSoundZh)
            val _tmpVersion: Int
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion)
            val _tmpNote: String?
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote)
            }
            val _tmpCount: Int
            _tmpCount = _cursor.getInt(_cursorIndexOfCount)
            val _tmpDef: Boolean
            val _tmp_19: Int
            _tmp_19 = _cursor.getInt(_cursorIndexOfDef)
            // Booleans are stored as integers: 0 reads as false, and any other value, e.g. 1 or 2,
            // reads as true.
            _tmpDef = _tmp_19 != 0
            // Arguments are positional, so their order must match DWord's constructor parameters
            // exactly.
            _item_1 =
                DWord(_tmpWord!!,_tmpPhEn,_tmpPhAm,_tmpInter!!,_tmpSimpleInters,_tmpExchange,_tmpTags,_tmpCollocation,_tmpSynonym,_tmpAntonym,_tmpDerivative,_tmpSimilar,_tmpSyllables,_tmpEtymology,_tmpComponents,_tmpExamFrq,_tmpItem1,_tmpItem2,_tmpItem3,_tmpItem4,_tmpItem5,_tmpItem6,_tmpInters,_tmpEnInters,_tmpSound,_tmpSoundZh,_tmpVersion,_tmpNote,_tmpCount,_tmpDef)
            // A NULL objectId throws at the !! below, after the DWord has been built but before it
            // is added.
            val _tmpObjectId: String?
            if (_cursor.isNull(_cursorIndexOfObjectId)) {
              _tmpObjectId = null
            } else {
              _tmpObjectId = _cursor.getString(_cursorIndexOfObjectId)
            }
            // objectId is not a constructor argument, so it is assigned after construction.
            _item_1.objectId = _tmpObjectId!!
            _result.add(_item_1)
          }
          return _result
        } finally {
          // Closing in finally also covers a throw from getColumnIndexOrThrow, from Gson or from a
          // !!.
          _cursor.close()
          // After this the query object is back in Room's pool and must not be used again.
          _statement.release()
        }
      }
    })
  }

  /**
   * Reads a light list of up to 500 entries with only objectId, word and inter, leaving out the
   * JSON columns.
   */
  public override suspend fun getWordSelects(): List<WordSelect> {
    // The hard-coded cursor indices below depend on this column order, so reordering or adding
    // columns requires updating them. The limit of 500 has no ORDER BY, so which rows are returned
    // is not fixed.
    val _sql: String = "SELECT objectId,word,inter FROM dword limit 500"
    // The SQL has no placeholders, so the pooled query is acquired with zero arguments and nothing
    // is bound.
    val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
    val _cancellationSignal: CancellationSignal? = createCancellationSignal()
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, object :
        java.util.concurrent.Callable<List<WordSelect>> {
      public override fun call(): List<WordSelect> {
        // Cursor handling is the same as in getWordsByIds, except that column indices are fixed
        // instead of looked up by name.
        val _cursor: Cursor = query(__db, _statement, false, null)
        try {
          // 列下标与查询列顺序一致：0=objectId, 1=word, 2=inter
          val _cursorIndexOfWord: Int
          _cursorIndexOfWord = 1
          val _cursorIndexOfInter: Int
          _cursorIndexOfInter = 2
          val _cursorIndexOfObjectId: Int
          _cursorIndexOfObjectId = 0
          val _result: MutableList<WordSelect> = ArrayList<WordSelect>(_cursor.getCount())
          while (_cursor.moveToNext()) {
            val _item: WordSelect
            // As in getWordsByIds, a NULL word or inter throws at the !! in the WordSelect
            // constructor call.
            val _tmpWord: String?
            if (_cursor.isNull(_cursorIndexOfWord)) {
              _tmpWord = null
            } else {
              _tmpWord = _cursor.getString(_cursorIndexOfWord)
            }
            val _tmpInter: String?
            if (_cursor.isNull(_cursorIndexOfInter)) {
              _tmpInter = null
            } else {
              _tmpInter = _cursor.getString(_cursorIndexOfInter)
            }
            // WordSelect takes only word and inter; objectId, though selected first, is set
            // afterwards.
            _item = WordSelect(_tmpWord!!,_tmpInter!!)
            // A NULL objectId throws at the !! below.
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
          _cursor.close()
          // Released after the cursor is closed, so each call gives back the query it acquired.
          _statement.release()
        }
      }
    })
  }
}
