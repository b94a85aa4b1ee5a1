/*
 * Shows the grouped permission request screen: onCreate inflates the view binding, wires the
 * accept button, saves the network country when it is Spain, and sends a first-open analytics
 * event. Tapping accept requests the location and phone permission list only while PermissionUtils
 * reports the permissions as not granted. The result callback does not read grantResults but
 * checks the permissions again, showing an alert dialog when that check fails and otherwise
 * navigating to the SDK data permission screen.
 */
package com.veldato.coco.views.permissionRequestGrouped

import android.content.Context
import android.os.Bundle
import android.telephony.TelephonyManager

import com.veldato.coco.R
import com.veldato.coco.analytics.FirebaseAnalyticsConstants
import com.veldato.coco.analytics.FirebaseAnalyticsSender
import com.veldato.coco.controlers.common.BaseActivity
import com.veldato.coco.databinding.ActivityPermissionGroupedBinding
import com.veldato.coco.navigation.Navigator
import com.veldato.coco.utils.SharedPreference
import com.veldato.coco.utils.permissions.PermissionUtils

class PermissionRequestGrouped: BaseActivity(), PermissionRequestContractor {

    private lateinit var binding: ActivityPermissionGroupedBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPermissionGroupedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setListeners()
        setOperators()

        sendAnalytics()
    }

    private fun setListeners(){
        binding.btnAcceptPermissions.setOnClickListener{
            // When the check already passes, the tap does nothing, and no navigation happens from
            // here.
            if(!PermissionUtils.checkPermissionsGranted(application))
                acceptPermissions()
        }
    }

    /**
     * Permission request
     */
    private fun acceptPermissions() {
        // The outcome arrives in onRequestPermissionsResult under this request code.
        requestPermissions(PermissionUtils.PERMISSION_LIST_LOCATION_PHONE, CHECK_PERMISSIONS_CODE_LOCATION_PHONE)
    }

    private fun setOperators(){
        val operator = getSystemService(TELEPHONY_SERVICE) as TelephonyManager
        val country = operator.networkCountryIso
        // networkCountryIso is compared exactly to lowercase "es". For any other value nothing is
        // saved, so a code stored on an earlier launch is left as it was.
        if(country == "es"){
            SharedPreference.save(this, "com.veldato.coco.COUNTRY_CODE", "es")
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            CHECK_PERMISSIONS_CODE_LOCATION_PHONE -> {
                // The permissions are checked again through PermissionUtils. The grantResults
                // array passed in is ignored.
                if(!PermissionUtils.checkPermissionsGranted(application)){
                    PermissionUtils.showPermissionAlertDialogBox(
                        this,
                        getString(R.string.check_permissions),
                        getString(R.string.permissions_activity_configure)
                    )
                }else{
                    Navigator.navigateToSDKDataPermission(this)
                }
            }
        }
    }


    override fun getMContext(): Context {
        return this
    }

    private fun sendAnalytics() {
        FirebaseAnalyticsSender.setDefaultParams(className, screenName)
        FirebaseAnalyticsSender.sendAnalyticsEvent(FirebaseAnalyticsConstants.EVENT_TYPE.TRE_FIRST_OPEN.type)
    }

    /**
     * Unlike the button listener, this path requests permissions without first checking whether
     * they are already granted.
     */
    override fun checkPermission() {
        acceptPermissions()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_permission_grouped
    }

    companion object{
        val className = PermissionRequestGrouped::class.java.simpleName
        /**
         * This is the only request code handled in onRequestPermissionsResult. Any other code
         * falls through the when and nothing happens.
         */
        const val CHECK_PERMISSIONS_CODE_LOCATION_PHONE = 1111
        val screenName = "1_FIRST_OPEN"
    }
}
