package com.tm.config

import android.content.Context
import com.tm.monitoring.TMCoreMediator
import com.tm.util.FileUtils
import com.ixvoza.netperform.NetPerformContext
import com.ixvoza.netperform.NetPerformException
import org.json.JSONObject

object NetPerfConfigLoader {

    @JvmStatic
    var lastVersion: Long = 0
        /**
         * Set by buildConfig, then raised by applyStoredOverride when an override is applied.
         * RemoteConfigUpdater skips versions at or below it.
         */
        private set
    private val storage = ConfigStringProvider()

    /**
     * Loads raw config data from a file in the given context.
     *
     * @param  context   An Android Context object.
     * @param  fileName  Name of the config file to be loaded.
     */
    @JvmStatic
    @Throws(Exception::class)
    fun loadFromFile(context: Context, fileName: String): SdkConfiguration? {
        val bytes = FileUtils.readStoredFile(context, fileName)
        return parseConfigString(context, bytes.toString(Charsets.UTF_8))
    }

    @JvmStatic
    @Throws(Exception::class)
    fun loadForEnvironment(
        context: Context,
        environment: NetPerformContext.NetPerformEnvironment
    ): SdkConfiguration? {
        val configString = storage.getConfigString(context, environment)
        return parseConfigString(context, configString)
    }

    private fun parseConfigString(context: Context, configString: String?): SdkConfiguration? =
        if (!configString.isNullOrEmpty()) buildConfig(context, ConfigCodec.decodeJson(configString.toByteArray(Charsets.UTF_8))) else null

    private fun buildConfig(context: Context, config: JSONObject): SdkConfiguration {
        val configuration = parseConfig(config)
        // Recorded before the override, so without a newer override this stays the base config's
        // version.
        lastVersion = configuration.configVersion
        return applyStoredOverride(context, configuration)
    }

    /**
     * Applies the remote-config override stored on disk (`ro_core_rem.cfg`) over
     * `initialConfig`, provided it reports a newer `core.config.id` (see
     * [RemoteConfigUpdater.ConfigVersionChecker]). Returns `initialConfig` unchanged
     * when no override is stored or it is not newer.
     *
     * Shared by [buildConfig] and `RemoteConfigUpdater.applyRemoteConfig`.
     */
    fun applyStoredOverride(context: Context, initialConfig: SdkConfiguration): SdkConfiguration =
        storage.loadRemoteConfig(context)
            ?.takeIf { RemoteConfigUpdater.ConfigVersionChecker.isNewer(it, initialConfig) }
            ?.let { ConfigJsonParser().parse(it, initialConfig) }
            ?.also { lastVersion = it.configVersion }
            ?: initialConfig

    /**
     * Parses the provided JSON object, returning a configuration object with the parameters.
     *
     * @param   jsonObject  The JSON object with the configuration parameters.
     * @return              A configuration object containing the parameters
     *                      specified in the JSON file.
     */
    @Throws(NetPerformException::class)
    @JvmStatic
    fun parseConfig(jsonObject: JSONObject): SdkConfiguration {
        // The OS check runs before parsing; the compatibility check needs the parsed fields, so it
        // runs after.
        val fileVersion = getHeaderVersion(jsonObject)
        if (!isValidOs(jsonObject, fileVersion)) {
            throw NetPerformException("Invalid OS for config.")
        }

        val parsedConfig: SdkConfiguration = ConfigJsonParser().parse(jsonObject)
        if (!isCompatible(fileVersion, parsedConfig)) {
            throw NetPerformException("Invalid config file version for NetPerform SDK")
        }
        return parsedConfig
    }

    /**
     * File is considered compatible if the provider core lib matcher is valid and consistent
     * with the core library version defined in the parsed configuration object.
     *
     * @param fileVersion     Version of the configuration file.
     * @param cfg             Parsed configuration object.
     * @return                True if this file is suitable for the version of the SDK.
     */
    @JvmStatic
    fun isCompatible(fileVersion: Int, cfg: SdkConfiguration): Boolean {
        try {
            if (fileVersion >= 3) {
                val configSDKMatcher = cfg.configSDKMatcher.trim()
                val coreLibraryVersion = cfg.coreLibVersion.trim()
                // Example: matcher "2.1" accepts core lib "2.1.4". An empty matcher, a file
                // version below 3, or an exception all give false.
                return configSDKMatcher.isNotEmpty() && coreLibraryVersion.startsWith(configSDKMatcher)
            }
        } catch (e: Exception) {
            TMCoreMediator.logException(e)
        }


        return false
    }

    /**
     * Check if the OS is valid.
     *
     * @param cfgLocal    The JSON object with the configuration parameters.
     * @param fileVersion The version of the config file.
     */
    @JvmStatic
    fun isValidOs(cfgLocal: JSONObject, fileVersion: Int): Boolean {
        return if (fileVersion >= 2) {
            // A missing key reads as "", which fails the case-insensitive, trimmed "android"
            // match.
            val os = cfgLocal.optString("header.os")
            os.trim().equals("android", ignoreCase = true)
        } else {
            false
        }
    }

    /**
     * @param jsonObject The JSON object with the configuration parameters.
     * @return           The version of the given config file.
     */
    private fun getHeaderVersion(jsonObject: JSONObject): Int = jsonObject.optInt("header.version")

}
