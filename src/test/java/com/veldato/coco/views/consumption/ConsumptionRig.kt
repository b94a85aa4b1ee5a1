package com.veldato.coco.views.consumption

import android.app.Application
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.ConnectivityManager.TYPE_MOBILE
import android.net.ConnectivityManager.TYPE_WIFI
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.veldato.coco.R
import com.veldato.coco.awaitMain
import com.veldato.coco.controlers.common.database.MyDatabase
import com.veldato.coco.controlers.common.database.excludedApps.ExcludedAppsEntity
import com.veldato.coco.utils.AppsUtils
import com.veldato.coco.utils.SharedPreference
import com.veldato.coco.views.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testsupport.SystemStats
import testsupport.SystemStats.Row
import java.time.LocalDate
import java.time.ZoneId
import java.util.Calendar

/**
 * What the system reports in the consumption tests (per-app network stats, excluded
 * apps, a plan) and the app opened on one of its bottom tabs.
 */
object ConsumptionRig {
    const val GIB = 1024L * 1024 * 1024
    const val HOUR = 3_600_000L

    val app: Application get() = RuntimeEnvironment.getApplication()

    /** A minute past today's midnight. */
    val today: Long get() = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() + 60_000

    /** An app's bytes at a time: the stats service reports them to queries whose span holds [at]. */
    class Use(val packageName: String, val label: String, val uid: Int, val mobile: Long, val wifi: Long,
              val at: Long = today)

    /** The plan the consent screen saves, with [bytes] of data, its cycle starting on day 1. */
    fun plan(bytes: Long, configured: Boolean = true) {
        AppsUtils.setDefaultPlan(app)
        SharedPreference.save(app, "com.veldato.coco.DATA_QUANTITY", bytes)
        SharedPreference.save(app, "com.veldato.coco.IS_PLAN_CONFIG", configured)
    }

    fun excluded(vararg packageNames: String) = runBlocking(Dispatchers.IO) {
        val dao = MyDatabase.getDatabase(app, GlobalScope).connectionDao()
        dao.deleteAllExcluded()
        packageNames.forEach { dao.saveExcludedApp(ExcludedAppsEntity(0, it, 0L, 1)) }
    }

    fun excludedNow(): List<String> = runBlocking(Dispatchers.IO) {
        MyDatabase.getDatabase(app, GlobalScope).connectionDao().getAllExcludedData().map { it.packageName }
    }

    /**
     * Installs the apps and answers every per-uid detail query (Robolectric has no stats service)
     * with the bytes of the query's network type whose time lies in the query's span.
     */
    fun usage(vararg uses: Use) {
        val pm = shadowOf(app.packageManager)
        for (use in uses) {
            pm.installPackage(PackageInfo().apply {
                packageName = use.packageName
                applicationInfo = ApplicationInfo().apply {
                    packageName = use.packageName; uid = use.uid; nonLocalizedLabel = use.label
                }
            })
            pm.setNameForUid(use.uid, use.packageName)
        }
        SystemStats.networkStats(uses.flatMap {
            listOf(Row(TYPE_MOBILE, it.uid, it.at, it.at + HOUR, it.mobile, 0L), Row(TYPE_WIFI, it.uid, it.at, it.at + HOUR, it.wifi, 0L))
        })
    }

    /** What was thrown on other threads since the last [openTab]: on a phone each ends the app. */
    private val crashes = java.util.Collections.synchronizedList(mutableListOf<Throwable>())

    init {
        val before = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> crashes += e; before?.uncaughtException(thread, e) }
    }

    /** The main screen, switched to the bottom tab [itemId]. */
    fun openTab(itemId: Int): MainActivity {
        crashes.clear()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = itemId
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** The fragment of [type] the activity holds, looked up through every fragment manager. */
    fun <T : Fragment> MainActivity.fragment(type: Class<T>): T? {
        fun find(fragments: List<Fragment>): Fragment? =
            fragments.firstOrNull { type.isInstance(it) } ?: fragments.firstNotNullOfOrNull { find(it.childFragmentManager.fragments) }
        return type.cast(find(supportFragmentManager.fragments))
    }

    /** Runs the main looper until [done] holds (the loads run on background threads), then a moment more. */
    fun until(done: () -> Boolean) {
        awaitMain(done)
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idle()
        crashes.firstOrNull()?.let { throw AssertionError("the app crashed", it) }
    }

    /** Taps a date field and picks [day] in the date dialog it opens. */
    fun pick(field: View, day: Calendar) {
        field.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(day[Calendar.YEAR], day[Calendar.MONTH], day[Calendar.DAY_OF_MONTH])
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun visible(view: View) = view.visibility == View.VISIBLE

    /** The view and every view under it. */
    fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** The text view showing [text] under [root]. */
    fun text(root: View, text: String) = views(root).single { it is TextView && it.text.toString() == text }
}
