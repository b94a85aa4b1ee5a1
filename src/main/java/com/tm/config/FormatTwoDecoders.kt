package com.tm.config

import java.security.InvalidKeyException

/**
 * Decoder of format 2 bodies. Their key is not carried by this core, so every decode is refused.
 */
object FormatTwoDecoders : RemoteDecoder {
    override val supportedIds: List<Int> = listOf(2)

    override fun decode(data: ByteArray): ByteArray = throw InvalidKeyException("No key for format 2")
}
