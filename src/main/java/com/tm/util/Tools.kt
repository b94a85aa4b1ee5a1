package com.tm.util

import java.io.File
import java.util.zip.GZIPInputStream

object Tools {

    @JvmStatic
    fun gzipUncompress(bytes: ByteArray): ByteArray = GZIPInputStream(bytes.inputStream()).use { it.readBytes() }

    /**
     * The file's bytes, or null when there is no such file.
     */
    @JvmStatic
    fun readBytes(fileName: String): ByteArray? = File(fileName).takeIf { it.isFile }?.readBytes()

    /**
     * The key transform of the hidden registry keys; this core does not carry it, so it refuses.
     */
    @JvmStatic
    fun obfuscate(bytes: ByteArray, key: Long) {
        throw UnsupportedOperationException("Key transform not available")
    }
}
