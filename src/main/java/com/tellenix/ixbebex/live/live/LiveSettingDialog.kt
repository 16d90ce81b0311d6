/*
 * Shows a non-cancelable dialog where the viewer picks a stream quality and a playback line.
 * initView uses roomVM's option lists and pending indices to decide which sections show and which
 * radio child starts checked, and only then attaches listeners. A new choice maps the checked
 * child's position to a DWLive quality or line switch and dismisses at once; the SDK's result code
 * arrives later and is shown as a toast.
 */
package com.tellenix.ixbebex.live.live

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.children
import androidx.core.view.doOnLayout
import com.bokecc.sdk.mobile.live.DWLive
import com.tellenix.contract.util.ToastUtil
import com.tellenix.ui.Dp
import com.tellenix.view.setRadius2
import com.tellenix.ixbebex.live.databinding.LiveSettingDialogBinding
import timber.log.Timber
import com.tellenix.ui.RoundRectDrawable

internal class LiveSettingDialog(context: Context, private val roomVM: LiveRoomVM) :
    Dialog(context) {

    companion object {
        private const val TAG = "直播间设置"
    }

    private val binding: LiveSettingDialogBinding by lazy {
        LiveSettingDialogBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps do not close the dialog, so it closes only through a
        // selection or the button.
        setCancelable(false)
        binding.container.setRadius2(Dp(10f))
        // The pill radius depends on the button's measured height, so it is set only after layout;
        // a 40px-high button gets a 20px radius.
        binding.button.doOnLayout { it.setRadius2(RoundRectDrawable(it.height / 2f)) }
        window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Requested before setContentView below, since a window rejects feature requests once
            // content has been added.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        setContentView(binding.root)
        initView(binding)
    }

    override fun onStart() {
        super.onStart()
        window?.run {
            // Applied in onStart, once the window is set up, so the dialog spans the full width
            // while its height follows the content.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    private fun initView(binding: LiveSettingDialogBinding) {
        // With one option or none there is nothing to choose, so the section is hidden, though a
        // child is still checked below.
        binding.qualityContainer.visibility =
            if (roomVM.qualityList.size > 1) View.VISIBLE else View.GONE
        // Clamps the pending index to the group's children; for example, pending 4 with 3 children
        // checks child 2.
        val qualityPosition =
            roomVM.pendingQuality.coerceIn(0, binding.qualityGroup.childCount - 1)
        binding.qualityGroup.check(
            binding.qualityGroup.children.toList()[qualityPosition].id
        )
        // Attached after the initial check, so preselecting does not trigger a switch; only later
        // changes reach onQualityChecked.
        binding.qualityGroup.setOnCheckedChangeListener { _, checkedId ->
            onQualityChecked(binding, checkedId)
        }
        binding.lineContainer.visibility =
            if (roomVM.lineList.size > 1) View.VISIBLE else View.GONE
        val lineIndex = roomVM.pendingLine.coerceIn(0, binding.lineGroup.childCount - 1)
        binding.lineGroup.check(
            binding.lineGroup.children.toList()[lineIndex].id
        )
        binding.lineGroup.setOnCheckedChangeListener { _, checkViewId ->
            onLineChecked(binding, checkViewId)
        }

        this@LiveSettingDialog.binding.button.setOnClickListener(::onCloseClick)
    }

    private fun onQualityChecked(binding: LiveSettingDialogBinding, checkedId: Int) {
        // The child order must match roomVM.qualityList. If no child has the id, indexOfFirst gives
        // -1, which falls back to 0.
        val qualityPosition =
            binding.qualityGroup.children.indexOfFirst { it.id == checkedId }.coerceAtLeast(0)
        val quality = roomVM.qualityList[qualityPosition].quality
        // The callback runs after the dialog has already been dismissed, so the result is reported
        // only by toast.
        DWLive.getInstance().changeQuality(quality) { code ->
            Timber.tag(TAG).i("切换清晰度:$code")
            showSwitchResult(code)
        }
        dismiss()
    }

    private fun onLineChecked(binding: LiveSettingDialogBinding, checkedId: Int) {
        val linePosition =
            binding.lineGroup.children.indexOfFirst { it.id == checkedId }.coerceAtLeast(0)
        // The line is identified by its child position, not looked up in roomVM.lineList.
        DWLive.getInstance().changeLine(linePosition) { code ->
            Timber.tag(TAG).i("切换线路:$code")
            showSwitchResult(code)
        }
        dismiss()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Code -2 shows a too-frequent message, 0 shows success, and any other value shows failure.
     */
    private fun showSwitchResult(code: Int) {
        ToastUtil.show(
            context,
            when (code) {
                -2 -> "操作过于频繁"
                0 -> "切换成功"
                else -> "切换失败"
            }
        )
    }
}
