/*
 * Lets the user pick a start day and an end day, then shows the total mobile and Wi-Fi data used
 * between them, in GB. Tapping either date field opens a date picker, and the picked date is
 * written back into the field that opened it. The calculate button checks that both fields are
 * filled and turns them into a millisecond TimeSpan. It then asks NetPerformDataX for daily
 * buckets in a coroutine tied to the view. The buckets are summed per network and passed to
 * setData, which writes both totals and hides the loading overlay shown while waiting.
 */
package com.veldato.coco.views.consumption.calculator

import android.app.DatePickerDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.Toast

import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.veldato.coco.R
import com.veldato.coco.databinding.FragmentCalculatorHistoryDataBinding
import com.veldato.coco.utils.DateRangeUtils
import com.veldato.coco.utils.Utils
import com.ixvoza.netperformx.NetPerformDataX
import com.ixvoza.netperformx.data.Success
import com.ixvoza.netperformx.data.UsageBucket
import com.ixvoza.netperformx.time.TimeSpan

import java.time.LocalDateTime

import java.util.Calendar

import kotlinx.coroutines.launch

import kotlin.jvm.JvmStatic

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * A simple [Fragment] subclass.
 * Use the [CalculatorHistoryData.newInstance] factory method to
 * create an instance of this fragment.
 */
class CalculatorHistoryData : Fragment(), DatePickerDialog.OnDateSetListener {

    /**
     * Nullable so it can be dropped in onDestroyView; it holds a value only between onCreateView
     * and onDestroyView.
     */
    private var binding: FragmentCalculatorHistoryDataBinding? = null
    /**
     * Created anew with the application context on every onCreateView.
     */
    private lateinit var netPerformDataX: NetPerformDataX
    /**
     * Remembers which date field opened the picker, so onDateSet knows where to write.
     */
    private lateinit var mActuallyViewClicked: EditText

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        this.binding = FragmentCalculatorHistoryDataBinding.inflate(inflater, container, false)
        this.requireContext().theme.applyStyle(R.style.AppThemePreferences, true)
        val appContext = this.requireContext().applicationContext
        //Init NetPerformX
        netPerformDataX = NetPerformDataX(appContext)
        //Init listeners
        setListeners()
        // Shows zero placeholders in both totals and hides the loading overlay until a calculation
        // runs.
        setData("00,00", "00,00")
        return this.binding!!.root
    }

    /**
     * Each value gets a small " GB" suffix through HTML. Every call also hides the loading
     * overlay, which ends the loading state after a successful calculation.
     */
    private fun setData(valueMobile: String, valueWifi: String){
        binding!!.txtHistoryMobileData.text =
            HtmlCompat.fromHtml(valueMobile + "<small> GB</small>", HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding!!.txtHistoryWifiData.text =
            HtmlCompat.fromHtml(valueWifi + "<small> GB</small>", HtmlCompat.FROM_HTML_MODE_LEGACY)
        binding!!.layLoading.visibility = View.GONE
    }

    private fun setListeners(){
        with(binding!!){
            editDesdeDate.setOnClickListener { this@CalculatorHistoryData.showDateDialog(binding!!.editDesdeDate) }
            editHastaDate.setOnClickListener { this@CalculatorHistoryData.showDateDialog(binding!!.editHastaDate) }
            btnCalculate.setOnClickListener { this@CalculatorHistoryData.getWifiMobileDataOverTime() }
        }
    }

    private fun getWifiMobileDataOverTime(){
        // Both fields must hold text; otherwise a toast is shown and no query runs.
        if(binding!!.editDesdeDate.text.toString() == "" || binding!!.editHastaDate.text.toString() == ""){
            Toast.makeText(this.requireContext(), "Debe rellenar las dos fechas", Toast.LENGTH_LONG).show()
            return
        }
        val startMillis = DateRangeUtils.convertRangeToMillis(binding!!.editDesdeDate.text.toString())
        // The end text gets " 23:59:59" appended and is parsed as dd/MM/yyyy HH:mm:ss, so the span
        // runs to the last second of the chosen end day.
        val endMillis = DateRangeUtils.convertRangeToMillis(binding!!.editHastaDate.text.toString() + " 23:59:59", "dd/MM/yyyy HH:mm:ss")
        val rangePeriod = TimeSpan(startMillis, endMillis)
        // Tied to the view, so leaving the screen before the reply cancels it.
        viewLifecycleOwner.lifecycleScope.launch {
            binding!!.layLoading.visibility = View.VISIBLE
            val result = netPerformDataX.getDataUsageOverTime(rangePeriod, NetPerformDataX.Granularity.DAILY)
            // A result that is not Success only hides the overlay, so the totals shown before stay
            // unchanged.
            if (result is Success) {
                verData(result.get())
            } else binding!!.layLoading.visibility = View.GONE
        }
    }

    /**
     * Adds up the daily buckets per network. For example, mobile buckets of 100, 200 and 300 bytes
     * give 600 bytes before GB conversion, and an empty map gives 0 for both.
     */
    private fun verData(result: Map<LocalDateTime, UsageBucket>) {
        var totalMobileData = 0L
        var totalWifiData = 0L
        result.forEach{
            totalMobileData += it.value.mobileUsage.totalBytes
            totalWifiData += it.value.wifiUsage.totalBytes
        }
        setData(Utils.parseDataToGB(totalMobileData, true), Utils.parseDataToGB(totalWifiData, true))
        Log.d("aa", "")
    }

    /**
     * The dialog opens on today's date and reports back through onDateSet on this fragment.
     */
    private fun showDateDialog(viewValue: EditText) {
        mActuallyViewClicked = viewValue
        val calendar = Calendar.getInstance()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        DatePickerDialog(
            requireActivity(),
            this,
            year,
            month,
            day
        ).show()
    }

    /**
     * The picker's month is zero-based, like Calendar's, so it is passed to calendar.set
     * unchanged.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(year, month, day)
        mActuallyViewClicked.setText(Utils.getHumanReadableDate(calendar))
        Log.i("dasd", "year $year month $month day $day")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding after the view is gone; the view-bound coroutine is cancelled by
        // then.
        binding = null
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment CalculatorHistoryData.
         */
        @JvmStatic
        fun newInstance() =
            CalculatorHistoryData().apply {
                arguments = Bundle().apply {
                }
            }
    }
}
