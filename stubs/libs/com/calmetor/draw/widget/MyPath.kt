// Part of the drawing-view library of package com.calmetor.draw.widget, which came with the app's tree;
// it stands here with the stand-in for the rest of that library (DrawView, PathActions).
package com.calmetor.draw.widget

import android.graphics.Path
import java.io.IOException
import java.io.ObjectInputStream
import java.io.Serializable
import java.util.LinkedList

/**
 * Records every moveTo, lineTo and quadTo, because Path is not Serializable and its own state is
 * not written.
 */
class MyPath : Path(), Serializable {

    val actions: LinkedList<Action> = LinkedList()

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(ois: ObjectInputStream) {
        // The native path comes back empty, so the restored actions are replayed to rebuild it.
        ois.defaultReadObject()
        // Replay a copy, since performing an action may add to actions
        val copiedActions = actions.map { it }
        copiedActions.forEach {
            it.perform(this)
        }
    }

    override fun lineTo(x: Float, y: Float) {
        actions.add(Line(x, y))
        super.lineTo(x, y)
    }

    override fun moveTo(x: Float, y: Float) {
        actions.add(Move(x, y))
        super.moveTo(x, y)
    }

    override fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float) {
        actions.add(Quad(x1, y1, x2, y2))
        super.quadTo(x1, y1, x2, y2)
    }
    /**
     * Clears the record too, so a later replay never brings back erased steps.
     */
    override fun reset() {
        actions.clear()
        super.reset()
    }
}
