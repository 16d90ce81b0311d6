package com.tellenix.entity

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class HttpResultJsonAdapterTest {
    private val adapter = Moshi.Builder().build().adapter<HttpResult<List<String>>>(
        Types.newParameterizedType(HttpResult::class.java, Types.newParameterizedType(List::class.java, String::class.java))
    )

    @Test
    fun successBodyKeepsItsDataAndPasses() {
        val result = adapter.fromJson("""{"msg":"ok","code":200,"extra":1,"data":["a","b"]}""")!!
        assertTrue(result.isSuccess())
        assertEquals(listOf("a", "b"), result.data)
        result.throwOnFail("list")
    }

    @Test
    fun errorBodyThrowsWithItsCodeAndMessage() {
        val result = adapter.fromJson("""{"msg":"token expired","code":4001}""")!!
        assertFalse(result.isSuccess())
        assertNull(result.data)
        val e = assertThrows(HttpResult.ApiException::class.java) { result.throwOnFail("list") }
        assertEquals(4001, e.code)
        assertEquals("token expired", e.message)
        assertEquals("list", e.action)
    }

    @Test
    fun bodyWithoutCodeIsRejected() {
        assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"msg":"ok"}""") }
    }
}
