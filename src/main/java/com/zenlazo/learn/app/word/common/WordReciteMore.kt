/*
 * Serializable holder of a start time and two extra-recitation counts.
 */
package com.zenlazo.learn.app.word.common

import java.io.Serializable

class WordReciteMore(var startTime: Long,var moreNum: Int,var moreRecitedNum: Int) : Serializable
