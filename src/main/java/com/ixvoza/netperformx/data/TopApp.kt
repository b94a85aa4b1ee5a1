/*
 * Pairs an app's details with its mobile and Wi-Fi usage and an integer percentage.
 */
package com.ixvoza.netperformx.data

data class TopApp(
    val appDetails: AppDetails,
    val mobileUsage: DataUsage,
    val wifiUsage: DataUsage,
    val percentage: Int,
)
