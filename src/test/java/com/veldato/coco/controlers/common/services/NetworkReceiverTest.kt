/*
 * Drives NetworkReceiver with connectivity broadcasts under Robolectric shadows and reads the
 * connection log back through the dao. Each test empties the table and sets LAUNCHES to 2 before
 * any broadcast. The receiver's writes end on other threads, so awaitMain polls the dao until the
 * expected rows appear. Repeating a connection type extends the last row's elapsedTime instead of
 * adding a row, while a new type starts a row.
 */
package com.veldato.coco.controlers.common.services

import android.Manifest
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.telephony.TelephonyManager
import com.veldato.coco.controlers.common.database.MyDatabase
import com.veldato.coco.controlers.common.database.connectivity.ConnectivityEntity
import com.veldato.coco.awaitMain
import com.veldato.coco.utils.Constants
import com.veldato.coco.utils.SharedPreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowWifiInfo

@RunWith(RobolectricTestRunner::class)
class NetworkReceiverTest {
    private val app = RuntimeEnvironment.getApplication()
    private val dao = MyDatabase.getDatabase(app, GlobalScope).connectionDao()

    @Test
    fun wifiChangeIsLoggedWithItsSignalAndExtendsTheLastRow() {
        // Rows left by another test would break the size checks below.
        runBlocking(Dispatchers.IO) { dao.deleteAll() }
        SharedPreference.save(app, Constants.LAUNCHES, 2)
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        val wifiInfo: WifiInfo = ShadowWifiInfo.newInstance()
        shadowOf(wifiInfo).setRssi(-60)
        shadowOf(app.getSystemService(WifiManager::class.java)).setConnectionInfo(wifiInfo)

        var rows: List<ConnectivityEntity> = emptyList()
        NetworkReceiver().onReceive(app, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        awaitMain { rows = runBlocking { dao.getAllData() }; rows.isNotEmpty() }
        // The Wi-Fi event is stored as connection type 1 and carries the -60 RSSI set above as its
        // signalMedia.
        assertEquals(listOf(1 to -60), rows.map { it.connectionType to it.signalMedia })

        // Waiting just over a second lets the second event push elapsedTime past 1, which is how
        // the wait below tells an extended row from an untouched one.
        Thread.sleep(1100)
        NetworkReceiver().onReceive(app, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // Stops when a second row appears or the first row has grown; the assert then rules out
        // the second row.
        awaitMain { rows = runBlocking { dao.getAllData() }; rows.size > 1 || rows[0].elapsedTime > 1 }
        assertEquals(1, rows.size)
    }

    @Test
    fun aNewTypeStartsARowThatLaterEventsExtend() {
        runBlocking(Dispatchers.IO) { dao.deleteAll() }
        SharedPreference.save(app, Constants.LAUNCHES, 2)
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // With READ_PHONE_STATE granted above, the mobile events see LTE as the data network type.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setDataNetworkType(TelephonyManager.NETWORK_TYPE_LTE)
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // Sets the active network to type, sends one broadcast and returns the rows once done
        // accepts them.
        fun receive(type: Int, done: (List<ConnectivityEntity>) -> Boolean): List<ConnectivityEntity> {
            connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED))
            NetworkReceiver().onReceive(app, Intent(ConnectivityManager.CONNECTIVITY_ACTION))
            var rows: List<ConnectivityEntity> = emptyList()
            awaitMain { rows = runBlocking { dao.getAllData() }; done(rows) }
            return rows
        }

        receive(ConnectivityManager.TYPE_WIFI) { it.size == 1 }
        receive(ConnectivityManager.TYPE_MOBILE) { it.size == 2 }
        Thread.sleep(1100)
        // The third event repeats the mobile type, so the second row's elapsedTime grows and no
        // third row appears.
        val rows = receive(ConnectivityManager.TYPE_MOBILE) { it.size > 2 || it[1].elapsedTime > 1 }
        // The Wi-Fi row is stored as 1 and the LTE mobile row as 4.
        assertEquals(listOf(1, 4), rows.map { it.connectionType })
    }
}
