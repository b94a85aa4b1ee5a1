/*
 * Holds the identity of an installed app: package name, display name, uid and an optional icon
 * drawable.
 */
package com.ixvoza.netperformx.data

import android.graphics.drawable.Drawable

data class AppDetails(
    val packageName: String,
    val appName: String,
    val uid: Int,
    val icon: Drawable? = null
)
