/*
 * Marks a kana as collected by updating a copy through the DAO. Only after the write succeeds is
 * collect copied onto the caller's kana, and model.collectResult gets a success or failure result
 * either way.
 */
package com.zenlazo.learn.app.kana

import com.zenlazo.learn.app.kana.common.Kana
import result.KanaActionResult

suspend fun kanaCollect(kana: Kana, model: KanaViewModel) {
    try {
        (kana.copy()).run {
            objectId = kana.objectId
            collect = 1
            val dao = KanaViewModel.dao(model)
            dao.update(this)
            this
        }
    } catch (_: Throwable) {
        null
    }.also {
        if (it != null) {
            kana.collect = it.collect
            model.collectResult.setValue(KanaActionResult(true, kana, ""))
        } else {
            model.collectResult.setValue(KanaActionResult(false, kana, "收藏出错了"))
        }
    }
}
