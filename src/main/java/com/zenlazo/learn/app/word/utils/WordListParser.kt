/*
 * Parses a server data string with Gson into words that all belong to one plan.
 */
package com.zenlazo.learn.app.word.utils

import com.google.gson.Gson
import com.zenlazo.learn.app.word.common.Word

/**
 * The words a plan answer carries in its data field (a JSON array of words), each tied to the plan
 * [planId]; empty when there is no data or it does not parse.
 */
fun parseWordList(planId: String, data: String?): ArrayList<Word> {
    if (data.isNullOrEmpty()) return arrayListOf()
    // A parse failure or a JSON null both give an empty list rather than an exception.
    val words = runCatching { Gson().fromJson(data, Array<Word>::class.java) }.getOrNull() ?: return arrayListOf()
    // Each parsed word is changed in place to carry planId, replacing whatever plan id the JSON
    // held.
    return words.mapTo(ArrayList()) { it.also { word -> word.planId = planId } }
}
