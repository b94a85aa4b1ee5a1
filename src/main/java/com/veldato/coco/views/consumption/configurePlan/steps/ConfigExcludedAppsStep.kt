/*
 * A stepper-form step whose only content is a button that opens the excluded-apps screen through
 * Navigator. It carries no data of its own: getStepData returns false, the summary is empty and
 * validation always passes. Restoring marks the step completed and hides its next button.
 */
package com.veldato.coco.views.consumption.configurePlan.steps

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.veldato.coco.R
import com.veldato.coco.navigation.Navigator
import com.veldato.coco.views.customViews.ButtonFont
import veldato.com.verticalstepperform.Step

class ConfigExcludedAppsStep @JvmOverloads constructor(parentContext: Context, title: String?, subtitle: String? = "") : Step<Boolean>(title, subtitle){

    /**
     * Widgets.
     */
    private lateinit var mBtnAddExcludedApps: ButtonFont

    private val mContext: Context

    /**
     * The constructor context is kept for the navigation call in the click listener.
     */
    init {
        mContext = parentContext
    }

    // This is the content layout, load your layout here.
    override fun createStepContentLayout(): View {
        val rootView = LayoutInflater.from(context).inflate(R.layout.step_excluded_apps, null, false)

        loadViews(rootView)
        setListeners()
        getSavedValues()

        // You should load your layout from here and return the root view of it.
        return rootView
    }

    private fun loadViews(rootView: View) {
        mBtnAddExcludedApps = rootView.findViewById(R.id.btnAddExcludedApps)
    }

    private fun setListeners(){
        mBtnAddExcludedApps.setOnClickListener {
            // The step records nothing about the choice; any exclusions are handled on the screen
            // this opens.
            Navigator.navigateToExcludedApps(mContext)
        }
    }

    override fun isStepDataValid(stepData: Boolean?): IsDataValid {
        return IsDataValid(true)
    }

    override fun getStepData(): Boolean {
        return false
    }

    override fun getStepDataAsHumanReadableString(): String {
        return ""
    }

    override fun restoreStepData(data: Boolean?) {
        markAsCompleted(true)
        // Hides the next button once the step is restored as completed, leaving only the
        // navigation button.
        nextButtonVisibility(false)
    }

    override fun onStepOpened(animated: Boolean) {

    }

    override fun onStepClosed(animated: Boolean) {

    }

    override fun onStepMarkedAsCompleted(animated: Boolean) {

    }

    override fun onStepMarkedAsUncompleted(animated: Boolean) {

    }

    private fun getSavedValues(){

    }
}
