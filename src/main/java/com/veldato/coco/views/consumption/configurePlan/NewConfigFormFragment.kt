/*
 * Runs the first-time plan setup as a vertical stepper form and sends its result on to the
 * presenter. The fragment builds all five steps and shows four or five of them, depending on the
 * stored country code. On completion it passes the data step's tariff and the operator step's
 * value to saveConfiguration. The presenter then calls onConfigurationSaved, which calls
 * initApplication, and that ends in onApplicationInitiated navigating to consumption_main. Back,
 * home and cancel go through a discard dialog whose buttons come back into onClick.
 */
package com.veldato.coco.views.consumption.configurePlan

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.veldato.coco.R
import com.veldato.coco.controlers.common.BaseFragment
import com.veldato.coco.databinding.FragmentNewPlanBinding
import com.veldato.coco.utils.SharedPreference
import com.veldato.coco.views.consumption.configurePlan.steps.ConfigCycleStep
import com.veldato.coco.views.consumption.configurePlan.steps.ConfigDataStep
import com.veldato.coco.views.consumption.configurePlan.steps.ConfigExcludedAppsStep
import com.veldato.coco.views.consumption.configurePlan.steps.ConfigOperatorStep
import com.veldato.coco.views.consumption.configurePlan.steps.ConfigPlanStep
import com.veldato.views.fragment.configuration.interfaces.ConfigurationContract
import veldato.com.verticalstepperform.Step
import veldato.com.verticalstepperform.listener.StepperFormListener

/**
 * Fragment vinculado con la interfaz de primera configuración
 *
 * mView is the consumption screen's view, whose tabs it hides; the system re-creates it without one.
 */
class NewConfigFormFragment(private val mView: View? = null) : BaseFragment(), StepperFormListener, DialogInterface.OnClickListener, ConfigurationContract.View {

    /**
     * Set to null in onDestroyView, so every binding!! here only holds while the view exists.
     */
    private var binding: FragmentNewPlanBinding? = null
    /**
     * A new presenter is made each time the view is inflated; onCompletedForm and
     * onConfigurationSaved rely on it having been set there first.
     */
    private lateinit var configurationPresenter : ConfigurationContract.Presenter
    /**
     * All five steps are created on every inflation, even those left out of the form, so the !!
     * reads in onCompletedForm and onViewStateRestored always find an object.
     */
    private var operatorStep: ConfigOperatorStep? = null
    private var cycleStartDayStep: ConfigCycleStep? = null
    private var planTypeStep: ConfigPlanStep? = null
    private var dataStep: ConfigDataStep? = null
    private var excludedAppsStep: ConfigExcludedAppsStep? = null

    override fun provideYourFragmentView(inflater: LayoutInflater?, parent: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = FragmentNewPlanBinding.inflate(inflater!!, parent, false)
        configurationPresenter = ConfigurationPresenter.newInstance(this, requireContext())
        requireContext().theme.applyStyle(R.style.AppThemePreferences, true)

        // Also done in onCreate; with no mView, as after re-creation by the system, no tabs are
        // hidden.
        mView?.findViewById<ConstraintLayout>(R.id.layTabs)?.visibility = View.GONE
        val steps: List<Step<*>?>
        // Titles are taken by fixed index 0 to 4 whatever order the steps are shown in, so the
        // array needs at least five entries.
        val stepsNames: Array<String> = resources.getStringArray(R.array.steps_titles)


        this.planTypeStep = ConfigPlanStep(requireContext(), stepsNames[0])
        this.operatorStep = ConfigOperatorStep(requireContext(), stepsNames[1])
        this.cycleStartDayStep = ConfigCycleStep(requireContext(), stepsNames[2])
        this.dataStep = ConfigDataStep(requireContext(), stepsNames[3])
        this.excludedAppsStep = ConfigExcludedAppsStep(requireContext(), stepsNames[4])

        // Example: "es" or "mx" gives operator, plan, cycle, data, excluded apps; any other stored
        // value gives the same list without the operator step.
        if (SharedPreference.getValueString(requireContext(), "com.veldato.coco.COUNTRY_CODE") != "es") {
            if(SharedPreference.getValueString(requireContext(), "com.veldato.coco.COUNTRY_CODE") != "mx") {
                steps = listOf(planTypeStep, cycleStartDayStep, dataStep, excludedAppsStep)
            } else {
                steps = listOf(operatorStep, planTypeStep, cycleStartDayStep, dataStep, excludedAppsStep)
            }
        } else {
            steps = listOf(operatorStep, planTypeStep, cycleStartDayStep, dataStep, excludedAppsStep)
        }

        // With bottom navigation hidden, moving through the form depends on the stepper's own step
        // buttons; the last one uses the save-plan text.
        binding!!.stepperForm
            .setup(this, steps)
            .displayBottomNavigation(false)
            .lastStepNextButtonText(getString(R.string.config_plan_save_plan))
            .confirmationStepTitle(getString(R.string.config_plan_confirm))
            .confirmationStepSubtitle(getString(R.string.config_plan_confirm_close))
            .displayStepDataInSubtitleOfClosedSteps(true)
            .init()

        return binding!!.root

    }

    override fun setBackAction() {
        goBackIfPossible()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mView?.findViewById<ConstraintLayout>(R.id.layTabs)?.visibility = View.GONE
        // Registered with this fragment as lifecycle owner, so the callback only intercepts back
        // while the fragment is alive.
        requireActivity().onBackPressedDispatcher.addCallback(this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    goBackIfPossible()
                }
            })

    }

    /**
     * The presenter reads data, startDay and type from this one tariff object to store the plan
     * and work out the billing dates.
     */
    override fun onCompletedForm() {
        val tariff = dataStep!!.stepData
        // The operator step's value is passed even when that step was not in the form; the
        // presenter ignores a null operator.
        configurationPresenter.saveConfiguration(tariff, operatorStep!!.stepData)
    }

    override fun onCancelledForm() {
        // Unlike goBackIfPossible, cancelling always asks for confirmation.
        showCloseConfirmationDialog()
    }

    private fun goBackIfPossible() {
        // Example: before any step is completed, back leaves at once; after one is completed, the
        // discard dialog is shown instead.
        if (binding!!.stepperForm.isAnyStepCompleted) {
            showCloseConfirmationDialog()
        } else {
            goBack()
        }
    }

    private fun showCloseConfirmationDialog() {
        val closeDialog =
            DiscardConfigConfirmationFragment()
        // Shown through the child fragment manager so that requireParentFragment in the dialog
        // resolves to this fragment.
        closeDialog.show(childFragmentManager, null)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                goBackIfPossible()
                return true
            }
        }
        return false
    }

    override fun onClick(dialogInterface: DialogInterface, which: Int) {

        when (which) {
            // Positive leaves without saving the form's data; negative returns the stepper to
            // editing.
            DialogInterface.BUTTON_POSITIVE -> goBack()
            DialogInterface.BUTTON_NEGATIVE -> binding!!.stepperForm.cancelFormCompletionOrCancellationAttempt()
            else -> {}
        }

    }

    /**
     * Método que recoge los datos de los campos del formulario y los guarda para posibles cambios de
     * estado como giros de pantalla o pasos hacia atrás.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        // Each step is restored from its own current value before super runs; a null operator
        // value throws here.
        operatorStep!!.restoreStepData(operatorStep!!.stepData!!)
        cycleStartDayStep!!.restoreStepData(cycleStartDayStep!!.stepData)
        planTypeStep!!.restoreStepData(planTypeStep!!.stepData)
        dataStep!!.restoreStepData(dataStep!!.stepData)
        excludedAppsStep!!.restoreStepData(excludedAppsStep!!.stepData)
        super.onViewStateRestored(savedInstanceState)
    }

    private fun goBack() {

        // Marks the plan as configured and navigates straight away, without going through the
        // presenter or storing any tariff.
        SharedPreference.save(requireContext(), "com.veldato.coco.IS_PLAN_CONFIG", true)

        this.onApplicationInitiated(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onApplicationInitiated(done: Boolean) {
        // A false result leaves the user on the form.
        if(done) {
            findNavController().navigate(R.id.consumption_main)
        }
    }

    override fun onConfigurationSaved() {
        // Second half of the save chain: initApplication sets IS_PLAN_CONFIG and reports back
        // through onApplicationInitiated.
        configurationPresenter.initApplication()
    }

    /**
     * Se usa para definir el título del header que irá en la tabbar
     */
    override fun getSetHeaderTitle(): Int {
        return R.string.fragment_consumo_configure
    }

    /**
     * Define si mostrar el botón especial back en la view
     */
    override fun isBackFragment(): Boolean {
        // True makes the base fragment show its back button, whose action is setBackAction.
        return true
    }


    /**
     * Both buttons report to the fragment that shows this dialog, so the choice ends up in the
     * owning fragment's onClick. No constructor argument, so the system can re-create it.
     */
    class DiscardConfigConfirmationFragment : DialogFragment() {
        /**
         * A getter, so it is looked up on each use and after re-creation finds the current parent;
         * the cast fails if that parent does not implement OnClickListener.
         */
        private val onDialogButtonClicked get() = requireParentFragment() as DialogInterface.OnClickListener

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

            val context = requireActivity()

            val builder = AlertDialog.Builder(context)
            builder.setTitle(R.string.config_plan_form_discard_question)
                .setMessage(R.string.config_plan_form_info_will_be_lost)
                .setPositiveButton(R.string.fragment_consumo_save_prefs, onDialogButtonClicked)
                .setNegativeButton(R.string.dialog_cancel, onDialogButtonClicked)
                .setCancelable(false)

            // Create the AlertDialog object and return it
            val dialog = builder.create()
            // Together with setCancelable(false) on the builder, this keeps taps outside from
            // dismissing the dialog, so a button is needed to close it.
            dialog.setCanceledOnTouchOutside(false)
            return dialog
        }
    }


}
