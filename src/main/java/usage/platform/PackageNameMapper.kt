/*
 * Looks up the user-visible label of an installed package via PackageManager; an unknown package
 * or any other lookup failure gives an empty string.
 */
package usage.platform

import android.content.Context
import android.content.pm.PackageManager

class PackageNameMapper(context: Context) {

    val packageManager = context.packageManager

    fun labelFor(packageName: String): String {
        return try {
            val applicationInfo = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            packageManager.getApplicationLabel(applicationInfo).toString()
        } catch (e: Exception) {
            ""
        }
    }
}
