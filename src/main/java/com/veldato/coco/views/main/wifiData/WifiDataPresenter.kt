/*
 * Reads stored Wi-Fi connectivity records and passes the first record's signalMedia to the Wi-Fi
 * view. loadWifiData gets a ConnectivityViewModel scoped to the given WifiData fragment. It then
 * queries the view model in a coroutine. The value goes to the view as a Long only when at least
 * one record exists.
 */
package com.veldato.coco.views.main.wifiData

import android.content.Context
import android.util.Log

import androidx.lifecycle.ViewModelProvider

import com.veldato.coco.controlers.common.database.connectivity.ConnectivityEntity
import com.veldato.coco.controlers.common.database.connectivity.ConnectivityViewModel
import com.veldato.coco.views.main.wifiData.interfaces.WifiDataContractor
import com.veldato.coco.views.myDeviceInfo.WifiData

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class WifiDataPresenter(private val context: Context, private val view: WifiDataContractor.View) : WifiDataContractor.Presenter {

    private lateinit var connectivityViewModel: ConnectivityViewModel

    private var mContext: Context? = null

    private var medias: List<ConnectivityEntity>? = null

    override fun loadWifiData(wifiData: WifiData) {
        setTitle()
        setMedia(wifiData)
    }

    private fun setTitle() {

    }

    private fun setMedia(wifiData: WifiData) {
        connectivityViewModel = ViewModelProvider(wifiData).get(ConnectivityViewModel::class.java)

        // GlobalScope.launch runs on the default dispatcher, so view.loadWifiData is called off
        // the main thread and must post its own UI updates.
        GlobalScope.launch {
            medias = connectivityViewModel.getAllWifiData()
            Log.d("CocoLogDebug", "datos")
            if(medias!!.isNotEmpty()) {
                view.loadWifiData(medias!![0].signalMedia.toLong())
            }
        }
    }
}
