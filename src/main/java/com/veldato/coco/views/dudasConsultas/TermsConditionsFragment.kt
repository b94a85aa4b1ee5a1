/*
 * Fragment that shows the terms and conditions layout. On creation it makes one host-activity
 * container visible and hides the default one, then wires the activity's back arrow to navigate to
 * the data screen. All three views are found through requireActivity(), not through the inflated
 * view.
 */
package com.veldato.coco.views.dudasConsultas

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.veldato.coco.R

class TermsConditionsFragment : Fragment() {

    private lateinit var layMenuContainer: LinearLayout
    private lateinit var layMenuContainerDefault: LinearLayout
    private lateinit var imgBack: ImageView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view: View = inflater.inflate(R.layout.terms_conditions, container, false)
        loadViews()
        setHeader()
        listener()

        return view

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun listener() {
        view?.findViewById<View>(R.id.imgBackArrow)
        // imgBack comes from the activity layout, so loadViews must already have run when this
        // listener is attached.
        imgBack.setOnClickListener {
            findNavController().navigate(R.id.action_Terminos_to_DataFragment)
        }
    }

    private fun loadViews() {
        layMenuContainer = requireActivity().findViewById(R.id.main_activity_content_id_b)
        layMenuContainerDefault = requireActivity().findViewById(R.id.main_activity_content_id)
        imgBack = requireActivity().findViewById(com.veldato.R.id.imgBackArrow)
    }

    private fun setHeader() {
        // Any exception raised while toggling the two containers is caught and ignored, so later
        // steps may be left undone.
        try {
            layMenuContainer.visibility = View.VISIBLE
            layMenuContainerDefault.visibility = View.INVISIBLE
        } catch (ex: Exception){}
    }
}
