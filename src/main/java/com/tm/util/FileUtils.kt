package com.tm.util

import android.content.Context
import com.tm.monitoring.TMCoreMediator
import java.io.File

/**
 * Files in the app's files dir.
 */
object FileUtils {

    /**
     * The file's bytes, or null when there is no such file.
     */
    @JvmStatic
    fun readFile(context: Context, name: String): ByteArray? =
        File(context.filesDir, name).takeIf { it.isFile }?.readBytes()

    /**
     * The file's bytes, empty when there is no such file.
     */
    @JvmStatic
    fun readStoredFile(context: Context, name: String): ByteArray = readFile(context, name) ?: ByteArray(0)

    @JvmStatic
    fun deleteFile(context: Context, name: String) {
        context.deleteFile(name)
    }

    /**
     * Writes through the running core's context.
     */
    @JvmStatic
    fun writeFile(bytes: ByteArray, name: String, mode: Int) {
        TMCoreMediator.getContext().openFileOutput(name, mode).use { it.write(bytes) }
    }
}
