/*
 * Shows the installed apps as a checkable list and sends the user's choice of apps to exclude to a
 * presenter. onCreate sets up the window, binding and presenter, creates two empty lists, and then
 * loadViews hands the app list to the adapter before the presenter is asked for data. The
 * presenter answers through listOfApps, which refills the app list and replaces the checked list.
 * Adapter checkbox callbacks edit the checked list, the accept button passes it back to the
 * presenter, and onExcludedApps closes the screen.
 */
package com.veldato.coco.views.excludedApps

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.veldato.coco.R
import com.veldato.coco.controlers.common.database.excludedApps.CheckedAppDTO
import com.veldato.coco.controlers.common.database.excludedApps.ExcludedAppsEntity
import com.veldato.coco.controlers.common.database.excludedApps.ExcludedAppsViewModel
import com.veldato.coco.databinding.ActivityExcludedAppsBinding
import com.veldato.coco.views.customViews.CustomTextView
import com.veldato.coco.views.excludedApps.adapter.ExcludeAppAdapter
import com.veldato.coco.views.excludedApps.interfaces.ExcludedAppsContractor
import com.ixvoza.netperformx.data.TopApp
import java.util.Locale

class ExcludedAppsActivity : AppCompatActivity(),
    ExcludeAppAdapter.ExcludeAppListener,
    ExcludedAppsContractor.View {

    private lateinit var binding: ActivityExcludedAppsBinding
    private lateinit var presenter: ExcludedAppsContractor.Presenter
    private lateinit var excludedAppsViewModel: ExcludedAppsViewModel
    private lateinit var layMenuContainer: LinearLayout
    private lateinit var layMenuContainerDefault: LinearLayout

    private lateinit var excludeAppAdapter: ExcludeAppAdapter
    private lateinit var excludedAppDTOS: MutableList<TopApp>
    private lateinit var checkedAppDTOS: MutableList<ExcludedAppsEntity>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.apply {
            @Suppress("DEPRECATION")
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            statusBarColor = ContextCompat.getColor(context, R.color.color_fondo_main)
            navigationBarColor = ContextCompat.getColor(context, R.color.color_fondo_main)
        }
        theme.applyStyle(R.style.AppThemePreferences, true)
        binding = ActivityExcludedAppsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        presenter = ExcludedAppsPresenter(this, this)

        // Both lists must exist before loadViews, because the adapter receives excludedAppDTOS
        // there.
        excludedAppDTOS = mutableListOf()
        checkedAppDTOS = mutableListOf()

        loadViews()
        loadViewsData()
        loadListeners()
    }

    private fun loadViews() {
        excludedAppsViewModel = ViewModelProvider(this)[ExcludedAppsViewModel::class.java]
        layMenuContainer = binding.root.findViewById(R.id.main_activity_content_id_b)
        layMenuContainerDefault = binding.root.findViewById(R.id.main_activity_content_id)

        excludeAppAdapter = ExcludeAppAdapter(this, excludedAppDTOS, this)
        binding.rvAppList.layoutManager = LinearLayoutManager(this)
        binding.rvAppList.setHasFixedSize(true)
        binding.rvAppList.adapter = excludeAppAdapter
        setHeader()
    }

    private fun loadViewsData(){
        presenter.getListOfApps()
    }

    private fun loadListeners() {
        // Sends the checked list as it stands at the moment of the tap.
        binding.btnAcceptExcludedApps.setOnClickListener {
            presenter.excludeApps(checkedAppDTOS)
        }
    }

    override fun listOfApps(appInfoDTOS: List<TopApp>, fullCheckedData: List<ExcludedAppsEntity>) {
        // The app list is refilled in place rather than reassigned, so the object given to the
        // adapter in loadViews is the one that changes before notifyDataSetChanged.
        excludedAppDTOS.clear()
        excludedAppDTOS.addAll(appInfoDTOS)
        checkedAppDTOS.clear()
        // This assigns a new copy of the stored entries, so the clear on the line above only
        // empties the old list. Later checkbox edits and getActuallyChecked use this copy.
        checkedAppDTOS = fullCheckedData.toMutableList()
        refreshAdapter()
    }

    private fun refreshAdapter(){
        if(excludedAppDTOS.isNotEmpty()){
            // The view changes are posted to the UI thread, whichever thread calls listOfApps. The
            // loading view is hidden in both branches.
            runOnUiThread {
                binding.tvNoData.visibility = View.GONE
                binding.rvAppList.visibility = View.VISIBLE
                excludeAppAdapter.notifyDataSetChanged()
                binding.llLoading.visibility = View.GONE
            }
        } else {
            runOnUiThread {
                binding.rvAppList.visibility = View.GONE
                binding.tvNoData.visibility = View.VISIBLE
                binding.llLoading.visibility = View.GONE
            }
        }
    }

    private fun setHeader() {
        // Any exception while setting the title is only logged, and both container visibilities
        // then stay as they were.
        try {
            val tv = layMenuContainer.findViewById<CustomTextView>(R.id.mainTitle2)
            tv.text = resources.getString(R.string.config_plan_config_excluded_apps_title).uppercase(Locale.ROOT)
            layMenuContainer.visibility = View.VISIBLE
            layMenuContainerDefault.visibility = View.INVISIBLE

        } catch (e: Exception) {
            Log.d("CocoLogDebug", "Exception: "  + e.message)
        }
    }

    override fun onExcludedApps() {
        finish()
    }

    /**
     * Unchecking removes every entry with that package name. Checking appends a new entity without
     * looking for an existing one, with data quantity 0L and a first value of size plus one: with
     * 3 entries the new one gets 4. Because this branch runs only when checked is true, the last
     * value is always 1.
     */
    override fun onAppChecked(packageName: String, checked: Boolean) {
        val excludedAppsDTO = CheckedAppDTO(
            packageName,
            0L,
            checked
        )
        if(!checked){
            checkedAppDTOS.removeIf { it.packageName == packageName }
        } else {
            val excluded = ExcludedAppsEntity(
                checkedAppDTOS.size+1,
                excludedAppsDTO.packageName,
                excludedAppsDTO.dataQuantity,
                if(checked) 1 else 0
            )
            checkedAppDTOS.add(excluded)
        }
    }

    /**
     * Returns the activity's own list, not a snapshot, so the caller sees later checkbox edits.
     */
    override fun getActuallyChecked(): List<ExcludedAppsEntity> {
        return checkedAppDTOS
    }
}
