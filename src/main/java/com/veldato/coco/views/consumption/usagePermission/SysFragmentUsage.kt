/*
 * Shows a full-screen, non-cancelable dialog that asks the user to grant usage-access permission.
 * After inflation it runs a timed sequence: at 1 s the static image is hidden and the animation
 * layout is shown, at 2 s the switch animation plays, and at 2.5 s the prompt text changes. The
 * only way out is the accept button. It asks the hosting MainActivity to open the
 * special-permission settings and then dismisses the dialog.
 */
package com.veldato.coco.views.consumption.usagePermission

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.airbnb.lottie.LottieAnimationView
import com.veldato.coco.R
import com.veldato.coco.views.customViews.ButtonFont
import com.veldato.coco.views.customViews.CustomTextView
import com.veldato.coco.views.main.MainActivity

class SysFragmentUsage : DialogFragment() {

    //Views
    private lateinit var mImgUsage: ImageView
    private lateinit var mSwitchAnim: LottieAnimationView
    private lateinit var mLayUsageAnim: ConstraintLayout
    private lateinit var mTxtPermite: CustomTextView

    /**
     * Window settings are applied here because the dialog and its window exist by onStart, so the
     * size and background set here take effect.
     */
    override fun onStart() {
        super.onStart()
        setWindowParams()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the DialogFragment attaches the returned root itself.
        val root = inflater.inflate(R.layout.sys_consumption_permission, container, false)
        setViews(root)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners()
        // Must run after setViews has filled the lateinit fields, because the delayed callbacks
        // read them.
        enableAnims()
    }

    private fun enableAnims() {
        // Handler() is bound to the calling thread's looper, here the main thread, so the delays
        // are measured from view creation. The view lookup uses safe calls because the fragment's
        // view may already be gone when the callback fires.
        Handler().postDelayed(
            {
                try {
                    view?.findViewById<ImageView>(R.id.imgUsage)?.visibility = View.GONE
                } catch (e: Exception) {

                }
                mLayUsageAnim.visibility = View.VISIBLE
            }, 1000
        )
        Handler().postDelayed({ mSwitchAnim.playAnimation() }, 2000)
        // getString needs an attached fragment. The try swallows the exception thrown if the
        // dialog was dismissed within 2.5 s.
        Handler().postDelayed(
            {
                try {
                    mTxtPermite.text = getString(R.string.permission_data_usage_available)
                } catch (e: Exception) {

                }
            }, 2500
        )
    }

    private fun setViews(root: View) {
        mImgUsage = root.findViewById(com.veldato.R.id.imgUsage)
        mSwitchAnim = root.findViewById(R.id.switchAnim)
        mLayUsageAnim = root.findViewById(R.id.layUsageAnim)
        mTxtPermite = root.findViewById(R.id.txtPermite)
    }

    private fun setWindowParams() {
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.background_light_white_trans
                )
            )
        )
        dialog?.window?.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        dialog?.window?.setGravity(Gravity.BOTTOM)
        // With both cancel paths disabled, back press and outside taps do nothing, leaving the
        // accept button as the only exit.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
    }

    private fun setListeners() {
        view?.findViewById<ButtonFont>(R.id.btnAcceptPermissions)?.setOnClickListener {
            (activity as MainActivity?)?.showSpecialPermissionsSettings()
            dismiss()
        }
    }
}
