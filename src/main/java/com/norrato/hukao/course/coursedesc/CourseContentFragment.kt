package com.norrato.hukao.course.coursedesc

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.tellenix.hukao.course.databinding.CourseItemCourseGuideChildDescBinding
import com.tellenix.hukao.course.databinding.CourseItemCourseGuideParentDescBinding

/**
 * 课程内容: the course's classes and their chapters, from the buy page's loaded guide.
 */
class CourseContentFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance() = CourseContentFragment()
    }

    private lateinit var list: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        return NestedScrollView(inflater.context).apply { addView(list) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = ViewModelProvider(requireActivity()).get(CourseGuideDescViewModel::class.java)
        viewModel.videosLiveData.observe(viewLifecycleOwner) { videos ->
            list.removeAllViews()
            for (video in videos) {
                val parent = CourseItemCourseGuideParentDescBinding.inflate(layoutInflater, list, false)
                parent.tvClassName.text = video.parentName
                list.addView(parent.root)
                for (chapter in video.chapters) {
                    val child = CourseItemCourseGuideChildDescBinding.inflate(layoutInflater, list, false)
                    child.tvChapterTitle.text = chapter.charpterName
                    list.addView(child.root)
                }
            }
        }
    }
}
