/*
 * Plain functions that forward to the status bar height, the window flag extension properties and
 * the dp conversion.
 */
package com.tellenix.util

import android.view.Window

fun getStatusBarHeight(): Int = statusBarHeight

fun Window.setLightStateBar(light: Boolean) {
    lightStateBar = light
}

fun Window.setStatusBarVisible(visible: Boolean) {
    stateBarVisible = visible
}

fun dpToPx(value: Number): Float = value.dp
