/*
 * Hosts the bottom-navigation shell, listens for connectivity broadcasts for its lifetime and
 * handles the round trip to the usage-access settings screen. onCreate builds the tabs, registers
 * a NetworkReceiver and may request an in-app review. onDestroy undoes the registration and any
 * pending app-ops watch. showSpecialPermissionsSettings starts watching the usage-stats operation
 * before opening settings. The first change it sees relaunches this activity in a fresh task with
 * LOAD_CONSUMPTION set, which setTabs reads to open the consumption tab. Activity results are
 * passed on to the fragments inside the navigation host.
 */
package com.veldato.coco.views.main

import android.app.AppOpsManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.veldato.coco.R
import com.veldato.coco.analytics.FirebaseAnalyticsConstants
import com.veldato.coco.analytics.FirebaseAnalyticsSender
import com.veldato.coco.controlers.common.BaseActivity
import com.veldato.coco.controlers.common.services.NetworkReceiver
import com.veldato.coco.utils.FunctionsUtils
import com.veldato.coco.utils.SharedPreference
import com.ixvoza.netperformx.NetPerformDataX

class MainActivity : BaseActivity() {

    companion object {
        const val className: String = "MainActivity - ConsumptionPermissionPesult"
    }

    /** The receiver this instance registers in onCreate and unregisters in onDestroy. */
    private var MyReceiver: BroadcastReceiver? = null
    private var netPerformDataX: NetPerformDataX? = null
    private var mAppOpsManager: AppOpsManager? = null
    /**
     * Makes the relaunch and its analytics event happen at most once per activity instance, even
     * if the callback fires more than once.
     */
    private var mOpChanged = false
    private val REQUESTLOCATION = 199

    override fun getMContext(): Context {
        return this

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setToolbarDrawer(true)

        setTabs()

        with(this) {
            netPerformDataX = NetPerformDataX(this)
            MyReceiver = NetworkReceiver()
            registerReceiver(MyReceiver, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))

            // The review prompt is requested only when the stored launch count is exactly 2.
            if (SharedPreference.getValueInt(this, "com.veldato.coco.LAUNCHES") == 2) FunctionsUtils.reviewInApp(this)

        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registerReceiver call in onCreate.
        unregisterReceiver(MyReceiver)
        // Settings may have been left without a change, so the watch started there ends here.
        mAppOpsManager?.stopWatchingMode(mOnOpChangedListener)
    }

    private fun setTabs() {
        val navView: BottomNavigationView = findViewById(R.id.nav_view)
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val inflater = navHostFragment.navController.navInflater
        // setupWithNavController matches the menu item ids of nav_view to destinations in this
        // graph.
        val graph = inflater.inflate(R.navigation.nav_graph)
        navHostFragment.navController.graph = graph
        val navController = navHostFragment.navController
        navView.setupWithNavController(navController)
        // The relaunch in mOnOpChangedListener sets this extra, which selects the consumption tab
        // instead of the start destination.
        if (intent.getBooleanExtra("LOAD_CONSUMPTION", false)) navView.selectedItemId = R.id.consumption_main
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results arrive at the activity, so they are forwarded to each fragment shown inside the
        // NavHostFragment. Nothing is forwarded when the first fragment is not the host.
        supportFragmentManager.fragments.first()?.let {
            if (it is NavHostFragment) {
                it.childFragmentManager.fragments.forEach { fragment ->
                    fragment.onActivityResult(
                        requestCode,
                        resultCode,
                        data
                    )
                }
            }
        }
    }

    fun showSpecialPermissionsSettings() {
        // mAppOpsManager must be assigned here before the listener can run, because the callback
        // dereferences it with !!.
        mAppOpsManager = getSystemService(APP_OPS_SERVICE) as AppOpsManager?
        if (mAppOpsManager != null) {
            mAppOpsManager?.startWatchingMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                "com.veldato",
                mOnOpChangedListener
            )
        }
        val intent = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    private val mOnOpChangedListener: AppOpsManager.OnOpChangedListener =
        object : AppOpsManager.OnOpChangedListener {
            override fun onOpChanged(op: String?, packageName: String?) {
                // Stops watching after the first callback, so later changes to the operation do
                // not reach this listener.
                mAppOpsManager!!.stopWatchingMode(this)
                if (!mOpChanged) {
                    mOpChanged = true
                    sendAnalytics(
                        FirebaseAnalyticsConstants.EVENT_TYPE.TRE_PERMISSION_USAGE_GRANTED,
                        "6_USAGE_PERMISSION_ALLOWED"
                    )
                    val intent = Intent(this@MainActivity, MainActivity::class.java)
                    // NEW_TASK with CLEAR_TASK empties the current task, so the relaunched
                    // MainActivity becomes its only activity, and this one is finished.
                    intent.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    )
                    intent.putExtra("LOAD_CONSUMPTION", true)
                    startActivity(intent)
                    finish()
                    Log.d("Tag", "asdas")
                }
            }
        }

        /**
         * The default parameters are set before each event is sent, tagged with className and the
         * given summary.
         */
        private fun sendAnalytics(
        eventType: FirebaseAnalyticsConstants.EVENT_TYPE,
        summary: String
    ){
        FirebaseAnalyticsSender.setDefaultParams(className, summary)
        FirebaseAnalyticsSender.sendAnalyticsEvent(eventType.type)
    }

}
