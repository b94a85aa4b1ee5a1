/*
 * Hosts the profile preference screen. It loads profile_preferences, sets the operator list to the
 * stored operator name, and then attaches listeners. Changing the operator saves the new name
 * through CocoApp. The other entries clear the plan-configured flag and navigate to
 * consumption_main, open the signal map, open the system notification settings, or open the device
 * info destination.
 */
package com.veldato.coco.views.profile

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings

import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

import com.veldato.coco.CocoApp
import com.veldato.coco.R
import com.veldato.coco.navigation.Navigator
import com.veldato.coco.utils.SharedPreference

class SettingsFragment : PreferenceFragmentCompat() {

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.profile_preferences, rootKey)
        // loadData sets the value in code, which does not go through the change listener attached
        // afterwards.
        loadData()
        loadListeners()
    }

    private fun loadData() {
        val operatorSelected: ListPreference? = findPreference("operator")
        // findPreference returns null when the key is missing from the XML, and in that case
        // nothing is set.
        operatorSelected?.value = SharedPreference.getValueString(requireContext(), "com.veldato.coco.OPERATOR_NAME")
    }

    private fun loadListeners() {
        findPreference<ListPreference>("operator")?.setOnPreferenceChangeListener { preference, newValue ->
            CocoApp.instance.setOperatorName(requireContext(), "com.veldato.coco.OPERATOR_NAME", newValue as String)
            // Returning true lets the ListPreference also keep the new value.
            true
        }
        findPreference<Preference>("configurePlanPref")?.setOnPreferenceClickListener {
            // The plan-configured flag is cleared first. The NavController is then looked up from
            // this fragment's view, and if the view is null nothing navigates.
            CocoApp.instance.setIsPlanConfigured(requireContext(), false)
            view?.findNavController()
                ?.navigate(R.id.consumption_main)
            true
        }
        findPreference<Preference>("notify")?.setOnPreferenceClickListener {
            openNotificationSettings()
            true
        }
        findPreference<Preference>("mapCobertura")?.setOnPreferenceClickListener {
            openMapSettings()
            true
        }
        findPreference<Preference>("infoDevice")?.setOnPreferenceClickListener {
            openDeviceSettings()
            true
        }
    }

    private fun openDeviceSettings(){
        // The fragment-level findNavController throws when no NavController is found, unlike the
        // null-safe view lookup used for the plan entry.
        this.findNavController().navigate(R.id.MyDeviceInfo)
    }

    private fun openMapSettings(){
        Navigator.navigateToSignalMap(requireContext())
    }

    private fun openNotificationSettings(){
        val intent = Intent()
        // On API 26 and later the package also goes in EXTRA_APP_PACKAGE. Both branches set the
        // same action, and the app_package and app_uid extras below are added on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
        }
        else{
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        }
        intent.putExtra("app_package", requireContext().packageName)
        intent.putExtra("app_uid", requireContext().applicationInfo.uid)
        requireContext().startActivity(intent)
    }

}
