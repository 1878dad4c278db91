/*
 * Runs a prepared dictionary query and turns its first row into a DWord, or returns null when no
 * row matches. The DAO supplies the database to query. Each column is found by name and then
 * converted to its field type. JSON columns are parsed with Gson, list columns go through
 * Converters helpers, and numeric columns are read directly. The cursor is closed and the query
 * released whatever happens, so each instance can run only once.
 */
package app.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.google.gson.Gson;
import com.zenlazo.learn.app.database.AppDatabase_Impl;
import com.zenlazo.learn.app.dict.common.DComponents;
import com.zenlazo.learn.app.dict.common.DExchange;
import com.zenlazo.learn.app.dict.common.DWord;

import converter.ComponentsType;
import converter.Converters;
import converter.ExchangeType;
import converter.SimpleIntersType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class WordQueryCallable implements Callable {
    /**
     * Released back to Room's pool at the end of call, so it must not be used after this callable
     * has run.
     */
    public final RoomSQLiteQuery _statement;

    public final DWordDao_Impl dao;

    public WordQueryCallable(DWordDao_Impl dWordDao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dWordDao;
        this._statement = roomSQLiteQuery;
    }

    @Override
    public final Object call() throws Exception {
        AppDatabase_Impl appDatabase_Impl = this.dao.get__db();
        DWord dWord = null;
        // false asks Room not to copy the cursor into memory, and null passes no cancellation
        // signal.
        Cursor cursor = DBUtil.query(appDatabase_Impl, this._statement, false, null);
        try {
            // Column indexes are looked up by name, so SELECT order does not matter, but a missing
            // column throws before any row is read.
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "word");
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "phEn");
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "phAm");
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "inter");
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "simpleInters");
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "exchange");
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "tags");
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(cursor, "collocation");
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(cursor, "synonym");
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(cursor, "antonym");
            int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(cursor, "derivative");
            int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(cursor, "similar");
            int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(cursor, "syllables");
            int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(cursor, "etymology");
            int columnIndexOrThrow15 = CursorUtil.getColumnIndexOrThrow(cursor, "components");
            int columnIndexOrThrow16 = CursorUtil.getColumnIndexOrThrow(cursor, "examFrq");
            int columnIndexOrThrow17 = CursorUtil.getColumnIndexOrThrow(cursor, "item1");
            int columnIndexOrThrow18 = CursorUtil.getColumnIndexOrThrow(cursor, "item2");
            int columnIndexOrThrow19 = CursorUtil.getColumnIndexOrThrow(cursor, "item3");
            int columnIndexOrThrow20 = CursorUtil.getColumnIndexOrThrow(cursor, "item4");
            int columnIndexOrThrow21 = CursorUtil.getColumnIndexOrThrow(cursor, "item5");
            int columnIndexOrThrow22 = CursorUtil.getColumnIndexOrThrow(cursor, "item6");
            int columnIndexOrThrow23 = CursorUtil.getColumnIndexOrThrow(cursor, "inters");
            int columnIndexOrThrow24 = CursorUtil.getColumnIndexOrThrow(cursor, "enInters");
            int columnIndexOrThrow25 = CursorUtil.getColumnIndexOrThrow(cursor, "sound");
            int columnIndexOrThrow26 = CursorUtil.getColumnIndexOrThrow(cursor, "soundZh");
            int columnIndexOrThrow27 = CursorUtil.getColumnIndexOrThrow(cursor, "version");
            int columnIndexOrThrow28 = CursorUtil.getColumnIndexOrThrow(cursor, "note");
            int columnIndexOrThrow29 = CursorUtil.getColumnIndexOrThrow(cursor, "count");
            int columnIndexOrThrow30 = CursorUtil.getColumnIndexOrThrow(cursor, "def");
            int columnIndexOrThrow31 = CursorUtil.getColumnIndexOrThrow(cursor, "objectId");
            // Only the first row is mapped; extra rows are ignored, and an empty result returns
            // null.
            if (cursor.moveToFirst()) {
                String string = cursor.isNull(columnIndexOrThrow) ? null : cursor.getString(columnIndexOrThrow);
                String string2 = cursor.isNull(columnIndexOrThrow2) ? null : cursor.getString(columnIndexOrThrow2);
                String string3 = cursor.isNull(columnIndexOrThrow3) ? null : cursor.getString(columnIndexOrThrow3);
                String string4 = cursor.isNull(columnIndexOrThrow4) ? null : cursor.getString(columnIndexOrThrow4);
                String string5 = cursor.isNull(columnIndexOrThrow5) ? null : cursor.getString(columnIndexOrThrow5);
                // simpleInters holds JSON parsed with a fresh Gson using the type from
                // SimpleIntersType; a NULL column stays null and skips parsing.
                List fromJson = string5 != null ? (List) new Gson().fromJson(string5, new SimpleIntersType().getType()) : null;
                String string6 = cursor.isNull(columnIndexOrThrow6) ? null : cursor.getString(columnIndexOrThrow6);
                // exchange is parsed the same way into a DExchange object, using the type from
                // ExchangeType.
                DExchange fromJson2 = string6 != null ? (DExchange) new Gson().fromJson(string6, new ExchangeType().getType()) : null;
                // tags is the only column turned into an ArrayList; the plain list columns that
                // follow go through stringToList instead.
                ArrayList fromJson3 = Converters.stringToArrayList(cursor.isNull(columnIndexOrThrow7) ? null : cursor.getString(columnIndexOrThrow7));
                List fromJson4 = Converters.stringToList(cursor.isNull(columnIndexOrThrow8) ? null : cursor.getString(columnIndexOrThrow8));
                List fromJson5 = Converters.stringToList(cursor.isNull(columnIndexOrThrow9) ? null : cursor.getString(columnIndexOrThrow9));
                List fromJson6 = Converters.stringToList(cursor.isNull(columnIndexOrThrow10) ? null : cursor.getString(columnIndexOrThrow10));
                List fromJson7 = Converters.stringToList(cursor.isNull(columnIndexOrThrow11) ? null : cursor.getString(columnIndexOrThrow11));
                List fromJson8 = Converters.stringToList(cursor.isNull(columnIndexOrThrow12) ? null : cursor.getString(columnIndexOrThrow12));
                // syllables is read straight as an int with no null check, unlike the text columns
                // around it.
                int i = cursor.getInt(columnIndexOrThrow13);
                List fromJson9 = Converters.stringToList(cursor.isNull(columnIndexOrThrow14) ? null : cursor.getString(columnIndexOrThrow14));
                String string7 = cursor.isNull(columnIndexOrThrow15) ? null : cursor.getString(columnIndexOrThrow15);
                // components is JSON parsed into a DComponents object, using the type from
                // ComponentsType, and stays null when the column is NULL.
                DComponents fromJson10 = string7 != null ? (DComponents) new Gson().fromJson(string7, new ComponentsType().getType()) : null;
                List fromJson11 = Converters.stringToList(cursor.isNull(columnIndexOrThrow16) ? null : cursor.getString(columnIndexOrThrow16));
                List fromJson12 = Converters.stringToList(cursor.isNull(columnIndexOrThrow17) ? null : cursor.getString(columnIndexOrThrow17));
                List fromJson13 = Converters.stringToList(cursor.isNull(columnIndexOrThrow18) ? null : cursor.getString(columnIndexOrThrow18));
                List fromJson14 = Converters.stringToList(cursor.isNull(columnIndexOrThrow19) ? null : cursor.getString(columnIndexOrThrow19));
                List fromJson15 = Converters.stringToList(cursor.isNull(columnIndexOrThrow20) ? null : cursor.getString(columnIndexOrThrow20));
                List fromJson16 = Converters.stringToList(cursor.isNull(columnIndexOrThrow21) ? null : cursor.getString(columnIndexOrThrow21));
                List fromJson17 = Converters.stringToList(cursor.isNull(columnIndexOrThrow22) ? null : cursor.getString(columnIndexOrThrow22));
                // inters and enInters use stringToInters, a different converter from the plain
                // string lists above.
                List fromJson18 = Converters.stringToInters(cursor.isNull(columnIndexOrThrow23) ? null : cursor.getString(columnIndexOrThrow23));
                List fromJson19 = Converters.stringToInters(cursor.isNull(columnIndexOrThrow24) ? null : cursor.getString(columnIndexOrThrow24));
                // sound, soundZh and version are read as plain ints, like count below.
                int i3 = cursor.getInt(columnIndexOrThrow25);
                int i4 = cursor.getInt(columnIndexOrThrow26);
                int i5 = cursor.getInt(columnIndexOrThrow27);
                String string8 = cursor.isNull(columnIndexOrThrow28) ? null : cursor.getString(columnIndexOrThrow28);
                int i6 = cursor.getInt(columnIndexOrThrow29);
                // The arguments are positional and must match the DWord constructor order; def is
                // read as an int and becomes true for any non-zero value.
                DWord dWord2 = new DWord(string, string2, string3, string4, fromJson, fromJson2, fromJson3, fromJson4, fromJson5, fromJson6, fromJson7, fromJson8, i, fromJson9, fromJson10, fromJson11, fromJson12, fromJson13, fromJson14, fromJson15, fromJson16, fromJson17, fromJson18, fromJson19, i3, i4, i5, string8, i6, cursor.getInt(columnIndexOrThrow30) != 0);
                // objectId is not a constructor argument, so it is set after construction and is
                // null when the column is NULL.
                dWord2.setObjectId(cursor.isNull(columnIndexOrThrow31) ? null : cursor.getString(columnIndexOrThrow31));
                dWord = dWord2;
            }
            return dWord;
        } finally {
            // close and release sit in finally so they run even when a column lookup or JSON parse
            // throws.
            cursor.close();
            this._statement.release();
        }
    }
}
