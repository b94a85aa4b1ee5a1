/*
 * Provides a vertical-stepper step where the user picks a mobile operator from a spinner, with the
 * list chosen by the stored country code. createStepContentLayout inflates the layout, binds the
 * spinner, fills its adapter and then preselects the stored operator, so these steps must run in
 * that order. The choice reaches SharedPreference only when getStepDataAsHumanReadableString runs,
 * and getStepData reads it back from there rather than from the spinner.
 */
package com.veldato.coco.views.consumption.configurePlan.steps

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Spinner
import com.veldato.coco.R
import com.veldato.coco.utils.SharedPreference
import veldato.com.verticalstepperform.Step

class ConfigOperatorStep @JvmOverloads constructor(parentContext: Context, title: String, subtitle: String = "") : Step<String>(title, subtitle) {

    private var mSpinnerOperator: Spinner? = null
    private val mContext = parentContext
    private val defaultOperator = SharedPreference.getValueString(mContext, "com.veldato.coco.OPERATOR_NAME").toString()

    override fun createStepContentLayout(): View {
        // loadViews must run before the other two calls, which dereference the spinner with !!;
        // the adapter must be set before preselection so getIndex has items to scan.
        val rootView = LayoutInflater.from(context).inflate(R.layout.step_operator_picker, null, false)
        loadViews(rootView)
        setSpinnerData()
        setListeners()
        return rootView
    }

    private fun loadViews(root: View) {
        mSpinnerOperator = root.findViewById(R.id.spinnerOperator)
    }

    private fun setSpinnerData() {
        val adapter: ArrayAdapter<String>
        // Only the exact code "es" picks the es array; any other value, including none stored,
        // falls to the mex array.
        if (SharedPreference.getValueString(mContext, "com.veldato.coco.COUNTRY_CODE") == "es") {
            adapter = ArrayAdapter<String>(
                    mContext,
                    android.R.layout.simple_spinner_item,
                    mContext.resources.getStringArray(R.array.esProvidersArray))
        } else {
            adapter = ArrayAdapter<String>(
                    mContext,
                    android.R.layout.simple_spinner_item,
                    mContext.resources.getStringArray(R.array.mexProvidersArray))
        }

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        mSpinnerOperator!!.adapter = adapter
    }

    private fun setListeners() {
        try {
            // If no operator is stored, !! throws NullPointerException, which is caught so the
            // spinner stays at its first item; a stored name missing from the list also ends at
            // index 0.
            mSpinnerOperator!!.setSelection(getIndex(mSpinnerOperator!!, SharedPreference.getValueString(mContext, "com.veldato.coco.OPERATOR_NAME")!!))
        } catch (e: NullPointerException) {

        }

    }

    /**
     * Linear scan comparing each item's text to myString and returning the first match. Example:
     * items [A, B, C] with "B" give 1, while "D" or an empty spinner give 0, so a miss looks the
     * same as a match at the first position.
     */
    private fun getIndex(spinner: Spinner, myString: String): Int {

        val count = spinner.count

        if (count > 0) {
            var index = 0

            while (index < count) {
                if (spinner.getItemAtPosition(index).toString() == myString) {
                    return index
                }
                index++
            }
        }

        return 0
    }

    override fun onStepOpened(animated: Boolean) {

    }

    override fun onStepClosed(animated: Boolean) {

    }

    override fun onStepMarkedAsCompleted(animated: Boolean) {

    }

    override fun onStepMarkedAsUncompleted(animated: Boolean) {

    }

    /**
     * Returns the last saved value, so until the summary method runs it can differ from the
     * current spinner selection.
     */
    override fun getStepData(): String? {
        return SharedPreference.getValueString(mContext, "com.veldato.coco.OPERATOR_NAME")
    }

    override fun getStepDataAsHumanReadableString(): String {
        // Producing the summary is the step that persists the chosen operator.
        SharedPreference.save(mContext, "com.veldato.coco.OPERATOR_NAME", getOperator())
        return getOperator()
    }

    private fun getOperator() : String{
        return mSpinnerOperator!!.selectedItem.toString()
    }

    /**
     * Ignores data and only marks the step completed; isStepDataValid below accepts any value.
     */
    override fun restoreStepData(data: String) {
        // We dont need to restore anything
        markAsCompleted(true)
    }

    override fun isStepDataValid(stepData: String?): Step.IsDataValid {
        return Step.IsDataValid(true)
    }
}
