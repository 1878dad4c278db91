/*
 * Creates one shared instance at class load, exposed as a static field.
 */
package app.keyboard

class SharedHolder {

    companion object {
        @JvmField
        val instance = SharedHolder()
    }
}
