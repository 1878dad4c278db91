/*
 * Re-posts the same list reference so observers refresh after the in-place clear, then logs
 * success.
 */
package com.zenlazo.learn.app.segment

import com.zenlazo.learn.common.ext.util.LogUtil

class ClearHistorySuccess(private val viewModel: SegmentViewModel) : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        viewModel.segments.run { postValue(value) }
        LogUtil.log("清空分词历史记录成功")
    }
}
