package com.calmetor.draw.widget

import android.graphics.Path
import java.io.IOException
import java.io.Serializable
import java.io.Writer

/**
 * A recorded path step that can be replayed onto a Writer or onto a Path.
 */
interface Action : Serializable {

    @Throws(IOException::class)
    fun perform(writer: Writer)
    fun perform(path: Path)
}
