package com.zenlazo.learn.app.word.plan

import com.zenlazo.learn.app.word.common.RecitePlan
import com.zenlazo.learn.app.word.utils.RecitePlanStore

// 保存的是发起改名时传入的计划，回调收到的计划不使用
fun planNameEditSave(recitePlan: RecitePlan): suspend (RecitePlan) -> Boolean = {
    RecitePlanStore.saveRecitePlan(recitePlan)
    true
}
