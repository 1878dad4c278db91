/*
 * Declares the Room operations on the word table: clearing it, reading the words of one plan, bulk
 * insert with replace, single and bulk updates, and deleting a list.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zenlazo.learn.app.word.common.Word

@Dao
interface WordDao {

    @Query("delete from word")
    suspend fun deleteAll()

    @Query("SELECT * FROM word where planId = :planId")
    suspend fun getByPlanId(planId : String) : List<Word>

    /**
     * With REPLACE, a word whose primary key already exists overwrites the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(words: ArrayList<Word>)

    @Update
    suspend fun update(word: Word)

    @Update
    suspend fun updateAll(words: List<Word>)

    /**
     * Deletes the rows that match each given word's primary key.
     */
    @Delete
    suspend fun deleteList(words: List<Word>)
}
