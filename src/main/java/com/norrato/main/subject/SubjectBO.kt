/*
 * Holds one catalog product with a mutable flag marking it selected in the subject grid.
 */
package com.norrato.main.subject

import androidx.annotation.Keep
import com.norrato.contract.constant.ProductEntity

@Keep
data class SubjectBO(
    val productEntity: ProductEntity,
    var isSelected: Boolean
)
