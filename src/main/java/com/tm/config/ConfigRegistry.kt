package com.tm.config

/**
 * Configs per host package, keyed by encoded package name. The entries are encoded and not
 * carried here, so the registry is empty.
 */
object ConfigRegistry {
    val configs: Map<String, EnvConfig> = emptyMap()

    class EnvConfig(val prodConfig: String?, val preProdConfig: String?)
}
