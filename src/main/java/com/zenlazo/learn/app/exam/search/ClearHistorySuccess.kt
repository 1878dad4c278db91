/*
 * After a clear, reposts the same history list instance so observers refresh, whatever the Boolean
 * result.
 */
package com.zenlazo.learn.app.exam.search

import com.zenlazo.learn.common.ext.util.LogUtil

class ClearHistorySuccess(val model: ExamQuestionSearchViewModel) : (Boolean?) -> Unit {
    override fun invoke(result: Boolean?) {
        model.historyList.postValue(model.historyList.value)
        LogUtil.log("清空历史记录成功")
    }
}
