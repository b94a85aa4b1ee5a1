package com.veldato.coco.controlers.data

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build

import com.veldato.coco.controlers.common.database.appsConsumption.AppEntity
import com.veldato.coco.controlers.common.database.appsConsumption.AppsViewModel

object DataCommonMethods {

    /**
     * Guarda en la base de datos todas las aplicaciones instaladas junto a su fecha de
     * primera instalación.
     * @param context de la aplicación para poder acceder a los valores necesarios.
     * @param appVM viewModel con el que se consultan y guardan las apps.
     */
    suspend fun saveAllInstalledAppsInDatabase(context:Context, appVM: AppsViewModel){
        // For each installed app plus the added uid entries, stores one row per package name not
        // yet in the database.
        val pm = context.packageManager
        val packages = pm.getInstalledApplications(PackageManager.GET_META_DATA)
        addSystemPackages(packages)
        packages.forEach {
            // The name comes from the uid, not it.packageName. Apps sharing a uid therefore
            // resolve to the first package the PackageManager lists for that uid.
            val packageName = getPackageNameByUid(pm,it.uid)
            //Añado solo las nuevas
            if(appVM.getAppByPackageName(packageName) == null){
                // When the name has no installed package, the lookups fall back: the label to
                // "Unknown", the install time to 0, the version code to -1 and the version name to
                // "Unknown".
                appVM.saveApp(AppEntity(
                    0,
                    it.uid,
                    packageName,
                    getAppNameByPackageName(pm,packageName),
                    getFirstInstallTimeByPackageName(pm,packageName),
                    0,
                    getVersionCodeByPackageName(pm,packageName),
                    getVersionNameByPackageName(pm,packageName)
                ))
            }
        }
    }

    /**
     * Añade a la lista entradas para los uid especiales del sistema.
     */
    private fun addSystemPackages(packagesList: MutableList<ApplicationInfo>){
        // These entries carry only a uid and a package name; no installed package stands behind
        // them.
        val applicationInfoSystem = ApplicationInfo()
        applicationInfoSystem.uid = 0
        applicationInfoSystem.packageName = "com.android.system"
        val applicationInfoLocal = ApplicationInfo()
        applicationInfoLocal.uid = -1
        applicationInfoLocal.packageName = "com.android.so"
        val applicationInfoOld = ApplicationInfo()
        applicationInfoOld.uid = -4
        applicationInfoOld.packageName = "com.android.deleted"
        val applicationInfoTether = ApplicationInfo()
        applicationInfoTether.uid = -5
        applicationInfoTether.packageName = "com.android.tether"
        applicationInfoTether.name = "Tether"
        packagesList.add(applicationInfoLocal)
        packagesList.add(applicationInfoSystem)
        packagesList.add(applicationInfoOld)
        packagesList.add(applicationInfoTether)
    }

    /**
     * @param packageManager es el PackageManager necesario.
     * @param uid de la app que queremos el packageName.
     * @return el packageName asociado al uid.
     */
    fun getPackageNameByUid(packageManager:PackageManager, uid: Int):String{
        // Zero and the listed negative uids get fixed names without asking the PackageManager. Any
        // other uid tries the first package for that uid, then a scan of installed apps, then
        // "Unknown". The return inside forEach leaves the whole function.
        return when(uid){
            (-5) -> "com.android.tether"
            (-4) -> "com.android.old"
            (-1) -> "com.android.system"
            0 -> "com.android.so"
            else -> {
                packageManager.getPackagesForUid(uid)?.get(0) ?: let {
                    val installedApps = packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
                    installedApps.forEach { app ->
                        if (app.uid == uid) {
                            return app.packageName
                        }
                    }
                    // Si no se encontró el uid
                    "Unknown"
                }
            }
        }
    }

    /**
     * @param pm es el PackageManager necesario.
     * @param packageName de la app que queremos el nombre.
     * @return el nombre (label del item) asociado al packageName. Si no lo encuentra
     * por su packageName, usa un recorrido por todos los paquetes instalados y busca
     * el usado por packageName.
     */
    fun getAppNameByPackageName(pm:PackageManager, packageName: String): String {
        // When the name is not found, the scan returns ApplicationInfo.name, not the label.
        return try{
            val app = pm.getApplicationInfo(packageName,0)
            (pm.getApplicationLabel(app)).toString()
        }catch(e:PackageManager.NameNotFoundException){
            val installedApps = pm.getInstalledApplications(PackageManager.GET_META_DATA)
            installedApps.forEach { app ->
                if (app.packageName == packageName) {
                    return app.name
                }
            }
            // Si no se encontró el packageName
            "Unknown"
        }
    }

    /**
     * @param pm es el PackageManager necesario.
     * @param packageName de la app que queremos el código de versión.
     * @return el código de versión asociado al packageName.
     */
    fun getVersionCodeByPackageName(pm:PackageManager, packageName: String):Long{
        return try{
            val pInfo = pm.getPackageInfo(packageName, PackageManager.GET_META_DATA)
            // longVersionCode exists only from API 28 (P). Older releases widen the int
            // versionCode to Long.
            if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.P){
                pInfo.longVersionCode
            }else {
                pInfo.versionCode.toLong()
            }
        }catch(e:PackageManager.NameNotFoundException){
            -1L
        }
    }

    /**
     * @param pm es el PackageManager necesario.
     * @param packageName de la app que queremos el nombre de versión.
     * @return el nombre de versión asociado al packageName.
     */
    fun getVersionNameByPackageName(pm:PackageManager, packageName: String):String{
        return try{
            val pInfo = pm.getPackageInfo(packageName, PackageManager.GET_META_DATA)
            // A null versionName and a missing package both give "Unknown".
            pInfo?.versionName ?: "Unknown"
        }catch(e:PackageManager.NameNotFoundException){
            "Unknown"
        }
    }

    /**
     * @param pm es el PackageManager necesario.
     * @param packageName de la app que queremos la fecha de instalación.
     * @return la fecha de instalación asociado al packageName, o 0 si no se encuentra.
     */
    fun getFirstInstallTimeByPackageName(pm:PackageManager, packageName: String):Long{
        // firstInstallTime is in epoch milliseconds.
        return try{
            val pInfo = pm.getPackageInfo(packageName, PackageManager.GET_META_DATA)
            pInfo.firstInstallTime
        }catch(e:PackageManager.NameNotFoundException){
            0L
        }
    }
}
