/*
 * Converts an encoded config blob into a JSONObject. EncodedPayload splits the Base64-decoded
 * bytes into flags, an encoding id and a body. The decoder registered for that id converts the
 * body, and gzip is undone when flag bit 0 is set. The entry points differ only in the ids they
 * accept; null input, a rejected id or any Exception yields an empty JSONObject.
 */
package com.tm.config

import android.util.Base64
import com.tm.monitoring.TMCoreMediator
import com.tm.util.Tools
import org.json.JSONObject
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SignatureException
import javax.crypto.NoSuchPaddingException

object ConfigCodec {

    /**
     * Keyed by encoding id; if an id is listed twice, the later pair wins.
     */
    private val decoders: Map<Int, RemoteDecoder> = mapOf(
        *FormatOneDecoders.asPairs(),
        *FormatTwoDecoders.asPairs(),
        *FormatThreeDecoders.asPairs()
    )

    /**
     * Accepts only FormatThreeDecoders ids; blobs in other formats come back as an empty object.
     */
    @JvmStatic
    fun decodeJson(bs: ByteArray?): JSONObject = decode(bs, FormatThreeDecoders.supportedIds)

    fun decodeJsonAnyFormat(bs: ByteArray?): JSONObject =
        decode(
            bs,
            FormatOneDecoders.supportedIds +
                FormatTwoDecoders.supportedIds +
                FormatThreeDecoders.supportedIds
        )

    /**
     * Accepts the same ids as decodeJsonAnyFormat, but is static for Java callers.
     */
    @JvmStatic
    fun decodeJsonStatic(bs: ByteArray?): JSONObject =
        decode(
            bs,
            FormatOneDecoders.supportedIds +
                FormatTwoDecoders.supportedIds +
                FormatThreeDecoders.supportedIds
        )

    private fun decode(bs: ByteArray?, supportedFormats: List<Int>): JSONObject {
        if (bs != null) {
            try {
                // An empty payload becomes the text "", which JSONObject rejects with a
                // JSONException, so rejected ids also end in the catch.
                return JSONObject(
                    String(decodePayload(bs, supportedFormats))
                )
            } catch (e: Exception) {
                TMCoreMediator.logException(e)
            }
        }
        return JSONObject()
    }

    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        SignatureException::class,
        NoSuchPaddingException::class
    )
    private fun decodePayload(bs: ByteArray, supportedFormats: List<Int>): ByteArray {
        val payload = EncodedPayload.parse(bs)
        if (payload.body.isEmpty() || payload.encodingId !in supportedFormats) return ByteArray(0)
        // Thrown for an accepted id that has no registered decoder; because it is an Error, decode
        // does not catch it.
        var content = decoders[payload.encodingId]?.decode(payload.body) ?: throw NotImplementedError()
        // Runs after the id-specific decoding, so the decoder's output is the gzip stream.
        if (payload.isCompressed) content = Tools.gzipUncompress(content)
        return content
    }

    /**
     * Splits the raw config byte blob into its dispatch id, format flags, and encoded body.
     *
     * Wire format (after Base64 decoding): the first four bytes are a big-endian
     * int laid out as `[flags (2 bytes) | encoding id (2 bytes)]`, immediately
     * followed by the encoded payload. A valid encoding id is in `FIRST..LAST`;
     * empty input yields format accessors of `0`/`-1` and an empty body.
     */
    class EncodedPayload(
        private val formatFlags: Int,
        val encodingId: Int,
        val body: ByteArray
    ) {
        val isCompressed: Boolean get() = (formatFlags and 0x1) != 0

        companion object {
            const val FIRST = 1
            const val LAST = 3
            private const val HEADER_LENGTH = 4

            /**
             * Needs at least four bytes after Base64 decoding; shorter input makes arraycopy
             * throw, which decode logs.
             */
            fun parse(bytes: ByteArray): EncodedPayload {
                var format = 0
                var id = -1
                var payload = ByteArray(0)
                if (bytes.isNotEmpty()) {
                    val decoded = Base64.decode(bytes, Base64.NO_WRAP)
                    val bodyLength = decoded.size - HEADER_LENGTH
                    val header = ByteArray(HEADER_LENGTH)
                    System.arraycopy(decoded, 0, header, 0, HEADER_LENGTH)
                    val formatAndId = readInt(header, 0)
                    if (formatAndId >= 0) {
                        // Example: header 00 01 00 03 reads as 0x00010003, giving id 3 and flags
                        // 1, so the body is compressed. A negative header keeps id -1, and an id
                        // outside FIRST..LAST keeps flags at 0.
                        id = formatAndId and 0xFFFF
                        if (id in FIRST..LAST) {
                            format = (formatAndId and (0xFFFF.inv())) shr 16
                        }
                    }
                    payload = ByteArray(bodyLength)
                    System.arraycopy(decoded, HEADER_LENGTH, payload, 0, bodyLength)
                }
                return EncodedPayload(format, id, payload)
            }

            private fun readInt(bs: ByteArray, pos: Int): Int {
                var value = 0
                for (i in 0..3) {
                    if (i + pos < bs.size) {
                        value = value shl 8 or (bs[i].toInt() and 0xFF)
                    }
                }
                return value
            }
        }
    }

}
