/*
 * Bottom sheet that lets the user pick one of a fixed set of avatar images and send it to the
 * shared UserInfoViewModel. The list is built lazily from fixed URLs, each passed through
 * HostManager.redirect, and an entry starts selected when it equals the stored user's avatarUrl.
 * The adapter holds that same list and flips its flags, so submit reads the choice straight from
 * it and hands the URL to changeAvatar. The window is widened in onStart, and the peek height is
 * set after layout so the whole content shows at once.
 */
package com.norrato.hukao.user.userinfo

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.app.Dialog
import android.view.Window

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager

import com.norrato.global.UserInfoManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tellenix.contract.util.ToastUtil
import com.tellenix.framework.net.HostManager
import com.tellenix.hukao.user.R
import com.tellenix.hukao.user.databinding.UserFragmentAvatarBinding
import com.tellenix.util.dpToPx

import model.Avatar

class AvatarPickerDialog : BottomSheetDialogFragment() {
    private lateinit var binding: UserFragmentAvatarBinding
    /**
     * Scoped to the host activity, so the change request reaches the view model instance shared
     * with that activity.
     */
    private val viewModel: UserInfoViewModel by activityViewModels()
    /**
     * First read happens in onViewCreated through the adapter; requireContext() would throw before
     * attach. The comparison uses the redirected URL, so a stored avatar on another host matches
     * nothing and no entry starts selected.
     */
    private val avatars: List<Avatar> by lazy {
        listOf(
            "https://wxs.xinghengclass.com/res/app/imgs/head_portrait/2.png",
            "https://wxs.xinghengclass.com/res/app/imgs/head_portrait/3.png",
            "https://wxs.xinghengclass.com/res/app/imgs/head_portrait/4.png",
            "https://wxs.xinghengclass.com/res/app/imgs/head_portrait/5.png",
            "https://wxs.xinghengclass.com/res/app/imgs/head_portrait/6.png",
            "https://wxs.xinghengclass.com/res/app/imgs/head_portrait/7.png",
            "https://wxs.xinghengclass.com/res/app/imgs/head_portrait/8.png",
            "https://wxs.xinghengclass.com/res/app/imgs/head_portrait/9.png"
        ).map(HostManager::redirect).map { url ->
            Avatar(UserInfoManager.getInstance(requireContext()).userInfo.avatarUrl == url, url)
        }
    }
    /**
     * Wraps the same avatars list instance, so flags set by the adapter are visible to
     * onSubmitClicked.
     */
    private val adapter: AvatarAdapter by lazy { AvatarAdapter(avatars) }
    private fun bindClickListeners(binding: UserFragmentAvatarBinding) {
        binding.ivClose.setOnClickListener(this::onCloseClicked)
        binding.btnSubmit.setOnClickListener(this::onSubmitClicked)
    }

    private fun onCloseClicked(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onSubmitClicked(view: View) {
        // Null only when no stored avatar matched and the user has not tapped one.
        val selectedAvatar = adapter.avatars.firstOrNull { it.isSelected }
        // With nothing selected a toast asks the user to choose, and the sheet stays open.
        if (selectedAvatar == null) ToastUtil.show(requireContext(), "请选择头像之后在提交") else {
            viewModel.changeAvatar(selectedAvatar.url)
            // State-loss dismissal does not throw if the fragment state was already saved.
            dismissAllowingStateLoss()
        }
    }

    companion object {
        /**
         * The arguments bundle is empty; it only gives the fragment a non-null arguments object.
         */
        fun newInstance(): AvatarPickerDialog {
            val args = Bundle()
            val fragment = AvatarPickerDialog()
            fragment.arguments = args
            return fragment
        }
    }

    private fun adjustPeekHeight(currentContentView: View) {
        // The content's parent is the sheet container whose layout params carry the
        // BottomSheetBehavior; the casts and !! throw if the layout differs.
        val coordinatorLayout = currentContentView.parent as View
        val params = coordinatorLayout.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = (params.behavior as BottomSheetBehavior<*>?)!!
        // Making peek height equal to the measured content height lets the collapsed sheet show
        // all content.
        val peekHeight = currentContentView.measuredHeight
        behavior.peekHeight = peekHeight
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Must run before super.onCreateDialog builds the dialog, or the style and theme would not
        // apply to it.
        setStyle(STYLE_NO_TITLE, R.style.user_Avatar_Dialog)
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // 请求无标题
        if (dialog != null) {
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // 可取消
            dialog!!.setCancelable(true)
            // Clears the window background so only the layout's own drawing shows behind the
            // sheet.
            dialog!!.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog!!.window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
        isCancelable = true
        binding = UserFragmentAvatarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val dm = DisplayMetrics()
        // Screen width in pixels is read from the activity's display for the layout call below.
        requireActivity().windowManager.defaultDisplay.getMetrics(dm)
        if (dialog != null && dialog!!.isShowing) {
            // 宽度设为屏幕宽度
            dialog!!.window?.setLayout(dm.widthPixels, dialog!!.window!!.attributes.height)

            // 宽高设为 MATCH_PARENT
            val dialogWindow = dialog!!.window
            val lp = dialogWindow?.attributes

            lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp?.height = ViewGroup.LayoutParams.MATCH_PARENT

            dialogWindow?.attributes = lp
        }

        view?.let { contentView ->
            contentView.post {
                adjustPeekHeight(contentView)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners(binding)

        binding.recyclerView.apply {
            val layoutManager = GridLayoutManager(requireContext(), 3)
            this.layoutManager = layoutManager
            adapter = this@AvatarPickerDialog.adapter
            // Must match the GridLayoutManager's three columns, or the decoration computes the
            // wrong column for each cell.
            val spanCount = 3
            val rowSpacing = 20f.dpToPx().toInt() // 上下间距
            val columnSpacing: Int = 40f.dpToPx().toInt() // 左右间距
            addItemDecoration(GridSpacingDecoration(spanCount, rowSpacing, columnSpacing))
        }
    }
}
