/*
 * Shows a bottom-sheet dialog listing replays from the ReplayViewModel shared with the host
 * activity. onCreateView clears the window background and inflates the layout, and onViewCreated
 * binds the list, the cancel button and the replay list observer. onStart stretches the window,
 * then sets the sheet's peek height once the view has been measured. Tapping an item passes it to
 * selectReplay, and the dialog closes only when that call returns true.
 */
package com.tellenix.ixbebex.live.replay

import app.replay.ReplayListAdapter
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tellenix.ixbebex.live.R
import com.tellenix.ixbebex.live.databinding.LiveReplayFragmentRecordBinding

class ReplayDialogFragment : BottomSheetDialogFragment() {

    /**
     * Lazy, so the view model is first read in onViewCreated after the fragment is attached. The
     * adapter receives currentReplay's value at that moment only, and later changes to it are not
     * passed in.
     */
    private val adapter: ReplayListAdapter by lazy {
        ReplayListAdapter(viewModel.currentReplay.value)
    }

    private lateinit var binding: LiveReplayFragmentRecordBinding
    private val viewModel: ReplayViewModel by activityViewModels()
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Called before super so that the dialog is created with this style.
        setStyle(STYLE_NO_TITLE, R.style.CourseWARE_DIALOG_STYLE)
        return super.onCreateDialog(savedInstanceState)
    }

    /**
     * 设置Fragment要显示的布局
     *
     * @return 布局的根视图
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        /**防止出现dialog背景违背的问题 */
        dialog?.run {
            requestWindowFeature(Window.FEATURE_NO_TITLE) //隐藏标题
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            val window = window
            window?.setBackgroundDrawable(ColorDrawable(0))
            this.window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
        isCancelable = true
        binding = LiveReplayFragmentRecordBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * 设置dialog总屏幕显示
     */
    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        val dialog = dialog
        if (dialog != null && dialog.isShowing) {
            val window = dialog.window
            if (window != null) {
                // The width is first set to the screen's pixel width, then the attributes below
                // replace both width and height with MATCH_PARENT.
                window.setLayout(dm.widthPixels, dialog.window!!.attributes.height)
                val layoutParams = window.attributes
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                window.attributes = layoutParams
            }
        }
        val view = view
        // Posted so it runs after layout, when measuredHeight holds the content's real height.
        view?.post { adjustPeekHeight(view) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter.setOnItemClickListener {
            // The Boolean from selectReplay decides whether the sheet closes. On false it stays
            // open.
            val dismissed = viewModel.selectReplay(it)
            if (dismissed) dismissAllowingStateLoss()
        }
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@ReplayDialogFragment.adapter
        }
        binding.tvCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed. Each emission
        // replaces the adapter's data.
        viewModel.replayList.observe(viewLifecycleOwner) {
            adapter.setNewData(it)
        }

    }

    /**
     * 改变bottomSheetBehavior的peekHeight值
     *
     * @param view 弹窗的内容视图
     */
    private fun adjustPeekHeight(view: View) {
        // Assumes the content view sits in a CoordinatorLayout child that carries a
        // BottomSheetBehavior, as BottomSheetDialog sets up. Otherwise these casts throw
        // ClassCastException. A peek height equal to the full content height shows the whole list
        // when the sheet opens.
        val parent = view.parent as View
        val params = parent.layoutParams as CoordinatorLayout.LayoutParams
        val bottomSheetBehavior = params.behavior as BottomSheetBehavior<*>
        bottomSheetBehavior.peekHeight = view.measuredHeight
    }

    companion object {
        fun newInstance(): ReplayDialogFragment {
            val bundle = Bundle()
            val fragment = ReplayDialogFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
