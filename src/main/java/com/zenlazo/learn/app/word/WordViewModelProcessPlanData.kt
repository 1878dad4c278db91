package com.zenlazo.learn.app.word

/**
 * 处理计划数据
 */
internal suspend fun WordViewModel.processPlanDataContinue() {
    // WordViewModel has no step that continues a plan: the plan's data is loaded again.
    return refreshData()
}
