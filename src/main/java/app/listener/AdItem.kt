/*
 * Items carry no state; EMPTY is one shared instance, exposed to Java as a field.
 */
package app.listener

/**
 * One entry of an [AdList]; [EMPTY] marks a slot that holds nothing.
 */
class AdItem {
    companion object {
        @JvmField
        val EMPTY = AdItem()
    }
}
