package com.norrato.global

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserInfoJsonAdapter(moshi: Moshi) : JsonAdapter<UserInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "username", "crmName", "img", "id", "name", "gender", "videoSource", "vip", "vipType",
        "vipStatus", "endTime", "audition"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "username")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "realName")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "id")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "gender")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isVip")

    override fun toString(): String = "GeneratedJsonAdapter(UserInfo)"

    override fun fromJson(reader: JsonReader): UserInfo {
        var username: String? = null
        var realName: String? = null
        var avatarUrl: String? = null
        var id = 0L
        var nickName: String? = null
        var gender = 0
        var videoSource = 0
        var isVip = false
        var vipType: String? = null
        var vipStatus: String? = null
        var vipEndTime = 0L
        var isAudition = false
        reader.beginObject()
        while (reader.hasNext()) {
            // Absent names keep the constructor's defaults; an explicit null for a non-null
            // field throws.
            when (reader.selectName(options)) {
                0 -> username = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("username", "username", reader)
                1 -> realName = nullableStringAdapter.fromJson(reader)
                2 -> avatarUrl = nullableStringAdapter.fromJson(reader)
                3 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                4 -> nickName = nullableStringAdapter.fromJson(reader)
                5 -> gender = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("gender", "gender", reader)
                6 -> videoSource = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("videoSource", "videoSource", reader)
                7 -> isVip = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isVip", "vip", reader)
                8 -> vipType = nullableStringAdapter.fromJson(reader)
                9 -> vipStatus = nullableStringAdapter.fromJson(reader)
                10 -> vipEndTime = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("vipEndTime", "endTime", reader)
                11 -> isAudition = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isAudition", "audition", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UserInfo(
            username = username ?: throw Util.missingProperty("username", "username", reader),
            realName = realName,
            avatarUrl = avatarUrl,
            id = id,
            nickName = nickName,
            gender = gender,
            videoSource = videoSource,
            isVip = isVip,
            vipType = vipType,
            vipStatus = vipStatus,
            vipEndTime = vipEndTime,
            isAudition = isAudition
        )
    }

    override fun toJson(writer: JsonWriter, value_: UserInfo?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("username")
        stringAdapter.toJson(writer, value_.username)
        writer.name("crmName")
        nullableStringAdapter.toJson(writer, value_.realName)
        writer.name("img")
        nullableStringAdapter.toJson(writer, value_.avatarUrl)
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.nickName)
        writer.name("gender")
        intAdapter.toJson(writer, value_.gender)
        writer.name("videoSource")
        intAdapter.toJson(writer, value_.videoSource)
        writer.name("vip")
        booleanAdapter.toJson(writer, value_.isVip)
        writer.name("vipType")
        nullableStringAdapter.toJson(writer, value_.vipType)
        writer.name("vipStatus")
        nullableStringAdapter.toJson(writer, value_.vipStatus)
        writer.name("endTime")
        longAdapter.toJson(writer, value_.vipEndTime)
        writer.name("audition")
        booleanAdapter.toJson(writer, value_.isAudition)
        writer.endObject()
    }
}
