/*
 * Serializable pair of a word and its translation; either may be null.
 */
package com.zenlazo.learn.app.dict.common

import java.io.Serializable

data class DSecondWord(var word: String?, var trans: String?) : Serializable
