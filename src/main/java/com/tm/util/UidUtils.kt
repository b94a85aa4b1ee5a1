package com.tm.util

import android.app.usage.NetworkStats
import android.os.Process

/**
 * Names for the uids that no installed package owns: traffic totals, removed apps, tethering and root.
 */
object UidUtils {
    private val specialUidNames = mapOf(
        NetworkStats.Bucket.UID_ALL to "all",
        NetworkStats.Bucket.UID_REMOVED to "removed",
        NetworkStats.Bucket.UID_TETHERING to "tethering",
        Process.ROOT_UID to "root"
    )

    @JvmStatic
    fun isSpecialUid(uid: Int): Boolean = specialUidNames.containsKey(uid)

    @JvmStatic
    fun getSpecialUidName(uid: Int): String = specialUidNames[uid] ?: ""
}
