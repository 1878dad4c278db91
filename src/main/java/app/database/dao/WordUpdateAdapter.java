/*
 * Room adapter that turns a Word into an UPDATE of its own row.
 */
package app.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenlazo.learn.app.word.common.Word;

/**
 * Room update adapter for Word, keyed on objectId: the 21 SET values are bound in the same order
 * as the Word insert, then the WHERE key.
 */
public final class WordUpdateAdapter extends EntityDeletionOrUpdateAdapter<Word> {
    /**
     * Only its bind is used here, to fill placeholders 1 to 21, so the column binding order is
     * defined in one place.
     */
    private final RecordWordInsertAdapter columns;

    public WordUpdateAdapter(RoomDatabase database) {
        super(database);
        this.columns = new RecordWordInsertAdapter(database, 1);
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint conflict fail this statement and undo its own changes,
        // without touching earlier statements in the transaction.
        return "UPDATE OR ABORT `Word` SET `no` = ?,`wordId` = ?,`bookId` = ?,`startTime` = ?,`endTime` = ?,`familiarity` = ?,`errorTimes` = ?,`errorReviewTimes` = ?,`collect` = ?,`easy` = ?,`review` = ?,`sync` = ?,`planId` = ?,`word` = ?,`item1` = ?,`item2` = ?,`item3` = ?,`item4` = ?,`item5` = ?,`item6` = ?,`objectId` = ? WHERE `objectId` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Word word) {
        columns.bind(statement, word);
        // Index 22 is the placeholder after the 21 SET values, the one in the WHERE clause.
        statement.bindString(22, word.getObjectId());
    }
}
