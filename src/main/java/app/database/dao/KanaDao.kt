/*
 * Declares Room suspend accessors that read every kana row and write Kana entities back through
 * update or insert.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zenlazo.learn.app.kana.common.Kana

@Dao
interface KanaDao {

    @Query("SELECT * FROM kana")
    suspend fun getAll(): List<Kana>

    /**
     * Matches the row by primary key, and nothing changes when no row matches.
     */
    @Update
    suspend fun update(kana: Kana)

    @Update
    suspend fun insertAll(kanas: ArrayList<Kana>)

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun updateAll(kanas: ArrayList<Kana>)
}
