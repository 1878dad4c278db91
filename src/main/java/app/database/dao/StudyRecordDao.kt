/*
 * Declares the Room operations on study records: fetching unsynced rows in batches, looking one up
 * by studyTime, and inserting or updating rows.
 */
package app.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zenlazo.learn.app.word.common.StudyRecord

@Dao
interface StudyRecordDao {

    /**
     * Returns at most 60 rows with sync = 0; there is no ORDER BY, so SQLite decides which 60
     * these are.
     */
    @Query("SELECT * FROM studyRecord where sync = 0 limit 60")
    suspend fun getUnsynced(): List<StudyRecord>

    @Update
    suspend fun updateAll(list: List<StudyRecord>)

    @Update
    suspend fun update(studyRecord: StudyRecord)

    /**
     * With REPLACE, an insert whose primary key already exists overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(studyRecord: StudyRecord)

    @Query("SELECT * FROM studyRecord where studyTime = :studyTime limit 1")
    suspend fun getByStudyTime(studyTime : Long): StudyRecord?
}
