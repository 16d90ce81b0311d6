/*
 * Lists the four states a banner load can report.
 */
package com.norrato.main.entity

import androidx.annotation.Keep

@Keep
enum class BannerState {
    LOADING, ERROR, EMPTY, SUCCESS
}
