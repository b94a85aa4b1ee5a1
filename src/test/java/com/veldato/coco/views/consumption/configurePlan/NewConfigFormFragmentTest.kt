/*
 * Walks the plan wizard that the consumption tab shows when no plan is configured, and checks what
 * each step writes to the app's shared preferences. openWizard seeds the preferences the wizard
 * reads (plan, country code and, optionally, no saved period) before the tab opens, so every test
 * calls it first. The other helpers then act on the captured form view. Steps advance through
 * next() and are reopened by tapping their headers. Each assertion reads the stored keys back
 * under the same com.veldato.coco. prefix.
 */
package com.veldato.coco.views.consumption.configurePlan

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.widget.SwitchCompat
import com.veldato.coco.R
import com.veldato.coco.utils.SharedPreference
import com.veldato.coco.views.consumption.ConsumptionFragment
import com.veldato.coco.views.consumption.ConsumptionRig
import com.veldato.coco.views.consumption.ConsumptionRig.GIB
import com.veldato.coco.views.consumption.ConsumptionRig.app
import com.veldato.coco.views.consumption.ConsumptionRig.fragment
import com.veldato.coco.views.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Calendar
import java.util.GregorianCalendar
import testsupport.SystemStats

@RunWith(RobolectricTestRunner::class)
class NewConfigFormFragmentTest {
    private lateinit var activity: MainActivity
    private lateinit var form: View

    /** The consumption tab while no plan is configured: it holds the plan wizard. */
    private fun openWizard(countryCode: String = "", quantity: Long = 5 * GIB, periodSaved: Boolean = true) {
        SystemStats.usageAccess(true)
        ConsumptionRig.plan(quantity, configured = false)
        // commit writes synchronously, so the removed period is already gone when the tab opens
        // below.
        if (!periodSaved) app.getSharedPreferences("CocoSharedData", 0).edit().remove("com.veldato.coco.PERIOD_DAYS").commit()
        SharedPreference.save(app, "com.veldato.coco.COUNTRY_CODE", countryCode)
        activity = ConsumptionRig.openTab(R.id.consumption_main)
        form = activity.fragment(NewConfigFormFragment::class.java)!!.requireView()
    }

    /** The open step's button (its next button, or the save button of the confirmation step). */
    private fun press(text: String) =
        ConsumptionRig.views(form).single { it is Button && it.isShown && it.text.toString() == text }.performClick()

    /**
     * press picks the button with single, which throws unless exactly one shown Button carries the
     * text. A step's ok button is therefore found only while that step is the open one.
     */
    private fun next() = press(app.getString(android.R.string.ok))

    /** Opens a step through its header. */
    private fun open(title: String) =
        (ConsumptionRig.text(form, title).parent.parent as View).performClick()

    /**
     * Indexes are zero-based, so title(3) is the header of the fourth step, the data quantity step
     * used below.
     */
    private fun title(step: Int) = app.resources.getStringArray(R.array.steps_titles)[step]
    private fun value(key: String) = SharedPreference.getValueString(app, "com.veldato.coco.$key")
    private fun long(key: String) = SharedPreference.getValueLong(app, "com.veldato.coco.$key", 0L)

    @Test
    fun fiveStepsSaveThePlanAndOpenTheConsumptionScreen() {
        openWizard("es")
        // With country code es, operator index 1 is the entry stored as Vodafone in the assertion
        // below.
        form.findViewById<Spinner>(R.id.spinnerOperator).setSelection(1)
        next()
        form.findViewById<View>(R.id.radioPrepago).performClick()
        next()
        // The picked date gives both the cycle day 10 and the start billing day checked below. The
        // year and month do not enter those checks.
        ConsumptionRig.pick(form.findViewById(R.id.editTextStartCycleDate), GregorianCalendar(2024, Calendar.MARCH, 10))
        next()
        form.findViewById<EditText>(R.id.editTextDataQuantity).setText("3")
        next()
        // The confirmation step is opened through its header before its save button is pressed,
        // since press only finds shown buttons.
        open(app.getString(R.string.config_plan_confirm))
        press(app.getString(R.string.config_plan_save_plan))
        ConsumptionRig.until { activity.fragment(ConsumptionFragment::class.java) != null }

        // "3" typed in the default unit is stored as 3 GiB, in bytes.
        assertEquals(3 * GIB, long("DATA_QUANTITY"))
        // The cycle day is read as an int key, unlike the long billing dates.
        assertEquals(10, SharedPreference.getValueInt(app, "com.veldato.coco.CICLE_DAY"))
        assertEquals("Prepago", value("PLAN_TYPE"))
        assertEquals("Vodafone", value("OPERATOR_NAME"))
        val start = Calendar.getInstance().apply { timeInMillis = long("START_BILLING_DATE") }
        assertEquals(10, start[Calendar.DAY_OF_MONTH])
        // The end date only has to fall after the start; its exact length is not checked.
        assertTrue(long("END_BILLING_DATE") > start.timeInMillis)
        assertTrue(SharedPreference.getValueBoolean(app, "com.veldato.coco.IS_PLAN_CONFIG", false))
    }

    @Test
    fun anEmptyPeriodIsSavedAsThirtyDaysText() {
        openWizard()
        form.findViewById<View>(R.id.radioRecurrente).performClick()
        form.findViewById<View>(R.id.radioCustom).performClick()
        form.findViewById<EditText>(R.id.periodDays).setText("")
        next()
        // The period is stored as text, so the empty field is saved as the string "30".
        assertEquals("30", value("PERIOD_DAYS"))
    }

    @Test
    fun noPeriodSavedYetStartsAtThirtyDays() {
        openWizard(periodSaved = false)
        form.findViewById<View>(R.id.radioRecurrente).performClick()
        next()
        // With no period key present, the recurring step falls back to the same "30".
        assertEquals("30", value("PERIOD_DAYS"))
    }

    @Test
    fun unlimitedDataWithAnEmptyQuantityIsSavedAsUnlimited() {
        openWizard()
        open(title(3))
        form.findViewById<SwitchCompat>(R.id.swInfiniteData).isChecked = true
        form.findViewById<EditText>(R.id.editTextDataQuantity).setText("")
        next()
        // -1 is the stored value for unlimited data when the quantity field is left empty.
        assertEquals(-1L, long("DATA_QUANTITY"))
    }

    @Test
    fun theDataStepTakesMegabytesWhenTheUserPicksThem() {
        openWizard()
        open(title(3))
        val mb = form.findViewById<View>(R.id.txtMBData)
        // Idling the main looper lets layout run so the megabyte toggle gets a measured width. The
        // assertion then confirms it is really shown and tappable before the click.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(mb.isShown && mb.width > 0)
        mb.performClick()
        form.findViewById<EditText>(R.id.editTextDataQuantity).setText("500")
        next()
        // 500 MB is 500 × 1024 × 1024 = 524,288,000 bytes, so megabytes are stored in binary
        // multiples.
        assertEquals(500L * 1024 * 1024, long("DATA_QUANTITY"))
    }

    @Test
    fun aPlanSavedInMegabytesReopensInMegabytes() {
        openWizard(quantity = 500L * 1024 * 1024)
        open(title(3))
        // A quantity of 524,288,000 bytes reopens as "500" rather than as a fraction of a
        // gigabyte. Pressing ok without edits writes the same byte count back.
        assertEquals("500", form.findViewById<EditText>(R.id.editTextDataQuantity).text.toString())
        next()
        assertEquals(500L * 1024 * 1024, long("DATA_QUANTITY"))
    }
}
