/*
 * Builds the profile tab by inflating its layout and hosting a SettingsFragment in the preferences
 * container through the child fragment manager. It also gets a ProfileTabViewModel scoped to this
 * fragment and applies the preference screen style to the context theme.
 */
package com.veldato.coco.views.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.veldato.coco.R
import com.veldato.coco.controlers.common.BaseFragment

class ProfileTabFragment : BaseFragment() {

    private lateinit var profileTabViewModel: ProfileTabViewModel

    override fun provideYourFragmentView(
        inflater: LayoutInflater?,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The inflater is force-unwrapped, so a null inflater throws here. attachToRoot is false,
        // so root comes back unattached to parent.
        val root = inflater!!.inflate(R.layout.profile_fragment, parent, false)

        profileTabViewModel = ViewModelProvider(this).get(ProfileTabViewModel::class.java)

        // Only on first creation: after recreation the child fragment manager restores SettingsFragment
        // into the new view itself, so replacing again would rebuild it needlessly.
        if (savedInstanceState == null) {
            childFragmentManager
                .beginTransaction()
                .replace(R.id.preferencesContainer, SettingsFragment())
                .commit()
        }

        // Passing true forces the style's attributes to override any that are already set on the
        // context's theme.
        requireContext().theme.applyStyle(R.style.PreferenceScreen, true)

        return root
    }

    override fun getSetHeaderTitle(): Int {
        return R.string.title_your_location
    }

    override fun isBackFragment(): Boolean {
        return false
    }


}
