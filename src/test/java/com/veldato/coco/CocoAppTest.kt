/*
 * Runs under Robolectric, which creates the application before each test, so CocoApp.instance is
 * already set. One test checks the start state: the instance is the Robolectric application, no
 * plan is configured, analytics exist and the Room database opens. Another test grants
 * READ_PHONE_STATE, runs onCreate again and expects an LTE link with an NR NSA override to report
 * NR. The last test runs the 1-to-2 migration on an empty version-1 database and compares the
 * excluded apps table with Room's own.
 */
package com.veldato.coco

import android.Manifest
import android.telephony.TelephonyDisplayInfo
import android.telephony.TelephonyManager
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import com.veldato.coco.controlers.common.database.MyDatabase
import com.veldato.coco.controlers.common.database.migrations.DatabaseMigrations
import kotlinx.coroutines.GlobalScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTelephonyManager

@RunWith(RobolectricTestRunner::class)
class CocoAppTest {

    @Test
    fun startsWithItsStoresAndServices() {
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, CocoApp.instance)
        assertFalse(CocoApp.instance.getIsPlanConfigured()!!)
        assertNotNull(CocoApp.instance.getFirebaseAnalyticsInstance())
        // Asking for writableDatabase forces Room to open the database and build its schema, so a
        // broken schema fails here.
        assertNotNull(MyDatabase.getDatabase(app, GlobalScope).openHelper.writableDatabase)
    }

    @Test
    fun withThePhonePermissionTheNetworkIdFollowsTheDisplayInfo() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // Robolectric started the app before the test could grant the permission: it starts again with it.
        CocoApp.instance.onCreate()
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setTelephonyDisplayInfo(
            ShadowTelephonyManager.createTelephonyDisplayInfo(TelephonyManager.NETWORK_TYPE_LTE,
                TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA))
        // The display info's override decides the id rather than its LTE base type: LTE with
        // OVERRIDE_NETWORK_TYPE_NR_NSA must give NETWORK_TYPE_NR.
        assertEquals(TelephonyManager.NETWORK_TYPE_NR, CocoApp.instance.getNetworkId())
    }

    @Test
    fun theFirstMigrationCreatesTheExcludedAppsTableAsTheDatabaseHasIt() {
        val app = RuntimeEnvironment.getApplication()
        // An in-memory database (null name) at version 1 whose callbacks do nothing, so it starts
        // with no tables and the migration alone builds the table.
        val version1 = FrameworkSQLiteOpenHelperFactory().create(SupportSQLiteOpenHelper.Configuration.builder(app)
            .name(null).callback(object : SupportSQLiteOpenHelper.Callback(1) {
                override fun onCreate(db: SupportSQLiteDatabase) {}
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            }).build()).writableDatabase
        DatabaseMigrations.MIGRATION_1_2.migrate(version1)
        val current = MyDatabase.getDatabase(app, GlobalScope).openHelper.writableDatabase
        // TableInfo equality compares columns, foreign keys and indices, so any gap between the
        // migrated table and the one Room builds fails here.
        assertEquals(TableInfo.read(current, "table_excluded_apps"), TableInfo.read(version1, "table_excluded_apps"))
    }
}
