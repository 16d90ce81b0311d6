/*
 * Models a course guide response as nested immutable data: a course summary, a detail record with
 * price and purchase flags, and a video catalogue nested from parent group to chapter to
 * individual item. Each type carries androidx @Keep, so minification leaves these classes and
 * their members in place. Only Detail adds behaviour.
 */
package com.norrato.hukao.course.entity

import androidx.annotation.Keep

@Keep
data class CourseGuideEntity(
    val basepath: String,
    val code: Int,
    val course: Course,
    val detail: Detail,
    val videos: List<Video>,
    val vip: Boolean
) {
    @Keep
    data class Course(
        val feedId: String,
        val sdesc: String,
        val stitle: String,
        val surl: String,
        val tags: String,
        val url: String
    )

    /**
     * courseDescUrl is the only var here, so it alone can be reassigned after construction; fields
     * typed Any accept any non-null value.
     */
    @Keep
    data class Detail(
        val adpic: String,
        val appleid: Any,
        val appleprice: Double,
        val auditionVideo: Any,
        val clickNum: Int,
        val crmMemo: String,
        val crmorderno: Any,
        val crmprice: String,
        val crmstatus: String,
        val discount: String,
        val dls: Any,
        val goumai: Boolean,
        val goumaiV2: Boolean,
        val id: Int,
        val imgPathWeb: String,
        val ishot: Boolean,
        val isshu: Boolean,
        val isxiti: Boolean,
        val livevip: String,
        val memo: String,
        val name: String,
        val paymode: Int,
        val price: Double,
        val refund: Any,
        val refzhuanye: Any,
        val shulist: String,
        val srange: String,
        val status: String,
        val studentStatus: Int,
        val tpl: Any,
        val usemap: Boolean,
        val videovip: String,
        val zhuanye: String,
        var courseDescUrl: String
    ){
        /**
         * Any studentStatus other than 0 counts as effective, negatives included; for example, -1
         * and 2 both return true.
         */
        fun isEffective():Boolean{
            return studentStatus!=0
        }
    }

    @Keep
    data class Video(
        val chapters: List<Chapter>,
        val parentId: Int,
        val parentName: String
    )

    @Keep
    data class Chapter(
        /**
         * 章（节）ID
         */
        val charpterId: Int,
        /**
         * 章（节）名称
         */
        val charpterName: String,
        val videos: List<VideoItem>
    )

    /**
     * Duration and audition stay raw strings; nothing here parses them.
     */
    @Keep
    data class VideoItem(
        val audition: String,
        val duration: String,
        val img: Any,
        val playControl: Int,
        /**
         * Polyv videoId
         */
        val polyvId: String,
        val role: Int,
        val srt: String,
        val teacher: String,
        val title: String
    )


}
