/*
 * Loads the apps with the most usage over the current cycle's days, filters out incomplete entries
 * and passes them with the stored exclusions to the view; excludeApps replaces those stored
 * exclusions with the checked entries on the IO dispatcher, then tells the view. getListOfApps
 * must run first, since it alone assigns the lateinit view model that excludeApps uses.
 */
package com.veldato.coco.views.excludedApps

import android.content.Context
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.veldato.coco.controlers.common.database.excludedApps.ExcludedAppsEntity
import com.veldato.coco.controlers.common.database.excludedApps.ExcludedAppsViewModel
import com.veldato.coco.utils.DateRangeUtils
import com.veldato.coco.views.excludedApps.interfaces.ExcludedAppsContractor
import com.ixvoza.netperformx.NetPerformDataX
import com.ixvoza.netperformx.data.Success
import com.ixvoza.netperformx.data.TopApp
import com.ixvoza.netperformx.time.TimeSpans
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExcludedAppsPresenter(private val mContext: Context, private val view: ExcludedAppsContractor.View) : ExcludedAppsContractor.Presenter {

    private lateinit var netPerformDataX: NetPerformDataX

    private var connections: List<ExcludedAppsEntity>? = null

    lateinit var excludedAppsViewModel: ExcludedAppsViewModel

    override fun getListOfApps() {

        netPerformDataX = NetPerformDataX(mContext.applicationContext)

        // mContext must also be a ViewModelStoreOwner, such as an activity, or this cast throws
        // ClassCastException.
        excludedAppsViewModel = ViewModelProvider(mContext as ViewModelStoreOwner).get(ExcludedAppsViewModel::class.java)

        GlobalScope.launch {
            val response = netPerformDataX.getTopApps(TimeSpans.lastNDays(DateRangeUtils.getDaysToStartActualCycle(mContext)))
            // Any response other than Success is dropped, so the view then never receives a list.
            if (response is Success<*>) {
                val topApps = response.get() as List<TopApp>
                // The copy is mutable because setFullAppData removes entries in place with
                // removeIf.
                setFullAppData(topApps.toMutableList())
            }
        }
    }

    private fun setFullAppData(appInfoDTOS: MutableList<TopApp>) {
        appInfoDTOS.removeIf { app: TopApp -> isInvalidApp(app) }
        // The view gets the list on the main thread, where its adapter reads it.
        GlobalScope.launch(Dispatchers.Main) {
            connections = excludedAppsViewModel.getAllData()
            view.listOfApps(appInfoDTOS, connections!!)
            Log.d("CocoLogDebug", "")
        }
    }

    private fun isInvalidApp(obj: TopApp): Boolean {
        // The package name is compared with the literal text "null", not a null reference; an
        // empty app name also marks the entry invalid.
        return obj.appDetails.packageName == "null" || obj.appDetails.appName == ""
    }

    override fun excludeApps(appInfoDTOS: List<ExcludedAppsEntity>) {
        GlobalScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                // Replace the stored exclusions with the checked apps
                excludedAppsViewModel.deleteAll()

                for (obj in appInfoDTOS) {
                    // Only entries with checked equal to 1 are saved; the rest stay removed after
                    // deleteAll.
                    if (obj.checked == 1) {
                        val appInfo = ExcludedAppsEntity(
                            0,
                            obj.packageName,
                            obj.dataQuantity,
                            obj.checked
                        )
                        excludedAppsViewModel.saveApp(appInfo)
                    }
                }
            }
            Log.i("CocoLogDebug", "Added apps")
            // The screen closes once the exclusions are stored, so the next screen reads them.
            view.onExcludedApps()
        }

        // This runs right after the launch returns, before the deletes and saves have finished.
        Log.d("CocoLogDebug", "")
    }
}
