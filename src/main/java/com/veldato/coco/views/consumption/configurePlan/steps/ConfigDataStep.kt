/*
 * A stepper-form step where the user sets the plan's data allowance: unlimited through a switch,
 * or a number in GB or MB. The GB and MB labels work as a toggle that restyles both labels and
 * sets mDataType. The switch shows or hides the quantity panel. On creation the saved quantity is
 * loaded back into these widgets. The readable summary converts the entry to bytes and saves it.
 * getStepData then builds a TariffModel only from saved preferences.
 */
package com.veldato.coco.views.consumption.configurePlan.steps

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import com.veldato.coco.R
import com.veldato.coco.utils.Constants
import com.veldato.coco.utils.SharedPreference
import com.veldato.coco.utils.Utils
import com.veldato.coco.views.consumption.configurePlan.models.TariffModel
import veldato.com.verticalstepperform.Step

class ConfigDataStep @JvmOverloads constructor(parentContext: Context, title: String?, subtitle: String? = "") : Step<TariffModel>(title, subtitle) {

    /**
     * Variables
     */
    private var mDataType = "GB"

    /**
     * Widgets.
     */
    private lateinit var mTxtGBData: TextView
    private lateinit var mTxtMBData: TextView

    private lateinit var mSwInfiniteData: SwitchCompat

    private lateinit var mLayDataQuantity: LinearLayout

    private lateinit var mEditTextDataQuantity: EditText

    private val mContext: Context = parentContext

    // This is the content layout, load your layout here.
    override fun createStepContentLayout(): View {
        val rootView = LayoutInflater.from(context).inflate(R.layout.step_data_layout, null, false)

        // loadViews must come first, since the listeners and getSavedValues use the lateinit
        // widgets it assigns.
        loadViews(rootView)
        setListeners()
        getSavedValues()

        // You should load your layout from here and return the root view of it.
        return rootView
    }

    private fun loadViews(rootView: View) {
        mTxtGBData = rootView.findViewById(R.id.txtGBData)
        mTxtMBData = rootView.findViewById(R.id.txtMBData)

        mSwInfiniteData = rootView.findViewById(R.id.swInfiniteData)

        mLayDataQuantity = rootView.findViewById(R.id.layDataQuantity)

        mEditTextDataQuantity = rootView.findViewById(R.id.editTextDataQuantity)
    }

    private fun setListeners(){
        // Selecting GB greys MB and bolds GB; performClick calls elsewhere reuse this to switch
        // the unit from code.
        mTxtGBData.setOnClickListener {
            mTxtMBData.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_grey))
            mTxtMBData.setTypeface(null, Typeface.NORMAL)
            mTxtGBData.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_dark))
            mTxtGBData.setTypeface(null, Typeface.BOLD)
            mDataType = "GB"
        }

        mTxtMBData.setOnClickListener {
            mTxtGBData.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_grey))
            mTxtGBData.setTypeface(null, Typeface.NORMAL)
            mTxtMBData.setTextColor(ContextCompat.getColor(mContext, R.color.text_color_dark))
            mTxtMBData.setTypeface(null, Typeface.BOLD)
            mDataType = "MB"
        }

        // Only visibility changes; the typed quantity is kept while the panel is hidden.
        mSwInfiniteData.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked){
                //Si está en modo datos ilimitados ocultamos el panel para introducir el n° de datos
                mLayDataQuantity.visibility = View.GONE
            }else{
                //En caso contrario, mostramos el editText y dejamos al usuario escoger
                mLayDataQuantity.visibility = View.VISIBLE
            }
        }

    }

    override fun isStepDataValid(stepData: TariffModel?): IsDataValid {
        return IsDataValid(true)
    }

    override fun getStepData(): TariffModel {
        // Reads the stored plan type, cycle day and quantity rather than the widgets, so it
        // reflects whatever the summary method last saved.
        return TariffModel(getPlanType(),
                SharedPreference.getValueInt(mContext, "com.veldato.coco.CICLE_DAY"),
                SharedPreference.getValueLong(mContext, "com.veldato.coco.DATA_QUANTITY", 1L))
    }

    override fun getStepDataAsHumanReadableString(): String {
        // An empty field saves the default of 5 GB, DEFAULT_DATA_QUANTITY bytes,
        // and shows "5" in GB; with unlimited on it saves -1, as getNationalDataTariff does.
        return if (mEditTextDataQuantity.text.toString() == ""){
            SharedPreference.save(mContext, "com.veldato.coco.DATA_QUANTITY", if (unlimitedData()) -1L else Constants.DEFAULT_DATA_QUANTITY)
            // Selects GB so that dataUnit() matches the default "5" written next.
            mTxtGBData.performClick()
            mEditTextDataQuantity.setText("5")
            if (unlimitedData()){
                mContext.getString(R.string.infinite_data)
            }else{
                mContext.getString(R.string.data_quantity_choosen, mEditTextDataQuantity.text, dataUnit())
            }
        }else{
            // getTariff converts the typed number to bytes, e.g. "3" in GB saves 3221225472.
            SharedPreference.save(mContext, "com.veldato.coco.DATA_QUANTITY", getTariff().data)
            if (unlimitedData()){
                mContext.getString(R.string.infinite_data)
            }else{
                mContext.getString(R.string.data_quantity_choosen, mEditTextDataQuantity.text, dataUnit())
            }
        }
    }

    override fun restoreStepData(data: TariffModel?) {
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

    private fun getSavedValues(){
        val quantity = SharedPreference.getValueLong(mContext, "com.veldato.coco.DATA_QUANTITY", -1L).toInt()
        // A stored -1, which the summary saves for unlimited data, turns the switch on and hides
        // the quantity panel.
        if (quantity == -1){
            //No hay datos guardados, se marca el boton de datos infinitos
            mSwInfiniteData.isChecked = true
        }else{
            //Esta guardado el número de datos y se muestra
            val bytes = SharedPreference.getValueLong(mContext, "com.veldato.coco.DATA_QUANTITY", -1L)
            // A quantity that is not whole GB was saved in MB, so it is shown in MB.
            if (bytes % (1024 * 1024 * 1024) != 0L) {
                mTxtMBData.performClick()
                // Switches the unit to MB before filling the text; 536870912 bytes is not a whole
                // GB, so it shows "512".
                mEditTextDataQuantity.setText((bytes / 1024 / 1024).toString())
            } else mEditTextDataQuantity.setText(Utils.parseDataToGB(bytes, false))
        }
    }

    private fun getPlanType(): TariffModel.TariffType{
        // Only the exact label "Recurrente" gives POSTPAID; any other value gives PREPAID, and
        // UNKNOWN is never returned.
        val planType = SharedPreference.getValueString(mContext, "com.veldato.coco.PLAN_TYPE")
        return when {
            planType == "Recurrente" -> TariffModel.TariffType.POSTPAID
            else -> TariffModel.TariffType.PREPAID
        }
    }

    private fun getTariff(): TariffModel {
        // Unlike getStepData, this takes the quantity from the widgets and the day from
        // preferences.
        val dataNational = getNationalDataTariff()
        return TariffModel(
                type = getPlanType(),
                startDay = SharedPreference.getValueInt(mContext, "com.veldato.coco.CICLE_DAY"),
                data = dataNational)
    }

    private fun getNationalDataTariff(): Long{
        return if (unlimitedData()){
            -1L
        }else{
            val numData = mEditTextDataQuantity.text.toString()
            // Text that is not all digits, such as "1.5" or "-3", counts as 0.
            var dataQuantity = if (numData.matches("[0-9]+".toRegex())){
                numData.toLong()
            }else 0L

            // GB multiplies by 1024 three times and MB twice, e.g. 2 GB gives 2147483648 bytes and
            // 300 MB gives 314572800.
            dataQuantity *= (if (dataUnit()=="GB") 1024 else 1)
            dataQuantity *= 1024
            dataQuantity *= 1024
            dataQuantity
        }
    }

    private fun unlimitedData(): Boolean{
        return mSwInfiniteData.isChecked
    }

    private fun dataUnit(): String {
        return mDataType
    }
}
