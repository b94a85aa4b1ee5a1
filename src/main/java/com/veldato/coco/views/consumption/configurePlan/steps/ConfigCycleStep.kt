/*
 * A stepper-form step where the user picks the day of the month on which the billing cycle starts.
 * Creating the layout finds the edit text, makes a click on it open a date picker, and fills its
 * hint from the saved day. A picked date keeps only its day of the month in memory. That day is
 * written to shared preferences only when the form asks for the readable summary. getStepData
 * always reads the stored preference, not the day held in memory.
 */
package com.veldato.coco.views.consumption.configurePlan.steps

import android.app.DatePickerDialog
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import android.widget.EditText
import com.veldato.coco.R
import com.veldato.coco.utils.SharedPreference
import java.util.Calendar
import veldato.com.verticalstepperform.Step

/**
 * The step is its own OnDateSetListener, so the picker's result arrives in onDateSet below.
 */
class ConfigCycleStep @JvmOverloads constructor(parentContext: Context, title: String?, subtitle: String? = "") : Step<String>(title, subtitle),
    DatePickerDialog.OnDateSetListener {

    /**
     * Variables
     */
    private var startCycleDay: String = ""

    /**
     * Widgets.
     */
    private lateinit var mEditTextStartCycleDate: EditText

    private val mContext: Context = parentContext

    // This is the content layout, load your layout here.
    override fun createStepContentLayout(): View {
        val rootView = LayoutInflater.from(context).inflate(R.layout.step_cycle_layout, null, false)

        // loadViews must run first, because setListeners and getSavedValues both use the lateinit
        // edit text it assigns.
        loadViews(rootView)
        setListeners()
        getSavedValues()

        // You should load your layout from here and return the root view of it.
        return rootView
    }

    private fun getSavedValues(){
        // Loads the stored day so that, with no new pick, the summary re-saves this same value.
        startCycleDay = SharedPreference.getValueInt(mContext, "com.veldato.coco.CICLE_DAY").toString()
        mEditTextStartCycleDate.hint = mContext.getString(R.string.cicle_choosen_day_start, startCycleDay)
    }

    private fun loadViews(rootView: View) {
        mEditTextStartCycleDate = rootView.findViewById(R.id.editTextStartCycleDate)
    }

    private fun setListeners() {
        mEditTextStartCycleDate.setOnClickListener {
            showDateDialog()
        }
    }

    override fun isStepDataValid(stepData: String?): IsDataValid {
        return IsDataValid(true)
    }

    override fun getStepData(): String {
        return SharedPreference.getValueInt(mContext, "com.veldato.coco.CICLE_DAY").toString()
    }

    override fun getStepDataAsHumanReadableString(): String {
        // The summary call is what persists the day, under the key that getStepData and
        // ConfigDataStep read back.
        SharedPreference.save(mContext, "com.veldato.coco.CICLE_DAY", startCycleDay.toInt())
        return mContext.getString(R.string.cicle_choosen_day, startCycleDay)
    }

    override fun restoreStepData(data: String?) {
        // The restored data is ignored; the step is only marked completed.
        markAsCompleted(true)
    }

    override fun onStepOpened(animated: Boolean) {

    }

    override fun onStepClosed(animated: Boolean) {

    }

    override fun onStepMarkedAsCompleted(animated: Boolean) {

    }

    override fun onStepMarkedAsUncompleted(animated: Boolean) {

    }

    private fun showDateDialog() {
        // The picker opens on today's date; Calendar.MONTH is zero-based, which is the form
        // DatePickerDialog expects.
        val calendar: Calendar = Calendar.getInstance()
        val year: Int = calendar.get(Calendar.YEAR)
        val month: Int = calendar.get(Calendar.MONTH)
        val day: Int = calendar.get(Calendar.DAY_OF_MONTH)
        val datePickerDialog = DatePickerDialog(mContext, this, year, month, day)
        datePickerDialog.show()

    }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        // Year and month are dropped; picking 15 March stores "15".
        startCycleDay = day.toString()
        mEditTextStartCycleDate.hint = mContext.getString(R.string.cicle_choosen_day_start, day.toString())
        Log.i("dasd", "year $year month $month day $day")
    }
}
