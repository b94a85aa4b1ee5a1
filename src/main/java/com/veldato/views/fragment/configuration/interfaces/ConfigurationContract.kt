/*
 * Links a presenter that initializes the app and saves a tariff with an optional operator to a
 * view that is told both outcomes.
 */
package com.veldato.views.fragment.configuration.interfaces

import com.veldato.coco.views.consumption.configurePlan.models.TariffModel

interface ConfigurationContract {
    interface Presenter {
        fun initApplication()
        fun saveConfiguration(tariff: TariffModel, operator: String?)
    }

    interface View {
        fun onApplicationInitiated(done: Boolean)
        fun onConfigurationSaved()
    }
}
