/*
 * Tests how ServerResponseParser parses a server reply into JSON and judges it valid from the I/O
 * error string, the status and the length. It also extracts the task list with each task's params,
 * and the server_epoch time.
 */
package com.tm.txflags.response

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ServerResponseParserTest {
    private val parser = ServerResponseParser()
    private val reply = """{"status":200,"length":16523,"error":"","data":[],"tasks":[{"task":"send",
        "params":{"mode":"advanced","interval":60000},"server_epoch":1460492155774}]}"""

    @Test
    fun validReplyGivesItsTasksAndServerTime() {
        val json = parser.parseJson(reply)
        // An empty error string, status 200 and a nonzero length make the reply valid.
        assertTrue(parser.isResponseValid("", json))
        val tasks = parser.parseTasks(json)
        assertEquals(listOf("send"), tasks.map { it.name })
        assertEquals(60000, tasks[0].params.getInt("interval"))
        assertEquals(1460492155774L, parser.parseTimestamp(json))
    }

    @Test
    fun ioErrorBadStatusEmptyBodyOrGarbageIsInvalid() {
        // Each case alone invalidates a reply: a non-empty error string, status 500, length 0, or
        // text that is not JSON.
        assertFalse(parser.isResponseValid("timeout", parser.parseJson(reply)))
        assertFalse(parser.isResponseValid("", parser.parseJson("""{"status":500,"length":3}""")))
        assertFalse(parser.isResponseValid("", parser.parseJson("""{"status":200,"length":0}""")))
        assertFalse(parser.isResponseValid("", parser.parseJson("not json")))
        // A reply without a tasks array yields an empty list rather than an error.
        assertEquals(emptyList<Any>(), parser.parseTasks(parser.parseJson("""{"status":200}""")))
    }
}
