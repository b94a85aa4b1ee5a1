/*
 * Forwards excluded-app operations to the DAO: delete all rows, read all rows, save one row.
 * deleteAll and getAllData suspend; saveExcludedApp does not.
 */
package com.veldato.coco.controlers.common.database.excludedApps

import com.veldato.coco.controlers.common.database.DatabaseDao

class ExcludedAppsRepository (private val databaseDao: DatabaseDao) {
    suspend fun deleteAll(){
        databaseDao.deleteAllExcluded()
    }

    suspend fun getAllData(): List<ExcludedAppsEntity>{
        return databaseDao.getAllExcludedData()
    }

    fun saveExcludedApp(appEntity: ExcludedAppsEntity) {
        databaseDao.saveExcludedApp(appEntity)
    }
}
