package com.veldato.coco.utils

import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.TextView
import com.veldato.coco.CocoApp
import com.veldato.coco.R
import com.veldato.coco.awaitMain
import com.veldato.coco.controlers.common.services.NetworkReceiver
import com.veldato.coco.views.consumption.ConsumptionRig
import com.veldato.coco.views.consumption.ConsumptionRig.GIB
import com.veldato.coco.views.consumption.ConsumptionRig.Use
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.SystemStats

@RunWith(RobolectricTestRunner::class)
class NotificationUtilsTest {

    @Test
    fun theAppPostsTheCycleMobileUseAtStartAndAgainOnAConnectivityChange() {
        val app = CocoApp.instance
        val notifications = app.getSystemService(NotificationManager::class.java)
        val manager = shadowOf(notifications)
        fun figure() = manager.getNotification(1337)?.contentView?.apply(app, null)
            ?.findViewById<TextView>(R.id.txtGBConsumption)?.text?.toString()
        SystemStats.usageAccess(true)
        ConsumptionRig.plan(5 * GIB)
        ConsumptionRig.usage(Use("com.example.video", "Video", 10100, 2 * GIB, GIB))
        // Robolectric started the app before the test could grant access: it starts again with it.
        app.onCreate()
        // a channel of no importance is blocked: the notification would never show
        assertEquals(NotificationManager.IMPORTANCE_LOW, notifications.getNotificationChannel("com.veldato.coco").importance)
        // the first start may post its own figure first, from the stats it saw before the test set them
        awaitMain { figure() == "2.00 GB" }

        ConsumptionRig.usage(Use("com.example.video", "Video", 10100, 3 * GIB, GIB))
        NetworkReceiver().onReceive(app, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        awaitMain { figure() != "2.00 GB" }
        assertEquals("3.00 GB", figure())
    }
}
