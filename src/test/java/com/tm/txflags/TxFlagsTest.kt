/*
 * Checks TxFlags packing and the cap on the attempt counter.
 */
package com.tm.txflags

import org.junit.Assert.assertEquals
import org.junit.Test

class TxFlagsTest {
    @Test
    fun encodesNumberAboveAttemptsAndCapsAttempts() {
        val flags = TxFlags(messageNumber = 3, txAttempted = 2)
        // 3 shifted left 8 bits plus 2 attempts gives 768 + 2 = 770. Incrementing at 255 stays at
        // 255.
        assertEquals(770, flags.encode())
        val capped = TxFlags(txAttempted = 255)
        assertEquals(255, capped.incrementTxAttempted())
        assertEquals(255, capped.txAttempted)
    }
}
