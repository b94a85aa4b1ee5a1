package com.veldato.coco

import com.veldato.coco.controlers.common.database.MyDatabase
import kotlinx.coroutines.GlobalScope
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CocoAppTest {

    @Test
    fun startsWithItsStoresAndServices() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, CocoApp.instance)
        assertFalse(CocoApp.instance.getIsPlanConfigured()!!)
        assertNotNull(CocoApp.instance.getFirebaseAnalyticsInstance())
        assertNotNull(MyDatabase.getDatabase(app, GlobalScope).openHelper.writableDatabase)
    }
}
