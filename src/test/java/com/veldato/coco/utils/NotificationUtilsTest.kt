package com.veldato.coco.utils

import android.app.NotificationManager
import com.veldato.coco.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.veldato.coco.awaitMain

@RunWith(RobolectricTestRunner::class)
class NotificationUtilsTest {

    @Test
    fun postsTheConsumptionOfTheCurrentCycle() {
        val app = RuntimeEnvironment.getApplication()
        AppsUtils.setDefaultPlan(app)
        NotificationUtils.updateNotifyConsumptionData(app)
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        awaitMain { manager.getNotification(1337) != null }
        assertEquals(R.layout.custom_notif, manager.getNotification(1337).contentView.layoutId)
    }
}
