/*
 * Full-screen dialog that SummaryPermit shows when the user declines data collection, giving a
 * second choice. Accepting stores DATA_SUMMARY_GRANTED, opens the main screen, sends a
 * TRE_SDK_DATA analytics event and sets the default plan. Refusing finishes the hosting activity.
 * Listeners and links are wired in onViewCreated, and the window is styled in onStart, once the
 * dialog exists.
 */
package com.veldato.coco.views.aboutDataSummary

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.veldato.coco.R
import com.veldato.coco.analytics.FirebaseAnalyticsConstants
import com.veldato.coco.analytics.FirebaseAnalyticsSender
import com.veldato.coco.navigation.Navigator
import com.veldato.coco.utils.AppsUtils
import com.veldato.coco.utils.SharedPreference
import com.veldato.coco.views.customViews.ButtonFont
import com.veldato.coco.views.customViews.CustomTextView

class DeniedData : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_denied_data, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        setLinks()
    }

    override fun onStart() {
        super.onStart()
        // onStart runs after the dialog has been created, so dialog and its window are available
        // for styling here.
        setWindowParams()
    }

    private fun setWindowParams() {
        dialog?.window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(requireContext(),R.color.background_light_white_trans)))
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Back presses and outside taps cannot dismiss the dialog, so the user has to pick one of
        // the two buttons.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    private fun setLinks(){
        (view!!.findViewById<CustomTextView>(R.id.txtPolitica)).movementMethod = LinkMovementMethod.getInstance()
        (view!!.findViewById<CustomTextView>(R.id.txtTerms)).movementMethod = LinkMovementMethod.getInstance()
    }

    private fun setListeners() {
        view!!.findViewById<ButtonFont>(R.id.btnAccept).setOnClickListener {
            // Same preference key and target as SummaryPermit: after saving it this path opens
            // main.
            SharedPreference.save(requireContext(),
                "com.veldato.coco.DATA_SUMMARY_GRANTED", true)
            Navigator.navigateToMain(requireContext())
            sendAnalytics()
            AppsUtils.setDefaultPlan(requireContext())
        }

        view!!.findViewById<ButtonFont>(R.id.btnNoPermitir).setOnClickListener {
            // Declining a second time closes the whole hosting activity, not just this dialog.
            requireActivity().finish()
        }

    }

    private fun sendAnalytics() {
        FirebaseAnalyticsSender.setDefaultParams(className, screenName)
        FirebaseAnalyticsSender.sendAnalyticsEvent(FirebaseAnalyticsConstants.EVENT_TYPE.TRE_SDK_DATA.type)
    }

    companion object {
        /**
         * screenName is the same as SummaryPermit's, so accepting on either screen reports the
         * same screen name.
         */
        val className = "DeniedData"
        val screenName = "2_SDK_GET_DATA_ALLOWED"
    }
}
