// Part of the drawing-view library of package com.calmetor.draw.widget, which came with the app's tree;
// it stands here with the stand-in for the rest of that library (DrawView, PathActions).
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
