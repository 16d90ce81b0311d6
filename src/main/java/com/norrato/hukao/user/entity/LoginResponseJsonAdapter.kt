/*
 * Converts LoginResponse to and from JSON with Moshi through a String adapter for its single token
 * field. fromJson walks the object, matches names against a one-entry options table, skips every
 * other name, and fails when token is null or absent. toJson writes just the token and rejects a
 * null response.
 */
package com.norrato.hukao.user.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LoginResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("LoginResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): LoginResponse {
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for token and -1 for any other name. A repeated token key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> token = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("token", "token", reader)
                -1 -> {
                    // Unknown names are skipped
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A token present but null already failed above with unexpectedNull. A token never seen
        // fails here with missingProperty.
        return LoginResponse(
            token =
                token
                    ?: throw Util.missingProperty("token", "token", reader)
        )
    }

    override fun toJson(writer: JsonWriter,
                        response: LoginResponse?) {
        if (response == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, response.token)
        writer.endObject()
    }
}
