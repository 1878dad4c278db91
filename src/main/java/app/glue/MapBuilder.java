/*
 * Groups static string, map and logging helpers with an object whose type, set at construction,
 * picks how it behaves as a SQLite function and as a LoadSir empty-state transport. The helpers
 * share no state, and getInterpolation ignores type and always uses the decelerate curve.
 */
package app.glue;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.arch.core.util.Function;
import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenlazo.learn.R;
import com.kingja.loadsir.core.Transport;

import java.util.HashMap;

public final class MapBuilder implements Interpolator, Function, Transport  {

    /**
     * Values that no case matches fall to each switch's default, so 13 sets the collection tip in
     * order yet runs the statement query in apply.
     */
    public final int type;

    public MapBuilder(int type) {
        this.type = type;
    }


    /**
     * Int overflow wraps silently; for "a" (hash 97), i=3 and i2=2 give 200.
     */
    public static int hashMix(int i, int i2, String str) {
        return (str.hashCode() + i) * i2;
    }

    /**
     * buildString(5, "id=", ";") returns "id=5;"; a null str throws.
     */
    public static String buildString(int i, String str, String str2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        sb.append(str2);
        return sb.toString();
    }

    public static StringBuilder newBuilder(String first) {
        return new StringBuilder().append(first);
    }

    public static StringBuilder newBuilderPair(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static HashMap singletonMap(String key, String value) {
        HashMap map = new HashMap<String, String>();
        map.put(key, value);
        return map;
    }

    /**
     * logWarn(16, 3, "retry ", "Net") logs "retry 3" under tag Net.
     */
    public static void logWarn(int i, int i2, String str, String tag) {
        // the first int is the builder's initial capacity
        StringBuilder sb = new StringBuilder(i);
        sb.append(str);
        sb.append(i2);
        Log.w(tag, sb.toString());
    }

    /**
     * Changes the caller's builder, and a null message appends "null". Logs through the opensdk
     * Log utility, not android.util.Log.
     */
    public static void logError(Exception e, StringBuilder sb, String tag) {
        sb.append(e.getMessage());
        com.tencent.mm.opensdk.utils.Log.e(tag, sb.toString());
    }

    public static boolean isNotNull(Object value) {
        return value != null;
    }

    @Override
    public Object apply(Object db) {
        // Results are boxed: Boolean for 7 and 9, and null for 8. Any other type needs a
        // SupportSQLiteStatement argument, or the cast throws ClassCastException.
        switch (type) {
            case 7 :
                return ((SupportSQLiteDatabase) db).isWriteAheadLoggingEnabled();
            case 8 :
                return null;
            case 9 :
                return ((SupportSQLiteDatabase) db).yieldIfContendedSafely();
            default :
                return ((SupportSQLiteStatement) db).simpleQueryForLong();
        }
    }

    @Override
    public float getInterpolation(float f) {
        return (float) Easing.getInterpolator("decelerate").get(f);
    }

    @Override
    public void order(Context context, View view) {
        // A null view does nothing; otherwise loadingEmptyTips must be a TextView. Types 13 to 15
        // show the empty-collection, empty-character-book and all-words-learned tips, and any
        // other type shows the empty word-book tip.
        switch (type) {
            case 13 :
            if (view != null) {
                ((TextView) view.findViewById(com.zenlazo.learn.R.id.loadingEmptyTips)).setText("该收藏本暂时没有收藏");
            }
            break;
            case 14 :
            if (view != null) {
                ((TextView) view.findViewById(com.zenlazo.learn.R.id.loadingEmptyTips)).setText("该汉字书暂无汉字");
            }
            break;
            case 15 :
            if (view != null) {
                ((TextView) view.findViewById(com.zenlazo.learn.R.id.loadingEmptyTips)).setText("全部单词已学完！");
            }
            break;
            default :
            if (view != null) {
                ((TextView) view.findViewById(R.id.loadingEmptyTips)).setText("该单词本暂无单词");
            }
            break;
        }
    }
}
