// Stand-in for the drawing-view library of package com.calmetor.draw.widget: the path steps that
// its MyPath records (the app's tree holds MyPath and Action, not these).
package com.calmetor.draw.widget

import android.graphics.Path
import java.io.Writer

class Move(val x: Float, val y: Float) : Action {
    override fun perform(writer: Writer) = writer.write("M$x,$y")
    override fun perform(path: Path) = path.moveTo(x, y)
}

class Line(val x: Float, val y: Float) : Action {
    override fun perform(writer: Writer) = writer.write("L$x,$y")
    override fun perform(path: Path) = path.lineTo(x, y)
}

class Quad(val x1: Float, val y1: Float, val x2: Float, val y2: Float) : Action {
    override fun perform(writer: Writer) = writer.write("Q$x1,$y1 $x2,$y2")
    override fun perform(path: Path) = path.quadTo(x1, y1, x2, y2)
}
