/*
 * Persists today's extra-recite counts as one comma string, start,moreNum,moreRecitedNum, in the
 * shared preferences. The key carries the user id. load, save and reset all work on that single
 * entry.
 */
package com.zenlazo.learn.app.kana.common

import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.common.ext.sp
import util.CacheDirs

/**
 * 假名加量学习记录，按用户保存在配置文件里；不是今天的记录读出来为空记录。
 */
object ReciteMoreStore {

    /**
     * The current user id is appended to the key, so each account has its own entry.
     */
    private fun key() = "key_kana_recite_more" + UserSession.getCurrentUserId()

    fun load(): KanaReciteMore {
        val value = sp().getString(key(), null)?.split(",")
        val today = CacheDirs.todayStart()
        // A missing entry, a wrong part count or a start that is not today's start all give a
        // fresh record of zeros for today, so yesterday's counts never carry over.
        if (value == null || value.size != 3 || value[0].toLongOrNull() != today) {
            return KanaReciteMore(today, 0, 0)
        }
        // The counts are parsed with toInt(), so a non-numeric part throws here.
        return KanaReciteMore(today, value[1].toInt(), value[2].toInt())
    }

    fun save(more: KanaReciteMore) {
        // The save writes whatever startTime the record holds; apply() writes it asynchronously.
        sp().edit().putString(key(), "${more.startTime},${more.moreNum},${more.moreRecitedNum}").apply()
    }

    fun reset() {
        sp().edit().remove(key()).apply()
    }
}
