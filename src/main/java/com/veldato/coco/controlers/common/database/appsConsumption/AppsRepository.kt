/*
 * Thin layer that passes app lookups and saves straight to the DAO. Those DAO calls block, so
 * callers must run them off the main thread.
 */
package com.veldato.coco.controlers.common.database.appsConsumption

import com.veldato.coco.controlers.common.database.DatabaseDao

class AppsRepository(private val databaseDao: DatabaseDao) {

    suspend fun getAppByPackageName(packageName: String): AppEntity? {
        return databaseDao.getAppByPackageName(packageName)
    }

    fun saveApp(appEntity: AppEntity) {
        databaseDao.saveApp(appEntity)
    }
}
