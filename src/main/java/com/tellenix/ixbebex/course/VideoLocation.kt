/*
 * Holds two id-and-name Category values, cateOne and cateTwo.
 */
package com.tellenix.ixbebex.course

data class VideoLocation(
    val cateOne: Category,
    val cateTwo: Category,
) {
    data class Category(
        val id: String,
        val name: String,
    )
}
