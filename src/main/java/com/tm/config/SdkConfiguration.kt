package com.tm.config

/**
 * The core's configuration; the defaults apply where no config was loaded.
 */
class SdkConfiguration {
    var fileNamePrefix: String = ""
    var configVersion: Long = 0
    var configSDKMatcher: String = ""

    /**
     * The version of this core library, as the config file the app names (…_v710.cfg) has it.
     */
    val coreLibVersion: String = "7.1.0"

    internal var optInByDefault: Boolean = true

    fun isOptInByDefault(): Boolean = optInByDefault
}
