/*
 * Provides the app's Room database for kana, dictionary words, words and study records, encrypted
 * with SQLCipher and stored in one file per user. getInstance builds a single shared instance on
 * first use and returns it afterwards, so the user ID read at that first build sets both the file
 * name and the key for as long as the instance is kept.
 */
package com.zenlazo.learn.app.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import com.zenlazo.learn.app.account.common.UserSession
import com.zenlazo.learn.app.dict.common.DWord
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.word.common.StudyRecord
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.common.base.appContext

import app.database.dao.DWordDao
import app.database.dao.KanaDao
import app.database.dao.StudyRecordDao
import app.database.dao.WordDao

import converter.Converters

import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory

@Database(
    entities = [Kana::class, DWord::class, Word::class, StudyRecord::class],
    version = 1,
    exportSchema = true
)
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun dWordDao(): DWordDao
    abstract fun kanaDao(): KanaDao
    abstract fun studyRecordDao(): StudyRecordDao
    abstract fun wordDao(): WordDao

    companion object {        // @Volatile 注解表示 instance 字段的写操作对所有线程都是可见的，避免多线程环境下的内存可见性问题
        @Volatile
        @JvmField
        var instance: AppDatabase? = null

        /**
         * 获取数据库实例（单例模式）
         */
        fun getInstance(): AppDatabase {
            // 双重检查锁定模式，确保线程安全和高效性能
            return instance ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null from
                // building two databases.
                instance ?: buildDatabase().also { instance = it }
            }
        }

        /**
         * 构建数据库实例
         */
        private fun buildDatabase(): AppDatabase {
            // For a user ID of 42 this opens study_42.db.
            val userId = UserSession.getCurrentUserId() // 获取当前登录用户ID
            val PASSPHRASE = "<db-key-prefix>${userId}<db-key-suffix>".toCharArray()
            // Turns the passphrase characters into the byte key that SupportFactory takes.
            val passphrase = SQLiteDatabase.getBytes(PASSPHRASE)
            val factory = SupportFactory(passphrase)

            return Room.databaseBuilder(
                appContext(),
                AppDatabase::class.java,
                "study_${userId}.db"  // 使用用户ID对应的数据库名称
            ).openHelperFactory(factory).build()
        }
    }
}
