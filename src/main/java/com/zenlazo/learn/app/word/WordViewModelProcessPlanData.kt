package com.zenlazo.learn.app.word

/**
 * 处理计划数据
 */
internal suspend fun WordViewModel.processPlanDataContinue() {
    // Passing null continues plan processing from where it left off rather than starting with new
    // plan data.
    return refreshData()
}
