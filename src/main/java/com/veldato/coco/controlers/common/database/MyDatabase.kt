/*
 * Builds the app's single Room database, which holds the connectivity, app and excluded-app
 * tables, and hands out its one DAO. getDatabase creates the instance on the first call and
 * returns the cached one after that.
 */
package com.veldato.coco.controlers.common.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.veldato.coco.controlers.common.database.appsConsumption.AppEntity
import com.veldato.coco.controlers.common.database.connectivity.ConnectivityEntity
import com.veldato.coco.controlers.common.database.excludedApps.ExcludedAppsEntity
import kotlinx.coroutines.CoroutineScope

/**
 * Because of fallbackToDestructiveMigration, raising this version without a migration makes Room
 * drop and recreate every table, which loses all stored rows.
 */
@Database(entities = [ConnectivityEntity::class, AppEntity::class, ExcludedAppsEntity::class,], version = 23,
    exportSchema = false)
abstract class MyDatabase : RoomDatabase() {

    abstract fun connectionDao(): DatabaseDao

    companion object {
        // Singleton prevents multiple instances of database opening at the
        // same time.
        @Volatile
        private var INSTANCE: MyDatabase? = null

        /**
         * Double-checked locking: the unlocked read serves the common case, and the second check
         * inside synchronized stops two threads that both saw null from building two databases.
         * Only the application context is kept, whatever context is passed in.
         */
        fun getDatabase(context: Context, scope: CoroutineScope): MyDatabase {
            // if the INSTANCE is not null, then return it,
            return INSTANCE ?: synchronized(this) {
                val instance = INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    MyDatabase::class.java,
                    "coco_database"
                ).fallbackToDestructiveMigration()
                    .addCallback(DatabaseCallback(scope))
                    .build()
                // The instance is cached inside the lock, so later callers take the fast path
                // above.
                INSTANCE = instance
                // return instance
                instance
            }
        }

        private class DatabaseCallback(
            private val scope: CoroutineScope
        ) : RoomDatabase.Callback() {}

        /**
         * Deletes every connectivity row through a blocking DAO call, so it must run off the main
         * thread.
         */
        fun populateDatabase(databaseDao: DatabaseDao) {
            databaseDao.deleteAll()
        }
    }
}
