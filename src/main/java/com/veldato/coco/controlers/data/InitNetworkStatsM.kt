package com.veldato.coco.controlers.data

import android.content.Context

import com.veldato.coco.controlers.common.database.appsConsumption.AppsViewModel

class InitNetworkStatsM {

    /**
     * Guarda en la base de datos las aplicaciones instaladas.
     * @param context de la aplicación.
     * @param appVM de la aplicación, generalmente llamado desde el viewModel.
     */
    suspend fun init(context: Context, from:Long, appVM: AppsViewModel){
        //Inicio de la lista de apps
        DataCommonMethods.saveAllInstalledAppsInDatabase(context,appVM)
    }


}
