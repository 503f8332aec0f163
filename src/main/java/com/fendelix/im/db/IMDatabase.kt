/*
 * Declares the Room database that holds the conversation, translation and offline tables, and
 * hands out one shared instance per process through getInstance.
 */
package com.fendelix.im.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.im.dao.ConversationDao
import app.im.dao.OfflineDao
import app.im.dao.TranslateDao
import com.fendelix.im.db.entity.ConversationModel
import com.fendelix.im.db.entity.OfflineAsReadModel
import com.fendelix.im.db.entity.OfflineIsPinnedModel
import com.fendelix.im.db.entity.TranslateMsgModel

/** IMKit's local store: the conversation list the app pages through, translations and offline changes. */
@Database(
    entities = [ConversationModel::class, TranslateMsgModel::class, OfflineAsReadModel::class, OfflineIsPinnedModel::class],
    version = 1,
    exportSchema = false,
)
abstract class IMDatabase : RoomDatabase() {
    abstract fun conversationDao(): ConversationDao

    abstract fun translateDao(): TranslateDao

    abstract fun offlineDao(): OfflineDao

    companion object {
        /**
         * Volatile makes a newly built instance visible to other threads on the unsynchronized
         * first check.
         */
        @Volatile
        private var instance: IMDatabase? = null

        /**
         * Double-checked locking: once the instance is built, the fast path skips the lock. The
         * second check inside synchronized stops two threads that both saw null from building two
         * databases.
         */
        fun getInstance(context: Context): IMDatabase = instance ?: synchronized(this) {
            // Using applicationContext keeps the database from holding a reference to an Activity;
            // the database file is named im.
            instance ?: Room.databaseBuilder(context.applicationContext, IMDatabase::class.java, "im").build()
                .also { instance = it }
        }
    }
}
