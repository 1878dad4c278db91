/*
 * Supplies Room's shared-statement machinery with one reusable SQL statement that deletes every
 * row of the dword table, with no WHERE filter.
 */
package app.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class DWordDeleteAllStatement extends SharedSQLiteStatement {
    @Override // androidx.room.SharedSQLiteStatement
    public String createQuery() {
        return "delete from dword";
    }

    public DWordDeleteAllStatement(RoomDatabase database) {
        super(database);
    }
}
