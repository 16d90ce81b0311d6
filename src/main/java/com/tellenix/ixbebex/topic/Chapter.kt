/*
 * Gson models for a two-level tree, in which chapters hold units that carry a question count and a
 * freeCorrect value. The serialized names keep the server's key spelling. @Keep stops shrinking
 * from renaming these fields, so Gson can still map them. Both lists are nullable.
 */
package com.tellenix.ixbebex.topic

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * 总对象包含二级对象
 */
@Keep
data class Chapter(@SerializedName("charpterList") val chapters: List<ChapterItem>?) {
    @Keep
    data class ChapterItem(
        @SerializedName("charpterId") val id: Int,
        @SerializedName("charpterName") val name: String,
        @SerializedName("charpterChildrenList")
        val units: List<Unit>?,
        @SerializedName("freeCorrect") val freeCorrect: Float = 0f
    ) {
        /**
         * Prints as Chapter(...) rather than ChapterItem(...), with the same fields.
         */
        override fun toString(): String =
            "Chapter(id=$id, name=$name, units=$units, freeCorrect=$freeCorrect)"
    }

    /**
     * 二级对象
     */
    @Keep
    data class Unit(
        @SerializedName("charpterId") val id: Int,
        @SerializedName("charpterName") val name: String,
        @SerializedName("childrenCount") val questionCount: Int = 0,
        @SerializedName("freeCorrect") val freeCorrect: Float = 0f
    )
}
