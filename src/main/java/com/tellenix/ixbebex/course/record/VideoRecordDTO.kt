/*
 * Holds one video progress record as exchanged with the server. The JSON key shipinId maps to
 * recordId.
 */
package com.tellenix.ixbebex.course.record

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class VideoRecordDTO(
  @Json(name = "chapterId") val chapterId: String,
  @Json(name = "shipinId") val recordId: String,
  @Json(name = "videoId") val videoId: String,
  @Json(name = "position") val position: Int,
  @Json(name = "duration") val duration: Long,
  @Json(name = "lastTime") val lastTime: Long,
)
