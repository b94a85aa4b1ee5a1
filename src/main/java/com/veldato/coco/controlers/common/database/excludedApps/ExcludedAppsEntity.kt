/*
 * Room entity for table_excluded_apps, with one row per package, its data quantity and its checked
 * flag.
 */
package com.veldato.coco.controlers.common.database.excludedApps

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "table_excluded_apps"
)
/**
 * Room assigns id on insert because of autoGenerate; checked is stored as an Int column.
 */
data class ExcludedAppsEntity (
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int,
    @ColumnInfo(name = "package_name")
    var packageName: String,
    @ColumnInfo(name = "data_quantity")
    var dataQuantity: Long,
    @ColumnInfo(name = "checked")
    var checked: Int
)
