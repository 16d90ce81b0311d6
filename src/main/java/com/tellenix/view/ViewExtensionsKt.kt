/*
 * Gives views rounded outlines and rounded backgrounds, and offers a shortcut to the
 * LayoutInflater. The outline helpers install a ViewOutlineProvider and clip to it. The background
 * helpers build a fresh drawable for each call. applyCircleOutline uses setRadius2 once the view's
 * height is known.
 */
package com.tellenix.view

import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import androidx.core.view.ViewCompat
import com.tellenix.ui.Dimension
import com.tellenix.ui.RoundRectDrawable
import com.tellenix.util.dpToPx

// Rounds the view to a half-height radius once it has been laid out.
fun View.applyCircleOutline() {
  // The height can be trusted only when the view has been laid out and no new layout is pending.
  // Otherwise it waits for the next layout.
  if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
    setRadius2(RoundRectDrawable(this.height * 0.5f))
  } else {
    addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
      override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int,
                                  oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Removed first, so the radius is fixed from the first layout only. For example, a
        // 40px-high view gets 20px corners even if it resizes later.
        view.removeOnLayoutChangeListener(this)
        this@applyCircleOutline.setRadius2(RoundRectDrawable(view.height * 0.5f))
      }
    })
  }
}

val View.inflater: LayoutInflater
  get() {
    val inflater = LayoutInflater.from(context)
    return inflater
  }

@Deprecated(message = "已过时", replaceWith = ReplaceWith("setRadius(Dp)"))
fun View.roundCornersDp(cornerRadius: Int) {
  // Converted once at call time, so the radius won't follow later density changes.
  val radius = cornerRadius.dpToPx()
  this.outlineProvider = object : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
      outline.setRoundRect(0, 0, view.width, view.height, radius)
      // A fully transparent outline casts no elevation shadow. It is used here only for clipping.
      outline.alpha = 0f
    }
  }
  this.clipToOutline = true
}

fun View.setRadius2(radius: Dimension) {
  this.outlineProvider = object : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
      // Width and height are read on every outline query, so the shape follows resizes while the
      // radius stays fixed.
      outline.setRoundRect(0, 0, view.width, view.height, radius.toPxFloat())
      outline.alpha = 0f
    }
  }
  this.clipToOutline = true
}

fun View.setRoundBackground(radius: Dimension,
                            color: Int,
                            top: Boolean = true,
                            bottom: Boolean = true) {
  // Holds four x/y pairs clockwise from top-left. Indices 0 to 3 are the two top corners, and 4 to
  // 7 are bottom-right and bottom-left.
  val radii = FloatArray(8) { 0.0f }
  if (top) {
    for (i in 0..3) {
      radii[i] = radius.toPxFloat()
    }
  }
  if (bottom) {
    for (i in 4..7) {
      radii[i] = radius.toPxFloat()
    }
  }
  // Null inset arguments give a solid filled shape with no hole.
  val rect = RoundRectShape(radii, null, null)
  val drawable = ShapeDrawable(rect)
  drawable.paint.color = color
  background = drawable
}

fun View.setRoundBorderBackground(radius: Dimension,
                                  color: Int,
                                  strokeColor: Int,
                                  borderWidth: Dimension) {
  val drawable = GradientDrawable()
  drawable.shape = GradientDrawable.RECTANGLE
  // All eight values are the same, so every corner gets the same circular radius.
  val radii = FloatArray(8)
  for (i in radii.indices) {
    radii[i] = radius.toPxFloat()
  }
  drawable.cornerRadii = radii
  // The stroke width is passed as whole pixels, while the radii stay as floats.
  drawable.setStroke(borderWidth.toPx(), strokeColor)
  drawable.setColor(color)
  background = drawable
}
