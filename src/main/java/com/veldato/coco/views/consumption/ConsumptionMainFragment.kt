/*
 * Hosts the consumption screen. When the view is built it first checks usage-data access and, if
 * that is missing, only shows the permission dialog. Otherwise it fills R.id.container with the
 * mobile ConsumptionFragment or with the plan configuration form, depending on whether a plan is
 * configured. Two icon tabs then swap the container between mobile and Wi-Fi consumption, tinting
 * the selected icon and dimming the other. headerTitle records which content was placed so
 * getSetHeaderTitle can report it.
 */
package com.veldato.coco.views.consumption

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.veldato.coco.CocoApp
import com.veldato.coco.R
import com.veldato.coco.controlers.common.BaseFragment
import com.veldato.coco.utils.Constants
import com.veldato.coco.utils.permissions.PermissionUtils
import com.veldato.coco.views.consumption.configurePlan.NewConfigFormFragment
import com.veldato.coco.views.consumption.usagePermission.SysFragmentUsage

class ConsumptionMainFragment : BaseFragment() {
    /**
     * Defaults to the consumption title and may be overwritten in provideYourFragmentView; tab
     * switches leave it unchanged.
     */
    private var headerTitle: Int = R.string.title_consumo

    /** MainRoot related variables */
    private lateinit var mTxtMobile: ImageView
    private lateinit var mTxtwifi: ImageView

    override fun getSetHeaderTitle() = headerTitle

    override fun isBackFragment() = false

    override fun provideYourFragmentView(
        inflater: LayoutInflater?,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater!!.inflate(R.layout.fragment_consumption_main, parent, false)

        val context = requireContext()
        if (!PermissionUtils.hasUsageDataAccessPermission(context)) {
            // Usage data access missing: show the permission dialog
            SysFragmentUsage().show(childFragmentManager, null)
        } else {
            // The !! makes a null result throw a NullPointerException instead of falling through
            // to the form branch.
            if (CocoApp.instance.getIsPlanConfigured()!!) {
                setContainer(
                    R.id.container, ConsumptionFragment(
                        Constants.DATA_TYPE.MOBILE
                    )
                )
                headerTitle = R.string.title_consumo
            } else {
                // The form receives this fragment's newly inflated root view before that view is
                // returned to the caller.
                setContainer(R.id.container, NewConfigFormFragment(view))
                headerTitle = R.string.fragment_consumo_configure
            }
        }

        // Runs in every branch, so the tab listeners are wired even while the permission dialog is
        // shown.
        findViews(view)
        setListeners()

        return view
    }

    private fun findViews(root: View) {
        mTxtMobile = root.findViewById(com.veldato.R.id.txtMobile)
        mTxtwifi = root.findViewById(R.id.txtWifi)
    }

    private fun setListeners() {
        mTxtMobile.setOnClickListener { onTabSelected(it) }
        mTxtwifi.setOnClickListener { onTabSelected(it) }
    }

    /**
     * Matches the clicked view by identity against the Mobile view found in the fragment's root;
     * any other view, which here can only be the Wi-Fi icon, takes the else branch.
     */
    private fun onTabSelected(view: View) {
        if (view == this.view?.findViewById<View>(R.id.txtMobile)) {
            mTxtMobile.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.text_color_permission
                )
            )
            mTxtwifi.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.circle_shadow_dark
                )
            )
            // Each click creates a new ConsumptionFragment, so tapping the tab that is already
            // selected still replaces the content.
            replaceContainer(
                R.id.container, ConsumptionFragment(
                    Constants.DATA_TYPE.MOBILE
                )
            )
        } else {
            mTxtwifi.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.text_color_permission
                )
            )
            mTxtMobile.backgroundTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.circle_shadow_dark
                )
            )
            replaceContainer(
                R.id.container, ConsumptionFragment(
                    Constants.DATA_TYPE.WIFI
                )
            )
        }
    }

    companion object {
        const val className = "MainActivity - ConsumptionFragment"
    }
}
