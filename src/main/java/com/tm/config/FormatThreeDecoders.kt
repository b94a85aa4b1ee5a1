package com.tm.config

import java.security.InvalidKeyException

/**
 * Decoder of format 3 bodies. Their key is not carried by this core, so every decode is refused.
 */
object FormatThreeDecoders : RemoteDecoder {
    override val supportedIds: List<Int> = listOf(3)

    override fun decode(data: ByteArray): ByteArray = throw InvalidKeyException("No key for format 3")
}
