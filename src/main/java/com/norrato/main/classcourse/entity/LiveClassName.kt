/*
 * A list item holding a class title, with view type 1 by default.
 */
package com.norrato.main.classcourse.entity

import androidx.annotation.Keep

import booking.ViewTypeItem

@Keep
data class LiveClassName(val title: String, override val viewType: Int = 1) : ViewTypeItem
