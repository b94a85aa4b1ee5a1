/*
 * Room row of the connectivity table: one period of a connection type with its start and end
 * stamps, elapsed time and averaged signal.
 */
package com.veldato.coco.controlers.common.database.connectivity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "connectivity")
data class ConnectivityEntity(
    @PrimaryKey(autoGenerate = true) val id:Int,
    @ColumnInfo(name = "connectionType") val connectionType: Int,
    @ColumnInfo(name = "dateStampStart") val dateStampStart: Long,
    @ColumnInfo(name = "dateStampEnd") val dateStampEnd: Long,
    @ColumnInfo(name = "elapsedTime") val elapsedTime: Long,
    @ColumnInfo(name = "signalMedia") val signalMedia:Int
)
