/*
 * Gives the UI access to connectivity records. The init block builds the repository from the
 * shared database's DAO and mirrors its LiveData. Writes are launched on the IO dispatcher inside
 * viewModelScope. Reads are suspend passthroughs that callers must run from a coroutine.
 */
package com.veldato.coco.controlers.common.database.connectivity

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.veldato.coco.controlers.common.database.MyDatabase
import com.veldato.coco.utils.DateRange
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ConnectivityViewModel (application: Application) : AndroidViewModel(application) {
    private val repository: ConnectivityRepository
    val allConnections: LiveData<List<ConnectivityEntity>>

    init {
        val dao = MyDatabase.getDatabase(application, viewModelScope).connectionDao()
        repository = ConnectivityRepository(dao)
        // Both fields are set in init, so allConnections is the repository's own LiveData instance
        // from construction on.
        allConnections = repository.allConnections
    }

    /**
     * Returns the launched Job so the caller can join or cancel it; clearing the ViewModel cancels
     * viewModelScope and any write still running.
     */
    fun insertVM(connectivityEntity: ConnectivityEntity): Job = viewModelScope.launch(Dispatchers.IO) {
        repository.insert(connectivityEntity)
    }
    fun updateVM(connectivityEntity: ConnectivityUpdateEntity): Job = viewModelScope.launch(Dispatchers.IO) {
        repository.update(connectivityEntity)
    }

    suspend fun getDataVM() : List<ConnectivityEntity> {
        Log.d("sada", "asda")
        return repository.getDataLast()
    }

    suspend fun getAllData() : List<ConnectivityEntity> {
        return repository.getAllData()
    }

    suspend fun getAllWifiData() : List<ConnectivityEntity> {
        return repository.getAllWifiData()
    }

    suspend fun getAllMediaData() : List<ConnectivityEntity> {
        return repository.getAllMediaData()
    }
    /**
     * Passes the DateRange on unchanged; the repository does the filtering by date.
     */
    suspend fun getAllMediaByRange(range: DateRange) : List<ConnectivityEntity> {
        return repository.getAllMediaByRange(range)
    }
}
