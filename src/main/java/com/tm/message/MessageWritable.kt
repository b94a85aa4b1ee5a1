package com.tm.message

/**
 * Something that writes its fields into a message.
 */
interface MessageWritable {
    fun writeTo(message: Message)
}
