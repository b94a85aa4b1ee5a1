/*
 * Drives a two-step form through its next buttons under Robolectric. It checks that blank data
 * keeps a step open, that a closed step shows its data as its subtitle, and that the Save button
 * reports completion exactly once. NameStep's data is the text of its EditText.
 */
package veldato.com.verticalstepperform

import android.app.Application
import android.view.View
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import veldato.com.verticalstepperform.listener.StepperFormListener

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VerticalStepperFormViewTest {
    private class NameStep(title: String) : Step<String>(title, "") {
        lateinit var field: EditText
        /**
         * field is lateinit and assigned only here, so reading it before the form has built this
         * layout throws.
         */
        override fun createStepContentLayout(): View = EditText(context).also { field = it }
        override fun getStepData(): String = field.text.toString()
        override fun getStepDataAsHumanReadableString(): String = getStepData()
        override fun restoreStepData(data: String?) = field.setText(data)
        /**
         * Null and empty text are both invalid, which is why the blank second step stays open.
         */
        override fun isStepDataValid(stepData: String?): IsDataValid = IsDataValid(!stepData.isNullOrEmpty(), "empty")
        override fun onStepOpened(animated: Boolean) {}
        override fun onStepClosed(animated: Boolean) {}
        override fun onStepMarkedAsCompleted(animated: Boolean) {}
        override fun onStepMarkedAsUncompleted(animated: Boolean) {}
    }

    @Test
    fun nextThroughValidStepsEndsInCompletedForm() {
        val form = VerticalStepperFormView(RuntimeEnvironment.getApplication())
        val first = NameStep("first")
        val second = NameStep("second")
        var completed = 0
        form.setup(object : StepperFormListener {
            override fun onCompletedForm() { completed++ }
            override fun onCancelledForm() {}
        }, listOf(first, second))
            .displayBottomNavigation(false)
            .lastStepNextButtonText("Save")
            .confirmationStepTitle("Confirm")
            .displayStepDataInSubtitleOfClosedSteps(true)
            .init()

        first.field.setText("a")
        first.nextButton.performClick()
        second.nextButton.performClick()
        // Empty data is not valid: the step stays open and uncompleted
        assertEquals(1, form.openStepPosition)
        assertFalse(second.isCompleted)
        second.field.setText("b")
        second.nextButton.performClick()
        assertEquals("a", first.subtitleView.text.toString())
        // With two steps, position 2 is past both, which is the confirmation step.
        assertEquals(2, form.openStepPosition)
        assertTrue(form.isAnyStepCompleted)

        val save = ArrayList<View>()
        form.findViewsWithText(save, "Save", View.FIND_VIEWS_WITH_TEXT)
        save.single().performClick()
        // Runs the tasks posted to the main looper, so a completion callback delivered that way
        // has fired before the count is checked.
        ShadowLooper.idleMainLooper()
        assertEquals(1, completed)
    }
}
