/*
 * Serializable, mutable state for a collect result: success flag, count, default flag, id, JSON
 * arrays of books to save and delete, and error text.
 */
package com.zenlazo.learn.app.common.network.state

import java.io.Serializable
import org.json.JSONArray

data class CollectUiState2(
    var isSuccess: Boolean = false,
    var collect: Int = 0,
    var collectDef: Boolean = false,
    var id: String = "",
    var saveBookArray : JSONArray = JSONArray(),
    var deleteBookArray : JSONArray = JSONArray(),
    var errorMsg: String = ""
): Serializable
