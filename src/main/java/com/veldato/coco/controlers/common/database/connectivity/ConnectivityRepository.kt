/*
 * Wraps the DAO for connectivity rows, passing inserts, partial updates and reads straight
 * through. Reads are suspend functions. Insert and update are plain calls, so they run on the
 * caller's thread, which ConnectivityDatabaseOperation puts on Dispatchers.IO.
 */
package com.veldato.coco.controlers.common.database.connectivity

import android.util.Log
import androidx.lifecycle.LiveData
import com.veldato.coco.controlers.common.database.DatabaseDao
import com.veldato.coco.utils.DateRange

class ConnectivityRepository(private val databaseDao: DatabaseDao) {

    val allConnections: LiveData<List<ConnectivityEntity>> = databaseDao.getAllNewestFirst()

    fun insert(connectivityEntity: ConnectivityEntity) {
        databaseDao.insert(connectivityEntity)
    }

    fun update(connectivityEntity: ConnectivityUpdateEntity){
        databaseDao.update(connectivityEntity)
    }

    suspend fun getDataLast(): List<ConnectivityEntity> {
        Log.d("sada", "asda")
        return databaseDao.getLastEntry()
    }

    suspend fun getAllData(): List<ConnectivityEntity> {
        return databaseDao.getAllData()
    }

    suspend fun getAllWifiData(): List<ConnectivityEntity> {
        return databaseDao.getAllWifiData()
    }

    suspend fun getAllMediaData(): List<ConnectivityEntity> {
        return databaseDao.getAllMediaData()
    }

    suspend fun getAllMediaByRange(range: DateRange): List<ConnectivityEntity> {
        // Both bounds are integer-divided by 1000 before the query, so 5999 becomes 5.
        return databaseDao.getAllMediaByRange((range.start / 1000),(range.end / 1000))
    }

}
