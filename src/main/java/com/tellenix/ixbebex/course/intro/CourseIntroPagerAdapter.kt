/*
 * Supplies a ViewPager2 with two pages, the course's web description and its catalog paired with
 * the shared StudyTimeCache. The titles list sets the page count.
 */
package com.tellenix.ixbebex.course.intro

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tellenix.ixbebex.course.detail.StudyTimeCache

class CourseIntroPagerAdapter(
  activity: FragmentActivity,
  courseIntro: CourseIntroDTO,
  calculator: StudyTimeCache
) : FragmentStateAdapter(activity) {

  companion object {
    val titles = listOf("课程介绍", "课程目录");
  }

  /**
   * Both fragments are built once, up front, so createFragment returns the same instance for each
   * position. A null detail URL becomes an empty string.
   */
  private val fragments = arrayOf(CourseIntroWebFragment(courseIntro.detail.url ?: ""), CourseMenuFragment(courseIntro.catalog, calculator))

  override fun createFragment(position: Int): Fragment = fragments[position]

  override fun getItemCount(): Int = titles.size

}
