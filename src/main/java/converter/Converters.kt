/*
 * Converts DWord's list columns to and from text for Room, and each reader turns NULL into an
 * empty list. The TypeToken subclasses below give Gson the generic element type, which a plain
 * class literal would lose.
 */
package converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenlazo.learn.app.dict.common.DComponents
import com.zenlazo.learn.app.dict.common.DExchange
import com.zenlazo.learn.app.dict.common.DFirstWord
import com.zenlazo.learn.app.dict.common.DInter

/**
 * Room type converters for the list columns of DWord: tags are stored comma-joined, word lists
 * and meanings as JSON. Reading gives an empty list for a NULL column.
 */
class Converters {
    companion object {
        /**
         * The empty check matters: splitting an empty string would give one empty tag, while here
         * "" becomes no tags and "a,b" becomes [a, b].
         */
        @TypeConverter
        @JvmStatic
        fun stringToArrayList(value: String?): ArrayList<String> =
            if (value.isNullOrEmpty()) arrayListOf() else ArrayList(value.split(","))

        /**
         * A null list is stored as NULL, not as the JSON text null.
         */
        @TypeConverter
        @JvmStatic
        fun toStringOrNull(list: List<DFirstWord>?): String? = list?.let { Gson().toJson(it) }

        @TypeConverter
        @JvmStatic
        fun stringToList(value: String?): List<DFirstWord> =
            if (value == null) emptyList() else Gson().fromJson(value, FirstWordListType().type)

        @TypeConverter
        @JvmStatic
        fun toNonNullString(list: List<DInter>): String = Gson().toJson(list)

        @TypeConverter
        @JvmStatic
        fun stringToInters(value: String?): List<DInter> =
            if (value == null) emptyList() else Gson().fromJson(value, SimpleIntersType().type)
    }
}

class FirstWordListType : TypeToken<List<DFirstWord>>()

class SimpleIntersType : TypeToken<List<DInter>>()

class ExchangeType : TypeToken<DExchange>()

class ComponentsType : TypeToken<DComponents>()
