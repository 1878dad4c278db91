/*
 * View model of the grammar tab's daily grammar, fetched by level through the API into LiveData.
 */
package com.zenlazo.learn.app.grammar

import androidx.lifecycle.MutableLiveData
import app.result.ResultState
import com.zenlazo.learn.app.common.network.apiService
import com.zenlazo.learn.app.grammar.common.GrammarSearch
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.request
import com.zenlazo.learn.common.ext.sp

/**
 * Holds the grammar tab's daily grammar; currentGrammar keeps the last one shown, null until one is
 * set.
 */
class GrammarViewModel : BaseViewModel() {
    /**
     * A MutableLiveData keeps its last value, so a screen that observes again sees the last daily
     * grammar.
     */
    val dailyGrammar: MutableLiveData<ResultState<GrammarSearch>> = MutableLiveData()
    var currentGrammar: GrammarSearch? = null

    /** The JLPT level chosen for the daily grammar, N5 unless the user picked another. */
    val dailyLevel: Int
        get() = sp("shared_file_config_all").getInt("key_grammar_daily_level", 5)

    /**
     * request sends the outcome of getDailyGrammar for this level into dailyGrammar as a
     * ResultState.
     */
    fun grammarDaily(level: Int) {
        request({ apiService.getDailyGrammar(level) }, dailyGrammar)
    }
}
