/*
 * Property delegate that stores one value and runs a callback when an assignment changes it. The
 * same two slots double as fragment and view-model holders, and kind 4 prints them as a pair.
 */
package app.observe

import java.io.OutputStream
import kotlin.reflect.KProperty

class KanjiDetailBinder(val kind: Int) {
    var value: Any? = null
    var onChange: Any? = null

    constructor(kind:Int, value: Any?, onChange: Any?):this(kind) {
        this.value = value
        this.onChange = onChange
    }

    /** In the kanji detail view's host (kind 1): the hosting fragment and its KanjiDetailViewModel. */
    val fragment: Any? get() = value
    val viewModel: Any? get() = onChange

    fun hasCallback():Boolean {
        return onChange != null
    }
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        return value
    }

    /**
     * Because of the equality check, assigning an equal value, such as "a" over "a", neither
     * stores it nor fires onChange.
     */
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        if (this.value != value) {
            this.value = value
            @Suppress("UNCHECKED_CAST")
            (onChange as () -> Unit).invoke()
        }
    }
    override fun toString():String {
        return when (kind) {
            4 ->
                "(" + (value as Comparable<*>?) + ", " + (onChange as OutputStream?) + ")"
            else ->
                super.toString()
        }
    }
}
