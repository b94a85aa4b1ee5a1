package com.veldato.coco.views.dudasConsultas

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.veldato.coco.R
import com.veldato.coco.controlers.common.BaseFragment
import com.veldato.coco.utils.FunctionsUtils
import com.veldato.coco.views.customViews.ButtonFont

/**
 * Fragment que mostrara un mensaje preguntando si os gusta Coco
 * En caso afirmativo se redirigira a Google Play para que valore y en caso negativo se redirigira a una nueva pantalla
 * para que nos envie una sugerencia.
 */
class FeedbackAppFragment : BaseFragment() {

    private lateinit var mBtnAccept: ButtonFont
    private lateinit var mBtnNegative: ButtonFont

    override fun getSetHeaderTitle(): Int {
        return R.string.menu_option_feedback
    }

    override fun isBackFragment(): Boolean
        = true

    /**
     * The buttons are lateinit, so loadViews must run before setListeners or attaching a listener
     * throws.
     */
    override fun provideYourFragmentView(inflater: LayoutInflater?, parent: ViewGroup?, savedInstanceState: Bundle?): View {

        val view: View = inflater!!.inflate(R.layout.feedback_app, parent, false)
        loadViews(view)
        setListeners()

        return view
    }

    private fun loadViews(root: View) {
        mBtnAccept = root.findViewById(com.veldato.R.id.btnAccept)
        mBtnNegative = root.findViewById(R.id.btnNegative)
    }

    private fun setListeners() {
        // Accept hands off to FunctionsUtils.rateGooglePlay. Negative follows the navigation
        // action to the suggestions screen.
        mBtnAccept.setOnClickListener { FunctionsUtils.rateGooglePlay() }
        mBtnNegative.setOnClickListener { findNavController().navigate(R.id.action_Valorar_to_Sugerencias) }
    }
}
