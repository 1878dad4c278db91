/*
 * Marks a kana as easy by updating a copy through the DAO. Only after the write succeeds are easy
 * and startTime copied back onto the caller's kana, and model.easyResult gets a success or failure
 * result either way.
 */
package com.zenlazo.learn.app.kana

import com.zenlazo.learn.app.kana.common.Kana
import util.CacheDirs
import result.KanaActionResult

suspend fun listKanaEasy(kana: Kana, model: KanaViewModel) {
    try {
        (kana.copy()).run {
            objectId = kana.objectId
            easy = 1
            // A never-started kana gets today's start, so getKanaTupleData's check for startTime >
            // 0 with easy == 1 can place it in the mastered list.
            if (startTime <= 0L) startTime = CacheDirs.todayStart()
            val dao = KanaViewModel.dao(model)
            dao.update(this)
            this
        }
    } catch (_: Throwable) {
        null
    }.also {
        if (it != null) {
            kana.run {
                easy = it.easy
                startTime = it.startTime
            }
            model.easyResult.setValue(KanaActionResult(true, kana, ""))
        } else {
            model.easyResult.setValue(KanaActionResult(false, kana, "设置简单出错了"))
        }
    }
}
