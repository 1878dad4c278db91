/*
 * After the entries are removed, posts the same list again so that history observers redraw, then
 * logs success.
 */
package com.zenlazo.learn.app.kana.transform

import com.zenlazo.learn.common.ext.util.LogUtil

internal class ClearHistorySuccess(private val viewModel: KanaTransformViewModel) : (Boolean?) -> Unit {

    override fun invoke(it: Boolean?) {
        viewModel.history.postValue(viewModel.history.value)
        LogUtil.log("清空历史记录成功")
    }

}
