/*
 * Declares Room suspend queries on the dword table for bulk or single replace-inserts, clearing,
 * lookup by objectId, and updates.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.word.common.WordSelect

@Dao
interface DWordDao {

    // 插入所有单词，冲突时替换
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(words: List<DWord>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertWord(words: DWord)

    @Query("delete from dword")
    suspend fun deleteAll()

    /**
     * Caps the result at 500 rows with no ORDER BY, so which rows come back is not fixed, and only
     * three columns map into WordSelect.
     */
    @Query("SELECT objectId,word,inter FROM dword limit 500")
    suspend fun getWordSelects(): List<WordSelect>

    @Query("SELECT * FROM dword where objectId = :id")
    suspend fun getWordById(id: String?): DWord?

    @Query("SELECT * FROM dword where objectId IN (:ids)")
    suspend fun getWordsByIds(ids: List<String?>): List<DWord>

    @Update
    suspend fun updateWord(word: DWord)
}
