/*
 * Installs a newer remote config. The raw blob for an offered version is decoded, and if its
 * core.config.id exceeds the base configuration, it replaces the stored override file, which
 * NetPerfConfigLoader then applies. A config error deletes that file.
 */
package com.tm.config

import android.content.Context
import com.tm.monitoring.MonitoringListener
import com.tm.util.FileUtils
import org.json.JSONObject

class RemoteConfigUpdater(
    private val repository: ConfigRepository,
    private val context: Context,
    private val tmConfiguration: SdkConfiguration
) : MonitoringListener {

    override fun onConfigError(errorCode: Int, filesVersion: Int) {
        FileUtils.deleteFile(context, "ro_core_rem.cfg")
    }

    fun applyRemoteConfig(availableVersion: Long) {
        // For example, an offered version of 7 is skipped when lastVersion is 7.
        if (availableVersion <= NetPerfConfigLoader.lastVersion) return
        val raw = repository.loadRawConfig(availableVersion) ?: return
        val remoteJson = ConfigCodec.decodeJson(raw)
        if (!ConfigVersionChecker.isNewer(remoteJson, tmConfiguration)) return
        FileUtils.deleteFile(context, "ro_core_rem.cfg")
        FileUtils.writeFile(raw, "ro_core_rem.cfg", Context.MODE_PRIVATE)
        // The returned configuration is unused here; the call updates
        // NetPerfConfigLoader.lastVersion when the override applies.
        NetPerfConfigLoader.applyStoredOverride(context, tmConfiguration)
    }

    companion object ConfigVersionChecker {
        fun isNewer(remoteConfig: JSONObject, tmConfiguration: SdkConfiguration): Boolean {
            val remoteConfigId = remoteConfig.optLong("core.config.id", -1)
            return remoteConfigId > tmConfiguration.configVersion
        }
    }
}
