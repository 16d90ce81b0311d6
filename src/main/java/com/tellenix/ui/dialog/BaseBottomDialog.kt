/*
 * Fragment-based bottom panel added over the activity's content view. Subclasses build the content
 * in createContentView, which goes into a rounded container, and initContent runs once the view
 * exists. Tapping outside the content or pressing back dismisses the panel while cancelable is
 * true. Entering and exiting play fade and slide view animations, timed by a do-nothing animator
 * of the same length. show adds the fragment to the activity, and dismiss removes it once the
 * fragment is resumed.
 */
package com.tellenix.ui.dialog

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.activity.addCallback
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import com.norrato.ui.fragment.base.BaseFragment
import com.tellenix.ui.Dp
import com.tellenix.ui.setRoundedOutline
import com.tellenix.util.findFragmentActivity
import com.tellenix.util.makeStatusBarTransparent
import com.tellenix.view.setRoundBackground
import com.sytatia.escode.databinding.BottomDialogBinding

/**
 * animDuration is the length in milliseconds of every enter and exit animation, 300 by default.
 */
abstract class BaseBottomDialog(private val animDuration: Long = DEFAULT_ANIM_DURATION) : BaseFragment() {
    private lateinit var binding: BottomDialogBinding

    // 是否可以关闭面板
    private var cancelable = true

    companion object {
        private const val DEFAULT_ANIM_DURATION = 300L
    }

    private fun setupViews() {
        // The outline clips the inserted content to 8dp corners, matching the rounded background
        // drawn on contentContainer.
        binding.roundContentContainer.setRoundedOutline(Dp(8F))
        binding.contentContainer.setRoundBackground(Dp(8F), -1, true, false)
        // 拦截内容区域的点击，避免触发根布局的关闭
        binding.contentContainer.setOnClickListener { }
        binding.root.setOnClickListener {
            if (cancelable) {
                dismiss()
            }
        }

        // Tied to viewLifecycleOwner, so the callback goes away with the view. While it is
        // registered, it consumes back presses even when cancelable is false.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            if (cancelable) {
                dismiss()
            }
        }

        requireActivity().window.makeStatusBarTransparent()
    }

    fun dismiss() {
        // launchWhenResumed defers the commit until the fragment is resumed, so the removal is not
        // committed while the fragment is paused or stopped. isAdded skips the commit if the
        // fragment is no longer attached.
        lifecycleScope.launchWhenResumed {
            if (isAdded) {
                parentFragmentManager.commit {
                    remove(this@BaseBottomDialog)
                }

            }
        }
    }

    abstract fun createContentView(inflater: LayoutInflater, container: ViewGroup?): View
    abstract fun initContent()

    /**
     * Enter fades the background in and slides the content up from one full own-height below,
     * using the relative value 1f. Exit fades out and slides back down by the same height.
     */
    override fun onCreateAnimator(transit: Int, enter: Boolean, nextAnim: Int): Animator? {
        if (enter) {
            binding.background.apply {
                startAnimation(AlphaAnimation( 0F, 1F).apply{ duration = animDuration })
            }
            binding.contentContainer.apply {
                startAnimation( TranslateAnimation( Animation.RELATIVE_TO_SELF, 0f
                    , Animation.RELATIVE_TO_SELF, 0f
                    , Animation.RELATIVE_TO_SELF, 1f
                    , Animation.RELATIVE_TO_SELF, 0f
                ).apply{ duration = animDuration })
            }
        } else {
            binding.background.apply {
                startAnimation( AlphaAnimation( 1F, 0F).apply{ duration = animDuration })
            }
            binding.contentContainer.apply {
                startAnimation( TranslateAnimation( Animation.RELATIVE_TO_SELF, 0f
                    , Animation.RELATIVE_TO_SELF, 0f
                    , Animation.RELATIVE_TO_SELF, 0f
                    , Animation.RELATIVE_TO_SELF, 1f
                ).apply{ duration = animDuration })
            }
        }
        // This animator changes nothing. Its duration makes the fragment manager keep the view
        // until the view animations above have had time to finish.
        return ValueAnimator.ofInt(1, 1).apply { duration = animDuration }
    }

    /**
     * Final, so every subclass gets the same wrapper. The content view must come back unattached,
     * because adding a view that already has a parent throws.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomDialogBinding.inflate(inflater, container, false)
        val contentView = createContentView(inflater, binding.roundContentContainer)
        binding.roundContentContainer.addView(contentView)
        // Must follow the binding assignment, since setupViews reads the binding's containers.
        setupViews()
        return binding.root
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreateView has attached the content, so subclasses can reach their views
        // here.
        initContent()
    }

    /**
     * isAdded stops the same instance from being added twice. A context with no FragmentActivity
     * makes requireNotNull throw IllegalArgumentException. android.R.id.content puts the panel
     * above the activity's layout.
     */
    fun show(context: Context) {
        if (!isAdded) {
            val activity = requireNotNull(context.findFragmentActivity())
            activity.supportFragmentManager.commit {
                add(android.R.id.content, this@BaseBottomDialog)
            }

        }
    }
}
