/*
 * Carries the combined result of the zipped live list and course guide requests. The live part is
 * kept as the full list, a first-three preview, an expand flag and a failure flag.
 */
package com.norrato.main.home

import androidx.annotation.Keep
import com.norrato.main.classcourse.entity.TimeTable
import com.norrato.main.entity.CourseGuidePageData
import com.tellenix.contract.util.CommonUtil

/**
 * 课程导读和课程直播上的包装类，首页上的直播和课程导读数据都会封装在这里
 */
@Keep
data class MainPageDataWrapper(
  val liveListWrapper: LiveListWrapper,
  val courseGuideList: List<CourseGuidePageData.ListItem>

) {

  @Keep
  data class LiveListWrapper(
    val liveList: List<TimeTable>,
    val defaultLiveList: List<TimeTable>,
    val isNeedShowExpand: Boolean,
    val liveResultFailure: Boolean
  ) {
    /**
     * Is true only when both lists have items. As HomeViewModel builds them, the preview is filled
     * only for more than three entries.
     */
    val liveNotEmpty = !CommonUtil.isEmpty(liveList) && !CommonUtil.isEmpty(defaultLiveList)
  }
}
