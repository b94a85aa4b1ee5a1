/*
 * Pairs a view and a presenter for the excluded-apps screen: the presenter loads apps and receives
 * the chosen entities, and the view gets the apps together with the checked entities.
 */
package com.veldato.coco.views.excludedApps.interfaces

import com.veldato.coco.controlers.common.database.excludedApps.ExcludedAppsEntity
import com.ixvoza.netperformx.data.TopApp

interface ExcludedAppsContractor {

    interface View {
        fun onExcludedApps()
        fun listOfApps(appInfoDTOS: List<TopApp>, fullCheckedData: List<ExcludedAppsEntity>)
    }

    interface Presenter {
        fun getListOfApps()
        fun excludeApps(appInfoDTOS: List<ExcludedAppsEntity>)
    }
}
