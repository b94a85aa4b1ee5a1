/*
 * Tests how NetPerfConfigLoader reads and checks config files under Robolectric. A missing file
 * yields null, and the environment lookups yield null for both environments. An encoded file whose
 * body cannot be decoded is read as an empty config and then fails the OS check. parseConfig
 * accepts only an Android header with a matching core sdk value. A parse given a base config
 * replaces only the keys it names and keeps the rest.
 */
package com.tm.config

import android.app.Application
import android.util.Base64
import com.ixvoza.netperform.NetPerformContext
import com.ixvoza.netperform.NetPerformException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.json.JSONObject
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetPerfConfigLoaderTest {
    /**
     * The Robolectric application supplies filesDir, where the encoded test file is written and
     * where loadFromFile looks it up by bare name.
     */
    private val app: Application = org.robolectric.RuntimeEnvironment.getApplication()

    @Test
    fun missingFileGivesNull() {
        assertNull(NetPerfConfigLoader.loadFromFile(app, "netperform_android_2021033101_lzsdk_ext_v710.cfg"))
    }

    @Test
    fun encodedFileIsRefusedByItsDecoderAndFailsTheOsCheck() {
        // header: flags 0, format id 3; the body cannot be decoded, so the config reads as {}
        val encoded = Base64.encodeToString(byteArrayOf(0, 0, 0, 3, 17, 42, 99), Base64.NO_WRAP)
        File(app.filesDir, "encoded.cfg").writeText(encoded)

        // The decoded config is empty and has no header.os, so the error comes from the OS check
        // and not from the decoder; its message is compared word for word.
        val e = assertThrows(NetPerformException::class.java) { NetPerfConfigLoader.loadFromFile(app, "encoded.cfg") }
        assertEquals("Invalid OS for config.", e.message)
    }

    @Test
    fun environmentConfigNeedsTheHiddenKeysSoThereIsNone() {
        assertNull(NetPerfConfigLoader.loadForEnvironment(app, NetPerformContext.NetPerformEnvironment.PRE_PRODUCTION))
        assertNull(NetPerfConfigLoader.loadForEnvironment(app, NetPerformContext.NetPerformEnvironment.PRODUCTION))
    }

    @Test
    fun parsedConfigMustBeForAndroidAndMatchThisCore() {
        // The padded " Android " still passes, so surrounding spaces in header.os are ignored. The
        // sdk value "7.1" is accepted here, and the same JSON with "7.2" is rejected two lines
        // down.
        val json = JSONObject().put("header.version", 3).put("header.os", " Android ")
            .put("core.config.id", 12).put("core.config.sdk", "7.1")
        assertEquals(12L, NetPerfConfigLoader.parseConfig(json).configVersion)
        json.put("core.config.sdk", "7.2")
        assertThrows(NetPerformException::class.java) { NetPerfConfigLoader.parseConfig(json) }
    }

    @Test
    fun overrideKeepsWhatItDoesNotName() {
        // The second parse starts from base: id 6 replaces 5, fileprefix "p" survives because the
        // override does not name it, and optin.default false is added.
        val base = ConfigJsonParser().parse(JSONObject().put("core.config.id", 5).put("core.config.fileprefix", "p"))
        val merged = ConfigJsonParser().parse(JSONObject().put("core.config.id", 6).put("core.optin.default", false), base)
        assertEquals(6L, merged.configVersion)
        assertEquals("p", merged.fileNamePrefix)
        assertEquals(false, merged.isOptInByDefault())
    }
}
