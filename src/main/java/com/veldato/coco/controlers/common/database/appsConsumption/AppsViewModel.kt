/*
 * Gives UI code suspend access to the app table for looking up and saving apps by package name.
 * The init block fetches the shared database once and wraps its DAO in a repository, and every
 * call goes through that repository.
 */
package com.veldato.coco.controlers.common.database.appsConsumption

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.veldato.coco.controlers.common.database.MyDatabase

class AppsViewModel(application: Application) : AndroidViewModel(application) {
    private val repository: AppsRepository

    init {
        val connectionDao =
            MyDatabase.getDatabase(application, viewModelScope).connectionDao()
        repository = AppsRepository(connectionDao)
    }

    suspend fun getAppByPackageName(packageName: String): AppEntity? {
        return repository.getAppByPackageName(packageName)
    }

    suspend fun saveApp(appEntity: AppEntity) {
        repository.saveApp(appEntity)
    }
}
