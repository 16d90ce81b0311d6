/*
 * Holds a single product type string as an immutable data value.
 */
package com.norrato.main.entity

import androidx.annotation.Keep

@Keep
data class ProductMessage(val productType: String)
