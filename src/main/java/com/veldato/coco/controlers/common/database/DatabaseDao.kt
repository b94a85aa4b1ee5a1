/*
 * Declares the Room queries the app runs against three tables: connectivity records, installed
 * apps and excluded apps. Connectivity rows are inserted whole, changed through a partial update
 * object, and read back either as an observable list for the UI or as one-shot suspend lists
 * filtered by connectionType and ordered by start time.
 */
package com.veldato.coco.controlers.common.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.veldato.coco.controlers.common.database.appsConsumption.AppEntity
import com.veldato.coco.controlers.common.database.connectivity.ConnectivityEntity
import com.veldato.coco.controlers.common.database.connectivity.ConnectivityUpdateEntity
import com.veldato.coco.controlers.common.database.excludedApps.ExcludedAppsEntity

@Dao
interface DatabaseDao {

    /**
     * REPLACE means a row whose primary key already exists is deleted and reinserted instead of
     * the insert failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(connectivityEntity: ConnectivityEntity)

    @Query("DELETE FROM connectivity")
    fun deleteAll()

    /**
     * Room re-runs this query and emits a new list whenever the connectivity table changes; it
     * sorts by end stamp, unlike the suspend reads below, which sort by start stamp.
     */
    @Query("SELECT * from connectivity ORDER BY connectivity.dateStampEnd DESC")
    fun getAllNewestFirst(): LiveData<List<ConnectivityEntity>>

    @Query("SELECT * from connectivity WHERE connectivity.id = :id")
    fun getById(id: Int): ConnectivityEntity

    /**
     * The highest id counts as the latest entry; the list is empty when the table has no rows, so
     * callers must check before indexing it.
     */
    @Query("SELECT * from connectivity ORDER BY id DESC LIMIT 1")
    fun getLastEntry(): List<ConnectivityEntity>

    /**
     * Room matches the update object's fields to ConnectivityEntity columns by name and updates
     * the row with the same primary key, leaving other columns untouched.
     */
    @Update(entity = ConnectivityEntity::class)
    fun update(obj : ConnectivityUpdateEntity)

    @Query("SELECT * from connectivity ORDER BY dateStampStart ASC")
    suspend fun getAllData(): List<ConnectivityEntity>

    /**
     * This is the counterpart of the = 1 query below: a row with type 2 or 3 is returned here, a
     * row with type 1 goes only to getAllWifiData, and a type of 0 or less appears in neither.
     */
    @Query("SELECT * from connectivity WHERE connectionType > 1 ORDER BY dateStampStart ASC")
    suspend fun getAllMediaData(): List<ConnectivityEntity>

    /**
     * Both bounds are inclusive and are checked against the start stamp only, so a row that starts
     * before start but ends inside the range is left out.
     */
    @Query("SELECT * from connectivity WHERE connectionType > 1 AND dateStampStart >= :start AND dateStampStart <= :end ORDER BY dateStampStart ASC")
    suspend fun getAllMediaByRange(start: Long, end: Long): List<ConnectivityEntity>

    @Query("SELECT * from connectivity WHERE connectionType = 1 ORDER BY dateStampStart ASC")
    suspend fun getAllWifiData(): List<ConnectivityEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveExcludedApp(appEntity: ExcludedAppsEntity)

    @Query("DELETE FROM table_excluded_apps")
    suspend fun deleteAllExcluded()

    @Query("SELECT * from table_excluded_apps")
    suspend fun getAllExcludedData(): List<ExcludedAppsEntity>


    /**
     * Returns null when no row has that package name; LIMIT 1 keeps it to one row even if several
     * share the name.
     */
    @Query("SELECT * from app_table WHERE packageName = :packageName LIMIT 1")
    fun getAppByPackageName(packageName: String): AppEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveApp(appEntity: AppEntity)
}
