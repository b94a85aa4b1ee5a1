/*
 * Keeps a log of connectivity periods. Each tryInsert call blocks while it reads the newest row.
 * If one exists, it rewrites that row's elapsed time and averaged signal. It then inserts a new
 * row when the connection type differs from that row's type or the table is empty. mSignal carries
 * the signal into the update and insertion, and lastRow carries the fetched row through
 * getLastRow, updateData and finishOperation, so they must run in that order. A connection type of
 * zero or less only stores the signal.
 */
package com.veldato.coco.controlers.common.database.connectivity

import android.util.Log
import com.veldato.coco.CocoApp
import com.veldato.coco.controlers.common.database.MyDatabase
import com.veldato.coco.utils.getActuallyTimeStamp
import com.veldato.coco.utils.getElapsedTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class ConnectivityDatabaseOperation {

    internal val repository : ConnectivityRepository
    private var connectivityViewModel : ConnectivityViewModel? = null
    /**
     * Signal from the latest tryInsert call, read by the averaging in updateData and by insertion.
     */
    internal var mSignal = 0

    init {
        val db = MyDatabase.getDatabase(CocoApp.instance,GlobalScope)
        repository = ConnectivityRepository(db.connectionDao())
    }

    /**
     * Newest row list from the last fetch; it is null until getLastRow first runs.
     */
    private var lastRow: List<ConnectivityEntity>? = null

    fun tryInsert(connectionType:Int, signal: Int){
        runBlocking {
            Log.d("CocoLogDebug", "INSERT: The code is $connectionType")
            Log.d("CocoLogDebug", "SIGNAL: $signal")
            mSignal = signal
            if (connectionType > 0){
                getLastRow(connectionType)
            }
        }
    }

    private suspend fun getDataVM(): List<ConnectivityEntity> {
        return repository.getDataLast()
    }

    suspend fun getLastRow(connectionType: Int){
        // Runs on IO, and the runBlocking in tryInsert waits for the database work, insertion
        // included, so the next event reads the row that this one left.
        withContext(Dispatchers.IO) {
            lastRow = getDataVM()
            if (lastRow!!.isNotEmpty()){
                updateData(connectionType)
            }else{
                finishOperation(connectionType)
            }
        }
    }

    private fun insertion(connectionType: Int) {
        // Id 0 lets Room generate the key; the end stamp starts at 0, elapsed time at 1 and the
        // signal is the current one.
        val newRow = ConnectivityEntity(0,connectionType, getActuallyTimeStamp(), 0,1,mSignal)
        repository.insert(newRow)
    }

    private fun updateData(connectionType: Int){
        try {
            // Integer average: stored 40 with new 20 gives 30, while stored 30 with new 10 gives
            // 20, which is under 25 and so keeps 30.
            val signalAvg = (lastRow!![0].signalMedia + mSignal) / 2
            // A weak averaged signal keeps the stored value instead of lowering it
            val signalMax = if (signalAvg < 25) {
                lastRow!![0].signalMedia
            } else {
                ((lastRow!![0].signalMedia + mSignal)/2)
            }
            val dataUpdate = ConnectivityUpdateEntity(
                lastRow!![0].id,
                getElapsedTime(lastRow!![0].dateStampStart,getActuallyTimeStamp()),
                    signalMax
            )

            repository.update(dataUpdate)
            finishOperation(connectionType)

        }catch (e:Exception){
        }

    }

    private fun finishOperation(connectionType:Int){
        try {
            // On an empty list the index throws, and the catch then inserts because lastRow is
            // non-null.
            if (lastRow!![0].connectionType != connectionType){
                insertion(connectionType)
            }
        }catch (e:Exception){
            if (lastRow != null ){
                insertion(connectionType)
            }else{
                Log.d("CocoLogDebug", "lastRow es null")
            }
        }
    }

}
