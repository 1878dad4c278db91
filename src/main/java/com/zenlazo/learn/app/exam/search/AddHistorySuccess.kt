/*
 * After an add, reposts the same changed history list so observers redraw; postValue can be called
 * from any thread.
 */
package com.zenlazo.learn.app.exam.search

import com.zenlazo.learn.common.ext.util.LogUtil

class AddHistorySuccess(val model: ExamQuestionSearchViewModel) : (Unit?) -> Unit {
    override fun invoke(result: Unit?) {
        model.historyList.postValue(model.historyList.value)
        LogUtil.log("增加历史记录成功")
    }
}
