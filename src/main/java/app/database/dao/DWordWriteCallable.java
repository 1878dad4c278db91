/*
 * Runs one Room write inside a transaction and picks the work by kind: 0 updates a single DWord
 * through the DWord DAO's update adapter, and any other value updates a list of entities through
 * the Word DAO's update adapter. Each branch commits only if the write returns normally. The
 * finally block ends the transaction either way, so an exception rolls it back.
 */
package app.database.dao;

import androidx.room.RoomDatabase;

import com.zenlazo.learn.app.dict.common.DWord;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DWordWriteCallable implements Callable {
    public final int kind;
    public final Object owner;
    public final Object argument;

    public DWordWriteCallable(int kind, Object owner, Object argument) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                DWordDao_Impl dWordDao = (DWordDao_Impl) this.owner;
                RoomDatabase roomDatabase = dWordDao.get__db();
                roomDatabase.beginTransaction();
                try {
                    dWordDao.get__updateAdapterOfDWord().handle((DWord) this.argument);
                    roomDatabase.setTransactionSuccessful();
                    // Unit.INSTANCE gives Kotlin callers a value for a call that has no result.
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.endTransaction();
                }
            default:
                WordDao_Impl wordDao_Impl = (WordDao_Impl) this.owner;
                RoomDatabase roomDatabase2 = wordDao_Impl.getDatabase();
                roomDatabase2.beginTransaction();
                try {
                    wordDao_Impl.getUpdateAdapter().handleMultiple((List) this.argument);
                    roomDatabase2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase2.endTransaction();
                }
        }
    }
}
