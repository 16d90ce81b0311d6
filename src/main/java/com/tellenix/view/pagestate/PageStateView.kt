/*
 * Shows a full-size cover over a page with an icon and message for loading, empty and error
 * states, and hides it on success. showState pushes each PageState into the single
 * StateContentView child and wraps the caller's retry callback in ReloadAction, so taps retry only
 * for states that allow it. The last state is remembered so a LoadingState arriving after
 * SuccessState can be ignored.
 */
package com.tellenix.view.pagestate

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.tellenix.util.dpToPx
import com.tellenix.view.pagestate.PageState.LoadingState
import com.tellenix.view.pagestate.PageState.SuccessState
import kotlin.jvm.JvmOverloads

class PageStateView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet) {


    private val contentView: StateContentView = StateContentView(context).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private var pageState: PageState? = null

    /**
     * Becomes true right after init; set it false to let a later LoadingState cover already loaded
     * content.
     */
    var avoidLoadingFlash: Boolean = false

    init {
        addView(contentView)
        // In layout preview the cover starts hidden; at runtime it starts on a loading spinner
        // with no retry action.
        showState(if (isInEditMode) SuccessState else LoadingState(), NoOpAction)
        avoidLoadingFlash = true
    }

    fun showState(pageState: PageState, reloadListener: () -> Unit) {
        // Example: SuccessState then LoadingState with the flag true returns here, so the cover
        // stays GONE and the stored state is still SuccessState.
        if (this.pageState is SuccessState
            && pageState is LoadingState
            && avoidLoadingFlash
        ) {
            return
        }
        contentView.setReloadListener(ReloadAction(pageState, reloadListener))
        // Stops animation from the previous icon before the new drawable is set and possibly
        // started.
        contentView.clearAnimations()
        // Keeps the cover above children added to this layout after it, which would otherwise draw
        // on top.
        contentView.bringToFront()
        contentView.setMessage(pageState.message)
        contentView.setDrawable(pageState.drawable)
        contentView.visibility = if (pageState is SuccessState) View.GONE else View.VISIBLE
        this.pageState = pageState
    }


    fun setCoverBackground(drawable: Drawable?) {
        contentView.background = drawable
    }

    fun setNightState(night: Boolean) {
        contentView.setNight(night)
    }

    class StateContentView(context: Context) : NestedScrollView(context) {

        private val iconView: ImageView
        private val messageView: TextView
        private val container: LinearLayout

        init {

            // Lets the inner FrameLayout fill the viewport height so the container centres
            // vertically yet can still scroll.
            isFillViewport = true

            container = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER_HORIZONTAL
                val containerPadding = 50.dpToPx().toInt()
                setPadding(containerPadding, containerPadding, containerPadding, containerPadding)
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER
                )
                iconView = ImageView(context).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                }
                addView(iconView)

                messageView = TextView(context).apply {
                    isSingleLine = true
                    setTextColor(Color.parseColor("#7a7a7a"))
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        topMargin = 15.dpToPx().toInt()
                        bottomMargin = 50.dpToPx().toInt()
                    }
                }
                addView(messageView)

            }
            addView(FrameLayout(context).apply {
                addView(container)
            })
            setNight(false)
            // Any click listener makes the scroll view clickable, so taps on the cover are
            // consumed instead of reaching views underneath.
            setOnClickListener(this::onContentClick)
        }

        private fun onContentClick(view: View?) {

        }

        private fun onReloadClick(reloadListener: () -> Unit, view: View?) {
            reloadListener()
        }

        @Suppress("MemberVisibilityCanPrivate")
        fun clearAnimations() {
            super.clearAnimation()
            animate().cancel()
            if (iconView.drawable is AnimationDrawable) {
                (iconView.drawable as AnimationDrawable).stop()
            }
            iconView.clearAnimation()
        }

        @Suppress("MemberVisibilityCanPrivate")
        fun setDrawable(drawable: Drawable?) {
            iconView.setImageDrawable(drawable)
            // Animatable drawables start as soon as they are shown.
            if (drawable is Animatable) {
                (drawable as Animatable).start()
            }
        }

        fun setMessage(message: String?) {
            messageView.text = message
        }

        fun setNight(night: Boolean) {
            // Only a missing or plain colour background is replaced, so a non-colour drawable from
            // setCoverBackground survives a night switch.
            if (background == null || background is ColorDrawable) {
                setBackgroundColor(if (night) Color.BLACK else Color.WHITE)
            }
        }

        fun setReloadListener(reloadListener: () -> Unit) {
            // Replaces the earlier listener, so only the callback from the latest showState runs
            // on a tap.
            container.setOnClickListener { view: View ->
                onReloadClick(reloadListener, view)
            }
        }
    }

    companion object {
        private const val TAG = "StateView2"
    }
}
