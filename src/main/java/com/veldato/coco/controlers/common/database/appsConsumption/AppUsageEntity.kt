/*
 * Row shape for one app's usage over a period: package, start and end times, total usage time and
 * launch count.
 */
package com.veldato.coco.controlers.common.database.appsConsumption

import androidx.room.ColumnInfo
import androidx.room.Entity
import com.veldato.coco.utils.Constants

@Entity(tableName = Constants.APPS_USAGE_TABLE)
data class AppUsageEntity(
    @ColumnInfo(name = "packageName")
    val packageName: String,
    @ColumnInfo(name = "startDate")
    val startDate: Long,
    @ColumnInfo(name = "endDate")
    val endDate: Long,
    @ColumnInfo(name = "usageTime")
    val usageTime: Long,
    @ColumnInfo(name = "launches")
    val launches: Long,
)
