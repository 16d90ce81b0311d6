/*
 * Shows a full-screen image pager as a fragment added over the activity's content view, with a
 * close button, back handling and a "current/total" counter. show packs the save flag, initial Uri
 * and Uri list into arguments, and the lazy properties read them back once the fragment is
 * running. setupViews then builds the adapter, selects the initial page and keeps the counter in
 * step with page changes. Back, the close button and taps on a page or the pager all end in
 * dismiss, which removes the fragment through its manager. While the fragment is attached the
 * window's navigation bar is black, and onDetach restores the earlier color.
 */
package com.tellenix.func.image

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import com.sytatia.escode.databinding.ActivityImageBrowserBinding

/**
 * 图片浏览
 *
 */
class ImageBrowserFragment : Fragment() {
    companion object {
        private const val defaultUriKey = "DEFAULT_URI"
        private const val imageUrlsKey = "IMAGE_URLS"
        private const val enableSaveKey = "ENABLE_SAVE"

        /**
         * 启动图片浏览器
         *
         * @param defaultUri 默认图片Uri（作为初始显示的图片）
         * @param imageUris 所有图片Uris
         * @param enableSave 启用保存
         */
        @JvmStatic
        @JvmOverloads
        fun show(
            activity: FragmentActivity,
            defaultUri: Uri,
            imageUris: ArrayList<Uri>,
            enableSave: Boolean = true
        ) {
            val fragment = ImageBrowserFragment()
            val bundle = Bundle().apply {
                putBoolean(enableSaveKey, enableSave)
                putParcelable(defaultUriKey, defaultUri)
                putParcelableArrayList(imageUrlsKey, imageUris)
            }
            fragment.arguments = bundle
            // Added with no tag and no back stack entry, so the back key is handled by the
            // callback in setupViews and not by the fragment manager.
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, null).commit()
        }
    }

    private lateinit var binding: ActivityImageBrowserBinding
    /**
     * -1 is only an initial value; onAttach overwrites it with the real color before onDetach can
     * restore it.
     */
    private var savedNavBarColor: Int = -1

    /**
     * 是否启用保存
     */
    private val isSaveEnabled by lazy {
        // Falls back to true only when there are no arguments; if arguments exist but lack the
        // key, getBoolean returns false.
        arguments?.getBoolean(enableSaveKey) ?: true
    }

    /**
     * 所有图片Uris
     */
    private val imageUris by lazy {
        arguments?.getParcelableArrayList<Uri>(imageUrlsKey) ?: mutableListOf()
    }

    /**
     * 默认图片Uri（作为初始显示的图片）
     */
    private val defaultUri by lazy {
        arguments?.getParcelable<Uri>(defaultUriKey)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        binding = ActivityImageBrowserBinding.inflate(inflater, group, false)
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        setupViews(binding)
    }

    private fun setupViews(binding: ActivityImageBrowserBinding) {
        // 消费根布局的点击事件
        binding.root.setOnClickListener { }
        // 处理返回键
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            // The callback is registered with viewLifecycleOwner, so it goes away with the
            // fragment's view and later back presses reach the activity again.
            override fun handleOnBackPressed() {
                dismiss()
            }
        })
        // 初始选中的图片
        val initIndex = imageUris.indexOf(defaultUri).coerceAtLeast(0)
        binding.closeButton.setOnClickListener { dismiss() }
        binding.viewPager.apply {
            // The adapter callback ignores which view was tapped, so a tap on a photo and a tap
            // beside it both close the browser.
            adapter = ImageBrowserAdapter(imageUris = imageUris) { dismiss() }
            setOnClickListener { dismiss() }

            // 初始选中的图片
            currentItem = initIndex

            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    updatePositionText(position)
                }
            })
        }

        // Called by hand because the page listener is attached after currentItem is set and never
        // sees the initial selection. initIndex is clamped by coerceAtLeast(0), so if defaultUri
        // is missing or null in a list of 5, indexOf gives -1 and the counter reads "1/5".
        updatePositionText(initIndex)
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation {
        // Every transition fades, from alpha 0 to 1 on enter and from 1 to 0 on exit, over 300 ms,
        // whatever transit and nextAnim are.
        val animation = if (enter) AlphaAnimation(0f, 1f) else AlphaAnimation(1f, 0f)
        animation.duration = 300L
        return animation
    }

    /**
     * 更新页面索引文本
     */
    @SuppressLint("SetTextI18n")
    private fun updatePositionText(index: Int) {
        // index is zero-based, so the second of 3 images reads "2/3".
        binding.tvPosition.text = (index + 1).toString() + "/" + imageUris.size

    }

    /**
     * 隐藏
     */
    fun dismiss() {
        // Once the fragment is detached, fragmentManager is null and the safe calls skip the
        // transaction.
        fragmentManager?.beginTransaction()?.run {
            remove(this@ImageBrowserFragment)
            commit()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Saved before it is overwritten, so onDetach can put the activity's own color back.
        savedNavBarColor = requireActivity().window.navigationBarColor
        requireActivity().window.navigationBarColor = Color.BLACK
    }

    override fun onDetach() {
        super.onDetach()
        requireActivity().window.navigationBarColor = savedNavBarColor
    }
}
