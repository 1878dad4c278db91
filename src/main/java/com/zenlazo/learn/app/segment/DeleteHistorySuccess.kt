/*
 * Re-posts the same list reference so observers refresh after an in-place deletion, then logs
 * success.
 */
package com.zenlazo.learn.app.segment

import com.zenlazo.learn.common.ext.util.LogUtil

class DeleteHistorySuccess(private val viewModel: SegmentViewModel) : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        viewModel.segments.run { postValue(value) }
        LogUtil.log("删除分词历史记录成功")
    }
}
