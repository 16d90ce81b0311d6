/*
 * Base fragment holding the video and document views passed at construction, plus two view models
 * shared across the host activity.
 */
package com.tellenix.ixbebex.live.live

import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

/**
 * 持有视频View和文档View供子类使用, 并提供Activity范围共享的ViewModel
 */
abstract class LiveDualViewFragment(val videoView: View, val docView: View) : Fragment() {

    val viewModel by activityViewModels<LiveRoomVM>()

    val liveActivityVm by activityViewModels<LiveActivityVM>()
}
