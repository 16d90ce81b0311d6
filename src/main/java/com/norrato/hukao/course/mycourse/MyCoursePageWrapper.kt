/*
 * Pairs the tab index to open with the per-tab course lists.
 */
package com.norrato.hukao.course.mycourse

import androidx.annotation.Keep

import com.norrato.hukao.course.entity.MyCourseEntity

@Keep
data class MyCoursePageWrapper(var tabIndex: Int = 0, val myCourseList: List<MyCourseEntity.TableMap>)
