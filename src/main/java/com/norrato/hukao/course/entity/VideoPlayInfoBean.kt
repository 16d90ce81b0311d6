package com.norrato.hukao.course.entity

/**
 * A played video of the play records.
 */
data class VideoPlayInfoBean(val videoId: String)
