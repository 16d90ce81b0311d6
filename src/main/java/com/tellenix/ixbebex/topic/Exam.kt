/*
 * Reads the same JSON keys as Chapter, but as paper groups holding papers. Each Paper carries a
 * question count, the user's best score and a hardness value.
 */
package com.tellenix.ixbebex.topic

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 总对象包含二级对象
 */
@Keep
data class Exam(@SerializedName("charpterList") val chapters: List<PaperGroup>?) {

    @Keep
    data class PaperGroup(
        @SerializedName("charpterId") val id: Int,
        @SerializedName("charpterName") val name: String,
        @SerializedName("charpterChildrenList") val units: List<Paper>?
    )

    /**
     * Only Paper is Serializable, so it can be passed on its own, for example in a Bundle.
     */
    @Keep
    data class Paper(
        @SerializedName("charpterId") val id: Int,
        @SerializedName("charpterName") val name: String,
        /**
         * 该试卷下所有题目的数量
         */
        @SerializedName("childrenCount") val questionCount: Int = 0,
        /**
         * 该试卷下用户最高成绩
         */
        @SerializedName("userMaxCorrect") val userMaxCorrect: Int = 0,
        @SerializedName("hardness") val hardness: Float = 0f
    ) : Serializable
}
