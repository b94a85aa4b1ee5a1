/*
 * Picks the encoded config string for the running app by package name from ConfigRegistry.configs,
 * whose keys ConfigKeyCodec derives from package names. The environment decides the path:
 * production needs an exact key. Pre-production may be refused through Config.isEnabled, and
 * otherwise searches for registry names that prefix the package name. loadRemoteConfig works
 * independently and reads the stored remote override file through ConfigCodec.decodeJson.
 */
package com.tm.config

import android.content.Context
import android.util.Base64
import com.tm.config.ConfigRegistry.EnvConfig
import com.tm.core.Config
import com.tm.monitoring.TMCoreMediator
import com.tm.util.FileUtils
import com.tm.util.Tools
import com.ixvoza.netperform.NetPerformContext
import org.json.JSONObject

/**
 * Manages SDK configuration for pre-production and production environments.
 *
 * Package names are stored obfuscated and Base64-encoded as keys.
 * Maps obfuscated keys to associated configuration strings and retrieves the appropriate
 * config based on the provided Android context and environment.
 *
 *
 * Pre-Production Fallback:
 * If no config is found for a pre-prod build, a default pre-prod config is returned.
 */
class ConfigStringProvider {

    /**
     * Keys are encoded package names, compared in the form produced by ConfigKeyCodec.encodeKey.
     */
    private val configMap: Map<String, EnvConfig> = ConfigRegistry.configs

    fun getConfigString(
        context: Context,
        environment: NetPerformContext.NetPerformEnvironment
    ): String? {
        try {
            val packageName = context.applicationContext.packageName
            // A null or empty package name gives null before any lookup.
            if (packageName.isNullOrEmpty()) return null

            return when (environment) {
                NetPerformContext.NetPerformEnvironment.PRODUCTION ->
                    fetchProduction(packageName)

                NetPerformContext.NetPerformEnvironment.PRE_PRODUCTION ->
                    fetchPreProduction(context, packageName)
            }
        } catch (e: Exception) {
            // any failure means no config string is available
        }
        return null
    }

    /**
     * Exact lookup only: a package that merely starts with a registered name gets null here.
     */
    private fun fetchProduction(packageName: String): String? =
        ConfigKeyCodec.encodeKey(packageName)
            .let { configMap[it]?.prodConfig }

    /**
     * Returns null when Config reports the context as not enabled and the package has an exact
     * key. In every other case it goes on to the prefix search, even when the exact key is
     * present.
     */
    private fun fetchPreProduction(context: Context, packageName: String): String? =
        ConfigKeyCodec.encodeKey(packageName)
            .takeUnless { !Config.isEnabled(context) && configMap.containsKey(it) }
            ?.let {
                // The first registry key, in map order, whose decoded name is a prefix of
                // packageName wins; for example, a key decoding to "a.b" matches "a.b.debug".
                val entry = findEntry(packageName)
                if (entry != null) entry.preProdConfig else "AAEAAw82lHUe7D48WAzrughZbWrz6+d8FvZYLM3GA0PqmiLwivHWS/rH8m8r3qpDtdbi3+P26RK5gwpZxIGpfoBwlOOx06meS0yMEX3Cx3ji7xthzFXJOtGM4ZVZiPWHuJ1EQl4B/LmrDHGnirGJyLobEP3Yz4XtQVlOMkS3skeFvNJnJXpkdWh03UBUcfapZo2z7wc0/YZ0LwqF+58aQ99kOoqNUH8PGuLioM4g9Kc2utNaf0kuSMJTYoT1zdBOc/0hwIvUuPdwLSpQalY6ZemRqYpX7REMpVDoExiZWxE7+/k6iG3/XDAdg5svH1veRM/7LydhosLpIyWVBd4ihgYkOKOoVHzjj0LcQwYpfx6fPvnp6nKsmhuLvJAP/iK9qqp7p0Lh9Nmc0wuqR3LSvBYhuYKdcRzGuxcKVC9P6rpeGNWEGENeI+dBBJC9pDWQ0uRcd2bA/+ZQG6QMNHFPSReTa5ViDQvra+X/lZUe+cHYNDA51CcMfZ6SmlEC8GPS9+gse/e30FPx7s342vBUsjDisWTnIuy2X3/JMADgnIbw4SkLt50umsljQ91SHs1yqo9iPzol50xQMffBN4/YPZOEf29hqeGv85IeEDDo0jufWZtS0GuTWR38m3POU2yrvdvfTu3rSQjd5L+lO40RG6MwJLW5MvSI72qJk4E5UFc2VfijzhrBP8+jfaa1YfdIABfqIJxMXVcUp3mm6QRpOf4QfIl2v0YuVbK+ygc/2qqZ3pc8IyeiFvUKvaTAJksAQ/bDrQqhLZ34fxGMFwehE7MEenvVATdeWPqRWVrGDFmbRaKMuMIjbaW1c02+YyLa9T+iOtNxA9cgw/vARr8mkfes7dXrxdz5rOUo0uyVTPBonWY4eEdAUk5z183k8rfaWsJ69X4GMxnFVneyDP95+RCrRPLFV2mSkekaOgw0dv2EOrPgmg/HeDb1LXTDdCtI5WUFIxKdpZl7GqZm7DIYyI9/xm8tRaLeDntWYJv1ev9EAip4WjqUMygCn39sknOxBXluhaoSUl3rZdD5dBa7J2hGRbIch+l5sq9T+XncQNVh8dq/uaH9QB9ajKykQ38WsGYLazje+NsrOBZuO7KVnGKl3xdZP/7lc0FLbZi70R5p2EVORYjPSYcdwGHgWf3QqokGaGJ4LWhlPzuLzd3hia7UComBCdpErR7EjbSXnnhXNFzJjKT6NODP4zO3jfUAYoPnkas81vF6GnXv6SSmGhbsRPIyhAYROtW6Dk0LJnAL9vK+ZkjSJ/kUZNF8uQWr5wL95ncKzO8MVOfJfi38ojNrw+uM+VR9O7RzQYttovbCEnqk+LfCf1raImidnfimh8qU4TlCO1kI7ig8tehWEpty9C1tnttel6ryakX4k1sRmQ0qTXRDch4hvp2U9M6kPUNSkRD0y/mkxHWLjNAwQznk5l/in9OzcL8A6TeIZdInvPs+NvrqKdhNaOtBRzCu+Eowvv+pq0VfyWIPTI8VzDT8oE93VbolMqK/ALpywb3Ks5DF1vEeg2vsF4UOBre9anQ9XXzzrj/aa5438VPsA7cZNQuJTqNlpmm1T3kJtAyXecsg0NxtBIoNhEoCTPCsD5ALiI7dmdx+9NOpq5KThiTAiye9o/naI+QVKcFx5MLrdQRtt9AOFZA2CEGmagYx3kYgmRbduhhF2j8giOcPkz/ULjzyi3OwZzGoxEeivzpOgfMzttkVH/O3aHArrxbsZLf3+dsIdKAUmAMCZR34Ri4lXE+7YlnlOxQ+kCXBMph/34416RZ0r1XZ2ShfTqsOD+PZv3OiSZczFGbqVsR5DGO6J+3IMFrzrrAP79MAp2hMZcd9"
            }


    fun loadRemoteConfig(context: Context): JSONObject? {
        return try {
            val configs = FileUtils.readFile(context, "ro_core_rem.cfg")
            // Null here means the override file could not be read; readable but undecodable
            // content yields an empty JSONObject instead, since decodeJson does not throw for it.
            if (configs != null) ConfigCodec.decodeJson(configs) else null
        } catch (e: Exception) {
            TMCoreMediator.logException(e)
            null
        }
    }

    /**
     * Decodes every registry key on each call, because the map stores only encoded keys.
     */
    private fun findEntry(packageName: String): EnvConfig? =
        configMap.keys.firstOrNull { packageName.startsWith(ConfigKeyCodec.decodeKey(it)) }
            ?.let(configMap::get)

    /**
     * Converts between a package name and its registry key: encoding transforms the UTF-8 bytes in
     * place with WIRE_KEY, then Base64-encodes them without line wraps.
     */
    private object ConfigKeyCodec {

        private const val WIRE_KEY: Long = 4549173055460286868L

        fun encodeKey(packageName: String): String = packageName.encode()

        fun decodeKey(encodedKey: String): String = encodedKey.decode()

        private fun String.encode(): String =
            toByteArray(Charsets.UTF_8)
                .also { Tools.obfuscate(it, WIRE_KEY) }
                .let { Base64.encode(it, Base64.NO_WRAP).toString(Charsets.UTF_8) }

        // Reverses encode step by step: Base64-decode first, then the same keyed transform, then
        // read as UTF-8.
        private fun String.decode(): String =
            Base64.decode(this, Base64.NO_WRAP)
                .also { Tools.obfuscate(it, WIRE_KEY) }
                .toString(Charsets.UTF_8)
    }
}
