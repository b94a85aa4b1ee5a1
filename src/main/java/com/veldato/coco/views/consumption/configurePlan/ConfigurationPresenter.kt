package com.veldato.coco.views.consumption.configurePlan

import android.content.Context
import com.veldato.coco.CocoApp
import com.veldato.coco.utils.Constants
import com.veldato.coco.utils.SharedPreference
import com.veldato.coco.views.consumption.configurePlan.models.TariffModel
import com.veldato.views.fragment.configuration.interfaces.ConfigurationContract
import java.util.Calendar

/**
 * Capa Presenter del patrón MVP.
 * Genera los objetos necesarios, gestiona la información de la vista y
 * provee de las operaciones a llevar a cabo en la lógica de negocio del flujo de la aplicación.
 *
 */
class ConfigurationPresenter private constructor(
    private val context: Context,
    private val view: ConfigurationContract.View
) : ConfigurationContract.Presenter {

    companion object{
        fun newInstance(act: ConfigurationContract.View, context: Context): ConfigurationContract.Presenter = ConfigurationPresenter(context, act)
    }

    /**
     * Método que obtiene del formulario de configuración los valores necesarios para la configuración básica
     * de la aplicación y los almacena en preferencias.
     *
     * @param tariff Datos del plan a configurar
     * @param operator Operador del plan a configurar.
     */
    override fun saveConfiguration(tariff: TariffModel, operator: String?) {
        // Tariff and operator are both stored before the view is told, because the view responds
        // by running initApplication and leaving the form.
        saveTariff(tariff)
        saveOperator(operator)
        view.onConfigurationSaved()
    }

    /**
     * Método que realiza el guardado de los datos del plan en preferencias
     */
    private fun saveTariff(tariff: TariffModel) {
        SharedPreference.save(context, "com.veldato.coco.DATA_QUANTITY", tariff.data)
        SharedPreference.save(context, "com.veldato.coco.CICLE_DAY", tariff.startDay)
        SharedPreference.save(context, "com.veldato.coco.PLAN_TYPE", tariff.type.toStringValue())
        // Uses the user's start day, which was already stored as CICLE_DAY just above, to work out
        // the current cycle's start and end dates.
        saveBillingDate(tariff.startDay)
    }

    /**
     * Método que guarda el nombre del operador de telefonía
     */
    private fun saveOperator(operator: String?) {
        // A null operator leaves any previously stored operator name unchanged.
        if (operator != null) {
            CocoApp.instance.setOperatorName(context, "com.veldato.coco.OPERATOR_NAME", operator)
        }
    }

    /**
     * Método que guarda los datos del ciclo de facturación según el dia seleccionado por el usuario de su plan de datos.
     * Para ello:
     * - Calcula y ajusta las fechas inicio/fin del ciclo de facturación en curso si el dia es posterior al actual.
     * - Ajusta el dia en el caso de que sea muy alto y no exista en el mes en curso.
     * - En otro caso el ciclo empieza ese dia del mes en curso y dura el número de días del ciclo de
     * facturación guardado.
     * - Si ese número de días no es válido se usan 30 días.
     *
     * @param inputDay dia de ciclo de facturación introducido por el usuario
     */
    private fun saveBillingDate(inputDay: Int) {
        val end: Calendar
        val start: Calendar
        val calendar = Calendar.getInstance()
        var inputDayBilling = inputDay
        val daysMonth = calendar[Calendar.DAY_OF_MONTH]

        // Clamps the day to this month's length. For example, 31 in a 30-day month becomes 30, and
        // 30 in a 28-day February becomes 28.
        if (inputDayBilling > calendar.getActualMaximum(Calendar.DATE)) {
            inputDayBilling = calendar.getActualMaximum(Calendar.DATE)
        }

        // The chosen day is still ahead this month, so the running cycle began last month. Today
        // is always at least 1, so this branch needs a day of 2 or more, and inputDayBilling - 1
        // stays a valid day.
        if (daysMonth < inputDayBilling) {
            end = Calendar.getInstance()
            end.set(Calendar.DAY_OF_MONTH, inputDayBilling - 1)
            end[Calendar.HOUR_OF_DAY] = 23
            end[Calendar.MINUTE] = 59
            end[Calendar.SECOND] = 59
            end[Calendar.MILLISECOND] = 999
            start = Calendar.getInstance()
            start.time = end.time
            // Example: today the 10th, day 15. The end is the 14th at 23:59:59.999. The start is
            // the 14th of the previous month plus one day, which is the 15th at 00:00.
            start.add(Calendar.MONTH, -1)
            start.add(Calendar.DAY_OF_MONTH, 1)
            start[Calendar.HOUR_OF_DAY] = 0
            start[Calendar.MINUTE] = 0
            start[Calendar.SECOND] = 0
            start[Calendar.MILLISECOND] = 0
        } else {
            start = Calendar.getInstance()
            start.set(Calendar.DAY_OF_MONTH, inputDayBilling)
            start[Calendar.HOUR_OF_DAY] = 0
            start[Calendar.MINUTE] = 0
            start[Calendar.SECOND] = 0
            start[Calendar.MILLISECOND] = 0
            // A PERIOD_DAYS value that does not parse as an Int keeps the default cycle length.
            var monthDays = Constants.DEFAULT_CYCLE_DAYS
            try {
                monthDays = SharedPreference.getValueString(context, "com.veldato.coco.PERIOD_DAYS").toString().toInt()
            } catch (ignored: NumberFormatException) {
            }
            end = Calendar.getInstance()
            end.time = start.time
            // Example: start 5 March with 30 days gives an end of 4 April at 23:59:59.999.
            end.add(Calendar.DAY_OF_MONTH, monthDays)
            end[Calendar.HOUR_OF_DAY] = 23
            end[Calendar.MINUTE] = 59
            end[Calendar.SECOND] = 59
            end[Calendar.MILLISECOND] = 999
        }

        SharedPreference.save(context, "com.veldato.coco.START_BILLING_DATE", start.timeInMillis)
        SharedPreference.save(context, "com.veldato.coco.END_BILLING_DATE", end.timeInMillis)
    }

    override fun initApplication() {
        val isPlanConfig = true
        // The flag is written here and then read back, and the read value decides whether the view
        // navigates.
        SharedPreference.save(context, "com.veldato.coco.IS_PLAN_CONFIG", isPlanConfig)

        view.onApplicationInitiated(
            SharedPreference.getValueBoolean(context, "com.veldato.coco.IS_PLAN_CONFIG", true)
        )
    }


}
