package com.zenlazo.learn.app.reading.history

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.app.reading.common.Reading
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import java.util.ArrayList

class ReadingHistoryViewModel : BaseViewModel() {
    //查询已学习的阅读
    val readingHistory = MutableLiveData<ArrayList<Reading>>()

    // 选中的阅读
    val selectedReading = MutableLiveData<Reading>()

    /** 获取阅读历史列表 */
    fun getReadingHistory() {
        // The error callback is empty: a failed request leaves readingHistory at its previous
        // value and shows nothing.
        request({
            ApiService.INSTANCE.getReadingHistory()
        }, {
            // Assigning value requires the success callback to run on the main thread; a
            // background callback would need postValue.
            readingHistory.value = it
        }, {
        })
    }

}
