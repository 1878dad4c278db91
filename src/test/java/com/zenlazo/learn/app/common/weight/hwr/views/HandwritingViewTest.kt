/*
 * Exercises HandwritingView2 on a bare Activity where no recogniser model is available. Each pad
 * is set as the activity's content and given a listener that records every callback in heard as a
 * string. The tests then assert the exact order of select, delete, confirm and fail events. The
 * activity is created along with each test instance, and Harness.stop closes it after each test.
 */
package com.zenlazo.learn.app.common.weight.hwr.views

import android.app.Activity
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenlazo.learn.R
import com.zenlazo.learn.testing.Harness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The handwriting pad of the reviews: here no recogniser model can load, so a stroke is met with the app's wait message. */
@RunWith(RobolectricTestRunner::class)
class HandwritingViewTest {

    @After
    fun close() = Harness.stop()

    /**
     * Created once per test instance, and JUnit makes a new instance for every test method.
     */
    private val activity = Harness.launch(Activity::class.java)
    private val heard = mutableListOf<String>()
    private val listener = object : HandwritingView2.HandwritingListener {
        override fun onSelect(char: String) { heard += "select $char" }
        override fun onDelete() { heard += "delete" }
        override fun onConfirm() { heard += "confirm" }
        override fun onFail() { heard += "fail" }
    }

    /**
     * Each call makes a new pad and sets it as the activity's content view, so a second pad in the
     * same test replaces the first.
     */
    private fun pad() = HandwritingView2(activity).also {
        it.setHwrListener(listener)
        activity.setContentView(it)
        Harness.idle()
    }

    @Test
    fun aStrokeWithoutAModelAsksTheLearnerToWaitAndOffersNoCandidate() {
        val pad = pad()
        val canvas = pad.binding.hwrCanvas
        val t = SystemClock.uptimeMillis()
        // Down, move and up form one gesture: every event shares the down time t, and x equals y,
        // so the stroke runs along a diagonal.
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to 80f, MotionEvent.ACTION_UP to 120f)) {
            canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, x, 0))
        }
        assertTrue(Harness.until { Harness.toast() == "正在初始化中，请稍后" })
        assertEquals("", pad.binding.textResult.text.toString())
        // No callback fires when the model is missing, not even onFail.
        assertEquals(emptyList<String>(), heard)
    }

    @Test
    fun theModesShowTheirButtonsAndASymbolOrDeleteIsReported() {
        val pad = pad()
        // Mode 2 hides the delete button and mode 4 shows the special-symbols button.
        pad.setMode(2)
        assertEquals(View.GONE, pad.binding.textDelete.visibility)
        pad.setMode(4)
        assertEquals(View.VISIBLE, pad.binding.textSymbolsSpecial.visibility)

        pad.binding.textSymbolsSpecial.performClick()
        assertEquals(View.VISIBLE, pad.binding.layoutSpecial.visibility)
        // Child 1 of the special-symbols flow is reported through onSelect as 〜.
        pad.binding.flowSpecial.getChildAt(1).performClick()
        pad.binding.textDelete.performClick()
        // Close reports confirm and also leaves the special panel hidden.
        pad.binding.imageClose.performClick()
        assertEquals(listOf("select 〜", "delete", "confirm"), heard)
        assertTrue(pad.binding.layoutSpecial.visibility != View.VISIBLE)
    }

    /**
     * The dismissal outlasts the view that received it, so a fresh pad starts with the tips
     * hidden; a test that runs after this one may also start with them hidden.
     */
    @Test
    fun dismissedTipsStayHiddenOnTheNextPad() {
        val first = pad()
        assertEquals(View.VISIBLE, first.binding.scrollTips.visibility)
        first.binding.buttonTips.performClick()
        assertEquals(View.GONE, first.binding.scrollTips.visibility)
        assertTrue(pad().binding.scrollTips.visibility != View.VISIBLE)
    }
}
