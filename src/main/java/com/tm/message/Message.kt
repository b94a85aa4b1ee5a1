package com.tm.message

import com.tm.timeutil.DayUtils

/**
 * A message in the core's key{value} text form; nested messages and writables go inside the
 * braces. add* and put* are the same calls under the two names the callers use.
 */
class Message {
    private val content = StringBuilder()

    fun put(key: String, value: Any?): Message {
        content.append(key).append('{')
        when (value) {
            null -> {}
            is Message -> append(value)
            is MessageWritable -> value.writeTo(this)
            else -> content.append(value)
        }
        content.append('}')
        return this
    }

    fun putTimestamp(key: String, timestamp: Long): Message = put(key, DayUtils.formatTimestamp(timestamp))

    /**
     * Each item in its own braces: key{{..}{..}}.
     */
    fun putList(key: String, items: List<MessageWritable>): Message {
        content.append(key).append('{')
        for (item in items) {
            content.append('{')
            item.writeTo(this)
            content.append('}')
        }
        content.append('}')
        return this
    }

    /**
     * Each item under itemKey: key{itemKey{..}itemKey{..}}.
     */
    fun putList(key: String, itemKey: String, items: List<MessageWritable>): Message {
        content.append(key).append('{')
        for (item in items) put(itemKey, item)
        content.append('}')
        return this
    }

    fun putJoined(key: String, delimiter: String, values: List<Any?>): Message =
        put(key, values.joinToString(delimiter))

    fun append(message: Message): Message {
        content.append(message.content)
        return this
    }

    fun add(key: String, value: Any?): Message = put(key, value)

    fun addTimestamp(key: String, timestamp: Long): Message = putTimestamp(key, timestamp)

    fun addJoined(key: String, delimiter: String, values: List<Any?>): Message = putJoined(key, delimiter, values)

    override fun toString(): String = content.toString()
}
