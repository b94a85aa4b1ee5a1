/*
 * Provides a stepper step for choosing a plan type, prepaid or recurring, and for recurring plans
 * a billing period that is either monthly or a custom number of days. Radio-group listeners and
 * restored preferences both go through changePeriodVisibility and changePeriodDaysVisibility,
 * which record the chosen label from string resources, check the matching radio and show or hide
 * the period and days blocks. The selections live in three string fields;
 * getStepDataAsHumanReadableString copies them to SharedPreference, reads the days field and
 * builds the summary, while getStepData packs them into a PlanTypeHolder.
 */
package com.veldato.coco.views.consumption.configurePlan.steps

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.veldato.coco.R
import com.veldato.coco.utils.SharedPreference
import veldato.com.verticalstepperform.Step

class ConfigPlanStep @JvmOverloads constructor(parentContext: Context, title: String, subtitle: String = "") : Step<ConfigPlanStep.PlanTypeHolder>(title, subtitle) {

    private var mRadioRecurrente: RadioButton? = null
    private var mRadioPrepago: RadioButton? = null
    private var mRadioMensual: RadioButton? = null
    private var mRadioCustom: RadioButton? = null
    private var mRadioGroupPlanType: RadioGroup? = null
    private var mLayPeriod: LinearLayout? = null
    private var mRadioGroupPeriod: RadioGroup? = null
    private var mPeriodDays: TextInputEditText? = null
    private var mPeriodDaysBlock: TextInputLayout? = null

    private val mContext = parentContext

    /**
     * These hold labels from string resources or stored preferences, or the text "null" when
     * nothing was stored; days stays text until getStepData parses it.
     */
    private var selectedPlanType = ""
    private var selectedPeriodType = ""
    private var selectedPeriodDays = "30"

    override fun createStepContentLayout(): View {
        val rootView = LayoutInflater.from(context).inflate(R.layout.step_plan_type, null, false)
        loadViews(rootView)
        // Listeners are attached before saved values are restored, so the radio checks made during
        // the restore also fire them.
        setListeners()
        getSavedValues()
        return rootView
    }

    private fun loadViews(root: View) {
        mRadioRecurrente = root.findViewById(R.id.radioRecurrente)
        mRadioPrepago = root.findViewById(R.id.radioPrepago)
        mRadioMensual = root.findViewById(R.id.radioMensual)
        mRadioCustom = root.findViewById(R.id.radioCustom)
        mRadioGroupPlanType = root.findViewById(R.id.radioGroupPlanType)
        mLayPeriod = root.findViewById(R.id.layPeriod)
        mRadioGroupPeriod = root.findViewById(R.id.radioGroupPeriod)
        mPeriodDays = root.findViewById(R.id.periodDays)
        mPeriodDaysBlock = root.findViewById(R.id.periodDaysBlock)
    }

    private fun getSavedValues() {

        // toString() on an unset type yields the string "null", which is what the later "null"
        // comparisons test for; unset days keep the default of 30.
        selectedPlanType = SharedPreference.getValueString(mContext, "com.veldato.coco.PLAN_TYPE").toString()
        selectedPeriodType = SharedPreference.getValueString(mContext, "com.veldato.coco.PLAN_TYPE_DAY").toString()
        selectedPeriodDays = SharedPreference.getValueString(mContext, "com.veldato.coco.PERIOD_DAYS") ?: selectedPeriodDays
        // Only these exact stored labels change the radios; anything else, including "null",
        // leaves both groups as inflated.
        if (selectedPlanType =="Prepago"){
            changePeriodVisibility(false, R.string.config_plan_prepaid)
        } else if(selectedPlanType =="Recurrente"){
            changePeriodVisibility(true, R.string.config_plan_postpaid)
        }
        if (selectedPeriodType =="Mensual"){
            // Checking the monthly radio here can fire the period listener, which resets days to
            // 30 before the field text is set below.
            changePeriodDaysVisibility(false, R.string.config_plan_period_monthly)
        } else if (selectedPeriodType =="Personalizado"){
            changePeriodDaysVisibility(true, R.string.config_plan_period_custom)
        }
        mPeriodDays!!.setText(selectedPeriodDays)
    }

    private fun setListeners(){
        mRadioGroupPlanType!!.setOnCheckedChangeListener { _, checkedId ->
            when(checkedId){
                R.id.radioPrepago -> {
                    changePeriodVisibility(false, R.string.config_plan_prepaid)
                }
                R.id.radioRecurrente -> {
                    changePeriodVisibility(true, R.string.config_plan_postpaid)
                }
            }
        }

        mRadioGroupPeriod!!.setOnCheckedChangeListener { _, checkedId ->
            when(checkedId){
                R.id.radioCustom -> {
                    changePeriodDaysVisibility(true, R.string.config_plan_period_custom)
                }
                R.id.radioMensual -> {
                    changePeriodDaysVisibility(false, R.string.config_plan_period_monthly)
                    // Switching to monthly discards any custom count and goes back to 30 days.
                    setPeriodDaysDefault()
                }
            }
        }
    }

    private fun setPeriodDaysDefault(){
        mPeriodDays!!.setText("30")
        selectedPeriodDays = "30"
    }

    /**
     * Checking a radio from code fires its group's listener, which calls this again with the same
     * arguments, so the repeat sets the same state.
     */
    private fun changePeriodVisibility(isVisible: Boolean, planTypeId: Int){

        selectedPlanType = mContext.getString(planTypeId)
        if (isVisible){
            mRadioRecurrente!!.isChecked = true
            mLayPeriod!!.visibility = View.VISIBLE
        } else{
            mRadioPrepago!!.isChecked = true
            mLayPeriod!!.visibility = View.GONE
        }

    }

    private fun changePeriodDaysVisibility(isVisible: Boolean, periodTypeId: Int){

        selectedPeriodType = mContext.getString(periodTypeId)
        if (isVisible){
            mRadioCustom!!.isChecked = true
            mPeriodDaysBlock!!.visibility = View.VISIBLE
        } else{
            mRadioMensual!!.isChecked = true
            mPeriodDaysBlock!!.visibility = View.GONE
        }
    }

    override fun onStepOpened(animated: Boolean) {

    }

    override fun onStepClosed(animated: Boolean) {

    }

    override fun onStepMarkedAsCompleted(animated: Boolean) {

    }

    override fun onStepMarkedAsUncompleted(animated: Boolean) {

    }

    override fun getStepData(): PlanTypeHolder {
        // toInt throws NumberFormatException if the days text is not a whole number; the text is
        // refreshed from the field only by getStepDataAsHumanReadableString, otherwise it holds
        // the stored or default value.
        val objectToPassOut = PlanTypeHolder(selectedPlanType, selectedPeriodType, selectedPeriodDays.toInt())
        return objectToPassOut
    }

    override fun getStepDataAsHumanReadableString(): String {
        SharedPreference.save(mContext, "com.veldato.coco.PLAN_TYPE", selectedPlanType)
        SharedPreference.save(mContext, "com.veldato.coco.PLAN_TYPE_DAY", selectedPeriodType)
        // The days field is read only here, so this call must come before getStepData for typed
        // days to be used.
        selectedPeriodDays = mPeriodDays!!.text.toString()
        if (selectedPeriodDays ==""){
            // An empty field falls back to the default period of 30 days
            SharedPreference.save(mContext, "com.veldato.coco.PERIOD_DAYS", "30")
            mPeriodDays!!.setText("30")
            selectedPeriodDays = "30"
        } else{
            SharedPreference.save(mContext, "com.veldato.coco.PERIOD_DAYS", selectedPeriodDays)
        }
        var stringValue = ""
        // Example: a prepaid plan's summary is just its label, with no period or days.
        if (selectedPlanType == "Prepago" ){
            stringValue = selectedPlanType
        } else{
            if (selectedPlanType == "null" || selectedPeriodType == "null"){
                // Example: with no stored plan or period label and 45 days, the summary is "45
                // días".
                stringValue = selectedPeriodDays+ " d\u00edas"
            } else{
                // Example: plan "Recurrente", period "Mensual" and 30 days give "Recurrente,
                // Mensual, 30 días".
                stringValue = "" +
                        "${if (selectedPlanType=="null") "" else selectedPlanType}" +
                        ", ${if (selectedPeriodType=="null") "" else selectedPeriodType}" +
                        ", $selectedPeriodDays" +
                        " d\u00edas"
            }

        }
        return stringValue
    }

    override fun restoreStepData(data: PlanTypeHolder?) {
        // Ignores the restored holder and only marks the step completed; isStepDataValid accepts
        // every value.
        markAsCompleted(true)
    }

    override fun isStepDataValid(stepData: PlanTypeHolder?): IsDataValid {
        return IsDataValid(true)
    }

    /**
     * Mutable carrier for the step's result, with days already converted to Int.
     */
    class PlanTypeHolder(var planType: String, var periodType: String, var days: Int)
}
