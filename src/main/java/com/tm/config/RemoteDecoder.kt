/*
 * Contract for id-specific body decoders used by ConfigCodec, each declaring the encoding ids it
 * handles.
 */
package com.tm.config

import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SignatureException
import javax.crypto.NoSuchPaddingException

interface RemoteDecoder {

    val supportedIds: List<Int>

    @Throws(
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        SignatureException::class,
        NoSuchPaddingException::class
    )
    fun decode(data: ByteArray): ByteArray
}

/**
 * Produces one (id, decoder) pair per supported id, ready to spread into a map.
 */
fun RemoteDecoder.asPairs(): Array<Pair<Int, RemoteDecoder>> =
    supportedIds.map { it to this }.toTypedArray()
