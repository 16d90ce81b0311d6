/*
 * Supplies the current product's type string on each call.
 */
package com.tellenix.ixbebex.topic.topic

import com.norrato.global.AppProductManager

internal object ProductTypeSupplier : () -> String {
    override fun invoke(): String = AppProductManager.getCurrentProduct().productType

}
