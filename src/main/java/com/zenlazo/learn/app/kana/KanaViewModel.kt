package com.zenlazo.learn.app.kana

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.database.dao.DWordDao2
import com.zenlazo.learn.app.database.AppDatabase
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.common.KanaTuple
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Activity-scoped view model of the kana screens: the kana tuple computed from the local kana table.
 */
class KanaViewModel : BaseViewModel() {

    val kanaTuple = MutableLiveData<KanaTuple>()

    val dao: DWordDao2 get() = AppDatabase.getInstance().dWordDao()

    fun getKanaTupleData() {
        viewModelScope.launch(Dispatchers.IO) {
            getKanaTupleData(this@KanaViewModel)
        }
    }

    companion object {
        fun dao(model: KanaViewModel) = model.dao

        /** (该复习方式的全部假名, 其中今天还没用该方式复习过的) */
        fun filterByFlags(model: KanaViewModel, list: List<Kana>, now: Long, flag: Int): Pair<List<Kana>, List<Kana>> =
            Pair(list, list.filter { it.review and flag == 0 })

        fun emptyTuple(success: Boolean): KanaTuple {
            val e = emptyList<Kana>()
            return KanaTuple(
                success, false, false, e, 0, 0, 0,
                e, e, e, e, e, e, e,
                e, e, e, e, e, e, e, e, e, e, e, e, e, e, e, e, e, e, e, e, e,
                e, e, e, e, e, e, e, e, e, e, e, e, e, e, e, e, e, e, e, e, e,
            )
        }
    }
}
