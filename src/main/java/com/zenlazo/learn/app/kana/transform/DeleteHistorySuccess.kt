/*
 * After a delete, posts the current history list again so that its observers refresh, then logs
 * success.
 */
package com.zenlazo.learn.app.kana.transform

import com.zenlazo.learn.common.ext.util.LogUtil

internal class DeleteHistorySuccess(private val viewModel: KanaTransformViewModel) : (Boolean?) -> Unit {

    override fun invoke(it: Boolean?) {
        viewModel.history.postValue(viewModel.history.value)
        LogUtil.log("删除历史记录成功")
    }

}
