package com.zenlazo.learn.app.reading.history

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.reading.common.Reading
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.launchWithCache
import java.util.ArrayList

class ReadingHistoryViewModel : BaseViewModel() {
    //查询已学习的阅读
    val readingHistory = MutableLiveData<ArrayList<Reading>>()

    // 选中的阅读
    val selectedReading = MutableLiveData<Reading>()

    /** 获取阅读历史列表 */
    fun getReadingHistory() {
        // The history is kept on the device; a failed read leaves readingHistory at its previous
        // value and is only logged.
        launchWithCache(ReadingHistoryListProvider, ReadingHistoryLoadSuccess(this, 0), ReadingHistoryLoadFailure)
    }

}
