/*
 * Holds one operator's entry of the comparator reply; Gson maps the snake_case JSON keys onto
 * these fields.
 */
package com.veldato.coco.views.comparator.objects

import com.google.gson.annotations.SerializedName

data class ComparatorDTOItem(
    @SerializedName("cell_usage_ratio")
    val cellUsageRatio: Double,
    @SerializedName("operator")
    val operator: String,
    @SerializedName("rat_family")
    val ratFamily: String,
    @SerializedName("start_date")
    val startDate: String,
    @SerializedName("state")
    val state: String
)
