/*
 * Source of raw encoded config bytes by id, where null means none is available.
 */
package com.tm.config

interface ConfigRepository {
    fun loadRawConfig(configId: Long): ByteArray?
}
