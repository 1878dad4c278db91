/*
 * Pairs string-building helpers with an object whose type, set at construction, picks which SQLite
 * call apply makes and which empty-state tip order shows. getInterpolation ignores type and always
 * uses the accelerate curve.
 */
package emptyhint;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.arch.core.util.Function;
import androidx.constraintlayout.core.motion.utils.Easing;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.zenlazo.learn.R;
import com.kingja.loadsir.core.Transport;

public final class EmptyCallbackFactory implements Interpolator, Function, Transport  {

    /**
     * Values 5 to 7 matter in apply and 9 to 12 matter in order, so 9 shows the word-notes tip yet
     * runs executeInsert in apply.
     */
    public final int type;

    public EmptyCallbackFactory(int type) {
        this.type = type;
    }
    /**
     * A null str throws in the StringBuilder constructor, and a null str2 appends "null".
     */
    public static String concat(String str, String str2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(str2);
        return sb.toString();
    }

    /**
     * Appends to the caller's builder and returns all of its text: sb holding "a" with 1 and "b"
     * returns "a1b".
     */
    public static String appendObject(StringBuilder sb, Object obj, String str) {
        sb.append(obj);
        sb.append(str);
        return sb.toString();
    }

    public static String appendStrings(StringBuilder sb, String str, String str2) {
        sb.append(str);
        sb.append(str2);
        return sb.toString();
    }

    /**
     * Returns the builder rather than a String, so callers can keep appending; (3, "p", "q") holds
     * "p3q".
     */
    public static StringBuilder buildWithInt(int i, String str, String str2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        sb.append(str2);
        return sb;
    }

    @Override
    public Object apply(Object obj) {
        // Results are boxed: Boolean for 5 and 7 and the path String for 6. Any other type returns
        // the inserted row id as a Long, which needs a SupportSQLiteStatement argument.
        switch (type) {
            case 5 :
                return ((SupportSQLiteDatabase) obj).isDatabaseIntegrityOk();
            case 6 :
                return ((SupportSQLiteDatabase) obj).getPath();
            case 7 :
                return ((SupportSQLiteDatabase) obj).isReadOnly();
            default :
                return ((SupportSQLiteStatement) obj).executeInsert();
        }
    }

    @Override
    public float getInterpolation(float f) {
        return (float) Easing.getInterpolator("accelerate").get(f);
    }

    @Override
    public void order(Context context, View view) {

        // Case order does not matter: default runs only for types other than 9 to 12. A null view
        // does nothing; the view must contain loadingEmptyTips.
        switch (type) {
            // The default tip says no kana learned; 9 and 10 say no word notes and no question
            // notes; 11 and 12 say no favorited kana and no kana marked easy.
            default :
            {
                if (view != null) {
                    ((TextView) view.findViewById(R.id.loadingEmptyTips)).setText("暂无已学五十音");
                }
                break;
            }
            case 9 :
            {
                if (view != null) {
                    ((TextView) view.findViewById(R.id.loadingEmptyTips)).setText("还没有单词笔记");
                }
                break;
            }
            case 10 :
            {
                if (view != null) {
                    ((TextView) view.findViewById(R.id.loadingEmptyTips)).setText("还没有试题笔记");
                }
                break;
            }
            case 11 :
            {
                if (view != null) {
                    ((TextView) view.findViewById(R.id.loadingEmptyTips)).setText("暂无收藏的五十音");
                }
                break;
            }
            case 12 :
            {
                if (view != null) {
                    ((TextView) view.findViewById(R.id.loadingEmptyTips)).setText("暂无设为简单的五十音");
                }
                break;
            }
        }
    }
}
