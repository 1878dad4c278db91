/*
 * Puts several unrelated callbacks into one class, so a single instance can serve as a
 * window-insets listener, interpolator, function, LoadSir transport or load-more listener. Only
 * apply reads the kind given to the constructor; every other callback behaves the same for any
 * kind. The companion holds static string-building and logging helpers that Java callers reach
 * through @JvmStatic.
 */
package app.ui.callbacks

import android.content.Context
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.arch.core.util.Function
import androidx.constraintlayout.core.motion.utils.Easing
import androidx.constraintlayout.core.state.Interpolator
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.zenlazo.learn.R
import com.kingja.loadsir.core.Transport
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class ListenerHelper(
    @JvmField val kind: Int
) : OnApplyWindowInsetsListener, Interpolator, Function<Any?, Any?>,
    Transport, SwipeRecyclerView.LoadMoreListener
    {

        companion object {
            /**
             * 与 String.valueOf 一致，null 按 "null" 计算长度
             */
            @JvmStatic
            fun lengthPlus(length:Int, elementToAdd:String?):Int{
                // For example, lengthPlus(3, null) returns 7 and lengthPlus(3, "ab") returns 5.
                return length + elementToAdd.toString().length
            }

            @JvmStatic
            fun getActivityViewModelStore(
                fragment: Fragment,
                keyName: String,
                defaultValue: String?
            ): ViewModelStore { // 额外转发到 requireActivity().getViewModelStore()
                // requireActivity throws IllegalStateException when the fragment is not attached.
                // The returned store belongs to the activity, so fragments of that activity share
                // the view models kept in it.
                return fragment.requireActivity().viewModelStore
            }

            @JvmStatic
            fun appendInt(int: Int,str:String): String{
                // The number goes after the text even though it is the first parameter:
                // appendInt(5, "id") gives "id5".
                return StringBuilder(str).append(int).toString()
            }

            @JvmStatic
            fun appendLong(str:String,long: Long): String{
                return StringBuilder(str).append(long).toString()
            }

            @JvmStatic
            fun concat3(str1:String?,str2:String?,str3:String?): String{
                // Kotlin's nullable string plus turns each null into the text "null", so
                // concat3(null, "a", "b") gives "nullab".
                return str1 + str2 + str3
            }

            @JvmStatic
            fun logError(str0:String,str1:String?,th:Throwable?){
                // str1 is used as the log tag and str0 as the message prefix. The throwable is
                // appended through its toString, so a null throwable adds "null".
                Log.e(str1, StringBuilder(str0).append(th).toString())
            }
        }

        override fun onLoadMore() {
        }

        override fun getInterpolation(fraction: Float): Float {
            // The "overshoot" curve is looked up on each call and evaluated at the fraction,
            // widened to Double and narrowed back to Float.
            return Easing.getInterpolator("overshoot").get(fraction.toDouble()).toFloat()
        }

        override fun apply(input: Any?): Any? {
            return when(kind){
                // Kind 7 treats the input as a database and returns its version as an Int. Any
                // other kind runs the input as a statement and returns its single string result.
                // An input of the other type throws ClassCastException at the cast.
                7-> (input as SupportSQLiteDatabase).version
                else-> (input as SupportSQLiteStatement).simpleQueryForString()
            }
        }

        override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the top padding is replaced, with the system-bar top inset; the left, right and
            // bottom padding keep their current values.
            v.setPadding(v.paddingLeft, systemBarsInsets.top, v.paddingRight, v.paddingBottom)
            // Returning CONSUMED stops these insets from being passed on to child views.
            return WindowInsetsCompat.CONSUMED
        }

        /**
         * 无数据时显示的提示
         */
        override fun order(context: Context?, layout: View?) {
            // A null layout leaves the view untouched. Otherwise the layout must contain
            // loadingEmptyTips, or findViewById returns null and the text assignment fails.
            if (layout != null) {
                layout.findViewById<TextView>(R.id.loadingEmptyTips).text =
                     "该收藏本暂时没有收藏"
            }
        }
}
