package com.zenlazo.learn.app.segment

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import app.result.ResultState
class SegmentViewModel : BaseViewModel() {
    /**
     * Holds the result of a single segmentation request, separate from the list in segments.
     */
    val state = MutableLiveData<ResultState<Segment>>()
    val segments = MutableLiveData<ArrayList<Segment>>()
    /**
     * Segment currently chosen by the user; null means nothing is selected.
     */
    var selected: Segment? = null
}
