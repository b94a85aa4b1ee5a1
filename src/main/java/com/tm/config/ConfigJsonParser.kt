package com.tm.config

import org.json.JSONObject

/**
 * Reads a config's flat dotted keys into an SdkConfiguration.
 */
class ConfigJsonParser {

    fun parse(json: JSONObject): SdkConfiguration = parse(json, SdkConfiguration())

    /**
     * Overrides the keys json has on base, in place, and returns base.
     */
    fun parse(json: JSONObject, base: SdkConfiguration): SdkConfiguration = base.apply {
        fileNamePrefix = json.optString(FILE_NAME_PREFIX, fileNamePrefix)
        configVersion = json.optLong(CONFIG_ID, configVersion)
        configSDKMatcher = json.optString(SDK_MATCHER, configSDKMatcher)
        optInByDefault = json.optBoolean(OPT_IN_BY_DEFAULT, optInByDefault)
    }

    companion object {
        const val CONFIG_ID = "core.config.id"
        const val FILE_NAME_PREFIX = "core.config.fileprefix"
        const val SDK_MATCHER = "core.config.sdk"
        const val OPT_IN_BY_DEFAULT = "core.optin.default"
    }
}
