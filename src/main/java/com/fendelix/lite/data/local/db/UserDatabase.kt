/*
 * Declares the Room database for order, official-message and block-user records. The companion
 * hands out a single instance that is built on first access, and callers reach each table through
 * the three create methods.
 */
package com.fendelix.lite.data.local.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.bootstrap.AppBootstrap
import app.db.BlockUser
import app.db.BlockUserDao
import app.db.OfficialMsgDao
import app.db.OfficialMsgRecord
import app.db.OrderDao
import app.db.OrderRecord

@Database(
  entities = [
    OrderRecord::class,
    OfficialMsgRecord::class,
    BlockUser::class,
  ],
  version = 1,
  exportSchema = false,
)
abstract class UserDatabase : RoomDatabase() {
  companion object {
    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still run buildDatabase
     * only once.
     */
    @JvmStatic
    @get:JvmName("instance")
    val instance: UserDatabase by lazy(::buildDatabase)

    @JvmStatic
    fun getInstance() = instance

    /**
     * The database is opened from the "user" file at version 1 with no migrations added, so Room
     * rejects a changed entity schema unless the version and migrations change with it.
     */
    private fun buildDatabase() = Room
        .databaseBuilder(
            AppBootstrap.appContext,
            UserDatabase::class.java,
            "user",
        )
        .build()
  }

  abstract fun createOrderDao(): OrderDao

  abstract fun createOfficialMsgDao(): OfficialMsgDao

  abstract fun createBlockUserDao(): BlockUserDao
}
