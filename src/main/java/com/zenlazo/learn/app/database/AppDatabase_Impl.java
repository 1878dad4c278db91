/*
 * Builds and checks the SQLite schema behind AppDatabase, and hands out its DAOs. createOpenHelper
 * wraps a schema delegate in RoomOpenHelper. On a fresh file the delegate creates the four tables
 * Kana, DWord, Word and StudyRecord; on a destructive migration it drops them; on each open it
 * compares their live shape with the expected columns and indices. onOpen stores the opened
 * database and starts the invalidation tracker, whose watched-table list names the same four
 * tables. Each DAO accessor builds its implementation once under the instance lock and reuses it
 * afterwards, and clearAllTables empties all four tables in one transaction.
 */
package com.zenlazo.learn.app.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.dao.DWordDao_Impl;
import app.database.dao.KanaDao;
import app.database.dao.DWordDao;
import app.database.dao.KanaDao_Impl;
import app.database.dao.StudyRecordDao;
import app.database.dao.StudyRecordDao_Impl;
import app.database.dao.WordDao;
import app.database.dao.WordDao_Impl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings("unchecked")
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Cached DAO instances, written once by the accessors below; volatile makes a fully built
     * instance visible to threads that read the field without taking the lock.
     */
    public volatile DWordDao_Impl dWordDao;

    public volatile KanaDao_Impl kanaDao;

    public volatile WordDao_Impl wordDao;

    public volatile StudyRecordDao_Impl studyRecordDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate is given schema version 1. RoomOpenHelper calls the delegate's methods to
        // create, migrate or validate the file, and the two strings after the delegate are the
        // identity and legacy hashes it checks against room_master_table.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Each CREATE uses IF NOT EXISTS, so rerunning on a file that already holds a
                // table leaves that table and its rows untouched; every table keys on its TEXT
                // objectId column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Kana` (`no` INTEGER NOT NULL, `hiragana` TEXT NOT NULL, `katakana` TEXT NOT NULL, `romaji` TEXT NOT NULL, `type` INTEGER NOT NULL, `associate` TEXT, `source` TEXT, `example` TEXT, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `familiarity` INTEGER NOT NULL, `errorTimes` INTEGER NOT NULL, `errorReviewTimes` INTEGER NOT NULL, `collect` INTEGER NOT NULL, `easy` INTEGER NOT NULL, `review` INTEGER NOT NULL, `objectId` TEXT NOT NULL, PRIMARY KEY(`objectId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `DWord` (`word` TEXT NOT NULL, `phEn` TEXT, `phAm` TEXT, `inter` TEXT NOT NULL, `simpleInters` TEXT, `exchange` TEXT, `tags` TEXT, `collocation` TEXT, `synonym` TEXT, `antonym` TEXT, `derivative` TEXT, `similar` TEXT, `syllables` INTEGER NOT NULL, `etymology` TEXT, `components` TEXT, `examFrq` TEXT, `item1` TEXT, `item2` TEXT, `item3` TEXT, `item4` TEXT, `item5` TEXT, `item6` TEXT, `inters` TEXT NOT NULL, `enInters` TEXT NOT NULL, `sound` INTEGER NOT NULL, `soundZh` INTEGER NOT NULL, `version` INTEGER NOT NULL, `note` TEXT, `count` INTEGER NOT NULL, `def` INTEGER NOT NULL, `objectId` TEXT NOT NULL, PRIMARY KEY(`objectId`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `Word` (`no` INTEGER NOT NULL, `wordId` TEXT NOT NULL, `bookId` TEXT NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL, `familiarity` INTEGER NOT NULL, `errorTimes` INTEGER NOT NULL, `errorReviewTimes` INTEGER NOT NULL, `collect` INTEGER NOT NULL, `easy` INTEGER NOT NULL, `review` INTEGER NOT NULL, `sync` INTEGER NOT NULL, `planId` TEXT NOT NULL, `word` TEXT, `item1` TEXT, `item2` TEXT, `item3` TEXT, `item4` TEXT, `item5` TEXT, `item6` TEXT, `objectId` TEXT NOT NULL, PRIMARY KEY(`objectId`))");
                // There are three non-unique indices on Word: planId alone, word alone, and the
                // pair (planId, word); validation below expects exactly these names and column
                // lists.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Word_planId` ON `Word` (`planId`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Word_word` ON `Word` (`word`)");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_Word_planId_word` ON `Word` (`planId`, `word`)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `StudyRecord` (`studyTime` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `recitedNum` INTEGER NOT NULL, `reviewedNum` INTEGER NOT NULL, `complete` INTEGER NOT NULL, `sync` INTEGER NOT NULL, `objectId` TEXT NOT NULL, PRIMARY KEY(`objectId`))");
                // Because this index is unique, two StudyRecord rows with the same studyTime
                // violate the constraint, so there is at most one record per studyTime value.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_StudyRecord_studyTime` ON `StudyRecord` (`studyTime`)");
                // room_master_table keeps one row with id 42, whose identity_hash must equal the
                // first hash passed to RoomOpenHelper; INSERT OR REPLACE keeps it a single row if
                // creation runs again.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'cc2778e92c0229ad297463be853c41ff')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // RoomOpenHelper calls this during a destructive migration and then rebuilds the
                // tables through createAllTables.
                _db.execSQL("DROP TABLE IF EXISTS `Kana`");
                _db.execSQL("DROP TABLE IF EXISTS `DWord`");
                _db.execSQL("DROP TABLE IF EXISTS `Word`");
                _db.execSQL("DROP TABLE IF EXISTS `StudyRecord`");
                // mCallbacks is null when the builder registered no callbacks. When callbacks
                // exist, they are told after the drop, so an onDestructiveMigration handler sees
                // the database with these tables already gone.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                // RoomOpenHelper runs this right after createAllTables on a new file, so
                // registered callbacks can seed rows into tables that already exist.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The open handle is stored in the base class before the invalidation tracker
                // prepares change tracking on it. User onOpen callbacks run last, so they see a
                // tracker that is ready to report table changes.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Runs before any migration step and removes FTS sync triggers, so those triggers
                // do not fire while migrations alter tables.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // TableInfo.Column takes the name, SQL type, NOT NULL flag, primary-key position
                // (0 means not in the key), default value and origin; the capacity 17 matches
                // Kana's 17 columns.
                final HashMap<String, TableInfo.Column> _columnsKana = new HashMap<String, TableInfo.Column>(17);
                _columnsKana.put("no", new TableInfo.Column("no", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKana.put("hiragana", new TableInfo.Column("hiragana", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKana.put("katakana", new TableInfo.Column("katakana", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKana.put("romaji", new TableInfo.Column("romaji", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKana.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKana.put("associate", new TableInfo.Column("associate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKana.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKana.put("example", new TableInfo.Column("example", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKana.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKana.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKana.put("familiarity", new TableInfo.Column("familiarity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKana.put("errorTimes", new TableInfo.Column("errorTimes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKana.put("errorReviewTimes", new TableInfo.Column("errorReviewTimes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKana.put("collect", new TableInfo.Column("collect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKana.put("easy", new TableInfo.Column("easy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsKana.put("review", new TableInfo.Column("review", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Position 1 marks objectId as the only primary-key column, matching PRIMARY
                // KEY(`objectId`) in createAllTables.
                _columnsKana.put("objectId", new TableInfo.Column("objectId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysKana = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesKana = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoKana = new TableInfo("Kana", _columnsKana, _foreignKeysKana, _indicesKana);
                // TableInfo.read loads what the file actually holds, and equals compares columns,
                // foreign keys and indices. Any drift from createAllTables fails validation, such
                // as a renamed column, changed nullability or a missing index.
                final TableInfo _existingKana = TableInfo.read(_db, "Kana");
                // Validation stops at the first table that differs; RoomOpenHelper turns this
                // invalid result into an exception while opening, and the message prints the
                // expected and found layouts side by side.
                if (!_infoKana.equals(_existingKana)) {
                    return new RoomOpenHelper.ValidationResult(false, "Kana(com.zenlazo.learn.app.kana.common.Kana).\n"
                            + " Expected:\n" + _infoKana + "\n"
                            + " Found:\n" + _existingKana);
                }
                // Of DWord's 31 columns, every INTEGER column is NOT NULL; among the TEXT columns
                // only word, inter, inters, enInters and objectId are NOT NULL, and the rest may
                // hold NULL.
                final HashMap<String, TableInfo.Column> _columnsDWord = new HashMap<String, TableInfo.Column>(31);
                _columnsDWord.put("word", new TableInfo.Column("word", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDWord.put("phEn", new TableInfo.Column("phEn", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDWord.put("phAm", new TableInfo.Column("phAm", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDWord.put("inter", new TableInfo.Column("inter", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDWord.put("simpleInters", new TableInfo.Column("simpleInters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDWord.put("exchange", new TableInfo.Column("exchange", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDWord.put("tags", new TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDWord.put("collocation", new TableInfo.Column("collocation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDWord.put("synonym", new TableInfo.Column("synonym", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDWord.put("antonym", new TableInfo.Column("antonym", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDWord.put("derivative", new TableInfo.Column("derivative", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDWord.put("similar", new TableInfo.Column("similar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDWord.put("syllables", new TableInfo.Column("syllables", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDWord.put("etymology", new TableInfo.Column("etymology", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDWord.put("components", new TableInfo.Column("components", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDWord.put("examFrq", new TableInfo.Column("examFrq", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDWord.put("item1", new TableInfo.Column("item1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDWord.put("item2", new TableInfo.Column("item2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDWord.put("item3", new TableInfo.Column("item3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDWord.put("item4", new TableInfo.Column("item4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDWord.put("item5", new TableInfo.Column("item5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDWord.put("item6", new TableInfo.Column("item6", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDWord.put("inters", new TableInfo.Column("inters", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDWord.put("enInters", new TableInfo.Column("enInters", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDWord.put("sound", new TableInfo.Column("sound", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDWord.put("soundZh", new TableInfo.Column("soundZh", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDWord.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDWord.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDWord.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDWord.put("def", new TableInfo.Column("def", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsDWord.put("objectId", new TableInfo.Column("objectId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // DWord expects no foreign keys and no indices, so the sets are empty; an extra
                // index found in the file counts as a mismatch.
                final HashSet<TableInfo.ForeignKey> _foreignKeysDWord = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesDWord = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoDWord = new TableInfo("DWord", _columnsDWord, _foreignKeysDWord, _indicesDWord);
                final TableInfo _existingDWord = TableInfo.read(_db, "DWord");
                if (!_infoDWord.equals(_existingDWord)) {
                    return new RoomOpenHelper.ValidationResult(false, "DWord(com.zenlazo.learn.app.dict.common.DWord).\n"
                            + " Expected:\n" + _infoDWord + "\n"
                            + " Found:\n" + _existingDWord);
                }
                // Of Word's 21 columns, only word and item1 to item6 may be NULL; wordId, bookId
                // and planId are NOT NULL TEXT.
                final HashMap<String, TableInfo.Column> _columnsWord = new HashMap<String, TableInfo.Column>(21);
                _columnsWord.put("no", new TableInfo.Column("no", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWord.put("wordId", new TableInfo.Column("wordId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWord.put("bookId", new TableInfo.Column("bookId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWord.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWord.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWord.put("familiarity", new TableInfo.Column("familiarity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWord.put("errorTimes", new TableInfo.Column("errorTimes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWord.put("errorReviewTimes", new TableInfo.Column("errorReviewTimes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWord.put("collect", new TableInfo.Column("collect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWord.put("easy", new TableInfo.Column("easy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWord.put("review", new TableInfo.Column("review", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWord.put("sync", new TableInfo.Column("sync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWord.put("planId", new TableInfo.Column("planId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWord.put("word", new TableInfo.Column("word", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWord.put("item1", new TableInfo.Column("item1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWord.put("item2", new TableInfo.Column("item2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWord.put("item3", new TableInfo.Column("item3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWord.put("item4", new TableInfo.Column("item4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWord.put("item5", new TableInfo.Column("item5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWord.put("item6", new TableInfo.Column("item6", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsWord.put("objectId", new TableInfo.Column("objectId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysWord = new HashSet<TableInfo.ForeignKey>(0);
                // The expected indices must match createAllTables by name, uniqueness, column
                // order and ASC ordering; (planId, word) would not match an index on (word,
                // planId).
                final HashSet<TableInfo.Index> _indicesWord = new HashSet<TableInfo.Index>(3);
                _indicesWord.add(new TableInfo.Index("index_Word_planId", false, Arrays.asList("planId"), Arrays.asList("ASC")));
                _indicesWord.add(new TableInfo.Index("index_Word_word", false, Arrays.asList("word"), Arrays.asList("ASC")));
                _indicesWord.add(new TableInfo.Index("index_Word_planId_word", false, Arrays.asList("planId", "word"), Arrays.asList("ASC", "ASC")));
                final TableInfo _infoWord = new TableInfo("Word", _columnsWord, _foreignKeysWord, _indicesWord);
                final TableInfo _existingWord = TableInfo.read(_db, "Word");
                if (!_infoWord.equals(_existingWord)) {
                    return new RoomOpenHelper.ValidationResult(false, "Word(com.zenlazo.learn.app.word.common.Word).\n"
                            + " Expected:\n" + _infoWord + "\n"
                            + " Found:\n" + _existingWord);
                }
                final HashMap<String, TableInfo.Column> _columnsStudyRecord = new HashMap<String, TableInfo.Column>(7);
                _columnsStudyRecord.put("studyTime", new TableInfo.Column("studyTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudyRecord.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudyRecord.put("recitedNum", new TableInfo.Column("recitedNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudyRecord.put("reviewedNum", new TableInfo.Column("reviewedNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudyRecord.put("complete", new TableInfo.Column("complete", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudyRecord.put("sync", new TableInfo.Column("sync", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudyRecord.put("objectId", new TableInfo.Column("objectId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStudyRecord = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStudyRecord = new HashSet<TableInfo.Index>(1);
                // true marks the index unique, mirroring CREATE UNIQUE INDEX; a non-unique index
                // with this name in the file would fail validation.
                _indicesStudyRecord.add(new TableInfo.Index("index_StudyRecord_studyTime", true, Arrays.asList("studyTime"), Arrays.asList("ASC")));
                final TableInfo _infoStudyRecord = new TableInfo("StudyRecord", _columnsStudyRecord, _foreignKeysStudyRecord, _indicesStudyRecord);
                final TableInfo _existingStudyRecord = TableInfo.read(_db, "StudyRecord");
                if (!_infoStudyRecord.equals(_existingStudyRecord)) {
                    return new RoomOpenHelper.ValidationResult(false, "StudyRecord(com.zenlazo.learn.app.word.common.StudyRecord).\n"
                            + " Expected:\n" + _infoStudyRecord + "\n"
                            + " Found:\n" + _existingStudyRecord);
                }
                // Reached only when all four tables match; a valid result with no message lets
                // RoomOpenHelper finish opening.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "cc2778e92c0229ad297463be853c41ff", "90184b95aee44cd1c5b5b8e7a3bffc00");
        // The configuration carries the database name and RoomOpenHelper as the callback; a null
        // configuration.name gives an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory set on the database builder creates the helper through which the file is
        // later opened, and opening runs the RoomOpenHelper callbacks above.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because the schema declares no FTS shadow tables and no views. The
        // varargs list names the tables the tracker watches, so observers can be registered on
        // these four tables.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Kana","DWord","Word","StudyRecord");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless the builder allowed main-thread queries, because
        // deleting and vacuuming can block.
        super.assertNotMainThread();
        // getWritableDatabase opens the file if it is not yet open, so the first clear can also
        // trigger creation, migration and validation.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All four DELETEs share one transaction: if any of them fails,
            // setTransactionSuccessful is skipped and endTransaction rolls back every delete.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `Kana`");
            _db.execSQL("DELETE FROM `DWord`");
            _db.execSQL("DELETE FROM `Word`");
            _db.execSQL("DELETE FROM `StudyRecord`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs even after a failure; the full WAL checkpoint then copies the
            // write-ahead log into the main database file before VACUUM rebuilds it.
            super.endTransaction();
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while a caller's outer
            // transaction is still open, for example when clearAllTables is called inside
            // runInTransaction.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each listed DAO class to the type converters it needs; every listed class maps to
        // an empty list, so none of them needs converter instances supplied to the builder.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(DWordDao.class, Collections.emptyList());
        _typeConvertersMap.put(DWordDao_Impl.class, Collections.emptyList());
        _typeConvertersMap.put(WordDao.class, Collections.emptyList());
        _typeConvertersMap.put(StudyRecordDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration spec classes are required, so the builder needs no spec instances.
        final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public List<Migration> getAutoMigrations(
            @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // With no auto-migrations, an upgrade from another schema version relies on migrations
        // added to the builder or on destructive fallback.
        return Arrays.asList();
    }

    @Override
    public DWordDao dWordDao() {
        // This is double-checked locking. The unlocked read is the fast path once the DAO exists,
        // and the second check under the lock stops two threads that both passed the first check
        // from each building an instance.
        if (dWordDao != null) {
            return dWordDao;
        } else {
            synchronized(this) {
                if(dWordDao == null) {
                    dWordDao = new DWordDao_Impl(this);
                }
                // Returning inside the lock hands a thread that lost the race the same instance
                // the winner stored.
                return dWordDao;
            }
        }
    }

    @Override
    public KanaDao kanaDao() {
        // Same lazy, single-instance pattern as dWordDao.
        if (kanaDao != null) {
            return kanaDao;
        } else {
            synchronized(this) {
                if(kanaDao == null) {
                    kanaDao = new KanaDao_Impl(this);
                }
                return kanaDao;
            }
        }
    }

    @Override
    public WordDao wordDao() {
        // Same lazy, single-instance pattern as dWordDao.
        if (wordDao != null) {
            return wordDao;
        } else {
            synchronized(this) {
                if(wordDao == null) {
                    wordDao = new WordDao_Impl(this);
                }
                return wordDao;
            }
        }
    }

    @Override
    public StudyRecordDao studyRecordDao() {
        // Same lazy, single-instance pattern as dWordDao.
        if (studyRecordDao != null) {
            return studyRecordDao;
        } else {
            synchronized(this) {
                if(studyRecordDao == null) {
                    studyRecordDao = new StudyRecordDao_Impl(this);
                }
                return studyRecordDao;
            }
        }
    }
}
