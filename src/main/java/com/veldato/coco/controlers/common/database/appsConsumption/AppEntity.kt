/*
 * Room table of apps, one row per record, holding package identity, install and uninstall times
 * and version. Rows are written through saveApp and read by package name.
 */
package com.veldato.coco.controlers.common.database.appsConsumption

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.veldato.coco.utils.Constants

/**
 * With autoGenerate, an id of 0 lets SQLite assign a new id, while an existing id combined with
 * REPLACE overwrites that row.
 */
@Entity(tableName = Constants.TABLE_APPS_2)
data class AppEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Long,
    @ColumnInfo(name = "uid")
    var uid: Int,
    @ColumnInfo(name = "packageName")
    var packageName: String,
    @ColumnInfo(name = "name")
    var name: String,
    @ColumnInfo(name = "installDate")
    var installDate: Long,
    @ColumnInfo(name = "uninstallDate")
    val uninstallDate: Long,
    @ColumnInfo(name = "versionCode")
    var versionCode: Long,
    @ColumnInfo(name = "versionName")
    var versionName: String,
)
