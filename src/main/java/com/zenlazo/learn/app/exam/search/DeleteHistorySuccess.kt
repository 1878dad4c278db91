/*
 * After a delete, reposts the same list reference so LiveData observers render the history again.
 */
package com.zenlazo.learn.app.exam.search

import com.zenlazo.learn.common.ext.util.LogUtil

class DeleteHistorySuccess(val model: ExamQuestionSearchViewModel) : (Boolean?) -> Unit {
    override fun invoke(result: Boolean?) {
        model.historyList.postValue(model.historyList.value)
        LogUtil.log("删除历史记录成功")
    }
}
