/*
 * Gives each screen a shared header, back arrow and bottom navigation. onCreateView inflates the
 * subclass view through provideYourFragmentView, then setCustomValues looks up the header and
 * arrow views in the activity's layout, not the fragment's, and stores them in the lateinit
 * fields. isBackFragment decides which of the two header containers shows and whether the bottom
 * navigation is visible. updateHeaderTitle and the back arrow rely on those fields, so they work
 * only after onCreateView has run.
 */
package com.veldato.coco.controlers.common

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.veldato.coco.R
import com.veldato.coco.views.customViews.CustomTextView

abstract class BaseFragment : Fragment() {

    /**
     * Set by loadViews on each onCreateView; reading any of these before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var imgBack: ImageView
    private lateinit var layMenuContainer: LinearLayout
    private lateinit var layMenuContainerDefault: LinearLayout


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanseState: Bundle?): View? {
        val view = provideYourFragmentView(inflater, parent, savedInstanseState)
        setCustomValues()
        return view
    }

    /**
     * loadViews must run first, because loadListeners and setHeader read the fields it assigns.
     */
    fun setCustomValues() {
        loadViews()
        loadListeners()
        setHeader()
        setNavMenu()
    }

    private fun loadViews() {
        layMenuContainer = requireActivity().findViewById(R.id.main_activity_content_id_b)
        layMenuContainerDefault = requireActivity().findViewById(R.id.main_activity_content_id)
        // This id comes from com.veldato.R, while the other ids come from the app's own R.
        imgBack = requireActivity().findViewById(com.veldato.R.id.imgBackArrow)
    }

    private fun loadListeners() {
        // The activity owns the arrow, so each fragment that creates its view replaces the
        // listener, and the latest one handles back.
        imgBack.setOnClickListener {
            setBackAction()
        }
    }

    /**
     * Changes only mainTitle in the default container; mainTitle2, which back fragments show,
     * keeps the value set in setHeader.
     */
    fun updateHeaderTitle(stringId: Int) {
        layMenuContainerDefault.findViewById<CustomTextView>(R.id.mainTitle).text =
                resources.getString(stringId).uppercase()
    }

    /**
     * Subclasses override this to leave somewhere else; by default the arrow always goes to the
     * consumption_main destination.
     */
    open fun setBackAction() {
        findNavController().navigate(R.id.consumption_main)
    }

    fun setContainer(containerData: Int, fragToSet: Fragment) {

        val transaction = requireActivity().supportFragmentManager.beginTransaction()
        // Replaces what the container held, also a screen the system re-created in it, without a
        // back stack entry, so back press does not undo it.
        transaction.replace(containerData, fragToSet)
        transaction.commit()
    }

    fun replaceContainer(containerData: Int, fragToSet: Fragment) {

        val transaction = requireActivity().supportFragmentManager.beginTransaction()

        transaction.replace(containerData, fragToSet)
        // Not recorded on the back stack: back pops the nav host's screens first, so a record here
        // would only be popped once the screen holding containerData is gone, and threw there.

        transaction.commit()
    }


    /**
     * Runs before any header setup, from onCreateView, and its result becomes the fragment's root
     * view.
     */
    abstract fun provideYourFragmentView(inflater: LayoutInflater?, parent: ViewGroup?, savedInstanceState: Bundle?): View
    /**
     * A string resource id; setHeader uppercases it into both title views.
     */
    abstract fun getSetHeaderTitle(): Int

    private fun setHeader() {
        // An exception here, such as a missing title view or a bad resource id, is only logged,
        // and the visibility switch below is skipped.
        try {
            layMenuContainerDefault.findViewById<CustomTextView>(R.id.mainTitle).text =
                resources.getString(getSetHeaderTitle()).uppercase()

            layMenuContainer.findViewById<CustomTextView>(R.id.mainTitle2).text =
                resources.getString(getSetHeaderTitle()).uppercase()

            // A back fragment shows layMenuContainer, which holds mainTitle2. INVISIBLE keeps the
            // hidden container's space in the layout.
            if (isBackFragment()) {
                layMenuContainer.visibility = View.VISIBLE
                layMenuContainerDefault.visibility = View.INVISIBLE
            } else {
                layMenuContainerDefault.visibility = View.VISIBLE
                layMenuContainer.visibility = View.INVISIBLE
            }
        } catch (e: Exception) {
            Log.d("CocoLogDebug", "Exception: ${e.message}")
        }
    }

    private fun setNavMenu() {
        val menuView = requireActivity().findViewById<BottomNavigationView>(R.id.nav_view)
        // GONE frees the navigation bar's space on back screens; all other screens show it.
        if (isBackFragment()) {
            menuView.visibility = View.GONE
        } else {
            menuView.visibility = View.VISIBLE
        }
    }

    abstract fun isBackFragment(): Boolean
}
