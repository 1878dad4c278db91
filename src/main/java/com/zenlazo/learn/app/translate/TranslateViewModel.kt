package com.zenlazo.learn.app.translate

import androidx.lifecycle.MutableLiveData
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import app.result.ResultState

class TranslateViewModel : BaseViewModel() {

    val resultLiveData = MutableLiveData<ResultState<Translate>>()

    /**
     * History is changed in place, then posted again to notify observers.
     */
    val historyLiveData = MutableLiveData<ArrayList<Translate>>()

    var currentTranslate: Translate? = null

    var srcLang = "zh"

    var dstLang = "en"
}
