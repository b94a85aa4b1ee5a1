/*
 * Asks the user to allow data collection, with the privacy policy and terms texts made clickable.
 * Allowing saves DATA_SUMMARY_GRANTED, opens the main screen, sends TRE_SDK_DATA with this
 * screen's names and sets the default plan. Declining shows DeniedData, which offers the same
 * accept path or closes the activity.
 */
package com.veldato.coco.views.aboutDataSummary

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.veldato.coco.R
import com.veldato.coco.analytics.FirebaseAnalyticsConstants
import com.veldato.coco.analytics.FirebaseAnalyticsSender
import com.veldato.coco.navigation.Navigator
import com.veldato.coco.utils.AppsUtils
import com.veldato.coco.utils.SharedPreference
import com.veldato.coco.views.customViews.ButtonFont
import com.veldato.coco.views.customViews.CustomTextView

class SummaryPermit : Fragment() {

    companion object {
        val className = "SummaryPermit"
        val screenName = "2_SDK_GET_DATA_ALLOWED"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_about_data_summary_permit, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        setLinks()
    }
    /**
     * LinkMovementMethod makes the link spans in both texts respond to taps; without it the links
     * render but cannot be opened.
     */
    private fun setLinks() {
        (view!!.findViewById<CustomTextView>(R.id.txtPolitica)).movementMethod = LinkMovementMethod.getInstance()
        (view!!.findViewById<CustomTextView>(R.id.txtTerms)).movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setListeners() {
        (view!!.findViewById<ButtonFont>(R.id.btnPermitir)).setOnClickListener {
            SharedPreference.save(requireContext(),
                "com.veldato.coco.DATA_SUMMARY_GRANTED", true)
            Navigator.navigateToMain(requireContext())
            sendAnalytics()
            AppsUtils.setDefaultPlan(requireContext())
        }

        view!!.findViewById<ButtonFont>(R.id.btnNoPermitir).setOnClickListener {
            val dialog = DeniedData()
            // The dialog is shown through childFragmentManager, so it belongs to this fragment. A
            // null tag means it cannot be found again by tag.
            dialog.show(childFragmentManager, null)
        }
    }

    private fun sendAnalytics() {
        // Default params are set first, so the event sent next carries this class and screen name.
        FirebaseAnalyticsSender.setDefaultParams(className, screenName)
        FirebaseAnalyticsSender.sendAnalyticsEvent(FirebaseAnalyticsConstants.EVENT_TYPE.TRE_SDK_DATA.type)
    }
}
