/*
 * Sealed base for sizes in which subclasses supply pixels; intPixels and toPx truncate it toward
 * zero, so 12.9 becomes 12.
 */
package com.tellenix.ui

sealed class Dimension {
    abstract val size: Float
    abstract val pixels: Float
    val intPixels: Int
        get() = pixels.toInt()

    fun toPx(): Int = intPixels

    fun toPxFloat(): Float = pixels

    fun px(): Float = pixels

}
