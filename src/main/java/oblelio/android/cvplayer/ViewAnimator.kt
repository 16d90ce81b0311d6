/*
 * Static helpers that animate a view off screen or back in. Each public method posts the work to
 * the view's message queue. Slide-outs move the view past an edge, fade-outs go to alpha 0, and
 * both set the view to GONE when they end. fadeIn and restorePosition make it VISIBLE again.
 * Slide-outs set absolute x or y, while restorePosition animates translation back to 0. So a view
 * at left 50 and width 200 that slid left to x = -200 (translationX -250) returns to its layout
 * spot.
 */
package oblelio.android.cvplayer

import android.view.View

object ViewAnimator {

    /*左滑出动画*/
    @JvmStatic
    fun slideLeft(view: View) {
        // Posting defers the animation until the view's pending layout pass has run, so width,
        // height and the parent's size are known.
        view.post { animateSlideLeft(view) }
    }

    /**
     * The target x equals minus the view's width, so its right edge ends at the parent's left
     * edge.
     */
    private fun animateSlideLeft(view: View) {
        view.animate()
            .x(-view.width.toFloat())
            .withEndAction { hideAfterSlideLeft(view) }
            .start()
    }

    private fun hideAfterSlideLeft(view: View) {
        view.visibility = View.GONE
    }

    /*上滑出动画*/
    @JvmStatic
    fun slideUp(view: View) {
        view.post { animateSlideUp(view) }
    }

    /**
     * The target y equals minus the view's height, so its bottom edge ends at the parent's top
     * edge.
     */
    private fun animateSlideUp(view: View) {
        view.animate()
            .y(-view.height.toFloat())
            .withEndAction { hideAfterSlideUp(view) }
            .start()
    }

    private fun hideAfterSlideUp(view: View) {
        view.visibility = View.GONE
    }

    /*还原位置*/
    @JvmStatic
    fun restorePosition(view: View) {
        view.post { showAndReset(view) }
    }

    /*还原位置动画*/
    private fun showAndReset(view: View) {
        // The view is made visible before moving so that a view hidden by a slide-out is seen
        // sliding back. Alpha is left as it was, so a faded view stays transparent.
        view.visibility = View.VISIBLE
        view.animate()
            .translationX(0f)
            .translationY(0f)
            .start()
    }

    /*透明度渐变动画*/
    @JvmStatic
    fun fadeOut(view: View) {
        view.post { animateFadeOut(view) }
    }

    private fun animateFadeOut(view: View) {
        view.animate()
            .alpha(0f)
            .withEndAction { hideAfterFadeOut(view) }
            .start()
    }

    private fun hideAfterFadeOut(view: View) {
        view.visibility = View.GONE
    }

    /*透明度渐变显示动画*/
    @JvmStatic
    fun fadeIn(view: View) {
        view.post { animateFadeIn(view) }
    }

    private fun animateFadeIn(view: View) {
        // Visibility is set first so the fade can be seen. A view left at alpha 0 by fadeOut rises
        // back to 1.
        view.visibility = View.VISIBLE
        view.animate()
            .alpha(1f)
            .withEndAction { showAfterFadeIn(view) }
            .start()
    }

    private fun showAfterFadeIn(view: View) {
        view.visibility = View.VISIBLE
    }

    /*向下滑出动画*/
    @JvmStatic
    fun slideDown(view: View) {
        view.post { animateSlideDown(view) }
    }

    private fun animateSlideDown(view: View) {
        // Using the parent's height puts the view's top edge at the parent's bottom edge. The
        // parent must be a View when this runs.
        val height = (view.parent as View).height
        view.animate()
            .y(height.toFloat())
            .withEndAction { hideAfterSlideDown(view) }
            .start()
    }

    private fun hideAfterSlideDown(view: View) {
        view.visibility = View.GONE
    }

    /*向右滑出动画*/
    @JvmStatic
    fun slideRight(view: View) {
        view.post { animateSlideRight(view) }
    }

    private fun animateSlideRight(view: View) {
        // Using the parent's width puts the view's left edge at the parent's right edge, fully out
        // of sight.
        val width = (view.parent as View).width
        view.animate()
            .x(width.toFloat())
            .withEndAction { hideAfterSlideRight(view) }
            .start()
    }

    private fun hideAfterSlideRight(view: View) {
        view.visibility = View.GONE
    }
}
