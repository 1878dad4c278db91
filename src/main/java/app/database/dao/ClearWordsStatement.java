/*
 * Room compiles createQuery's SQL once and lends the same statement out through acquire and
 * release, so repeated clears reuse it.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Shared, reusable statement that deletes every row of the Word table.
 */
public final class ClearWordsStatement extends SharedSQLiteStatement {
    @Override
    public String createQuery() {
        return "delete from word";
    }

    public ClearWordsStatement(RoomDatabase database) {
        super(database);
    }
}
