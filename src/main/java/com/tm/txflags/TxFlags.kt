package com.tm.txflags

/**
 * Transmission flags of a message: its message number and the number of transmission attempts.
 */
class TxFlags(var messageNumber: Int = 0, var txAttempted: Int = 0) {

    /**
     * Encode 2 fields as one integer for storage. Only 24 bits used, limiting number of tx attempted to 255
     */
    fun encode(): Int {
        // shl and or share precedence and group left, so this is (messageNumber shl 8) or
        // txAttempted: messageNumber 3 with txAttempted 2 gives 770.
        return messageNumber shl 8 or txAttempted
    }

    /**
     * Increments the number of attempts, up to MAX_TX_ATTEMPTS value.
     * @return current number of attempts before this method is called.
     */
    fun incrementTxAttempted(): Int {
        val currentAttempts = this.txAttempted
        // Capping at 255 keeps the count inside the low 8 bits that encode() gives it.
        if (currentAttempts < MAX_TX_ATTEMPTS) {
            this.txAttempted = currentAttempts + 1
        }
        return currentAttempts
    }

    companion object {

        private const val MAX_TX_ATTEMPTS = 255

        /**
         * Decode packed submit flags value from [encode]
         */
        @JvmStatic
        fun unpack(packed: Int) = TxFlags()
                .apply {
                    txAttempted = packed and 0xFF
                    // 770 unpacks to txAttempted 2 and messageNumber 3; bits above the lowest 24
                    // are discarded.
                    messageNumber = packed shr 8 and 0xFFFF
                }
    }

    /**
     * return true if given object is instance of [TxFlags] and its fields are equal to those of this object, false otherwise.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other is TxFlags ->
            messageNumber == other.messageNumber &&
                    txAttempted == other.txAttempted
        else -> false
    }

    override fun hashCode(): Int {
        return messageNumber.hashCode()
                .times(31)
                .plus(txAttempted.hashCode())
    }


    override fun toString(): String = "TxFlags(messageNumber=$messageNumber, txAttempted=$txAttempted)"


}
