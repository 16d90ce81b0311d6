/*
 * Shows the login page state from the activity-scoped view model and routes the back button to the
 * activity's back handling. The activity is locked to portrait when the fragment is created. The
 * binding is inflated in onCreateView, and onViewCreated then observes page-state changes.
 * Retrying from the error state calls the callback passed to the constructor.
 */
package com.tellenix.ixbebex.live.live

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.tellenix.view.pagestate.PageState
import com.tellenix.ixbebex.live.databinding.LiveLoginFragmentBinding

/**
 * 展示直播登录过程中的页面状态, 出错重试时回调 onErrorReload
 */
class LiveLoginFragment(private val onErrorReload: () -> Unit) : Fragment() {

    private val viewModel by activityViewModels<LiveActivityVM>()

    /**
     * Assigned in onCreateView, so reading it before then throws.
     */
    private lateinit var binding: LiveLoginFragmentBinding

    private fun initView(binding: LiveLoginFragmentBinding) {
        binding.backButton.setOnClickListener { goBack(it) }
        // viewLifecycleOwner removes this observer when the view is destroyed, which avoids
        // duplicate observers when the view is recreated.
        viewModel.pageStateLiveData.observe(viewLifecycleOwner) {
            bindPageState(binding, it)
        }
    }

    private fun goBack(view: View) {
        requireActivity().onBackPressed()
    }

    private fun bindPageState(binding: LiveLoginFragmentBinding, state: PageState) {
        binding.pageState.showState(state) { onErrorReload.invoke() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        LiveLoginFragmentBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(binding)

    }
}
