package com.veldato.coco.views.splash

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.veldato.coco.databinding.ActivitySplashBinding
import com.veldato.coco.navigation.Navigator
import com.veldato.coco.utils.Constants
import com.veldato.coco.utils.SharedPreference
import com.veldato.coco.utils.permissions.PermissionUtils

/**
 * Launcher: counts the launch, then opens the first onboarding step still pending (permissions,
 * then data consent) or main.
 */
class SplashActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Read by MainActivity (review at the second launch) and NetworkReceiver.
        SharedPreference.save(this, Constants.LAUNCHES, SharedPreference.getValueInt(this, Constants.LAUNCHES) + 1)

        when {
            !PermissionUtils.checkPermissionsGranted(application) -> Navigator.navigateToPermissionRequest(this)
            !SharedPreference.getValueBoolean(this, Constants.DATA_SUMMARY_GRANTED, false) ->
                Navigator.navigateToSDKDataPermission(this)
            else -> Navigator.navigateToMain(this)
        }
        finish()
    }
}
