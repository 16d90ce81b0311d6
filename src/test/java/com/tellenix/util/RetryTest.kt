package com.tellenix.util

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import kotlin.time.Duration

class RetryTest {
    @Test
    fun stopsAtTheFirstSuccess() = runBlocking {
        var calls = 0
        val result = retry(3, Duration.ZERO) {
            calls++
            if (calls < 2) error("busy") else "ok"
        }
        assertEquals("ok", result.getOrThrow())
        assertEquals(2, calls)
    }

    @Test
    fun failsWithTheLastErrorAfterEveryAttempt() {
        var calls = 0
        val e = assertThrows(IllegalStateException::class.java) {
            runBlocking { retryOrFail(3, Duration.ZERO) { calls++; error("attempt $calls") } }
        }
        assertEquals("attempt 3", e.message)
        assertEquals(3, calls)
    }
}
