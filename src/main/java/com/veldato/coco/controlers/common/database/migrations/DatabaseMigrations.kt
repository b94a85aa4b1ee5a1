/*
 * Registers the version 1 to 2 schema step with a Room builder for the database file
 * coco_database, so that a version 1 store gains the excluded-apps table. executeMigrations builds
 * a MyDatabase instance with that migration and then drops it. Any exception thrown while building
 * is caught and logged with an empty message.
 */
package com.veldato.coco.controlers.common.database.migrations

import android.content.Context
import android.util.Log

import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

import com.veldato.coco.controlers.common.database.MyDatabase

object DatabaseMigrations{

    /**
     * Migration from version 1 to 2 only creates table_excluded_apps. IF NOT EXISTS lets it run
     * without failing when the table is already there.
     */
    val MIGRATION_1_2 = object  : Migration(1,2){
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("CREATE TABLE IF NOT EXISTS `table_excluded_apps` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `package_name` TEXT NOT NULL," +
                    "`data_quantity` INTEGER NOT NULL,`checked` INTEGER NOT NULL)")
        }
    }
    /**
     * Builds a handle only to register MIGRATION_1_2. The returned instance is not kept, so
     * callers get nothing to query from this method.
     */
    fun executeMigrations(mContext: Context){
        try {
            Room.databaseBuilder(mContext,MyDatabase::class.java,"coco_database")
                .addMigrations(MIGRATION_1_2)
                .build()
        }  catch (e: Exception) {
            // Errors end here, so the caller never sees a build failure.
            Log.d("CocoLogDebug", "")
        }
    }
}
