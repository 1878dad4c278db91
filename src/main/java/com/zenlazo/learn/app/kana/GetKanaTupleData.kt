/*
 * Builds the kana study snapshot for the view model. It loads every kana through the DAO, seeding
 * the table from the built-in chart when it is empty, then sorts the kana into mastery,
 * collection, error and today's-activity lists. From those lists it picks today's review and new
 * kana under the per-user daily limit and splits the unmastered kana with
 * KanaViewModel.filterByFlags. It posts a single KanaTuple to model.kanaTuple, or an empty tuple
 * if anything throws.
 */
package com.zenlazo.learn.app.kana

import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.common.KanaChart
import com.zenlazo.learn.app.kana.common.KanaReciteMore
import com.zenlazo.learn.app.kana.common.KanaTuple
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.app.kana.common.ReciteMoreStore
import kotlinx.coroutines.CoroutineScope
import util.CacheDirs

/**
 * The try is an expression that yields a KanaTuple or null, and the trailing run posts one of the
 * two, so each call posts exactly once.
 */
suspend fun CoroutineScope.getKanaTupleData(model: KanaViewModel) = try {
    val kanas = arrayListOf<Kana>()
    val dao = KanaViewModel.dao(model)
    kanas.addAll(dao.getAll())
    // 数据库为空时用内置数据初始化
    if (kanas.isEmpty()) {
        val hiraganaMap = KanaChart.tables()
        val primary = arrayListOf<Kana>()
        primary.addAll(KanaChart.toKanaList(hiraganaMap.first))
        primary.run {
            // Removes five entries by index, highest first, so that each removal does not shift
            // the positions of the ones still to be removed.
            removeAt(48)
            removeAt(47)
            removeAt(46)
            removeAt(38)
            removeAt(36)
        }
        primary.addAll(KanaChart.toKanaList(hiraganaMap.second))
        primary.addAll(KanaChart.toKanaList(hiraganaMap.third))
        // no is the position in the combined list, and objectId is the first 8 characters of a
        // name-based UUID built from the hiragana's bytes, so the same hiragana gets the same id
        // on every seed.
        primary.forEachIndexed { index, kana ->
            kana.no = index
            kana.objectId = java.util.UUID.nameUUIDFromBytes(kana.hiragana.toByteArray()).toString().substring(0, 8)
        }
        dao.updateAll(primary)
        // Rereads the table after writing and requires exactly 104 rows; any other count throws,
        // and the outer catch turns that into an empty tuple.
        val temp = dao.getAll()
        if (temp.size == 104) {
            kanas.addAll(temp)
        } else {
            throw Throwable("初始化错误")
        }
    }
    val unRecitedKanas = arrayListOf<Kana>()
    val unMasterKanas = arrayListOf<Kana>()
    val masterKanas = arrayListOf<Kana>()
    val collectKanas = arrayListOf<Kana>()
    val errorKanas = arrayListOf<Kana>()
    val startedTodayKanas = arrayListOf<Kana>()
    val newKanas = arrayListOf<Kana>()
    val reviewKanas = arrayListOf<Kana>()
    val recitedReviewKanas = arrayListOf<Kana>()
    val recitedUnReviewKanas = arrayListOf<Kana>()
    val now = CacheDirs.todayStart()
    // startTime sets three exclusive groups: positive with easy == 1 is mastered, positive
    // otherwise is unmastered, and zero or less is unrecited. The other checks are independent,
    // and recitedReviewKanas gets kana whose endTime is today but that were not started today.
    kanas.forEach {
        if (it.startTime > 0L && it.easy == 1) {
            masterKanas.add(it)
        } else if (it.startTime > 0L) {
            unMasterKanas.add(it)
        } else {
            unRecitedKanas.add(it)
        }
        if (it.collect == 1) {
            collectKanas.add(it)
        }
        if (it.errorTimes > 0) {
            errorKanas.add(it)
        }
        if (it.startTime == now) {
            startedTodayKanas.add(it)
        }
        if (it.endTime == now && it.endTime != it.startTime) {
            recitedReviewKanas.add(it)
        }
    }
    if (errorKanas.size > 1) {
        errorKanas.sortWith(compareByDescending<Kana> { it.errorTimes })
    }
    val configPref = sp("shared_file_config_all")
    val kanaMaxNewPerDay =
        configPref.getInt("key_kana_plan_daily_num${UserSession.getCurrentUserId()}", 5)
    val tempReviewKanas = arrayListOf<Kana>()
    unMasterKanas.forEach {
        val timeDifference = now - it.startTime
        // Kana already finished today are skipped; time differences are in seconds from today's
        // start.
        if (it.endTime != now) {
            when (timeDifference) {
                // A kana started today is queued separately so it lands at the front of the review
                // list.
                0L -> {
                    tempReviewKanas.add(it)
                }

                else -> {
                    // Outstanding errors (more errors than error reviews) force a review whatever
                    // the interval. Otherwise, an exact hit on one of the fixed intervals makes a
                    // kana due, as does passing an interval while familiarity is still below its
                    // threshold.
                    if (it.errorTimes - it.errorReviewTimes > 0) {
                        reviewKanas.add(it)
                    } else if (timeDifference == 24 * 60 * 60L
                        || timeDifference == 48 * 60 * 60L
                        || timeDifference == 96 * 60 * 60L
                        || timeDifference == 7 * 24 * 60 * 60L
                        || timeDifference == 15 * 24 * 60 * 60L
                        || timeDifference == 31 * 24 * 60 * 60L
                    ) {
                        reviewKanas.add(it)
                    } else if (
                        // 超过复习间隔但熟悉度还不够的也要复习
                        ((timeDifference >= 24 * 60 * 60L && it.familiarity < 2)
                                || (timeDifference >= 48 * 60 * 60L && it.familiarity < 3)
                                || (timeDifference >= 96 * 60 * 60L && it.familiarity < 4)
                                || (timeDifference >= 7 * 24 * 60 * 60L && it.familiarity < 5)
                                || (timeDifference >= 15 * 24 * 60 * 60L && it.familiarity < 6)
                                || (timeDifference >= 31 * 24 * 60 * 60L && it.familiarity < 7))
                    ) {
                        // Example: a kana started three days ago (259200 s) with familiarity 2 is
                        // due, because it is past 48 hours with familiarity below 3; with
                        // familiarity 3 it is not, since 96 hours have not passed.
                        reviewKanas.add(it)
                    }
                }
            }
        }
    }
    // 当天新学的假名排在复习列表前面
    recitedUnReviewKanas.addAll(tempReviewKanas)
    // 添加复习的单词，会受已背诵和每天最大新词的限制
    if (reviewKanas.isNotEmpty()) {
        // Reviews are capped at twice the daily limit minus reviews done today, clamped at zero.
        // With the default 5 and 4 already done, up to 6 are taken in DAO order.
        var temp = kanaMaxNewPerDay * 2 - recitedReviewKanas.size
        if (temp < 0) temp = 0
        if (temp > 0) recitedUnReviewKanas.addAll(this@getKanaTupleData.run {
            reviewKanas.take(if (temp > reviewKanas.size) reviewKanas.size else temp)
        })
    }

    // 添加新学的假名，每天最多背设置的数量，达到后改用加背的数量
    if (unRecitedKanas.isNotEmpty()) {
        // New kana fill what is left of the daily limit. Once that is used up, the remaining extra
        // allowance (moreNum minus moreRecitedNum, clamped at zero) applies instead. Example:
        // limit 5, 5 started today, moreNum 3 and moreRecitedNum 1 give 2 new kana.
        var temp = kanaMaxNewPerDay - startedTodayKanas.size
        if (temp < 0) temp = 0
        if (temp <= 0) {
            val reciteMore: KanaReciteMore = ReciteMoreStore.load()
            temp = reciteMore.moreNum - reciteMore.moreRecitedNum
            if (temp < 0) temp = 0
        }
        if (temp > 0) newKanas.addAll(this@getKanaTupleData.run { unRecitedKanas.take(if (temp > unRecitedKanas.size) unRecitedKanas.size else temp) })
    }
    // 按各个标记分组
    val (notElapsedUnSui1, elapsedUnSui1) = KanaViewModel.filterByFlags(model, unMasterKanas, now, 1)
    val (notElapsedUnSui2, elapsedUnSui2) = KanaViewModel.filterByFlags(model, unMasterKanas, now, 2)
    val (notElapsedUnSui3, elapsedUnSui3) = KanaViewModel.filterByFlags(model, unMasterKanas, now, 4)
    val (notElapsedUnSui4, elapsedUnSui4) = KanaViewModel.filterByFlags(model, unMasterKanas, now, 8)
    val (notElapsedUnSui5, elapsedUnSui5) = KanaViewModel.filterByFlags(model, unMasterKanas, now, 16)
    val (notElapsedUnSui6, elapsedUnSui6) = KanaViewModel.filterByFlags(model, unMasterKanas, now, 32)
    val (notElapsedUnSui7, elapsedUnSui7) = KanaViewModel.filterByFlags(model, unMasterKanas, now, 64)
    val (notElapsedARe1, elapsedARe1) = KanaViewModel.filterByFlags(model, unMasterKanas, now, 128)
    val (notElapsedARe2, elapsedARe2) = KanaViewModel.filterByFlags(model, unMasterKanas, now, 256)
    val (notElapsedARe3, elapsedARe3) = KanaViewModel.filterByFlags(model, unMasterKanas, now, 512)
    val (notElapsedARe4, elapsedARe4) = KanaViewModel.filterByFlags(model, unMasterKanas, now, 1024)
    val (notElapsedARe5, elapsedARe5) = KanaViewModel.filterByFlags(model, unMasterKanas, now, 2048)
    val (notElapsedARe6, elapsedARe6) = KanaViewModel.filterByFlags(model, unMasterKanas, now, 4096)
    val (notElapsedARe7, elapsedARe7) = KanaViewModel.filterByFlags(model, unMasterKanas, now, 8192)
    val (notElapsedInRung, elapsedInRung) = KanaViewModel.filterByFlags(model, unMasterKanas, now, 16384)
    val (notElapsedAst, elapsedAst) = KanaViewModel.filterByFlags(model, unMasterKanas, now, 32768)
    val (notElapsedAt, elapsedAt) = KanaViewModel.filterByFlags(model, unMasterKanas, now, 65536)
    val (notElapsedAul, elapsedAul) = KanaViewModel.filterByFlags(model, unMasterKanas, now, 131072)
    val (notElapsedEll, elapsedEll) = KanaViewModel.filterByFlags(model, unMasterKanas, now, 262144)
    val (notElapsedConTemp, elapsedConTemp) = KanaViewModel.filterByFlags(model, unMasterKanas, now, 524288)
    val (notElapsedCon, elapsedCon) = KanaViewModel.filterByFlags(model, unMasterKanas, now, 1048576)

    // Counts every started kana. The second flag is true when that count equals the 104 seeded
    // rows, and the third is true when neither new nor review kana remain for today.
    val recitedCount = masterKanas.size + unMasterKanas.size
    KanaTuple(
        true,
        recitedCount == 104,
        newKanas.isEmpty() && recitedUnReviewKanas.isEmpty(),
        kanas,
        recitedCount,
        startedTodayKanas.size,
        recitedReviewKanas.size,
        unMasterKanas,
        unRecitedKanas,
        masterKanas,
        collectKanas,
        errorKanas,
        newKanas,
        recitedUnReviewKanas,
        notElapsedUnSui1,
        elapsedUnSui1,
        notElapsedUnSui2,
        elapsedUnSui2,
        notElapsedUnSui3,
        elapsedUnSui3,
        notElapsedUnSui4,
        elapsedUnSui4,
        notElapsedUnSui5,
        elapsedUnSui5,
        notElapsedUnSui6,
        elapsedUnSui6,
        notElapsedUnSui7,
        elapsedUnSui7,
        notElapsedARe1,
        elapsedARe1,
        notElapsedARe2,
        elapsedARe2,
        notElapsedARe3,
        elapsedARe3,
        notElapsedARe4,
        elapsedARe4,
        notElapsedARe5,
        elapsedARe5,
        notElapsedARe6,
        elapsedARe6,
        notElapsedARe7,
        elapsedARe7,
        notElapsedInRung,
        elapsedInRung,
        notElapsedAst,
        elapsedAst,
        notElapsedAt,
        elapsedAt,
        notElapsedAul,
        elapsedAul,
        notElapsedEll,
        elapsedEll,
        notElapsedConTemp,
        elapsedConTemp,
        notElapsedCon,
        elapsedCon
    )
} catch (_: Throwable) {
    // Any throwable, including the seed-count check, ends here as null, so emptyTuple(false) is
    // posted below.
    null
}.run {
    if (this != null) model.kanaTuple.postValue(this)
    else model.kanaTuple.postValue(KanaViewModel.emptyTuple(false))
}
