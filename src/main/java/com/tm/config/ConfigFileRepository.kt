/*
 * Reads raw config bytes from the file config.fileNamePrefix + id + ".cfg"; for example, id 42
 * with prefix "c" gives "c42.cfg".
 */
package com.tm.config

import com.tm.util.Tools

class ConfigFileRepository(private val config: SdkConfiguration) : ConfigRepository {

    override fun loadRawConfig(configId: Long): ByteArray? =
        Tools.readBytes(config.fileNamePrefix + configId + ".cfg")
}
