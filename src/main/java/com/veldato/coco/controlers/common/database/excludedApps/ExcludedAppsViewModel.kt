/*
 * Gives screens access to excluded-app rows. The init block builds the repository on the database
 * DAO. Every method is a suspend passthrough that callers run in their own coroutine.
 */
package com.veldato.coco.controlers.common.database.excludedApps

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.veldato.coco.controlers.common.database.MyDatabase

class ExcludedAppsViewModel (application: Application) : AndroidViewModel(application) {
    private val repository: ExcludedAppsRepository

    init {
        // Uses the same connectionDao accessor as ConnectivityViewModel, so both repositories
        // share one DAO type.
        val dao = MyDatabase.getDatabase(application, viewModelScope).connectionDao()
        repository = ExcludedAppsRepository(dao)

    }

    suspend fun deleteAll() {
        repository.deleteAll()
    }
    suspend fun getAllData() : List<ExcludedAppsEntity> {
        return repository.getAllData()
    }
    /**
     * The wrapped repository call is not suspending, so the save runs on the caller's dispatcher.
     */
    suspend fun saveApp(appEntity: ExcludedAppsEntity) {
        repository.saveExcludedApp(appEntity)
    }
}
