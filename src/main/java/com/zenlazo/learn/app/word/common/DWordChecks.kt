/*
 * Keeps a running total of timed study spans: startTimer marks a start, stopTimer adds the elapsed
 * milliseconds to the total and clears the mark, and saveTempStudyTime writes the total under
 * key_temp_study_time.
 */
package com.zenlazo.learn.app.word.common

import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.putLong
import com.zenlazo.learn.common.ext.sp

class DWordChecks : BaseViewModel() {

    private var startTimestamp: Long? = null
    private var accumulatedTime: Long = 0L

    fun saveTempStudyTime() {
        // A span still running is not in the total yet, so call stopTimer first to include it.
        sp("shared_file_config_all").putLong("key_temp_study_time", accumulatedTime)
    }

    fun startTimer() {
        // A second start while a span is running is ignored, so the earlier mark stays.
        if (startTimestamp == null) {
            startTimestamp = System.currentTimeMillis()
        }
    }

    fun stopTimer() {
        startTimestamp?.let { start ->
            val stopTimestamp = System.currentTimeMillis()
            accumulatedTime += stopTimestamp - start
            startTimestamp = null
        }
    }
}
