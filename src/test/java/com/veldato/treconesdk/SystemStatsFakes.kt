package com.veldato.treconesdk

import android.app.Application
import org.robolectric.Shadows.shadowOf
import testsupport.SystemStats

/** What the system services report in the tests, on top of testsupport.SystemStats. */
object SystemStatsFakes {

    /** The network history of [rows] (testsupport.SystemStats), each uid owned by the package com.example.uid<uid>. */
    fun giveNetworkStats(app: Application, rows: List<SystemStats.Row>) {
        SystemStats.networkStats(rows)
        for (uid in rows.map { it.uid }.distinct()) {
            shadowOf(app.packageManager).setPackagesForUid(uid, "com.example.uid$uid")
        }
    }
}
